/*
 * Builds the "Tentang" screen as a single text block made of the stored serial number, the
 * MIDlet-Version property and fixed credits, with an OK command that returns to the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

// Shows information about the application
public final class AboutForm extends Form implements CommandListener {
   private KamusLengkapJermanMIDlet midlet;

   private Command okCommand = new Command("OK", Command.OK, 1);

   public AboutForm(KamusLengkapJermanMIDlet midlet, Displayable parent) {
      super("Tentang");
      this.midlet = midlet;

      setCommandListener(this);
      addCommand(okCommand);

      // The text is composed once, in the constructor, so a later change to the stored serial
      // number shows only on a newly built form.
      StringBuffer buf = new StringBuffer();
      buf.append("Nomor Urut: ");
      buf.append(midlet.storage.serialNumber);
      buf.append("\n\nKamus Lengkap Jerman\nVersi ");
      buf.append(midlet.getAppProperty("MIDlet-Version"));
      buf.append("\nDibuat Oleh Budi Santoso\nHak Cipta \u00a9 2010-2015 Vendor Contoh\nwww.vendor.example");
      append(buf.toString());
   }

   public final void commandAction(Command com, Displayable d) {
      if (com == okCommand) {
         midlet.showMainMenu();
      }
   }
}
