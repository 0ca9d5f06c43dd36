/*
 * Displays a word's meaning under the title "Artinya" and, on its Tutup command, returns the
 * MIDlet to the screen held in previousScreen, which is public and can be reassigned after
 * construction.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

// Shows the meaning of the word
public final class MeaningForm extends Form implements CommandListener {
   private KamusLengkapJermanMIDlet midlet;

   private Command closeCommand = new Command("Tutup", Command.BACK, 1);

   public Displayable previousScreen;

   public MeaningForm(KamusLengkapJermanMIDlet midlet, Displayable previousScreen) {
      super("Artinya");
      this.midlet = midlet;
      this.previousScreen = previousScreen;

      setCommandListener(this);
      addCommand(closeCommand);
   }

   public final void commandAction(Command com, Displayable d) {
      if (com == closeCommand) {
         midlet.show(previousScreen);
      }
   }
}
