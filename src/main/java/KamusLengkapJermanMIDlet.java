import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 *
 * <p>
 * Kamus Lengkap Jerman.<br />
 * </p>
 *
 * <p>
 * Software kamus lengkap Jerman - Indonesia.
 * </p>
 *
 *
 */
public class KamusLengkapJermanMIDlet extends MIDlet {

	private SplashCanvas splashScreen = null;
	private MainMenu mainMenu = null;
	private SearchForm searchForm = null;
	private SearchResultList searchRunner = null;
	public RecordStorage storage = null;

	private ActivationForm activationForm = null;
	private InfoForm infoForm = null;
	private MeaningForm meaningForm = null;
	private HelpForm helpForm = null;
	private AboutForm aboutForm = null;

    private boolean initialized = false;
    private boolean started = false;

	/**
	 * Create the MIDlet
	 */
	public KamusLengkapJermanMIDlet() {

		// Only the splash is built here. The other screens and storage are created later by
		// initialize(), which the splash calls once painting starts.
		splashScreen = new SplashCanvas(this);
		show(splashScreen);
	}

	/**
	 * Initialize this MIDlet.
	 */
	public final void initialize() {

		// Storage has to come first, because the forms built below read midlet.storage.
		storage = new RecordStorage();
		// A serial number of 0 means no serial has been stored yet. It is generated once and kept
		// through save(), so later runs keep the same serial and pay code.
		if (storage.serialNumber == 0) {
			storage.serialNumber = (100 + randomBelow(999900));
			storage.payCode = randomBelow(100);
			storage.save();
		}

		// Screens are built in this order because each one needs the screen passed to it as its
		// parent: mainMenu before activationForm, activationForm before infoForm, and searchForm
		// before searchRunner before meaningForm.
		mainMenu = new MainMenu(this, null);
		activationForm = new ActivationForm(this, mainMenu);
		infoForm = new InfoForm(this, activationForm);

		searchForm = new SearchForm(this, mainMenu);
		searchRunner = new SearchResultList(this, searchForm);
		meaningForm = new MeaningForm(this, searchRunner);

		helpForm = new HelpForm(this, mainMenu);
		aboutForm = new AboutForm(this, mainMenu);
	}

    /** Start the MIDlet */
    protected void startApp()
        throws MIDletStateChangeException
    {
		// startApp runs again on every resume after a pause; this flag keeps a second splash
		// thread from starting.
		if (started) {
            return;
        }

		try {

			splashScreen.start();
			started = true;

        } catch (SecurityException e) {
            e.printStackTrace();
            System.out.println("Exception during startApp()");
            throw new MIDletStateChangeException("Failed to startup!");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception during startApp()");
            throw new MIDletStateChangeException("Failed to startup!");
        }
	}

	/**
	 * Show the given displayable.
	 *
	 * @param d
	 *            The displayable to be shown.
	 */
	public final void show(Displayable d) {

		Display.getDisplay(this).setCurrent(d);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean force) {
	}

	public final void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	public final void showHelp() {
		this.show(helpForm);
	}

	public final void showAbout() {
		this.show(aboutForm);
	}

	public final void showMainMenu() {
		mainMenu.appendItems();
		this.show(mainMenu);
	}

	public final void showActivation() {
		this.show(activationForm);
	}

	public final void showInfo() {
		infoForm.buildPaymentText();
		this.show(infoForm);
	}

	public final void showText(String header, String text, Displayable previous) {
		// Sets the back target first, so the meaning screen returns to the screen that asked for
		// it.
		meaningForm.previousScreen = previous;
		// Clears the old text so that only the new one is shown.
		meaningForm.deleteAll();
		meaningForm.setTitle(header);
		meaningForm.append(text);
		this.show(meaningForm);
	}

	public final void runSearch(String word, boolean isExact, int language) {
		// The result list is made current before the search fills it.
		this.show(searchRunner);
		searchRunner.search(word, isExact, language);
	}

	public final void showSearchForm(String title, int language) {

		searchForm.configure(title, language);
		this.show(searchForm);
	}

	/**
	 * Create a random number between 0 and the given number.
	 *
	 * @param num the upper boundary
	 * @return an integer with the randomly chosen number
	 */
	private static int randomBelow(int num) {

		Random random = new Random();
		// The remainder of a nonnegative value is below num; for example, 1234567 % 100 gives 67.
		int n = Math.abs(random.nextInt()) % num;
		return (n);
	}

	/**
	 * Computes the activation code that belongs to the given serial number.
	 */
	public static String computeActivationCode(int serialNumber) {

		String code = null;

		try {
			// Integer.toHexString gives lower-case hex without leading zeros. Callers compare in
			// lower case, so typed case does not matter.
			code = Integer.toHexString(serialNumber ^ 0x67A150 ^ 0x3DD408);

		} catch (NumberFormatException e) {
		} catch (Exception e) {
		}

		return (code);

	}

	/**
	 * Load an image from the resource system.
	 *
	 * @param name
	 *            Name for the graphic.
	 * @return Loaded image.
	 */
	public static Image loadImage(String name) {

		Image image = null;
		// Every image resource carries this suffix, so "title_240x320" loads "/title_240x320.cpf".
		// A failed load returns null.
		String suffix = ".cpf";

		try {
			image = Image.createImage("/" + name + suffix);
		} catch (IOException e) {
			System.out.println("Image " + name + " could not be loaded.");
		}

		return (image);
	}

	/**
	 * Display the given image at given position on the given canvas, clipped to the given area.
	 *
	 * @param canvas the canvas to draw on
	 * @param g The graphics context of the canvas.
	 * @param offsetX The offset in (pixels) from the left border of the canvas.
	 * @param offsetY The offset in (pixels) from the upper border of the canvas.
	 * @param width The width of the clip area.
	 * @param height The height of the clip area.
	 * @param image The image to display. Must be the entire image.
	 * @param regionX Not used.
	 * @param regionY Not used.
	 */
	public static void drawClippedImage(Canvas canvas, Graphics g, int offsetX, int offsetY, int width, int height, Image image, int regionX, int regionY) {
		g.setClip(offsetX, offsetY, width, height);
		g.drawImage(image, offsetX, offsetY, Graphics.TOP|Graphics.LEFT);
		// Resets the clip to the whole canvas so later drawing is not limited to the image area.
		g.setClip(0, 0, canvas.getWidth(), canvas.getHeight());
	}

	public final void showAlert(String title, AlertType type, String alertText) {
		Alert msg = new Alert(title, alertText, null, type);
		// The alert has no timeout, so the user must dismiss it. After that, Display returns to
		// the screen that was current before.
		msg.setTimeout(Alert.FOREVER);
		show(msg);
	}
}
