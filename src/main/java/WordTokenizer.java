/*
 * Splits a string into tokens separated by any character of a delimiter set, through
 * hasMoreTokens/nextToken and the Enumeration interface. hasMoreTokens caches where the next token
 * starts in nextStart, which nextToken consumes and resets to -1; position marks where the last
 * token ended.
 */
import java.util.Enumeration;
import java.util.NoSuchElementException;

// Token enumerator
public final class WordTokenizer implements Enumeration {
    private int position, nextStart, length;
    private String text, delimiters;
    private boolean returnDelimiters;
    private char maxDelimiter;
    private boolean hasPeeked = false;

    /**
     * Characters above the largest delimiter cannot be delimiters, so scans skip the indexOf
     * lookup for them; with null delimiters the bound is 0.
     */
    private void computeMaxDelimiter() {
        if (delimiters == null) {
            maxDelimiter = 0;
            return;
        }
        char m = 0;
        for (int i = 0; i < delimiters.length(); i++) {
            char c = delimiters.charAt(i);
            if (m < c) m = c;
        }
        maxDelimiter = m;
    }

    private WordTokenizer(String str, String delim, boolean returnDelims) {
        position = 0;
        nextStart = -1;
        text = str;
        length = str.length();
        delimiters = delim;
        returnDelimiters = false;
        computeMaxDelimiter();
    }

    public WordTokenizer(String str, String delim) {
        this(str, delim, false);
    }

    /**
     * Throws NullPointerException when no delimiter set was given, so hasMoreTokens and nextToken
     * both fail then.
     */
    private int skipDelimiters(int startPos) {
        if (delimiters == null)
            throw new NullPointerException();
        int position = startPos;
        while (!returnDelimiters && position < length) {
            char c = text.charAt(position);
            if ((c > maxDelimiter) || (delimiters.indexOf(c) < 0))
                break;
            position++;
        }
        return position;
    }

    private int scanToken(int startPos) {
        int position = startPos;
        while (position < length) {
            char c = text.charAt(position);
            if ((c <= maxDelimiter) && (delimiters.indexOf(c) >= 0))
                break;
            position++;
        }
        if (returnDelimiters && (startPos == position)) {
            char c = text.charAt(position);
            if ((c <= maxDelimiter) && (delimiters.indexOf(c) >= 0))
                position++;
        }
        return position;
    }

    public final boolean hasMoreTokens() {
        nextStart = skipDelimiters(position);
        if (nextStart < length) return true;
        else return false;
    }

    public final String nextToken() {
        // Example: for "ab  cd" with delimiter " ", the first call returns "ab" and leaves
        // position at 2; the next skips to 4 and returns "cd"; position then equals the length 6,
        // so hasMoreTokens is false and a further call throws NoSuchElementException.
        position = (nextStart >= 0) ? nextStart : skipDelimiters(position);
        hasPeeked = false;
        nextStart = -1;
        
        if (position >= length)
            throw new NoSuchElementException();
        
        int start = position;
        position = scanToken(position);

        return text.substring(start, position);
    }

    public final boolean hasMoreElements() {
        return hasMoreTokens();
    }

    public final Object nextElement() {
        return nextToken();
    }
}
