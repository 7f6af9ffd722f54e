package com.aspose.email.internal.text;

/**
 * Accessors of well-known encodings.
 */
public final class Encodings {

    private Encodings() {
    }

    public static Encoding unicode() {
        return TextEncoding.getUnicode();
    }

    public static Encoding ansi() {
        // Always code page 1252, whatever the platform's locale.
        return TextEncoding.getAnsi();
    }

    /** UTF-8 (no byte order mark), for values read in and written out as bytes. */
    public static Encoding getInputEncoding() {
        return TextEncoding.getInstance();
    }

    public static Encoding getOutputEncoding() {
        // The same cached object as getInputEncoding, so input and output agree.
        return TextEncoding.getInstance();
    }
}
