/*
 * Turns booleans into the capitalized words True and False and reads them back. parse checks for
 * null first and then uses tryParse, which trims the text and ignores case.
 */
package com.aspose.email.internal.core;

/**
 * Text forms of booleans: .NET bool.ToString ("True"/"False"), Parse and TryParse.
 */
public class BooleanHelper {

    protected BooleanHelper() {
    }

    public static String format(boolean value) {
        return value ? "True" : "False";
    }

    public static String toString(boolean value) {
        return format(value);
    }

    public static boolean parse(String s) {
        boolean[] result = new boolean[1];
        // Null gets its own ArgumentNullException, since tryParse would only report it as a failed
        // parse.
        if (s == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("value");
        }
        if (!tryParse(s, result)) {
            throw new com.aspose.email.system.exceptions.FormatException("String was not recognized as a valid Boolean.");
        }
        return result[0];
    }

    public static boolean parseBoolean(String s) {
        return parse(s);
    }

    public static boolean tryParse(String s, boolean[] result) {
        String t = s == null ? null : s.trim();
        if ("true".equalsIgnoreCase(t)) {
            result[0] = true;
            return true;
        }
        // On failure the output slot is still set to false; " FALSE " returns true with false
        // stored.
        result[0] = false;
        return "false".equalsIgnoreCase(t);
    }
}
