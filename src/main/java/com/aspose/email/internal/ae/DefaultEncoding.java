package com.aspose.email.internal.ae;

import com.aspose.email.internal.text.CharsetEncoding;

import java.nio.charset.Charset;

/**
 * The platform's default encoding, used when no other encoding can be had.
 */
public class DefaultEncoding extends CharsetEncoding {

    public DefaultEncoding() {
        super(CharsetEncoding.getDefault().getCodePage(), Charset.defaultCharset(), null, null, false);
    }
}
