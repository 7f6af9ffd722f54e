/*
 * Returns the JVM's line separator, such as \n or \r\n.
 */
package com.aspose.email.internal.core;

/**
 * Environment.NewLine.
 */
public class Environment {

    protected Environment() {
    }

    public static String getNewLine() {
        return System.lineSeparator();
    }
}
