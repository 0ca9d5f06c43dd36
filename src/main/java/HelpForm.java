import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * 
 * <p>Bantuan<br /></p>
 * 
 * Display the help screen.
 *
 *
 */
public final class HelpForm extends Form implements CommandListener {

	/** Reference to the parent MIDlet. */
	private KamusLengkapJermanMIDlet    midlet    = null;

	/** The help text. */
	private static String helpMsg =
		  "Software kamus lengkap Jerman - Indonesia dan Indonesia - Jerman untuk handphone anda."
		+ "\n\n"
		+ "Dilengkapi dengan cara pengucapan (pronounciation) Jerman dan Indonesia, juga daftar susunan "
		+ "kata-kata (phrase) Jerman dan Indonesia."
		+ "\n\n"
		+ "Software ini mudah dipakai dan juga dilengkapi dengan fasilitas pencarian "
		+ "untuk memudahkan anda dalam mencari kata dan susunan kata-kata dalam kamus.";

	/** OK command. */
	private Command okCommand     = new Command("OK",     Command.OK, 1);

	/**
	 * Constructs a new HelpForm.
	 *
	 * @param midlet Reference to the parent MIDlet.
	 * @param parent Reference to the previous screen
	 */
	public HelpForm(KamusLengkapJermanMIDlet midlet, Displayable parent) {

		// The parent screen is not stored; OK always returns to the main menu.
		super("Bantuan");
		this.midlet = midlet;
		setCommandListener(this);
		addCommand(okCommand);
		// The help text is fixed, so it is appended once here and never rebuilt.
		append(helpMsg);
	}

	/**
	 * Handle events.
	 *
	 * @param c CommandEvent.
	 * @param d Displayable.
	 */
	public final void commandAction(Command c, Displayable d) {

		// The main menu is rebuilt by showMainMenu() before it is shown.
		if (c == okCommand) {
			midlet.showMainMenu();
		}
	}

}
