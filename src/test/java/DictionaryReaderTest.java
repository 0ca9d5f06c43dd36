/*
 * Feeds the reader sixty ISO-8859-1 lines whose headwords all start with "haus", then checks that
 * a partial German search keeps only the first fifty hits and formats each meaning as headword,
 * word class in parentheses, then translation.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.junit.Test;

public class DictionaryReaderTest {

	@Test
	public void partialSearchKeepsTheFirstFiftyHits() throws Exception {
		StringBuffer data = new StringBuffer();
		for (int i = 0; i < 60; i++) {
			data.append("haus" + i + "|kb|rumah " + i + "\r\n");
		}
		Vector headwords = new Vector();
		Vector meanings = new Vector();
		DictionaryReader reader = new DictionaryReader();
		reader.configure(new ByteArrayInputStream(data.toString().getBytes("ISO-8859-1")), headwords, meanings, 10, "haus", false, 0);
		reader.readEntries();
		assertEquals(50, headwords.size());
		// The hits keep file order, so haus0 to haus49 are the fifty kept and haus49 comes last.
		assertEquals("haus49", headwords.lastElement());
		assertEquals("haus49 (kb): rumah 49", meanings.lastElement());
	}
}
