package com.aspose.email.internal.text;

import java.nio.charset.StandardCharsets;

/**
 * US-ASCII (code page 20127); unencodable characters become "?".
 */
public class AsciiCodePage extends CharsetEncoding {

    public AsciiCodePage() {
        // No fallbacks, so unencodable characters and undecodable bytes become "?".
        super(20127, StandardCharsets.US_ASCII, null, null, false);
    }
}
