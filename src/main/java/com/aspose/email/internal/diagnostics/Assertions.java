package com.aspose.email.internal.diagnostics;

/**
 * Diagnostic output; see Debug.
 */
public class Assertions extends Debug {

    /**
     * Protected; only the static members inherited from Debug are meant for use.
     */
    protected Assertions() {
    }
}
