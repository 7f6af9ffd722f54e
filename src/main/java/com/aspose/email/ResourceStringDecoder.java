/*
 * Turns stored byte arrays into strings by XORing them with a key read once from the class
 * resource and reading the result as UTF-8.
 */
package com.aspose.email;

import java.io.InputStream;

class ResourceStringDecoder {
    static String decode(byte[] resource) {
        // The argument array is changed in place, so the caller's bytes no longer hold their
        // stored form afterwards.
        xorWithKey(resource);
        return new String(resource, utf8);
    }

    private static final java.nio.charset.Charset utf8 = java.nio.charset.Charset.forName("UTF-8");
    private static final byte[] key = readKeyFromResource();

    // Reads the 20-byte XOR key at a fixed offset of the class resource.
    private static byte[] readKeyFromResource() {
        byte[] res = new byte[20];
        try {
            InputStream is = ResourceStringDecoder.class.getResourceAsStream("");
            try {
                is.skip(141016L);
                is.read(res);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Any read failure becomes an error during class initialization.
            throw new IllegalAccessError();
        }

        return res;
    }

    private static void xorWithKey(byte[] resource) {
        for (int i = 0; i < resource.length; i++) {
            // The key repeats: byte 20 uses key[0] again.
            resource[i] ^= key[i % key.length];
        }
    }
}
