package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;

class CommaTokenizer {   
    
    /**
     * Contains the index of the next part.
     */
    private long position;
    // Contains string to be tokenized.
    private final char[] chars;
    // Contains the member delimiters.
    private char[] delimiters = StringHelper.toCharArray(ResourceStringDecoder.decode(new byte[] {}));
    // Contains a value indicating whether a delimiter is returned as its own token.
    private boolean quoted;

    /**
     * Instantiates a new CommaTokenizer with the supplied string and the
     * default delimiters.
     *
     * @param token The string to tokenize.
     */
    public CommaTokenizer(String token) {
        ArgumentChecks.checkNotNull(token, ResourceStringDecoder.decode(new byte[] {}));
        chars = StringHelper.toCharArray(token);
    }

    /**
     * Instantiates a new CommaTokenizer with the supplied string and
     * delimiters.
     *
     * @param token      The string to tokenize.
     * @param delimiters A list of delimiters delimit the members of the
     *                   supplied string.
     */
    public CommaTokenizer(String token, String delimiters) {
        this(token);
        ArgumentChecks.checkNotNull(delimiters, ResourceStringDecoder.decode(new byte[] {}));
        this.delimiters = StringHelper.toCharArray(delimiters);
    }

    /**
     * Instantiates a new CommaTokenizer with the supplied string, delimiters
     * and delimiter handling.
     *
     * @param token       The string to tokenize.
     * @param delimiters  A list of delimiters delimit the members of the
     *                    supplied string.
     * @param ignoreQuote true to return each delimiter as its own token;
     *                    otherwise, false.
     */
    public CommaTokenizer(String token, String delimiters, boolean ignoreQuote) {
        this(token, delimiters);
        this.quoted = ignoreQuote;
    }

    /**
     * Retreives the next token.
     *
     * @return The next token string. When no more tokens, returns null.
     */
    public final String next() {

        if (position == (long) chars.length) {
            return null;
        }
        // return the delimiter as its own token when requested
        if (Array
                .indexOf(com.aspose.email.system.Array.boxing(delimiters), chars[(int) position])
                != -1 &&
                quoted) {
            return StringHelper.concat(new Object[]{"", chars[(int) position++]});
        }
        return readUntil(delimiters);
    }

    /**
     * Reads until the next delimiter or end of content is reached.
     */
    private String readUntil(char[] delimiters) {
        TextBuilder sb = new TextBuilder();

        long posStart = position;

        // consume leading delimiters
        while (Array
                .indexOf(com.aspose.email.system.Array.boxing(delimiters), chars[(int) position])
                != -1) {
            if ((position += 1) == (long) chars.length) {
                position = posStart;
                return null;
            }
        }

        // consume next token
        while (Array
                .indexOf(com.aspose.email.system.Array.boxing(delimiters), chars[(int) position])
                == -1) {
            sb.appendChar(chars[(int) position]);
            if ((position += 1) == (long) chars.length) {
                break;
            }
        }
        return sb.toString();
    }

    public final boolean hasNext() {
        // Store tokenizer state
        long _startPosition = position;
        try {
            return next() != null;
        }
        finally {
            // Restore tokenizer state
            position = _startPosition;
        }
    }

}
