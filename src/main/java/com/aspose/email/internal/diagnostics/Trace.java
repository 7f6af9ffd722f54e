package com.aspose.email.internal.diagnostics;

/**
 * Diagnostic output; see Debug.
 */
public class Trace extends Debug {

    /**
     * Protected; callers use the static members from Debug.
     */
    protected Trace() {
    }
}
