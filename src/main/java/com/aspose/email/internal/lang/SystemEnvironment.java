/*
 * Exposes the Environment members under another name and adds none of its own.
 */
package com.aspose.email.internal.lang;

/**
 * Environment.NewLine; see Environment.
 */
public class SystemEnvironment extends com.aspose.email.internal.core.Environment {

    protected SystemEnvironment() {
    }
}
