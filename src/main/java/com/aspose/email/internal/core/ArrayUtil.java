package com.aspose.email.internal.core;

/**
 * Array copies; see ArrayCopy.
 */
public class ArrayUtil extends com.aspose.email.internal.core.ArrayCopy {

    /**
     * Protected because every member is static and inherited from ArrayCopy.
     */
    protected ArrayUtil() {
    }
}
