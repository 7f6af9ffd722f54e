package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * A named log: the entries of at least its severity go to its appenders.
 */
public class Logger implements IDisposable {
    private final String name;
    private final LogLevel severity;
    private final Appender[] appenders;
    private boolean headerWritten;

    /**
     * Creates a log.
     *
     * @param name      The name of the log.
     * @param severity  The lowest severity of the entries written; null for all.
     * @param appenders Where the entries go.
     */
    public Logger(String name, LogLevel severity, Appender... appenders) {
        this.name = name;
        // A null severity means the lowest level, so every entry passes the level test.
        this.severity = severity != null ? severity : LogLevel.lowest;
        this.appenders = appenders != null ? appenders : new Appender[0];
    }

    /**
     * Gets the name of the log.
     */
    public final String getName() {
        return name;
    }

    /**
     * Gets a value indicating whether entries of the given severity are written.
     */
    public final boolean isEnabled(LogLevel level) {
        // With no appenders nothing is enabled, so callers can skip building entries.
        return appenders.length > 0 && LogLevel.op_GreaterThanOrEqual(level, severity);
    }

    /**
     * Writes a text as an entry.
     */
    public final void write(String text) {
        writeLine(new LogEntry(text));
    }

    /**
     * Writes a line of text as an entry.
     */
    public final void writeLine(String line) {
        writeLine(new LogEntry(line));
    }

    /**
     * Writes an entry, if its severity is enabled.
     */
    public final void writeLine(LogEntry entry) {
        if (entry == null || !isEnabled(entry.getSeverity())) {
            return;
        }
        // Locking on this keeps entries written from different threads from interleaving within an
        // appender.
        synchronized (this) {
            for (Appender appender : appenders) {
                // headerWritten is set only after the loop, so each appender gets its header once,
                // before its first entry.
                if (!headerWritten) {
                    appender.appendHeader();
                }
                appender.append(entry);
            }
            headerWritten = true;
        }
    }

    /**
     * Closes the appenders of the log.
     */
    @Override
    public void dispose() {
        for (Appender appender : appenders) {
            appender.dispose();
        }
    }
}
