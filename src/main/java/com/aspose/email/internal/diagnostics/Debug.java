package com.aspose.email.internal.diagnostics;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Diagnostic output (the .NET Debug and Trace classes) on java.util.logging, logger
 * "com.aspose.email.diagnostics": messages at FINE, warnings at WARNING, failed checks at SEVERE.
 */
public class Debug {

    /**
     * The single-type import makes Logger here java.util.logging.Logger, not this package's
     * subclass. All subclasses share this one logger.
     */
    private static final Logger LOG = Logger.getLogger("com.aspose.email.diagnostics");

    protected Debug() {
    }

    public static void writeLine(String message) {
        LOG.fine(message);
    }

    public static void write(String message) {
        LOG.fine(message);
    }

    /**
     * The category is put in front of the message, as in "category: message".
     */
    public static void write(String message, String category) {
        LOG.fine(category + ": " + message);
    }

    public static void debug(String message) {
        LOG.fine(message);
    }

    /**
     * Logged at INFO, between the FINE messages and the warnings.
     */
    public static void log(String message) {
        LOG.info(message);
    }

    public static void warning(String message) {
        LOG.warning(message);
    }

    public static void logError(String message) {
        LOG.severe(message);
    }

    /** Debug.Fail: reports a failure. */
    public static void fail(String message) {
        // Only logs; execution continues.
        LOG.log(Level.SEVERE, "Fail: " + message);
    }

    /** Debug.Assert: reports the message when the condition is false. */
    public static void check(boolean condition) {
        check(condition, "", "");
    }

    public static void check(boolean condition, String message) {
        check(condition, message, "");
    }

    public static void assertTrueWithMessage(boolean condition, String message) {
        check(condition, message, "");
    }

    /**
     * Nothing happens when the condition holds. A null or empty detail adds nothing, and a failed
     * check never throws.
     */
    public static void check(boolean condition, String message, String detail) {
        if (!condition) {
            LOG.log(Level.SEVERE, "Assertion failed: " + message + (detail == null || detail.length() == 0 ? "" : " " + detail));
        }
    }
}
