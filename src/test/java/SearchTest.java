import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** Searches begin behind the activation check, where SearchForm calls runSearch once it passed. */
public class SearchTest {

	/** Waits for the result list to leave its placeholder, and returns its rows. */
	private static String rows() throws InterruptedException {
		List list = (List) Phone.waitFor("Hasil Pencarian");
		long end = System.currentTimeMillis() + 10000;
		while (list.size() > 0 && list.getString(0).equals("Tunggu sebentar...") && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		String rows = "";
		for (int i = 0; i < list.size(); i++) {
			rows += list.getString(i) + ";";
		}
		return rows;
	}

	@Test
	public void germanPartialListsSeveralAndSelectingOneShowsItsMeaning() throws Exception {
		Phone.start().runSearch("haus", false, 0);
		assertEquals("haus;hausaufgabe;haustier;", rows());
		((List) Phone.current()).setSelectedIndex(2, true);
		Phone.press("Pilih");
		assertEquals("haustier (kb): hewan peliharaan", Phone.text("haustier"));
		Phone.press("Tutup");
		Phone.waitFor("Hasil Pencarian");
	}

	@Test
	public void indonesianExactWithOneHitOpensItsMeaningAtOnce() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		midlet.showSearchForm("Indonesia - Jerman", 1);
		Phone.waitFor("Indonesia - Jerman");
		midlet.runSearch("rumah", true, 1);
		assertEquals("rumah (kb): das Haus", Phone.text("rumah"));
		Thread.sleep(200);
		assertEquals("rumah", Phone.current().getTitle());
		Phone.press("Tutup");
		Phone.waitFor("Indonesia - Jerman");
	}

	@Test
	public void noHitSaysNotFoundAndUmlautInitialsReadTheFoldedFile() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		midlet.runSearch("haushalt", true, 0);
		assertEquals("Tidak ditemukan.;", rows());
		midlet.runSearch("xylophon", false, 0);
		assertEquals("Tidak ditemukan.;", rows());
		midlet.runSearch("\u00f6l", true, 0);
		assertEquals("\u00f6l (kb): minyak", Phone.text("\u00f6l"));
	}

	@Test
	public void searchFormTakesItsDirectionAndAsksForActivation() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		midlet.showSearchForm("Indonesia - Jerman", 1);
		Form form = (Form) Phone.waitFor("Indonesia - Jerman");
		assertEquals("Masukkan beberapa huruf atau kata Indonesia:", form.get(0).getLabel());
		midlet.showSearchForm("Jerman - Indonesia", 0);
		Phone.waitFor("Jerman - Indonesia");
		assertEquals("Masukkan beberapa huruf atau kata Jerman:", form.get(0).getLabel());
		((TextField) form.get(0)).setString("haus");
		Phone.press("OK");
		Phone.waitFor("Informasi");
		midlet.showSearchForm("Jerman - Indonesia", 0);
		Phone.waitFor("Jerman - Indonesia");
		Phone.press("Tutup");
		Phone.waitFor("Menu Utama");
	}
}
