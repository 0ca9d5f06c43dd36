import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet in MicroEmulator, headless, and presses its keys as a phone user does. */
final class Phone {

	/**
	 * Tests share this one MIDlet and its state, since the emulator starts once per JVM.
	 */
	static KamusLengkapJermanMIDlet midlet;

	/** Starts the MIDlet as the phone does, once per JVM, and shows its main menu. */
	static synchronized KamusLengkapJermanMIDlet start() throws Exception {
		if (midlet == null) {
			// Run headless with an in-memory record store, loading the MIDlet from the test class
			// path.
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "KamusLengkapJermanMIDlet"});
			midlet = (KamusLengkapJermanMIDlet) MIDletBridge.getCurrentMIDlet();
			waitFor("Menu Utama");
		}
		// Each test begins at the main menu, wherever the previous test left off.
		midlet.showMainMenu();
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** Waits until the screen shown has the given title (an alert: the given text), and returns it. */
	static Displayable waitFor(String title) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Displayable d = current();
			// An alert is matched by its text, and any other screen by its title.
			if (d != null && title.equals(d instanceof Alert ? ((Alert) d).getString() : d.getTitle())) return d;
			Thread.sleep(20);
		}
		// Gives up after ten seconds and names the screen shown instead.
		throw new AssertionError("not shown: " + title + ", but " + current().getTitle());
	}

	/** Waits for the form with the given title, and returns the text it shows. */
	static String text(String title) throws InterruptedException {
		return ((StringItem) ((Form) waitFor(title)).get(0)).getText();
	}

	/** Presses the command with the given label on the screen shown, as its key does. */
	static void press(String label) throws Exception {
		Displayable d = current();
		// Displayable does not make its commands public, so they are read by reflection.
		Vector commands = (Vector) call(d, "getCommands");
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label)) {
				((CommandListener) call(d, "getCommandListener")).commandAction(c, d);
				return;
			}
		}
		throw new AssertionError("no " + label + " on " + d.getTitle());
	}

	/** Chooses an entry of the main menu. */
	static void choose(int entry) throws Exception {
		((List) waitFor("Menu Utama")).setSelectedIndex(entry, true);
		press("Pilih");
	}

	private static Object call(Displayable d, String name) throws Exception {
		Method m = Displayable.class.getDeclaredMethod(name);
		m.setAccessible(true);
		return m.invoke(d);
	}
}
