package com.aspose.email;

/**
 * Base64 encoding of byte arrays (RFC 4648, with padding, no line breaks).
 */
final class Base64Helper {
    private Base64Helper() {
    }

    /**
     * Returns the Base64 encoding of data, as ASCII bytes.
     */
    static byte[] encode(byte[] data) {
        // Standard alphabet with '=' padding and no line separators.
        return java.util.Base64.getEncoder().encode(data);
    }
}
