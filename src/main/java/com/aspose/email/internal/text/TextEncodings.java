package com.aspose.email.internal.text;

/**
 * The current (platform default) encoding.
 */
public final class TextEncodings {

    private TextEncodings() {
    }

    /**
     * Looked up on every call; this class caches nothing.
     */
    public static Encoding current() {
        return TextEncoding.getDefault();
    }
}
