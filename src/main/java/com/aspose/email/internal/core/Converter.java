package com.aspose.email.internal.core;

/**
 * The UTF-8 bytes of a text id.
 */
public class Converter {

    protected Converter() {
    }

    /**
     * Writes no byte order mark. A null value throws NullPointerException.
     */
    public static byte[] toByteArray(String value) {
        return value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
