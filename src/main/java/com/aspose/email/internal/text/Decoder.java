package com.aspose.email.internal.text;

/**
 * Turns bytes into characters with an encoding (the .NET Decoder).
 */
public class Decoder {

    private final TextEncoding encoding;

    public Decoder(TextEncoding encoding) {
        this.encoding = encoding;
    }

    /**
     * Each call decodes on its own through the encoding, and no bytes are carried between calls.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return encoding.getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }
}
