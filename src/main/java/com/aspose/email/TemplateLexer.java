/*
 * Splits a template string into integer-coded tokens using a stack of modes: plain text, tag,
 * expression and quoted string each have their own scanner, and nextToken dispatches on the
 * current mode. A scanner pushes a mode when it meets an opener (a tp tag marker, a lone '#' or a
 * quote) and pops it at the matching closer. Nesting, such as an expression inside a string inside
 * a tag, therefore unwinds in order. Line, column and offset advance as characters are consumed,
 * and each token records where it began. saveState and restoreState let a caller record this
 * cursor and the stack depth and rewind to it later.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.Stack;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class TemplateLexer {
    // Lexer modes for templates (states)
    public static final class LexMode extends com.aspose.email.system.Enum {
        // doc
        public static final int Text = 0;
        // html
        public static final int Tag = 1;
        // template
        public static final int Expression = 2;
        // string
        public static final int String = 3;

        static {
            // Registers the four constants with the enum base so each value is bound to a name.
            register(new SimpleEnum(LexMode.class, Integer.class) {
                {
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), Text);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), Tag);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), Expression);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), String);
                }
            });
        }

        private LexMode() {

        }
    }

    /**
     * Maps scanned identifier text to token codes 19 through 26; lexIdentifier looks names up here
     * after stripping '=' and line breaks, and any name not found becomes a plain identifier.
     */
    final static Dictionary<String, Integer> keywords = new Dictionary<String, Integer>();

    static {
        keywords.set_Item("", 19);
        keywords.set_Item(ResourceStringDecoder.decode(new byte[]{}), 20);
        keywords.set_Item("", 21);
        keywords.set_Item(ResourceStringDecoder.decode(new byte[]{}), 22);
        keywords.set_Item("", 23);
        keywords.set_Item("", 24);
        keywords.set_Item(ResourceStringDecoder.decode(new byte[]{}), 25);
        keywords.set_Item(ResourceStringDecoder.decode(new byte[]{}), 26);
    }

    public TemplateLexer(String data) {
        if (data == null) throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        this.source = data;
        reset();
    }

    /**
     * Current mode; the value on top of modeStack is the mode that popMode will restore.
     */
    private int mode;

    /**
     * Saves the current mode before switching, so the matching popMode returns to it.
     */
    private void pushMode(int newMode) {
        modeStack.push(mode);
        mode = newMode;
    }

    private void popMode() {
        mode = modeStack.pop();
    }

    /**
     * Text mode is pushed once as a base entry, so the stack already holds one value before any
     * scanner runs and saved depths count from one.
     */
    private void reset() {
        modeStack = new Stack<Integer>();
        this.mode = LexMode.Text;
        this.modeStack.push(mode);
        this.line = 1;
        this.column = 1;
        this.position = 0;
    }

    private Stack<Integer> modeStack;
    private int line;
    private int column;
    private int position;
    private final String source;
    private int tokenLine;
    private int tokenColumn;
    private int tokenStart;

    /**
     * Rewinds to a saved Position: entries are popped until the stack depth is at most the saved
     * length, then line, column, offset and mode are copied back. Example: a state saved at depth
     * 1 in text mode, restored after entering a tag and then a string (depth 3), pops two entries.
     */
    public final void restoreState(Position state) {
        while (state.length < this.modeStack.size())
            this.modeStack.pop();
        this.line = state.line;
        this.column = state.column;
        this.position = state.position;
        this.mode = state.scope;
    }

    /**
     * Captures the cursor, the stack depth and the current mode; the stack's contents are not
     * copied.
     */
    public final Position saveState() {
        return new Position(this.line, this.column, this.position, modeStack.size(), this.mode);
    }

    /**
     * Looks ahead without consuming; any offset past the end yields '\0', which the mode scanners
     * treat as end of input.
     */
    protected final char peek(int offset) {
        if (this.position + offset >= this.source.length()) return '\0';
        return this.source.charAt(this.position + offset);
    }


    /**
     * Consumes one character with no bounds check, so callers peek first; it only advances the
     * column, leaving line changes to newLine.
     */
    protected final char next() {
        char ch = this.source.charAt(this.position);
        this.position++;
        this.column++;
        return ch;
    }

    /**
     * Consumes count characters and returns the last one, for fixed markers such as '/>', '<tp:'
     * and escape pairs; a count of zero or less throws.
     */
    protected final char skip(int count) {
        if (count <= 0)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        char ch = ' ';
        while (count > 0) {
            ch = next();
            count--;
        }
        return ch;
    }

    private void newLine() {
        this.line++;
        this.column = 1;
    }

    /**
     * Unlike makeToken, stamps the token with the current line and column, i.e. where scanning
     * stopped rather than where the token began.
     */
    protected final Token newToken(int type, String text) {
        return new Token(type, text, this.line, this.column);
    }

    /**
     * Builds a token from the span between the marked start and the current offset, stamped with
     * the marked start position. String segments (29) get one resource-decoded sequence replaced
     * by a double quote, and string and text (3) segments collapse '##' to '#', so source a##b
     * becomes a#b.
     */
    protected final Token makeToken(int type) {

        String text = StringHelper.substring(this.source, this.tokenStart, this.position - this.tokenStart);

        if (type == 29)
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), "\"");
        if (type == 29 || type == 3)
            text = StringHelper.replace(text, "##", "#");

        return new Token(type, text, this.tokenLine, this.tokenColumn);
    }

    /**
     * Consumes spaces, tabs and line breaks; CRLF counts as one new line, and a lone CR or LF also
     * starts one.
     */
    protected final void skipWhitespace() {
        while (true) {
            char ch = peek(0);
            switch (ch) {
                case ' ':
                case '\t':
                    next();
                    continue;
                case '\r':
                    // CRLF
                    next();
                    if (peek(0) == '\n') next();
                    newLine();
                    continue;
                case '\n':
                    // LF
                    next();
                    newLine();
                    continue;
                default:
                    return;
            }
        }
    }

    /**
     * Records where the next token starts; scanners call it again after skipping whitespace so
     * leading blanks stay out of the span.
     */
    private void markTokenStart() {
        this.tokenLine = this.line;
        this.tokenColumn = this.column;
        this.tokenStart = this.position;
    }

    /**
     * Each call yields one token from the scanner for the current mode, and that scanner may
     * change the mode for the next call; a mode outside the four throws.
     */
    public final Token nextToken() {
        switch (this.mode) {
            case LexMode.Text:
                return lexText();
            case LexMode.Tag:
                return lexTag();
            case LexMode.String:
                return lexString();
            case LexMode.Expression:
                return lexExpression();
            default:
                throw new MimeParseException(StringHelper.concat(new String[]{}), this.line, this.column, this.position);
        }
    }

    /**
     * Scans one expression token; on whitespace it skips and re-enters itself, which re-marks the
     * start.
     */
    private Token lexExpression() {
        markTokenStart();
        char ch = peek(0);
        switch (ch) {
            case 0: {
                return makeToken(0);
            }
            case '-':
                // a minus sign starts a number only when a digit follows
                if (CharHelper.isNumber(peek(1))) {
                    return lexNumber();
                }
                break;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                return lexNumber();
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                skipWhitespace();
                return lexExpression();
            // A '#' closes the expression and pops back to the mode that opened it, text or
            // string.
            case '#':
                next();
                popMode();
                return makeToken(10);
            case '(':
                next();
                return makeToken(11);
            case ')':
                next();
                return makeToken(12);
            case '[':
                next();
                return makeToken(17);
            case ']':
                next();
                return makeToken(18);
            case '.':
                next();
                return makeToken(13);
            case ',':
                next();
                return makeToken(14);
            // A quote opens a string: the quote itself is token 27, and the contents are scanned
            // in string mode until the closing quote pops back here.
            case '"':
                next();
                pushMode(LexMode.String);
                return makeToken(27);
            // Letters and '_' start an identifier; any other character, like a '-' not followed by
            // a digit, falls out of the switch to the parse error below.
            default:
                if (CharHelper.isLetter(ch) || ch == '_') {
                    return lexIdentifier();
                }
        }
        throw new MimeParseException(StringHelper.concat(new Object[]{}), this.line, this.column, this.position);
    }

    /**
     * Scans one tag token; only whitespace makes the loop repeat, after re-marking the start, and
     * every other branch returns or throws.
     */
    private Token lexTag() {
        markTokenStart();
        while (true) {
            char ch = peek(0);
            switch (ch) {
                case 0:
                    return makeToken(0);
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                    skipWhitespace();
                    markTokenStart();
                    continue;
                // '>' ends the tag as token 5 and '/>' as token 6; both pop back to the mode that
                // opened the tag.
                case '>':
                    next();
                    popMode();
                    return makeToken(5);
                case '=':
                    next();
                    return makeToken(8);
                // A '/' not followed by '>' breaks out to the parse error.
                case '/':
                    if (peek(1) == '>') {
                        skip(2);
                        popMode();
                        return makeToken(6);
                    }
                    break;
                case '"':
                    next();
                    pushMode(LexMode.String);
                    return makeToken(27);
                default:
                    if (CharHelper.isLetter(ch) || ch == '_')
                        return lexIdentifier();
            }
            throw new MimeParseException(StringHelper.concat(new Object[]{}), this.line, this.column, this.position);
        }
    }

    /**
     * Scans string contents up to a quote or a lone '#', returned as one segment (29). A quote or
     * '#' becomes its own token only when it is the first character of the call; otherwise the
     * segment ends before it. Example: contents ab#x# then a quote yield segment ab, token 9
     * entering expression mode, identifier x, token 10 back in string mode, then token 28.
     */
    private Token lexString() {
        markTokenStart();
        while (true) {
            char ch = peek(0);
            switch (ch) {
                case 0:
                    return makeToken(0);
                // Line breaks stay inside the segment; skipWhitespace advances the line count and
                // also swallows any blanks after the break.
                case '\r':
                case '\n':
                    skipWhitespace();
                    continue;
                case '\"':
                    // A doubled quote is an escape kept inside the segment rather than closing the
                    // string.
                    if (peek(1) == '"') {
                        skip(2);
                        continue;
                    } else if (this.position == tokenStart) {
                        next();
                        popMode();
                        return makeToken(28);
                    }
                    break;
                case '#':
                    // A '##' pair is an escaped '#' kept in the segment and collapsed later by
                    // makeToken.
                    if (peek(1) == '#') {
                        skip(2);
                        continue;
                    }
                    if (this.tokenStart == this.position) {
                        next();
                        pushMode(LexMode.Expression);
                        return makeToken(9);
                    }
                    break;
                default:
                    next();
                    continue;
            }
            // Reached by break: a quote or a lone '#' after some content ends the segment just
            // before it.
            return makeToken(29);
        }
    }

    /**
     * Scans literal text up to end of input, a lone '#', or a <tp: or </tp: marker, returned as
     * token 3; a marker found at the start of the call becomes its own token and switches mode.
     */
    private Token lexText() {
        markTokenStart();
        while (true) {
            char ch = peek(0);
            switch (ch) {
                // An empty span at end of input gives end token 0; otherwise the remaining text is
                // returned and the next call gives 0.
                case 0:
                    if (this.tokenStart == this.position)
                        return makeToken(0);
                    else
                        return makeToken(3);

                // Line breaks stay in the text; skipWhitespace advances the line count and also
                // swallows any blanks that follow.
                case '\r':
                case '\n':
                    skipWhitespace();
                    continue;

                case '#':
                    if (peek(1) == '#') {
                        skip(2);
                        continue;
                    }
                    // A lone '#' opens an expression (token 9) only at the start of the token;
                    // after some text, the text is returned first and the next call meets the '#'.
                    if (this.position == this.tokenStart) {
                        next();
                        pushMode(LexMode.Expression);
                        return makeToken(9);
                    }
                    return makeToken(3);

                case '<':
                    // <tp:
                    if (peek(1) == 't' && peek(2) == 'p' && peek(3) == ':') {
                        // Opening marker: four characters consumed, tag mode pushed, token 4.
                        if (this.position == this.tokenStart) {
                            skip(4);
                            pushMode(LexMode.Tag);
                            return makeToken(4);
                        }
                        return makeToken(3);
                    }
                    // </tp:
                    if (peek(1) == '/' && peek(2) == 't' && peek(3) == 'p' && peek(4) == ':') {
                        // Closing marker: five characters consumed, token 7; the tag then ends at
                        // '>' in lexTag.
                        if (this.position == this.tokenStart) {
                            skip(5);
                            pushMode(LexMode.Tag);
                            return makeToken(7);
                        }
                        return makeToken(3);
                    }
            }
            // Any other character, including a '<' that starts no marker, is part of the text.
            next();
        }
    }

    /**
     * Takes the first character unconditionally, then letters, digits, '_', '=' and line breaks,
     * and strips '=' and breaks from the name. In a tag, a= followed by a quote reads as
     * identifier a with the '=' absorbed. A keyword match returns its code with the raw span and
     * start position; otherwise type 2 carries the stripped name and the position where scanning
     * ended.
     */
    protected final Token lexIdentifier() {
        markTokenStart();
        next();
        while (true) {
            char ch = peek(0);
            if (CharHelper.isLetterOrDigit(ch) || ch == '_' || ch == '=' || ch == '\r' || ch == '\n') {
                next();
                continue;
            }

            break;
        }

        String text = StringHelper.substring(this.source, this.tokenStart, this.position - this.tokenStart);
        // Strip '=' and line breaks from the scanned name.
        text = StringHelper.replace(text, "=", StringHelper.EMPTY);
        text = StringHelper.replace(text, "\r", StringHelper.EMPTY);
        text = StringHelper.replace(text, "\n", StringHelper.EMPTY);
        if (TemplateLexer.keywords.containsKey(text)) {
            return makeToken(TemplateLexer.keywords.get_Item(text));
        }

        return newToken(2, text);
    }

    /**
     * Scans an integer or decimal starting at a digit or '-', accepting one '.' only when a digit
     * follows. Example: -12.5.3 gives -12.5 as type 16 and stops at the second '.', while 7. gives
     * 7 as type 15 and leaves the '.' for a dot token.
     */
    protected final Token lexNumber() {
        markTokenStart();
        next();
        boolean hasDot = false;
        while (true) {
            char ch = peek(0);
            if (CharHelper.isDigit(ch)) {
                next();
                continue;
            }
            if (ch == '.' && !hasDot && CharHelper.isDigit(peek(1))) {
                next();
                hasDot = true;
                continue;
            }
            break;
        }
        return makeToken(hasDot ? 16 : 15);
    }
}
