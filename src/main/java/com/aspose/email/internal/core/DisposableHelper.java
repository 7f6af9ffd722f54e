package com.aspose.email.internal.core;

/**
 * GC.SuppressFinalize (see GC), and the start-up of the encoding tables before code pages are looked up.
 */
public class DisposableHelper extends GC {

    protected DisposableHelper() {
    }

    /** Makes sure the code page tables are loaded. */
    public static void ensureInitialized() {
        // Called only for its side effect. The returned encoding is discarded.
        com.aspose.email.internal.text.TextEncoding.getDefault();
    }
}
