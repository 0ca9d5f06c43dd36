/*
 * Checks the state right after start: the main menu lists its six entries in order, the serial
 * number and pay code lie in their ranges, and a fresh RecordStorage reads back the settings the
 * MIDlet holds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashInitializesAndShowsTheMainMenu() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		List menu = (List) Phone.current();
		String[] entries = {"Jerman - Indonesia", "Indonesia - Jerman", "Bantuan", "Tentang", "Produk Lainnya", "Keluar"};
		assertEquals(entries.length, menu.size());
		for (int i = 0; i < entries.length; i++) {
			assertEquals(entries[i], menu.getString(i));
		}
		// The pay code stays below 100, the two-digit range that the price padding in LicenceTest
		// relies on.
		assertTrue(midlet.storage.serialNumber >= 100 && midlet.storage.serialNumber <= 999999);
		assertTrue(midlet.storage.payCode >= 0 && midlet.storage.payCode < 100);
	}

	@Test
	public void storedSettingsAreReadBack() throws Exception {
		RecordStorage stored = Phone.start().storage;
		RecordStorage read = new RecordStorage();
		assertEquals(stored.serialNumber, read.serialNumber);
		assertEquals(stored.payCode, read.payCode);
		assertEquals(stored.activationCode, read.activationCode);
	}
}
