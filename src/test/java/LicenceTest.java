/*
 * Checks the licence screens while the app is not activated. Both dictionary directions lead to
 * the Informasi form, which shows a price derived from the stored pay code and the serial number.
 * The Aktifkan form refuses wrong or blank codes without changing the stored code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** The activation check stays in force: no test here computes, stores or types a valid code. */
public class LicenceTest {

	@Test
	public void bothDirectionsShowInformasiWhileNotActivated() throws Exception {
		for (int entry = 0; entry < 2; entry++) {
			Phone.start();
			Phone.choose(entry);
			Phone.waitFor("Informasi");
		}
	}

	@Test
	public void informasiShowsPriceAndSerialNumberThenOkOpensAktifkan() throws Exception {
		RecordStorage storage = Phone.start().storage;
		Phone.choose(0);
		String text = Phone.text("Informasi");
		// Adding 100 and dropping the first digit pads the pay code to two digits: pay code 7
		// gives "107", then "07", so the price reads "Rp 50.107,-".
		String price = "Rp 50.1" + String.valueOf(100 + storage.payCode).substring(1) + ",-";
		assertTrue(text, text.indexOf("Hanya " + price + " aktif") >= 0);
		assertTrue(text, text.indexOf("(" + storage.serialNumber + ")") >= 0);
		Phone.press("OK");
		Phone.waitFor("Aktifkan");
	}

	@Test
	public void aktifkanRejectsWrongAndEmptyCodesAndBatalGoesBack() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		String stored = midlet.storage.activationCode;
		String[] codes = {"salah", "  "};
		for (int i = 0; i < codes.length; i++) {
			midlet.showActivation();
			Form form = (Form) Phone.waitFor("Aktifkan");
			((TextField) form.get(0)).setString(codes[i]);
			Phone.press("OK");
			Phone.waitFor("Kode salah!");
			assertEquals(stored, midlet.storage.activationCode);
			// A fresh RecordStorage reads from the record store, so the persisted code is checked
			// as well as the MIDlet's own copy.
			assertEquals(stored, new RecordStorage().activationCode);
		}
		midlet.showActivation();
		Phone.waitFor("Aktifkan");
		Phone.press("Batal");
		Phone.waitFor("Menu Utama");
	}
}
