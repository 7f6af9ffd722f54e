package com.aspose.email.internal.common;

/**
 * The value an asynchronous result holds until the operation completes.
 */
public final class ResultMarker {

    /**
     * Compared by identity. It is a plain Object, so no real result can equal it.
     */
    public static final Object PENDING = new Object();

    private ResultMarker() {
    }
}
