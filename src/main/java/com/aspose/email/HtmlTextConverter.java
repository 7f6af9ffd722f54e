/*
 * Turns an HTML string into plain text in one left-to-right scan, using the fields input and pos
 * as a shared cursor that every helper reads and moves. At each '<', readTagName reads a
 * lowercased tag name. The name is matched against fixed names that reset the output, switch
 * preformatted mode on or off, or emit text built from an attribute value. It is then looked up in
 * entities for text to emit, and names in blockTags have their content skipped. Every other
 * character goes to TextBuilder, which collapses whitespace and blank lines, and the result is
 * passed through FieldNameHelper.normalize. Each convert call overwrites builder, input and pos,
 * so calls on one instance must not overlap.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 * Converts HTML to plain text.
 */
class HtmlTextConverter {

    /**
     * Maps a lowercased tag name to the text emitted whenever that tag is read, open or closing
     * form alike, since the lookup uses the name exactly as readTagName returned it. Every entry
     * emits a line break except one, which emits a tab.
     */
    private static final Dictionary<String, String> entities = new Dictionary<String, String>();

    /**
     * Tag names whose content, up to the first matching closing tag, is dropped instead of
     * converted.
     */
    private static final List<String> blockTags = new List<String>();

    static {
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem("", "\n");
        // The single entry that emits a tab rather than a line break.
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\t");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");
        entities.addItem(ResourceStringDecoder.decode(new byte[]{}), "\n");

        // Only these names trigger skipToEndTag in convert.
        blockTags.addItem(ResourceStringDecoder.decode(new byte[]{}));
        blockTags.addItem(ResourceStringDecoder.decode(new byte[]{}));
        blockTags.addItem(ResourceStringDecoder.decode(new byte[]{}));
        blockTags.addItem(ResourceStringDecoder.decode(new byte[]{}));
    }

    // -----------------------------------------------------------------------
    // Nested types
    // -----------------------------------------------------------------------

    /**
     * Accumulates converted text across paragraphs, collapsing runs of blank
     * lines and, in preformatted mode, keeping characters as they are.
     */
    private static class TextBuilder {

        /**
         * Holds finished lines, and in preformatted mode also the raw characters.
         */
        private final StringAccumulator output = new StringAccumulator();

        /**
         * Holds the line being built; it is only written to output, trimmed, by flushParagraph.
         */
        private final StringAccumulator paragraph = new StringAccumulator();

        /**
         * Counts consecutive blank lines flushed, so that runs of blank lines collapse to one.
         */
        private int blankLineCount = 0;

        private boolean preformatted = false;

        public TextBuilder() {
        }

        public final boolean isPreformatted() {
            return preformatted;
        }

        /**
         * Switching on flushes the pending paragraph first, because preformatted characters go
         * straight to output and would otherwise appear before the pending text. Switching off
         * flushes nothing, since the paragraph stays empty while preformatted mode is on.
         */
        public final void setPreformatted(boolean value) {
            if (value) {

                if (paragraph.length() > 0) {
                    flushParagraph();
                }

                blankLineCount = 0;
            }

            preformatted = value;
        }

        /**
         * Discards all text collected so far but leaves preformatted mode as it was.
         */
        public final void reset() {
            output.setLength(0);
            paragraph.setLength(0);
            blankLineCount = 0;
        }

        public final void appendText(String value) {
            for (int idx = 0; idx < value.length(); idx++) {
                appendChar(value.charAt(idx));
            }
        }

        /**
         * Outside preformatted mode, '\r' is dropped and '\n' ends the line. Any other whitespace
         * adds one space only when the paragraph does not already end in whitespace, so "a \t b"
         * becomes "a b". A leading space is removed later by the trim in flushParagraph.
         */
        public final void appendChar(char ch) {
            if (preformatted) {
                output.append(ch);
                return;
            }

            if (ch == '\r') {
                return;
            }

            if (ch == '\n') {
                flushParagraph();
                return;
            }

            if (CharHelper.isWhiteSpace(ch)) {
                int len = paragraph.length();
                if (len == 0 || !CharHelper.isWhiteSpace(paragraph.charAt(len - 1))) {
                    paragraph.append(' ');
                }

                return;
            }

            paragraph.append(ch);
        }

        /**
         * A line counts as blank when, after trimming and removing every occurrence of a fixed
         * string, nothing is left. The trimmed line itself, not the stripped copy, is what gets
         * written.
         */
        private void flushParagraph() {
            String line = StringHelper.trim(paragraph.toString());
            String stripped = StringHelper.replace(line, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
            if (stripped.length() == 0) {
                blankLineCount = blankLineCount + 1;

                // Only the first blank line of a run is kept, and only once output has content.
                // Lines "x", "", "", "y" therefore give "x", "", "y", and blank lines before any
                // text are dropped.
                if (blankLineCount < 2 && output.length() > 0) {
                    output.appendLine(line);
                }
            } else {
                blankLineCount = 0;
                output.appendLine(line);
            }

            // Clearing the paragraph means a second toString call does not flush the same text
            // again.
            paragraph.setLength(0);
        }

        /**
         * Flushes any pending paragraph and returns the accumulated text.
         */
        @Override
        public String toString() {
            if (paragraph.length() > 0) {
                flushParagraph();
            }

            return output.toString();
        }
    }

    private TextBuilder builder;

    private String input;

    private int pos;

    public HtmlTextConverter() {
    }

    /**
     * Returns null for null input. Otherwise it builds a fresh TextBuilder, so no text carries
     * over from an earlier call.
     */
    public final String convert(String source) {
        if (source == null) {
            return null;
        }

        builder = new TextBuilder();
        // Two fixed substrings are replaced with "*" before scanning, so pos always indexes the
        // replaced text and not the source.
        input = StringHelper.replace(StringHelper.replace(source, ResourceStringDecoder.decode(new byte[]{}), "*"),
                ResourceStringDecoder.decode(new byte[]{}), "*");
        pos = 0;

        // Carries an attribute value read in one tag to a later tag, across loop iterations.
        String token = StringHelper.EMPTY;
        String tag;
        String value;
        String entry;

        while (!isAtEnd()) {
            if (currentChar() == '<') {
                tag = StringHelper.toLowerInvariant(readTagName());

                // This branch discards everything converted so far, so only text after this tag
                // survives.
                if (ResourceStringDecoder.decode(new byte[]{}).equals(tag)) {
                    builder.reset();

                } else if (ResourceStringDecoder.decode(new byte[]{}).equals(tag)) {
                    builder.setPreformatted(true);
                    // Consumes whitespace after the tag up to and including the first line break,
                    // so a break that directly follows the opening tag is not copied into the
                    // preformatted text.
                    skipLineRest();

                } else if (ResourceStringDecoder.decode(new byte[]{}).equals(tag)) {
                    builder.setPreformatted(false);

                } else if (ResourceStringDecoder.decode(new byte[]{}).equals(tag)) {
                    // The value is formatted with a fixed pattern and passed through appendText,
                    // so the usual whitespace rules apply to it. skipToTagEnd then consumes
                    // whatever remains of the tag.
                    value = readQuotedValue();
                    if (!StringHelper.isNullOrEmpty(value)) {
                        builder.appendText(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{value}));
                    }

                    skipToTagEnd();

                } else if ("".equals(tag)) {
                    // Stores the attribute value in token for later use instead of emitting it.
                    token = readAttributeValue();
                    skipToTagEnd();

                } else if ("".equals(tag) && !StringHelper.isNullOrEmpty(token)) {
                    builder.appendText(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{token}));
                    token = StringHelper.EMPTY;

                } else if ("".equals(tag)) {
                    builder.appendText(ResourceStringDecoder.decode(new byte[]{}));
                }

                // The entity lookup runs for every tag, including those handled by the branches
                // above, so a tag can both act and emit a line break or tab.
                String[] entryValue=new String[]{null};
                boolean hasEntry = entities.tryGetValue(tag, entryValue);
                entry=entryValue[0];
                if (hasEntry) {
                    builder.appendText(entry);
                }

                // skipToEndTag stops at the first matching closing tag and does not count nested
                // openings of the same name.
                if (blockTags.containsItem(tag)) {
                    skipToEndTag(tag);
                }

                // readTagName has already moved pos past the tag, so the loop resumes after it.
                continue;
            }

            char ch = currentChar();

            // Outside preformatted mode every whitespace character, including '\n', becomes a
            // space. Line breaks in the output therefore come only from entity text or from
            // preformatted content.
            if (CharHelper.isWhiteSpace(ch)) {
                builder.appendChar(builder.isPreformatted() ? ch : ' ');
                advance();
                continue;
            }

            builder.appendChar(ch);
            advance();
        }

        return FieldNameHelper.normalize(builder.toString());
    }

    /**
     * A '>' inside a quoted run does not end the tag, because skipQuoted jumps over the run.
     */
    private void skipToTagEnd() {
        while (!isAtEnd()) {
            char ch = currentChar();

            if (ch == '>') {
                break;
            }

            if (ch == '"' || ch == '\'') {
                skipQuoted();
                continue;
            }

            advance();
        }

        // Consumes the '>' itself. At the end of input this does nothing, because advance clamps
        // pos.
        advance();
    }

    /**
     * Returns an empty string without moving when the current character is not '<'. Otherwise it
     * returns the lowercased name, keeping a leading '/' for closing tags; "< /P class='a>b'>"
     * gives "/p" with pos just after the last '>'.
     */
    protected final String readTagName() {
        String name = StringHelper.EMPTY;
        if (currentChar() == '<') {
            advance();
            skipWhitespace();

            int start = pos;

            // Skip closing slash.
            if (currentChar() == '/') {
                advance();
            }

            // Read tag name.
            while (!isAtEnd() && !CharHelper.isWhiteSpace(currentChar()) && currentChar() != '/' && currentChar() != '>') {
                advance();
            }

            name = StringHelper.toLowerInvariant(StringHelper.substring(input, start, pos - start));

            // Skip to tag end.
            while (!isAtEnd() && currentChar() != '>' && !"".equals(name) && !ResourceStringDecoder.decode(new byte[]{}).equals(name)) {
                char ch = currentChar();
                if (ch == '"' || ch == '\'') {

                    skipQuoted();
                    continue;
                }

                advance();
            }

            // Skip tag end.
            advance();
        }
        return name;
    }

    /**
     * Reads and discards every tag and character until a tag name equal, ignoring case, to "/"
     * plus tagName has been consumed. If no such tag exists, it consumes the rest of the input.
     */
    protected final void skipToEndTag(String tagName) {
        String closing = StringHelper.concat(new String[]{
                "/", tagName});
        while (!isAtEnd()) {
            if (currentChar() == '<') {
                String name = readTagName();
                if (StringHelper.equalsIgnoreCase(name, closing)) {
                    return;
                }

                continue;
            }

            advance();
        }
    }

    protected final boolean isAtEnd() {
        return pos >= input.length();
    }

    protected final char currentChar() {
        if (pos < input.length()) {
            return input.charAt(pos);
        }

        // Returns '\0' past the end. That character is not whitespace, so the whitespace loops
        // stop at the end of input.
        return (char)0;
    }

    protected final void advance() {
        // The clamp keeps pos at or below input.length, so extra advance calls at the end have no
        // effect.
        pos = MathUtil.min(pos + 1, input.length());
    }

    protected final void skipWhitespace() {
        while (CharHelper.isWhiteSpace(currentChar())) {
            advance();
        }
    }

    /**
     * Stops at the first non-whitespace character or just after the first '\n', whichever comes
     * first.
     */
    protected final void skipLineRest() {
        while (CharHelper.isWhiteSpace(currentChar())) {
            char ch = currentChar();
            advance();

            if (ch == '\n') {
                break;
            }
        }
    }

    /**
     * Does nothing unless pos is on a quote. A run that is cut off by a line break ends just after
     * that break, and a run with no closing character ends at the end of input.
     */
    protected final void skipQuoted() {
        char quote = currentChar();

        if (quote == '"' || quote == '\'') {
            advance();
            pos = StringHelper.indexOfAny(input, new char[]{
                    quote, '\r', '\n'}, pos);

            if (pos < 0) {
                pos = input.length();
            } else {
                advance();
            }
        }
    }

    /**
     * The attribute value is read only when the text at pos, lowercased, equals a fixed prefix.
     * The value runs from just after that prefix to the next '"', and pos ends one character past
     * that quote.
     */
    private String readAttributeValue() {
        String value = StringHelper.EMPTY;
        skipWhitespace();

        String attr = StringHelper.toLowerInvariant(StringHelper.substring(input, pos, ResourceStringDecoder.decode(new byte[]{}).length()));
        if (ResourceStringDecoder.decode(new byte[]{}).equals(attr)) {
            pos = pos + ResourceStringDecoder.decode(new byte[]{}).length();
            int tail = StringHelper.indexOfChar(input, '"', pos);
            value = StringHelper.substring(input, pos, tail - pos);
            pos = tail + 1;
        }

        return value;
    }

    /**
     * Searches from pos for a fixed marker and takes the text from just after it to the next '"'.
     * A match at index 0, or an empty value, leaves the result empty.
     */
    private String readQuotedValue() {
        String value = StringHelper.EMPTY;
        skipWhitespace();

        int idx = StringHelper.indexOf(input, ResourceStringDecoder.decode(new byte[]{}), pos);
        idx = idx + ResourceStringDecoder.decode(new byte[]{}).length();

        if (idx > ResourceStringDecoder.decode(new byte[]{}).length()) {
            int tail = StringHelper.indexOf(input, "\"", idx);
            if (tail > idx) {
                value = StringHelper.substring(input, idx, tail - idx);
            }
        }

        // A value that starts with a second fixed prefix is discarded: pos moves forward by the
        // value's length and nothing is emitted.
        if (StringFormatter.startsWith(value, ResourceStringDecoder.decode(new byte[]{}))) {
            pos = pos + value.length();
            return StringHelper.EMPTY;
        }

        return value;
    }

}
