import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Each search runs the file scan on its own thread so the UI stays responsive; each search empties
 * the vectors first, so no earlier result is shown again.
 */
public final class SearchResultList extends List implements Runnable, CommandListener {
   private KamusLengkapJermanMIDlet midlet;

   private Command selectCommand = new Command("Pilih", Command.SCREEN, 1);
   private Command closeCommand = new Command("Tutup", Command.BACK, 2);

   private int direction;                          // 0 = German to Indonesian; 1 = Indonesian to German
   private String dataFileName;                    // File name of the word database

   private String word;                            // Search key
   private boolean exactMatch;
   private Vector headwords;                       // List of the resulting words
   private Vector meanings;                        // List of the resulting meanings
   private Displayable previousScreen;

   public SearchResultList(KamusLengkapJermanMIDlet midlet, Displayable previousScreen) {
      super("Hasil Pencarian", List.IMPLICIT);
      this.midlet = midlet;
      this.previousScreen = previousScreen;

      // Initialize some members
      headwords = new Vector();
      meanings = new Vector();

      // Set up command listener
      setCommandListener(this);

      // Set up commands
      setSelectCommand(selectCommand);
      addCommand(selectCommand);
      addCommand(closeCommand);
   }

   // 0 = Jerman - Indonesia
   // 1 = Indonesia - Jerman
   public final void search(String word, boolean exactMatch, int direction) {
      this.direction = direction;

      // Delete contents of list
      deleteAll();
      headwords.removeAllElements();
      meanings.removeAllElements();
      append("Tunggu sebentar...", null);

      // Compute data filename
      this.word = word;
      this.exactMatch = exactMatch;

      // Only the first character picks the data file; an empty search key throws here before any
      // thread starts, so callers must pass a non-empty word.
      char c = word.charAt(0);
      // Umlauts and other accented initials are folded to a plain letter so they share a file with
      // that letter, e.g. "über" reads "diu.dat"; uppercase Ä is not folded here.
      if (c == '\u00e4') { c = 'a'; }                       // ä
      else if (c == '\u00f6' || c == '\u00d6') { c = 'o'; } // ö | Ö
      else if (c == '\u00fc' || c == '\u00dc') { c = 'u'; } // ü | Ü
      else if (c == '\u00df') { c = 'b'; }                  // ß
      else if (c == '\u00eb') { c = 'e'; }                  // ë
      else if (c == '\u00ef') { c = 'i'; }                  // ï
      else if (c == '\u00ff') { c = 'y'; }                  // ÿ

      // Any direction other than 0 or 1 leaves dataFileName from the previous search unchanged.
      if (this.direction == 0) dataFileName = "di" + c + ".dat";
      else if (this.direction == 1) dataFileName = "id" + c + ".dat";

      // Run the background thread
      new Thread(this).start();
   }

   public final void commandAction(Command com, Displayable d) {
      if (com == List.SELECT_COMMAND || com == selectCommand) {
         // Show the selected word meaning
         int index = getSelectedIndex();
         if (index < 0 || index >= size()) return;
         // Guards against a selection made while the placeholder row is still shown and no
         // meanings exist yet.
         if (index >= meanings.size()) return;
         String headword = getString(index);
         showMeaning(headword, (String)meanings.elementAt(index), this);
      }
      else if (com == closeCommand)  {
         midlet.show(previousScreen);
      }
   }

   private void showMeaning(String headword, String meaning, Displayable current) {
      // Display the form, with headword as title, and meaning as contents
      midlet.showText(headword, meaning, current);
   }

   public final void run() {
      try {
         // Read dictionary
         try {
            // The resource may be absent for an unmapped initial; the resulting exception is
            // swallowed below and the list shows "not found".
            InputStream is = getClass().getResourceAsStream(dataFileName);
            DictionaryReader dr = new DictionaryReader();
            // Results are appended into the shared vectors, so headwords and meanings stay
            // index-aligned; 10 is the LF that ends each entry.
            dr.configure(is, headwords, meanings, 10, word, exactMatch, direction);
            dr.readEntries();
            is.close();
         }
         catch (Exception e) {
            // Missing or unreadable data file: keep whatever was collected
         }

         // Show the results
         deleteAll();

         // No results
         if (headwords.size() == 0) {
            append("Tidak ditemukan.", null);
         }
         // One result
         else if (headwords.size() == 1) {
            // A single hit skips the list and opens the meaning directly, returning to the search
            // screen rather than to this list.
            showMeaning((String)headwords.elementAt(0), (String)meanings.elementAt(0), previousScreen);
         }
         // More than one result
         else {
            for (int i = 0; i < headwords.size(); i++) {
               append((String)headwords.elementAt(i), null);
            }
         }
      }
      catch (Exception e) {
         // Errors while showing the results are ignored
      }
   }
}
