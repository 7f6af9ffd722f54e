package com.aspose.email.internal.text;

/**
 * Turns characters into bytes with an encoding (the .NET Encoder).
 */
public class Encoder {

    private final TextEncoding encoding;

    public Encoder(TextEncoding encoding) {
        this.encoding = encoding;
    }

    /**
     * Each call encodes on its own through the encoding, and no characters are carried between
     * calls.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encoding.getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }
}
