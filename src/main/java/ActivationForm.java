import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 *
 * <p>
 * Aktifkan<br />
 * </p>
 *
 * Display screen where user has to enter the activation code.
 *
 *
 */
public final class ActivationForm extends Form implements CommandListener {

	/** Reference to the parent MIDlet. */
	private KamusLengkapJermanMIDlet midlet = null;

	/** Pointer to the previous screen. */
	private Displayable previousScreen = null;

    /** OK command. */
	private Command okCommand = new Command("OK", Command.OK, 1);

	/** Cancel command. */
	private Command cancelCommand = new Command("Batal", Command.BACK, 2);
	
	/** The TextField object for the activation code. */
	private TextField activationCode  = new TextField("Masukkan Kode:", "", 25, TextField.ANY);

	/**
	 * Initializes the activation form.
	 *
	 * @param midlet
	 *            Reference to the parent MIDlet.
	 * @param parent
	 *            Reference to the previous screen.
	 */
	public ActivationForm(KamusLengkapJermanMIDlet midlet, Displayable parent) {

		// Commands are added here, but the listener must be set for OK and Batal to reach
		// commandAction.
		super("Aktifkan");
		this.midlet = midlet;
		this.previousScreen = parent;
		setCommandListener(this);

		addCommand(okCommand);
		addCommand(cancelCommand);

        activationCode.setString("");
		
		append(activationCode);
	}

	/**
	 * The code is accepted only if it matches, ignoring case, the code computed from this
	 * install's serial number; an empty or blank entry gets the same error as a wrong one.
	 */
	public final void commandAction(Command c, Displayable d) {

		if (c == okCommand) {
			
			String activationCode = this.activationCode.getString();
			String trimmed = activationCode.trim();
			
		    if (trimmed.length() > 0) {
			
				// Compared in lower case on both sides, so a code typed in upper case is also
				// accepted.
				String correctCode = KamusLengkapJermanMIDlet.computeActivationCode(midlet.storage.serialNumber);
				if (trimmed.toLowerCase().compareTo(correctCode.toLowerCase()) == 0) {
					
					// The computed code is stored rather than the typed text, so the stored value
					// stays lower case with no surrounding spaces and matches the check in
					// SearchForm exactly.
					midlet.storage.activationCode = correctCode;
					midlet.storage.save();
					
					midlet.showMainMenu();
				} else {
					
					midlet.showAlert(this.getTitle(), AlertType.ERROR, "Kode salah!");
				}
				
		    } else {
		    	
				midlet.showAlert(this.getTitle(), AlertType.ERROR, "Kode salah!");
		    }
			
		} else if (c == cancelCommand) {
			// Batal returns to the screen given at construction, which initialize() sets to the
			// main menu.
			midlet.show(previousScreen);
		}
	}
}
