import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 *
 * <p>
 * Splash Screen using a Thread and a Canvas.<br />
 * </p>
 *
 * <p>
 * Initializes the MIDlet while shown and switches to the main menu afterwards.
 * </p>
 *
 *
 */
public final class SplashCanvas extends Canvas implements Runnable {

	private KamusLengkapJermanMIDlet midlet = null;

	/** The logo, if any. */
	private Image logo = null;

	/** Thread used to display the splash screen. */
	private Thread animationThread = null;

	/** Important timing attributes */
	private long lastTime, elapsed, totalTime;

	/**
	 * Set once midlet.initialize() has run. Until then skip() does nothing, so the menu is never
	 * shown before it exists.
	 */
	private boolean menu_shown = false;

	/** Flag for controlling the display duration of the splash screen. */
	private boolean stopped;

	/**
	 * Constructor, initialize screen.
	 *
	 * @param midlet
	 *            Reference to the parent MIDlet.
	 */
	public SplashCanvas(KamusLengkapJermanMIDlet midlet) {

		this.midlet = midlet;
		this.menu_shown = false;
		stopped = false;
		logo = null;
		totalTime = 0;
		animationThread = null;
	}

	/**
	 * Keep the screen in fullscreen mode.
	 */
	protected final void sizeChanged(int w, int h) {

		// Some devices resize the canvas, and full-screen mode is requested again so the logo
		// keeps the whole display.
		setFullScreenMode(true);
	}

	/**
	 * Create a Thread to display the splash screen
	 */
	public final synchronized void start() {

		// Synchronized, and guarded by the thread reference, so repeated calls never start a
		// second animation thread.
		if (animationThread == null) {

			setFullScreenMode(true);

			// Load image
			if (getWidth() >= 360 && getHeight() >= 640) {
				// Picks the largest logo whose size fits the screen; a 240x400 screen gets
				// title_240x320.
				this.logo = KamusLengkapJermanMIDlet.loadImage("title_360x640");
			} else if (getWidth() >= 240 && getHeight() >= 320) {
				this.logo = KamusLengkapJermanMIDlet.loadImage("title_240x320");
			} else if (getWidth() >= 176 && getHeight() >= 208) {
				this.logo = KamusLengkapJermanMIDlet.loadImage("title_176x208");
			} else {
				this.logo = KamusLengkapJermanMIDlet.loadImage("title_128x128");
			}
			totalTime = 0L;
			menu_shown = false;
			stopped = false;
			animationThread = new Thread(this);
			animationThread.start();
		}
	}

	private synchronized void stopThread() {
		animationThread = null;
	}

	/**
	 * Display greeting screen.
	 */
	protected final void paint(Graphics g) {

		// Update total time
		totalTime = totalTime + elapsed;

		// Runs initialize() exactly once, on the first paint after more than 500 ms. The splash
		// closes after 3000 ms, or earlier on a key or pointer press once initialization is done.
		if (totalTime > 500L && menu_shown == false) {
			midlet.initialize();
			menu_shown = true;
		} else if (totalTime > 3000L) {
			// Close the screen
			this.skip();
		}

		// Show splash screen.
		if (logo != null) {

			// Set the background to white.
			g.setColor(255, 255, 255);
			// The background is filled before drawing the logo, so a logo smaller than the screen
			// sits on white; without a logo the screen is black.
			g.fillRect(0, 0, this.getWidth(), this.getHeight());

			// Draw the logo centered.
			KamusLengkapJermanMIDlet.drawClippedImage(this, g, (getWidth()-logo.getWidth())/2, (getHeight()-logo.getHeight())/2, logo.getWidth(), logo.getHeight(), logo, 0, 0);

		} else {

			g.setColor(0, 0, 0);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
	}

	/**
	 * Handle the display of the splash screen.
	 */
	public final void run() {

		try {
			// Frame time in milliseconds
			final long sleepTime = 20;

			// Set current time
			lastTime = System.currentTimeMillis();

			while (!stopped) {
				long currentTime = System.currentTimeMillis();
				// paint() adds this elapsed time to totalTime, so it must be set before the
				// repaint below.
				elapsed = currentTime - lastTime;
				// When no time has passed, the loop spins without repainting or waiting.
				if (elapsed != 0) {
					lastTime = currentTime;

					repaint(0, 0, getWidth(), getHeight());
					serviceRepaints();

					if (elapsed < sleepTime) {
						// wait() needs this object's monitor. For example, 5 ms elapsed gives a 15
						// ms wait, keeping about one frame per 20 ms.
						synchronized (this) {
							this.wait(sleepTime - elapsed);
						}
					} else if (animationThread != null) {
						Thread.yield();
					}
				}
			}
		} catch (InterruptedException e) {
			// nothing to do
		}

		// The loop ends only after skip() sets stopped, and skip() only does that after
		// initialize(), so the main menu exists when it is shown here.
		stopThread();
		midlet.showMainMenu();
	}

	/**
	 * Finish the display of the splash screen.
	 *
	 * @param keyCode
	 *            passed keyCode (ignored)
	 */
	protected final void keyPressed(int keyCode) {
		this.skip();
	}

	protected final void pointerPressed(int x, int y) {
		this.skip();
	}

	private void skip() {
		// Input is ignored until initialization has run, because the main menu is not built before
		// that.
		if (menu_shown) {
			stopped = true;
		}
	}
}
