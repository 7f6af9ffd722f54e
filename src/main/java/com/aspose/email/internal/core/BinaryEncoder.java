package com.aspose.email.internal.core;

/**
 * The text form of binary values in search restrictions: Base64.
 */
public class BinaryEncoder {

    protected BinaryEncoder() {
    }

    /**
     * Uses the standard Base64 alphabet with padding and never adds line breaks.
     */
    public static String encode(byte[] value) {
        return NumberUtil.toBase64String(value);
    }
}
