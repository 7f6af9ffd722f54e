/*
 * Inherits Debug's static diagnostic methods; the protected constructor limits instantiation.
 */
package com.aspose.email.internal.errors;

/**
 * Debug.Fail; see Debug.
 */
public class ErrorHelper extends com.aspose.email.internal.diagnostics.Debug {

    protected ErrorHelper() {
    }
}
