/*
 * Adds no members to GC; its one constructor is protected and empty.
 */
package com.aspose.email.internal.helpers;

/**
 * GC.SuppressFinalize; see GC.
 */
public class GcHelper extends com.aspose.email.internal.core.GC {

    protected GcHelper() {
    }
}
