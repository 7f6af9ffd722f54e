/*
 * Converts between chars and bytes for one code page through a Java Charset, or through the nested
 * Utf7 coder when charset is null. Encoding first tries a strict pass over the whole range and
 * only when that fails rebuilds the text char by char with the encoder fallback or a replacement
 * mark; decoding lets the JDK replace bad input. Every counting method performs the full
 * conversion and measures the result.
 */
package com.aspose.email.internal.text;

import com.aspose.email.system.exceptions.ArgumentException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * An encoding on a java.nio.charset.Charset, with the .NET replacement fallbacks (or the given ones),
 * and UTF-7 written out here since Java has no charset for it.
 */
public class CharsetEncoding extends Encoding {

    private final Charset charset;
    private final EncoderFallback encoderFallback;
    private final DecoderFallback decoderFallback;
    private final boolean emitPreamble;

    public CharsetEncoding(int codePage, Charset charset, EncoderFallback encoderFallback,
            DecoderFallback decoderFallback, boolean emitPreamble) {
        super(codePage);
        this.charset = charset;
        this.encoderFallback = encoderFallback;
        this.decoderFallback = decoderFallback;
        this.emitPreamble = emitPreamble;
    }

    public Charset getCharset() {
        return charset;
    }

    /**
     * Keeps each char, or surrogate pair as one unit, that the charset can encode; any other unit
     * is replaced by the fallback's output, with fallback chars that still cannot be encoded
     * turned into '?', or, without a fallback, by U+FFFD on Unicode pages and '?' elsewhere.
     */
    private String replaceUnmappable(char[] chars, int index, int count) {
        CharsetEncoder enc = charset.newEncoder();
        StringBuilder sb = new StringBuilder(count);
        for (int i = index; i < index + count; i++) {
            char c = chars[i];
            // A high surrogate forms a pair only when its low half lies inside the range; lone
            // surrogates always take the replacement path.
            boolean pair = Character.isHighSurrogate(c) && i + 1 < index + count && Character.isLowSurrogate(chars[i + 1]);
            String unit = pair ? new String(chars, i, 2) : String.valueOf(c);
            boolean lone = !pair && Character.isSurrogate(c);
            if (!lone && enc.canEncode(unit)) {
                sb.append(unit);
            } else if (encoderFallback != null) {
                EncoderFallbackBuffer buffer = encoderFallback.createFallbackBuffer();
                // If the fallback declines by returning false, nothing is appended and the char is
                // dropped.
                if (pair ? buffer.fallback(c, chars[i + 1], i) : buffer.fallback(c, i)) {
                    while (buffer.getRemaining() > 0) {
                        char r = buffer.getNextChar();
                        sb.append(enc.canEncode(r) ? r : '?');
                    }
                }
            } else {
                sb.append(isUnicode() ? "\uFFFD" : "?");
            }
            if (pair) {
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * The code pages for UTF-8 (65001), UTF-16 little and big endian (1200, 1201) and UTF-32
     * little and big endian (12000, 12001).
     */
    private boolean isUnicode() {
        int cp = getCodePage();
        return cp == 65001 || cp == 1200 || cp == 1201 || cp == 12000 || cp == 12001;
    }

    private byte[] encode(char[] chars, int index, int count) {
        if (charset == null) {
            return Utf7.encode(chars, index, count);
        }
        // Bad input is reported rather than replaced, so a caught exception means some char needs
        // the fallback; clean text is encoded in this one pass.
        CharsetEncoder whole = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        try {
            ByteBuffer direct = whole.encode(CharBuffer.wrap(chars, index, count));
            byte[] bytes = new byte[direct.remaining()];
            direct.get(bytes);
            return bytes;
        } catch (CharacterCodingException e) {
            // some characters need the fallback: go character by character
        }
        String s = replaceUnmappable(chars, index, count);
        ByteBuffer bb = charset.encode(CharBuffer.wrap(s));
        byte[] bytes = new byte[bb.remaining()];
        bb.get(bytes);
        return bytes;
    }

    private String decodeRange(byte[] bytes, int index, int count) {
        if (charset == null) {
            return Utf7.decode(bytes, index, count);
        }
        // Bad input is replaced, not reported: by the decoder fallback's default string when there
        // is one, else by "?" on non-Unicode pages, while Unicode pages keep the JDK default
        // U+FFFD.
        CharsetDecoder dec = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        if (decoderFallback != null) {
            dec.replaceWith(decoderFallback.getDefaultString());
        } else if (!isUnicode()) {
            dec.replaceWith("?");
        }
        try {
            return dec.decode(ByteBuffer.wrap(bytes, index, count)).toString();
        } catch (CharacterCodingException e) {
            throw new ArgumentException(e.getMessage());
        }
    }

    public int getByteCount(char[] chars, int index, int count) {
        return encode(chars, index, count).length;
    }

    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        byte[] encoded = encode(chars, charIndex, charCount);
        // Checked against the end of the array: 5 encoded bytes at byteIndex 8 need a length of at
        // least 13, and nothing is copied otherwise.
        if (byteIndex + encoded.length > bytes.length) {
            throw new ArgumentException("The output byte buffer is too small to contain the encoded data.", "bytes");
        }
        System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
        return encoded.length;
    }

    public byte[] getBytes(char[] chars, int index, int count) {
        return encode(chars, index, count);
    }

    public int getCharCount(byte[] bytes, int index, int count) {
        return decodeRange(bytes, index, count).length();
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        String s = decodeRange(bytes, byteIndex, byteCount);
        if (charIndex + s.length() > chars.length) {
            throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
        }
        s.getChars(0, s.length(), chars, charIndex);
        return s.length();
    }

    public String getString(byte[] bytes, int index, int count) {
        return decodeRange(bytes, index, count);
    }

    public int getMaxByteCount(int charCount) {
        if (charset == null) {
            // The UTF-7 bound is three bytes a char plus two: 10 chars give 32.
            return charCount * 3 + 2;
        }
        // One extra char is allowed for, then scaled by the JDK's maximum bytes per char and
        // rounded up: for UTF-8's 3.0 and 10 chars, ceil(11 * 3.0) = 33.
        return (int) Math.ceil((charCount + 1) * (double) charset.newEncoder().maxBytesPerChar());
    }

    public int getMaxCharCount(int byteCount) {
        if (charset == null) {
            // A UTF-7 byte never yields more than one char: a direct byte gives one, and base64
            // runs need at least 16 bits, over two digits, per char.
            return byteCount;
        }
        return (int) Math.ceil((byteCount + 1) * (double) charset.newDecoder().maxCharsPerByte());
    }

    public int getMaxBytesPerChar() {
        return charset == null ? 5 : (int) Math.ceil(charset.newEncoder().maxBytesPerChar());
    }

    public byte[] getPreamble() {
        switch (getCodePage()) {
            case 65001:
                // Only UTF-8 depends on emitPreamble; the UTF-16 and UTF-32 pages always return
                // their byte-order mark.
                return emitPreamble ? new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0];
            case 1200:
                return new byte[] {(byte) 0xFF, (byte) 0xFE};
            case 1201:
                return new byte[] {(byte) 0xFE, (byte) 0xFF};
            case 12000:
                return new byte[] {(byte) 0xFF, (byte) 0xFE, 0, 0};
            case 12001:
                return new byte[] {0, 0, (byte) 0xFE, (byte) 0xFF};
            default:
                return new byte[0];
        }
    }

    public Encoder getEncoder() {
        return new Encoder(this);
    }

    public Decoder getDecoder() {
        return new Decoder(this);
    }

    /** UTF-7 (RFC 2152) with the .NET defaults: optional direct characters are written directly. */
    static final class Utf7 {

        private static final String B64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

        /**
         * Chars written as themselves: letters, digits and a fixed set of punctuation and
         * whitespace; '+' gets the "+-" escape, while '\\' and '~' go into base64 runs.
         */
        private static boolean direct(char c) {
            return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || "'(),-./:? \t\r\n!\"#$%&*;<=>@[]^_`{|}".indexOf(c) >= 0;
        }

        static byte[] encode(char[] chars, int index, int count) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int i = index;
            int end = index + count;
            while (i < end) {
                char c = chars[i];
                if (c == '+') {
                    out.write('+');
                    out.write('-');
                    i++;
                } else if (direct(c)) {
                    out.write(c);
                    i++;
                } else {
                    out.write('+');
                    int bits = 0;
                    int buffer = 0;
                    // Each non-direct char adds 16 bits and every complete 6-bit group is written:
                    // one char gives two digits with 4 bits left, which the padding step then
                    // writes as a third digit.
                    while (i < end && !direct(chars[i]) && chars[i] != '+') {
                        buffer = (buffer << 16) | chars[i++];
                        bits += 16;
                        while (bits >= 6) {
                            bits -= 6;
                            out.write(B64.charAt((buffer >> bits) & 0x3F));
                        }
                    }
                    if (bits > 0) {
                        out.write(B64.charAt((buffer << (6 - bits)) & 0x3F));
                    }
                    // '-' closes the run only when the next char is a base64 digit or '-' itself,
                    // which would otherwise be read as part of the run; at the end or before other
                    // chars it is left out.
                    if (i < end && (B64.indexOf(chars[i]) >= 0 || chars[i] == '-')) {
                        out.write('-');
                    }
                }
            }
            return out.toByteArray();
        }

        static String decode(byte[] bytes, int index, int count) {
            StringBuilder sb = new StringBuilder(count);
            int i = index;
            int end = index + count;
            while (i < end) {
                // Any byte other than '+' becomes the char with its value 0 to 255, with no check
                // against the direct set.
                char c = (char) (bytes[i] & 0xFF);
                if (c != '+') {
                    sb.append(c);
                    i++;
                    continue;
                }
                i++;
                if (i < end && bytes[i] == '-') {
                    sb.append('+');
                    i++;
                    continue;
                }
                int bits = 0;
                int buffer = 0;
                // Digits are gathered 6 bits at a time and each time 16 bits are ready one char is
                // emitted; a remainder under 16 bits at the run's end is padding and is dropped.
                while (i < end && B64.indexOf((char) bytes[i]) >= 0) {
                    buffer = (buffer << 6) | B64.indexOf((char) bytes[i++]);
                    bits += 6;
                    if (bits >= 16) {
                        bits -= 16;
                        sb.append((char) ((buffer >> bits) & 0xFFFF));
                    }
                }
                // A closing '-' is consumed; any other ending byte is left to be read as a direct
                // char.
                if (i < end && bytes[i] == '-') {
                    i++;
                }
            }
            return sb.toString();
        }
    }
}
