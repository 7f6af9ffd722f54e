package com.aspose.email.internal.ae;

import com.aspose.email.internal.text.CharsetEncoding;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8, the encoding an address falls back to when its own cannot be used.
 */
public class FallbackTextEncoding extends CharsetEncoding {

    public FallbackTextEncoding() {
        // Built with the same arguments as DefaultEncoding.
        super(65001, StandardCharsets.UTF_8, null, null, false);
    }
}
