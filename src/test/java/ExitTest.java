/*
 * Choosing the sixth main-menu entry must end the MIDlet, so the emulator no longer runs it.
 */
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void keluarEndsTheMIDlet() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		Phone.choose(5);
		Phone.waitFor("Launcher");
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
