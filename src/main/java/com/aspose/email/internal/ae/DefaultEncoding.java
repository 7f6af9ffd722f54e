package com.aspose.email.internal.ae;

import com.aspose.email.internal.text.CharsetEncoding;

import java.nio.charset.StandardCharsets;

/**
 * The default encoding (UTF-8), used when no other encoding can be had.
 */
public class DefaultEncoding extends CharsetEncoding {

    public DefaultEncoding() {
        // 65001 is the Windows code page number of UTF-8.
        super(65001, StandardCharsets.UTF_8, null, null, false);
    }
}
