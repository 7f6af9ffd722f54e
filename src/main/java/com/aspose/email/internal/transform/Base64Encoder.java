package com.aspose.email.internal.transform;

import java.io.ByteArrayOutputStream;

/**
 * Turns Base64 text (given as bytes) into the data it stands for, block by block (the .NET
 * FromBase64Transform). Mode 0 skips white space.
 */
public class Base64Encoder {

    private final boolean ignoreWhiteSpace;
    private final StringBuilder pending = new StringBuilder();

    public Base64Encoder(int mode) {
        this.ignoreWhiteSpace = mode == 0;
    }

    private void take(byte[] input, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            // Each byte is read as one Latin-1 character, so a byte outside the Base64 alphabet
            // reaches the decoder as a character it rejects.
            char c = (char) (input[i] & 0xFF);
            // Only space, tab, CR and LF are skipped, and only in mode 0. In other modes they
            // stay, and the basic decoder rejects them with FormatException.
            if (ignoreWhiteSpace && (c == ' ' || c == '\t' || c == '\r' || c == '\n')) {
                continue;
            }
            pending.append(c);
        }
    }

    private byte[] decode(int length) {
        String text = pending.substring(0, length);
        pending.delete(0, length);
        try {
            return java.util.Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new com.aspose.email.system.exceptions.FormatException("The input is not a valid Base-64 string.");
        }
    }

    /** Decodes the complete four-character groups so far into the output; returns the byte count. */
    public int encodeBlock(byte[] input, int offset, int count, byte[] output, int outputOffset) {
        take(input, offset, count);
        // Only whole groups are decoded. For example, 10 pending characters decode 8, and the
        // other 2 wait for the next call.
        byte[] data = decode(pending.length() / 4 * 4);
        // output needs room from outputOffset for up to three bytes per decoded group.
        System.arraycopy(data, 0, output, outputOffset, data.length);
        return data.length;
    }

    /** Decodes everything left. */
    public byte[] encodeFinalBlock(byte[] input, int offset, int count) {
        take(input, offset, count);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A leftover group may lack padding if it has 2 or 3 characters. A single stray character
        // throws FormatException.
        byte[] data = decode(pending.length());
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    /** Forgets any partial group. */
    public void flush() {
        pending.setLength(0);
    }
}
