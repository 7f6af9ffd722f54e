package com.aspose.email.internal.io;

import com.aspose.email.system.IDisposable;

/**
 * Reads the lines of a string (the .NET StringReader): a line ends at CR, LF or CR LF.
 */
public class TextLineReader implements IDisposable {

    private String text;
    private int position;

    public TextLineReader(String text) {
        if (text == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("s");
        }
        this.text = text;
    }

    /** The next line without its end, or null at the end of the text. */
    public String readLine() {
        // dispose sets text to null, so a null text marks a closed reader.
        if (text == null) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        }
        // A trailing line end gives no extra empty line: "a\n" reads "a", then null.
        if (position >= text.length()) {
            return null;
        }
        int start = position;
        while (position < text.length()) {
            char c = text.charAt(position);
            if (c == '\r' || c == '\n') {
                String line = text.substring(start, position);
                position++;
                // CR LF counts as one line end; a lone CR or a lone LF also ends a line.
                if (c == '\r' && position < text.length() && text.charAt(position) == '\n') {
                    position++;
                }
                return line;
            }
            position++;
        }
        // The last line may have no end: "a\nb" reads "a", then "b", then null.
        return text.substring(start);
    }

    public void dispose() {
        text = null;
    }
}
