/*
 * Holds one IMAP response line: its text, a name, an index, a length, and optional literal bytes
 * received with it. tokenize gives a StringTokenizer either the raw text or a serialized form in
 * which the bytes are decoded and spliced in as a quoted string, replacing a header formatted from
 * their byte count. buildSerializedText builds that form on demand and cachedText keeps it. The
 * fields are volatile but unsynchronized.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;

class ImapResponseLine {
    private volatile String text;
    private volatile int length;

    private volatile CodePage encoder = CodePage.getDefault();
    private volatile byte[] data;

    private volatile String name;
    private volatile int index;

    private volatile String cachedText;

    ImapResponseLine() {
        data = new byte[0];
    }

    ImapResponseLine(ImapResponseLine source) {
        // Copies every field of a non-null source; the byte array is shared with the source, not
        // cloned.
        this(ArgumentChecks.checkNotNull(source, ResourceStringDecoder.decode(new byte[]{})).getName(), source.getIndex(), source.getLength(), source.getText(), source.getData());
    }

    ImapResponseLine(String name, int index, int length, String text, byte[] technicalData) {
        this.name = name;
        this.index = index;
        this.length = length;
        this.text = text;
        this.data = technicalData;
    }

    final String getText() {
        return text;
    }

    /**
     * Returns the string representation that is used by tokenize(). This
     * is the result of merging Text and Data; it is built once and cached.
     */
    final String getCachedText() {
        // An empty result does not count as cached, so a line whose serialized text is empty is
        // rebuilt on each call.
        if (StringHelper.isNullOrEmpty(cachedText))
            cachedText = buildSerializedText();

        return cachedText;
    }

    final int getLength() {
        return length;
    }

    final String getName() {
        return name;
    }

    final int getIndex() {
        return index;
    }

    public final byte[] getData() {
        return data;
    }

    private String buildSerializedText() {
        StringAccumulator line = new StringAccumulator();
        int bodyPosition = 0;
        int curatedDataLength = 0;

        String text = getText();

        // Without literal bytes the serialized form is just the text.
        if (getData() == null || getData().length <= 0) {
            line.append(getText());
            return line.toString();
        }

        byte[] data = getData();

        // The bytes are decoded with encoder and header-decoded, and each double quote is replaced
        // so the value can be wrapped in quotes below.
        String valueInQuotes = StringHelper.replace(EncodingConverter.decodeHeaderValue(encoder.getString(data)), "\"", ResourceStringDecoder.decode(new byte[]{}));
        // The header searched for is formatted from the byte count and looked up from position 0;
        // if the text lacks it, ImapException reports the header together with the text.
        String bodyLineHeader = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(data.length)});
        int totalDataLength = StringHelper.indexOfString(text, bodyLineHeader, bodyPosition);

        if (totalDataLength == -1)
            throw new ImapException("Index out of range: {0}", StringHelper.concat(new String[]{bodyLineHeader, ResourceStringDecoder.decode(new byte[]{}), getText()}));

        curatedDataLength = totalDataLength - bodyPosition;

        if (curatedDataLength > 0)
            line.append(StringHelper.substring(text, bodyPosition, curatedDataLength));

        line.append(StringHelper.concat(new String[]{"\"", valueInQuotes, "\""}));

        // For a 30-character text with a 5-character header at 12, the first 12 characters are
        // kept, the quoted value replaces characters 12 to 16, and the 13 characters from 17
        // follow.
        bodyPosition = bodyPosition + curatedDataLength + bodyLineHeader.length();
        curatedDataLength = text.length() - bodyPosition;

        if (curatedDataLength > 0)
            line.append(StringHelper.substring(text, bodyPosition, curatedDataLength));

        return line.toString();
    }

    final StringTokenizer tokenize() {
        return tokenize(true);
    }

    /**
     * Tokenize this line, using specified representation of the text to be
     * tokenized.
     *
     * @param fromSerializedText true to use Text and Data combined into single string,
     *            false to use only Text.
     */
    final StringTokenizer tokenize(boolean fromSerializedText) {
        return new StringTokenizer(fromSerializedText ? getCachedText() : getText());
    }

    @Override
    public String toString() {
        return getText();
    }
}
