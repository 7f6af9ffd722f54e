package com.aspose.email.internal.arrays;

/**
 * Array copies; see ArrayCopy.
 */
public class ArrayCopier extends com.aspose.email.internal.core.ArrayCopy {

    /**
     * No members of its own; all come from ArrayCopy by inheritance.
     */
    protected ArrayCopier() {
    }
}
