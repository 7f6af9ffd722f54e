/*
 * Splits IMAP-style text into tokens held as start and end positions. hasNext moves to the next
 * token, skipping spaces, line breaks, parentheses and brackets, and treats a double-quoted run
 * with backslash-escaped quotes as one token. nextToken, next and the multi-token helpers read the
 * current span without advancing, stripping enclosing quotes or parentheses. skipParenthesized
 * makes a whole balanced group the current token.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class StringTokenizer
        implements IGenericEnumerator {
    private final String text;
    private volatile int tokenStart = 0;
    private volatile int tokenEnd = 0;

    /**
     * Instantiates a tokenizer.
     *
     * @param text
     *            Text to tokenize.
     */
    public StringTokenizer(String text) {
        this.text = text;
    }

    public final String nextToken() {
        // Before any hasNext both positions are 0, so this span is empty.
        String currentToken = StringHelper.substring(text, tokenStart, tokenEnd - tokenStart);

        // A quoted token loses its outer quotes and has its escape sequence turned back into a
        // quote.
        if (currentToken.length() > 1 && currentToken.charAt(0) == '"' && currentToken.charAt(currentToken.length() - 1) == '"')
            return StringHelper.replace(StringHelper.substring(currentToken, 1, currentToken.length() - 2), ResourceStringDecoder.decode(new byte[]{}), "\"");

        if (currentToken.length() > 1 && currentToken.charAt(0) == '(' && currentToken.charAt(currentToken.length() - 1) == ')')
            return StringHelper.substring(currentToken, 1, currentToken.length() - 2);

        return currentToken;
    }

    /**
     * Returns true if the current token matches a fixed keyword.
     */
    public final boolean matchesKeyword() {
        return StringHelper.matches(StringHelper.substring(text, tokenStart, tokenEnd - tokenStart), ResourceStringDecoder.decode(new byte[] {}));
    }

    public final String nextTokenValue() {
        String[] currentToken = new String[1];
        nextTokens(currentToken.length, currentToken);

        // The slot stays null when no token was left.
        return currentToken[0];
    }

    public final int nextTokens(int outputTokensCount, String[] outputTokens) {
        int outputTokenIndex = 0;

        ArgumentChecks.checkNotNull(outputTokens, ResourceStringDecoder.decode(new byte[] {}));

        while (outputTokensCount > 0 && hasNext()) {
            outputTokens[outputTokenIndex] = nextToken();
            outputTokensCount--;
            outputTokenIndex++;
        }

        // Fewer than requested when the text runs out; later slots keep their old values.
        return outputTokenIndex;
    }

    @Override
    public final boolean hasNext() {
        // The scan starts where the previous token ended; after reset that is position 0.
        tokenStart = tokenEnd++;

        while (tokenStart < text.length() && isDelimiter(text.charAt(tokenStart)))
            tokenStart++;

        if (tokenStart >= text.length())
            return false;

        tokenEnd = tokenStart;

        if (text.charAt(tokenStart) == '"') {
            // A quote preceded by a backslash is escaped and skipped: in "a\"b" c the quote at
            // index 3 is passed over, the one at 5 closes the token, and tokenEnd ends at 6.
            do
                tokenEnd = StringHelper.indexOfChar(text, '"', tokenEnd + 1);
            while (tokenEnd > 0 && text.charAt(tokenEnd - 1) == '\\');

            if (tokenEnd < 0)
                tokenEnd = text.length();
            else
                tokenEnd++;
        } else {
            // An unquoted token ends at the next character from the delimiters table after its
            // first character, or at the end of the text.
            tokenEnd = StringHelper.indexOfAny(text, delimiters, tokenEnd + 1);

            if (tokenEnd < 0)
                tokenEnd = text.length();
        }

        return true;
    }

    public final boolean skipParenthesized() {
        int index;

        for (index = tokenEnd; index < text.length() && isDelimiter(text.charAt(index)) && text.charAt(index) != '('; index++) {
        }

        if (index < text.length() && text.charAt(index) == '(') {
            int parenthesisLevel = 1;
            boolean outsideQuote = true;
            int nextStartIndex = index + 1;

            // Inside quotes only the closing quote is sought, so quoted parentheses do not change
            // the depth; running out of text or matches before depth 0 returns false and leaves
            // the positions unchanged.
            while (parenthesisLevel > 0) {
                if (nextStartIndex >= text.length())
                    return false;

                int matchIndex = outsideQuote ? StringHelper.indexOfAny(text, delimiters, nextStartIndex) : StringHelper.indexOfChar(text, '"', nextStartIndex);

                if (matchIndex < 0)
                    return false;

                switch (text.charAt(matchIndex)) {
                    case '(':
                        parenthesisLevel++;
                        break;

                    case ')':
                        parenthesisLevel--;
                        break;

                    case '"':
                        if (text.charAt(matchIndex - 1) != '\\')
                            outsideQuote = !outsideQuote;
                        break;
                }

                nextStartIndex = matchIndex + 1;
            }

            // The span runs from the '(' to just past its matching ')', which nextToken then
            // strips.
            tokenStart = index;
            tokenEnd = nextStartIndex;

            return true;
        }

        return false;
    }

    @Override
    public final void reset() {
        tokenStart = 0;
        tokenEnd = 0;
    }

    @Override
    public final void dispose() {
        /* no op */
    }

    private boolean isDelimiter(char value) {
        switch (value) {
            case ' ':
            case '\r':
            case '\n':
            case '(':
            case ')':
            case '[':
            case ']':
                return true;
        }

        return false;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Like nextToken it does not advance, so hasNext must move first.
        return nextToken();
    }

    private final static char[] delimiters = {};
}
