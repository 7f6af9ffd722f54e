/*
 * Forwards to TextEncoding for the ANSI and Unicode encodings; it keeps no state and cannot be
 * instantiated.
 */
package com.aspose.email.internal.ae;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.TextEncoding;

/**
 * Accessors of well-known encodings.
 */
public final class TextCodecs {

    private TextCodecs() {
    }

    public static Encoding getAnsi() {
        return TextEncoding.getAnsi();
    }

    public static Encoding getUnicode() {
        return TextEncoding.getUnicode();
    }
}
