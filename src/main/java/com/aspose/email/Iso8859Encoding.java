package com.aspose.email;

import com.aspose.email.internal.text.Decoder;
import com.aspose.email.internal.text.Encoder;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.exceptions.ArgumentException;

class Iso8859Encoding extends Encoding implements Cloneable {
    /// <summary>
    /// The encoding used to convert characters into bytes.
    /// </summary>
    private final Encoding textEncoding;
    /// <summary>
    /// The encoding used to convert bytes into characters.
    /// </summary>
    private final Encoding byteEncoding;

    /// <summary>
    /// Creates the encoding for the given ISO-8859 code page.
    /// </summary>
    /// <param name="codePage">The code page of required encoding (28591 or 28599).</param>
    public Iso8859Encoding(int codePage) {
        super(codePage);
        if (codePage == 28591) {
            this.textEncoding = CodePages.getEncoding(28591);
            this.byteEncoding = CodePages.getEncoding(1252);
        } else if (codePage == 28599) {
            this.textEncoding = CodePages.getEncoding(28599);
            this.byteEncoding = CodePages.getEncoding(1254);
        } else {
            throw new ArgumentException();
        }
    }

    @Override
    public Object deepClone() {
        try {
            return (Encoding) super.clone();
        } catch (CloneNotSupportedException exc) {
            return super.deepClone();
        }
    }

    /// <summary>
    /// Gets the number of bytes produced by encoding the characters of a string.
    /// </summary>
    @Override
    public int getByteCount(String string) {
        return this.textEncoding.getByteCount(string);
    }

    /// <summary>
    /// Gets the number of bytes produced by encoding the characters of an array.
    /// </summary>
    @Override
    public int getByteCount(char[] chars) {
        return this.textEncoding.getByteCount(chars);
    }

    /// <summary>
    /// Gets the number of bytes produced by encoding a range of characters of an array.
    /// </summary>
    @Override
    public int getByteCount(final char[] chars, final int index, final int count) {
        return this.textEncoding.getByteCount(chars, index, count);
    }

    /// <summary>
    /// Encodes a range of characters of an array into the given byte array.
    /// </summary>
    @Override
    public int getBytes(
            final char[] chars, final int index, final int count,
            final byte[] bytes, final int index1) {
        return textEncoding.getBytes(chars, index, count, bytes, index1);
    }

    /// <summary>
    /// Encodes a range of characters of a string into the given byte array.
    /// </summary>
    @Override
    public int getBytes(
            final String string, final int index, final int count,
            final byte[] bytes, final int index1) {
        return textEncoding.getBytes(string, index, count, bytes, index1);
    }

    /// <summary>
    /// Gets the number of characters produced by decoding a range of bytes.
    /// </summary>
    @Override
    public int getCharCount(final byte[] bytes, final int index, final int count) {
        return byteEncoding.getCharCount(bytes, index, count);
    }

    /// <summary>
    /// Decodes a range of bytes into the given char array.
    /// </summary>
    @Override
    public int getChars(
            final byte[] bytes, final int index, final int count,
            final char[] chars, final int index1) {
        return byteEncoding.getChars(bytes, index, count, chars, index1);
    }

    /// <summary>
    /// Gets the decoder of the byte encoding.
    /// </summary>
    @Override
    public Decoder getDecoder() {
        return byteEncoding.getDecoder();
    }

    /// <summary>
    /// Gets the encoder of the text encoding.
    /// </summary>
    @Override
    public Encoder getEncoder() {
        return textEncoding.getEncoder();
    }

    /// <summary>
    /// Gets the maximum number of bytes for the given number of characters.
    /// </summary>
    @Override
    public int getMaxByteCount(int count) {
        return textEncoding.getMaxByteCount(count);
    }

    /// <summary>
    /// Gets the maximum number of characters for the given number of bytes.
    /// </summary>
    @Override
    public int getMaxCharCount(int count) {
        return byteEncoding.getMaxCharCount(count);
    }

    /// <summary>
    /// Gets a byte order mark.
    /// </summary>
    /// <returns>
    /// The byte array with byte order mark.
    /// </returns>
    @Override
    public byte[] getPreamble() {
        return textEncoding.getPreamble();
    }

    /// <summary>
    /// Gets the string representation of the byte array.
    /// </summary>
    /// <param name="bytes">The byte array to convert to string.</param>
    /// <returns>The string representation of the byte array.</returns>
    @Override
    public String getString(byte[] bytes, int index, int count) {
        return byteEncoding.getString(bytes, index, count);
    }

    /// <summary>
    /// Returns number of maximum byte as the encoding result for one character.
    /// </summary>
    /// <returns>Number of maximum byte as the encoding result for one character.</returns>
    @Override
    public int getMaxBytesPerChar() {
        return textEncoding.getMaxBytesPerChar();
    }

    /// <summary>
    /// Gets the header name used by the current encoding.
    /// </summary>
    @Override
    public String getHeaderName() {
        return textEncoding.getHeaderName();
    }

    /// <summary>
    /// Gets a value indicating whether the current encoding can be used by browser clients for displaying content.
    /// </summary>
    @Override
    public boolean isBrowserDisplay() {
        return textEncoding.isBrowserDisplay();
    }

    /// <summary>
    /// Gets the web name for the current encoding.
    /// </summary>
    @Override
    public String getWebName() {
        return textEncoding.getWebName();
    }

    /// <summary>
    /// Gets the IANA name for the current encoding.
    /// </summary>
    @Override
    public String getIanaName() {
        return textEncoding.getIanaName();
    }

    /// <summary>
    /// Gets the display name of the current encoding.
    /// </summary>
    @Override
    public String getDisplayName() {
        return textEncoding.getDisplayName();
    }

    /// <summary>
    /// Returns number of code page.
    /// </summary>
    /// <returns>Number of code page.</returns>
    @Override
    public int getCodePage() {
        return CodePages.getCodePageOf(textEncoding);
    }
}
