package com.aspose.email.internal.encoding;

import com.aspose.email.internal.text.TextEncoding;

/**
 * Turns strings into the bytes of a string property and back, with one encoding.
 */
public class TextEncoder {

    private final TextEncoding encoding;

    public TextEncoder(TextEncoding encoding) {
        this.encoding = encoding;
    }

    /**
     * encode and encodeString give the same bytes.
     */
    public byte[] encode(String value) {
        return encoding.getBytes(value);
    }

    public byte[] encodeString(String value) {
        return encoding.getBytes(value);
    }

    /**
     * index and count are byte offsets into data, not characters.
     */
    public String decodeString(byte[] data, int index, int count) {
        return encoding.getString(data, index, count);
    }
}
