package com.aspose.email.internal.encoding;

import com.aspose.email.internal.text.TextEncoding;

/**
 * The string codec of the named property mapping storage: names are kept in UTF-16LE.
 */
public final class CodePage {

    /**
     * One shared encoder; TextEncoder holds nothing but its encoding.
     */
    private static final TextEncoder ENCODER = new TextEncoder(TextEncoding.getUnicode());

    private CodePage() {
    }

    public static TextEncoder getEncoder() {
        return ENCODER;
    }
}
