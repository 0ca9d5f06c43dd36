/*
 * Walks the help, about and other-products entries of the main menu. The first two show forms
 * whose text is checked before OK returns to the main menu. The third must hand a WAP address to
 * the platform, which MicroEmulator reports to the registered message listener.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class MenuTest {

	@Test
	public void bantuanShowsHelpAndOkGoesBack() throws Exception {
		Phone.start();
		Phone.choose(2);
		assertTrue(Phone.text("Bantuan").startsWith("Software kamus lengkap Jerman - Indonesia"));
		Phone.press("OK");
		Phone.waitFor("Menu Utama");
	}

	@Test
	public void tentangShowsSerialNumberAndOkGoesBack() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		Phone.choose(3);
		assertTrue(Phone.text("Tentang").startsWith("Nomor Urut: " + midlet.storage.serialNumber + "\n"));
		Phone.press("OK");
		Phone.waitFor("Menu Utama");
	}

	@Test
	public void produkLainnyaHandsTheWapAddressToThePlatform() throws Exception {
		final StringBuffer reported = new StringBuffer();
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				reported.append(text);
			}
		});
		Phone.start();
		Phone.choose(4);
		// Polls up to ten seconds for the first reported message; if none arrives, the empty
		// buffer fails the assertion below.
		long end = System.currentTimeMillis() + 10000;
		while (reported.length() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue(reported.toString(), reported.toString().endsWith(": http://wap.vendor.example"));
	}
}
