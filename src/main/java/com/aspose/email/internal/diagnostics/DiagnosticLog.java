package com.aspose.email.internal.diagnostics;

/**
 * Diagnostic output; see Debug.
 */
public class DiagnosticLog extends Debug {

    /**
     * Protected; callers use the static members from Debug.
     */
    protected DiagnosticLog() {
    }
}
