/*
 * Reachable under this name, Environment's inherited members; adds nothing.
 */
package com.aspose.email.internal.runtime;

/**
 * Environment.NewLine; see Environment.
 */
public class EnvironmentInfo extends com.aspose.email.internal.core.Environment {

    protected EnvironmentInfo() {
    }
}
