/*
 * Reuses the static members of core.GC under this name and adds none.
 */
package com.aspose.email.internal.common;

/**
 * GC.SuppressFinalize; see GC.
 */
public class FinalizerHelper extends com.aspose.email.internal.core.GC {

    protected FinalizerHelper() {
    }
}
