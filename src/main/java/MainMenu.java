/*
 * Presents the main menu as an implicit list of six icon entries and routes each pick to the
 * MIDlet. The two dictionary directions open a search form only if the stored activation code
 * matches one computed from the serial number; otherwise an info screen appears. The other entries
 * open help, the about screen, a WAP page through the platform, or exit. Entries are added by
 * appendItems, not by the constructor, so it must be called before the list shows anything.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class MainMenu extends List implements CommandListener {
    private KamusLengkapJermanMIDlet midlet;
    private String[] menuItems;

    private Command selectCommand = new Command("Pilih", Command.SCREEN, 1);

    private Image germanImage, indonesianImage, helpImage, aboutImage, wapImage, quitImage;

    public MainMenu(KamusLengkapJermanMIDlet midlet, Displayable backTo) {
        super("Menu Utama", List.IMPLICIT);
        menuItems = new String[] {"Jerman - Indonesia", "Indonesia - Jerman", "Bantuan", "Tentang", "Produk Lainnya", "Keluar"};

        // Leaves the list empty after construction, so appendItems' size check starts from zero.
        deleteAll();
        germanImage = KamusLengkapJermanMIDlet.loadImage("de");
        indonesianImage = KamusLengkapJermanMIDlet.loadImage("id");
        helpImage = KamusLengkapJermanMIDlet.loadImage("help");
        aboutImage = KamusLengkapJermanMIDlet.loadImage("about");
        wapImage = KamusLengkapJermanMIDlet.loadImage("wap");
        quitImage = KamusLengkapJermanMIDlet.loadImage("quit");
        this.midlet = midlet;
        setCommandListener(this);
        setSelectCommand(selectCommand);
        addCommand(selectCommand);
    }

    /**
     * The size guard means repeated calls add the six entries only once, never duplicates.
     */
    public final void appendItems() {
        if (size() <= 0) {
            append(menuItems[0], germanImage);
            append(menuItems[1], indonesianImage);
            append(menuItems[2], helpImage);
            append(menuItems[3], aboutImage);
            append(menuItems[4], wapImage);
            append(menuItems[5], quitImage);
        }
    }

    public final void commandAction(Command com, Displayable d) {
        // Both the implicit select and the added Pilih command arrive here; an out-of-range index,
        // such as -1 on an empty list, is ignored.
        if (com == List.SELECT_COMMAND || com == selectCommand) {
            int sel = getSelectedIndex();
            if (sel < 0 || sel >= size()) return;

            // Dispatch compares the entry text, not the index, against the same menuItems strings
            // used when the entries were appended.
            String choice = getString(sel);

            // Jerman - Indonesia
            if (choice.compareTo(menuItems[0]) == 0) {
                // Recomputed on each selection and compared ignoring case; any mismatch shows the
                // info screen and the search form is not opened.
                String now = KamusLengkapJermanMIDlet.computeActivationCode(midlet.storage.serialNumber);
                if (midlet.storage.activationCode.toLowerCase().compareTo(now.toLowerCase()) != 0) {
                    midlet.showInfo();
                    return;
                }

                // The second argument is the search direction: 0 here and 1 in the
                // Indonesian-to-German branch.
                midlet.showSearchForm(choice, 0);
            }
            // Indonesia - Jerman
            else if (choice.compareTo(menuItems[1]) == 0) {
                String now = KamusLengkapJermanMIDlet.computeActivationCode(midlet.storage.serialNumber);
                if (midlet.storage.activationCode.toLowerCase().compareTo(now.toLowerCase()) != 0) {
                    midlet.showInfo();
                    return;
                }

                midlet.showSearchForm(choice, 1);
            }
            // Bantuan
            else if (choice.compareTo(menuItems[2]) == 0) {
                midlet.showHelp();
            }
            // Tentang
            else if (choice.compareTo(menuItems[3]) == 0) {
                midlet.showAbout();
            }
            // Wap
            else if (choice.compareTo(menuItems[4]) == 0) {
                // A missing connection and any other failure of the platform request both show the
                // same alert, so the menu stays usable.
                try {
                    midlet.platformRequest("http://wap.vendor.example");
                }
                catch (ConnectionNotFoundException cnfe) {
                    midlet.showAlert("Kamus Lengkap Jerman", AlertType.INFO, "Butuh koneksi GPRS untuk akses WAP.");
                }
                catch (Exception e) {
                    midlet.showAlert("Kamus Lengkap Jerman", AlertType.INFO, "Butuh koneksi GPRS untuk akses WAP.");
                }
            }
            // Keluar
            else if (choice.compareTo(menuItems[5]) == 0) {
                midlet.exit();
            }
        }
    }
}
