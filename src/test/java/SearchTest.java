/*
 * Drives searches through runSearch directly and checks the screens they lead to. Partial searches
 * list the matching headwords, and choosing one opens its meaning. An exact search with a single
 * hit opens the meaning at once, and a search with no hit lists one not-found row. The search form
 * labels its field by direction, and while the app is not activated its OK leads to Informasi
 * instead of a search.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** Searches begin behind the activation check, where SearchForm calls runSearch once it passed. */
public class SearchTest {

	/**
	 * Waits until the result list shows the expected rows (each followed by ';'): the search thread
	 * empties the list and appends its rows one by one, so earlier reads may be partial.
	 */
	private static void assertRows(String expected) throws InterruptedException {
		List list = (List) Phone.waitFor("Hasil Pencarian");
		String rows = null;
		for (long end = System.currentTimeMillis() + 10000; !expected.equals(rows) && System.currentTimeMillis() < end; Thread.sleep(20)) {
			rows = "";
			// A read that overlaps the search thread rewriting the list resets rows to null, so it
			// cannot match and polling goes on until ten seconds pass.
			try {
				for (int i = 0; i < list.size(); i++) {
					rows += list.getString(i) + ";";
				}
			} catch (IndexOutOfBoundsException changing) {
				rows = null;
			}
		}
		assertEquals(expected, rows);
	}

	@Test
	public void germanPartialListsSeveralAndSelectingOneShowsItsMeaning() throws Exception {
		Phone.start().runSearch("haus", false, 0);
		assertRows("haus;hausaufgabe;haustier;");
		((List) Phone.current()).setSelectedIndex(2, true);
		// Opens the meaning of haustier, row 2 in the order asserted above; Tutup then returns to
		// the same result list.
		Phone.press("Pilih");
		assertEquals("haustier (kb): hewan peliharaan", Phone.text("haustier"));
		Phone.press("Tutup");
		Phone.waitFor("Hasil Pencarian");
		Phone.midlet.runSearch("rumah", false, 1);
		Phone.press("Pilih");
		assertRows("rumah;rumah sakit;");
		// The pause gives any later screen change time to appear: with two hits the list must stay
		// shown instead of opening a meaning.
		Thread.sleep(200);
		assertEquals("Hasil Pencarian", Phone.current().getTitle());
	}

	@Test
	public void indonesianExactWithOneHitOpensItsMeaningAtOnce() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		midlet.showSearchForm("Indonesia - Jerman", 1);
		Phone.waitFor("Indonesia - Jerman");
		midlet.runSearch("rumah", true, 1);
		assertEquals("rumah (kb): das Haus", Phone.text("rumah"));
		// After the pause the single hit's meaning must still be shown, not replaced by a result
		// list.
		Thread.sleep(200);
		assertEquals("rumah", Phone.current().getTitle());
		Phone.press("Tutup");
		Phone.waitFor("Indonesia - Jerman");
	}

	@Test
	public void noHitSaysNotFoundAndUmlautInitialsReadTheFoldedFile() throws Exception {
		KamusLengkapJermanMIDlet midlet = Phone.start();
		midlet.runSearch("haushalt", true, 0);
		assertRows("Tidak ditemukan.;");
		midlet.runSearch("xylophon", false, 0);
		assertRows("Tidak ditemukan.;");
		// A headword beginning with ö must still be found by an exact search and open its meaning
		// directly.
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
		// form still refers to the form fetched for the Indonesian direction, so this passes only
		// if showSearchForm relabels that same Form.
		assertEquals("Masukkan beberapa huruf atau kata Jerman:", form.get(0).getLabel());
		((TextField) form.get(0)).setString("haus");
		Phone.press("OK");
		// Without activation, OK shows Informasi instead of running the search.
		Phone.waitFor("Informasi");
		midlet.showSearchForm("Jerman - Indonesia", 0);
		Phone.waitFor("Jerman - Indonesia");
		Phone.press("Tutup");
		Phone.waitFor("Menu Utama");
	}
}
