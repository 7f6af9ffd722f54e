package com.aspose.email.internal.text;

/**
 * Supplies the encoding to use for something (a message's headers, say); the static members give the
 * well-known encodings.
 */
public interface EncodingProvider {

    Encoding getEncoding();

    static Encoding getAscii() {
        return TextEncoding.getAscii();
    }

    static Encoding getUnicode() {
        return TextEncoding.getUnicode();
    }

    static Encoding getUtf8() {
        return TextEncoding.getUtf8();
    }

    /**
     * UTF-8 without a byte order mark. getUtf8 writes one as its preamble.
     */
    static Encoding getDefaultEncoding() {
        return TextEncoding.getDefault();
    }

    /** Latin-1: one byte a character, so raw 8-bit values go through unchanged. */
    static Encoding getByteEncoding() {
        return TextEncoding.getLatin1();
    }

    static Encoding getLogEncoding() {
        // The same cached UTF-8 object as getDefaultEncoding.
        return TextEncoding.getInstance();
    }
}
