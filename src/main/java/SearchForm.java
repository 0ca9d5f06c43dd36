import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * 
 * <p>Cari<br /></p>
 * 
 * Searches for a specific meaning of a word.
 *
 *
 */
public final class SearchForm extends Form implements CommandListener {

	/** Reference to the parent MIDlet. */
	private KamusLengkapJermanMIDlet midlet = null;

	/** Pointer to the previous screen. */
	private Displayable previousScreen = null;

	/** OK command. */
	private Command okCommand = new Command("OK", Command.OK, 1);

	/** Close command. */
	private Command closeCommand = new Command("Tutup", Command.BACK, 2);

	/** The text field for the search query. */
	private TextField searchText      = new TextField("Masukkan kata yang dicari:", "", 50, TextField.ANY);

	/** Is word exact radiobutton. */
	private ChoiceGroup choiceExact = null;

	/** Stores the search language (0 German, 1 Indonesian). */
	private int search_type = 0;

	/**
	 * Initialize the GUI elements.
	 *
	 * @param midlet
	 *            Reference to the parent MIDlet.
	 * @param parent
	 *            Reference to the previous screen
	 */
	public SearchForm(KamusLengkapJermanMIDlet midlet, Displayable parent) {

		super("Cari");
		this.midlet = midlet;
		previousScreen = parent;
		setCommandListener(this);

		// Index 0 is "Ya" (exact match) and index 1 is "Tidak". The default at index 1 means a new
		// search matches substrings.
		String[] choices = { "Ya", "Tidak" };
		choiceExact = new ChoiceGroup("Sama persis?", Choice.EXCLUSIVE, choices, null);
		choiceExact.setSelectedIndex(1, true);

		addCommand(okCommand);
		addCommand(closeCommand);

		searchText.setString("");
		append(searchText);
		append(choiceExact);
	}

	/**
	 * Only languages 0 and 1 change the label; any other value keeps the previous label but still
	 * sets search_type.
	 */
	public final void configure(String title, int language) {
		this.search_type = language;
		if (this.search_type == 0)
		{
			searchText.setLabel("Masukkan beberapa huruf atau kata Jerman:");
		}
		else if (this.search_type == 1)
		{
			searchText.setLabel("Masukkan beberapa huruf atau kata Indonesia:");
		}

		this.setTitle(title);
	}

	/**
	 * Handle events.
	 *
	 * @param c CommandEvent.
	 * @param d Displayable.
	 */
	public final void commandAction(Command c, Displayable d) {

		if (c == okCommand) {
			
			// Search is allowed only while the stored code equals the code computed from the
			// serial, ignoring case. Otherwise the payment information is shown instead.
			String activation_code = KamusLengkapJermanMIDlet.computeActivationCode(midlet.storage.serialNumber);
			if (midlet.storage.activationCode.toLowerCase().compareTo(activation_code.toLowerCase()) == 0) {
						
				String searchFor = searchText.getString();
				// Leading and trailing spaces are trimmed, and a query that is blank after
				// trimming is rejected before any search runs.
				String trimmed = searchFor.trim();
	
				if (trimmed.length() > 0) {
	
					// Get option.
					boolean exactMatch;
					if (choiceExact.getSelectedIndex() == 0) {
						exactMatch = true;
					} else {
						exactMatch = false;
					}
	
					// Start search.
					String needle = trimmed.toLowerCase();
					midlet.runSearch(needle, exactMatch, search_type);
	
				} else {
					midlet.showAlert("Kamus Lengkap Jerman", AlertType.ERROR, "Kata yang mau dicari tidak boleh kosong!");
				}
			}
			else {
				midlet.showInfo();
			}

		} else if (c == closeCommand) {
			// Tutup returns to the screen given at construction, which initialize() sets to the
			// main menu.
			midlet.show(previousScreen);
		}
	}
}
