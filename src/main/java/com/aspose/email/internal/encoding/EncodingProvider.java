package com.aspose.email.internal.encoding;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.TextEncoding;

/**
 * The encoding of the text the XOR codec turns into bytes and back: UTF-8 without a byte order mark.
 */
public final class EncodingProvider {

    private EncodingProvider() {
    }

    public static Encoding getEncoding() {
        // Encoding and decoding both go through this, so changing it changes the bytes on both
        // sides.
        return TextEncoding.getInstance();
    }
}
