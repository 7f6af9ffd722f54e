package com.aspose.email;

/**
 * Writes the entries of a log to the debug output.
 */
public class DebugAppender extends Appender {
    /**
     * Creates an appender that writes the messages of the entries.
     */
    public DebugAppender() {
    }

    /**
     * Creates an appender that writes the entries as the formatter formats them.
     */
    public DebugAppender(IFormatter formatter) {
        super(formatter);
    }

    @Override
    public void append(LogEntry entry) {
        // Initializes on first use and again after the appender was closed.
        if (!getInitialized() || getClosed()) {
            initialize();
        }
        // Without a formatter only the message of the entry is written.
        String text = getFormatter() != null ? getFormatter().format(entry) : entry.getMessage();
        com.aspose.email.internal.diagnostics.Debug.writeLine(text);
    }
}
