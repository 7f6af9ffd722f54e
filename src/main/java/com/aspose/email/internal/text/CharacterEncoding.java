package com.aspose.email.internal.text;

/**
 * Accessors of well-known encodings.
 */
public final class CharacterEncoding {

    private CharacterEncoding() {
    }

    public static Encoding getDefault() {
        return TextEncoding.getDefault();
    }

    public static Encoding getUnicode() {
        return TextEncoding.getUnicode();
    }

    public static Encoding getUtf8() {
        return TextEncoding.getUtf8();
    }
}
