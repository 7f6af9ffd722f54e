package com.aspose.email.internal.b;

/**
 * Reads unsigned bytes; see ByteFormatter.
 */
public class ByteParser extends com.aspose.email.internal.strings.ByteFormatter {

    /**
     * No members of its own; everything comes from ByteFormatter.
     */
    protected ByteParser() {
    }
}
