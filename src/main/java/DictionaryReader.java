import java.io.InputStream;
import java.util.Vector;

/**
 * Reads a dictionary and extracts the words that match a given label.
 *
 * The dictionary file contains entries whose fields are separated by '|',
 * each entry terminated by the given delimiter character.
 */
public final class DictionaryReader {

	/**
	 * Both vectors belong to the caller; configure() clears them and readEntries() fills them.
	 */
	private InputStream input      = null;
	private Vector      headwords  = null;
	private Vector      meanings   = null;

	/** The object's plain text input. */
	private StringBuffer buffer = new StringBuffer();

	/** The character that terminates an entry. */
	private int delimiter = 0x00;

	private String searchFor    = null;
	private boolean searchExact = false;

	/**
	 * Counts only substring matches; together with MAX_LISTITEMS it ends the read early.
	 */
	private int  actual_results = 0;

	/** Search language; entries are only matched when this is at most 1. */
	private int search_type = 0;

	/** The maximum size of listed items. */
	private int MAX_LISTITEMS;

	public DictionaryReader() {

	}

	/**
	 *
	 * @param input The initialized input stream to read from.
	 * @param headwords The Vector to write the matching words to.
	 * @param meanings The Vector to write the matching result lines to.
	 * @param delim The character that terminates an entry.
	 * @param search The text to search for.
	 * @param exact_match Specify if the search must match exactly.
	 * @param language The search language.
	 */
	public final void configure(InputStream input, Vector headwords, Vector meanings,
                           int delim, String search, boolean exact_match, int language) {
		// Clears the caller's vectors, so results from a previous search never mix with new ones.
		this.input      = input;
		this.headwords  = headwords;
		this.meanings   = meanings;

		headwords.removeAllElements();
		meanings.removeAllElements();

		this.delimiter     = delim;
		this.searchFor     = search;
		this.searchExact   = exact_match;

		this.actual_results = 0;
		this.search_type = language;
		this.MAX_LISTITEMS = 50;
	}

	/**
	 * Reads entries from the input and collects the matching ones.
	 */
	public final void readEntries() {

		int  value = 0;
		char c = 0;

		// Flush buffer.
		if (buffer.length() > 0) { buffer.setLength(0); }

		try {

			// Reading stops at end of stream or once MAX_LISTITEMS (50) substring matches are
			// stored. Each byte becomes one char, so multi-byte text is not decoded.
			while ((value = input.read()) > -1 && actual_results < MAX_LISTITEMS) {

				c = (char)value;

				// Read entry.
				if (c == delimiter) {

					int len = buffer.length();

					// An empty entry, such as two delimiters in a row, is skipped. Otherwise the
					// last char before the delimiter is dropped before parsing.
					if (len > 0) {
						// Remove byte.
						buffer.setLength(len - 1);

						// Get text.
						String line = buffer.toString();

						// Parse line.
						WordTokenizer st = new WordTokenizer(line, "|");
						// Fields that are missing from the entry stay empty strings, so a headword
						// with no '|' still shows as "word (): ".
						String headword = "";
						String type = "";
						String meaning = "";

						if (st.hasMoreTokens()) { headword = st.nextToken(); }
						if (st.hasMoreTokens()) { type = st.nextToken(); }
						if (st.hasMoreTokens()) { meaning = st.nextToken(); }

						// A search_type above 1 matches nothing, so such a search always returns
						// an empty list.
						if (search_type <= 1) {
							if (this.searchExact) {
								// The comparison is case sensitive. SearchForm lower-cases the
								// query, so only headwords stored in lower case can match.
								if (headword.compareTo(searchFor) == 0) {
									headwords.addElement(headword);
									line = headword + " (" + type + "): " + meaning;
									meanings.addElement(line);
								}

							} else {
								if (headword.indexOf(searchFor) != -1) {
									// Store word.
									if (actual_results < MAX_LISTITEMS) {
										headwords.addElement(headword);
										line = headword + " (" + type + "): " + meaning;
										meanings.addElement(line);
										actual_results++;
									}
								}
							}
						}

					}

					// Flush buffer.
					buffer.setLength(0);

				} else if (c != 0x00 && c != 255 && c != 254) { // Save the byte.
					buffer.append(c);
				}
			}

		} catch (Exception e) {
			// Stops on any read error, and the matches already collected stay in the vectors.
			System.out.println("Cannot read file: " + e);
			return;
		}

		return;
	}
}
