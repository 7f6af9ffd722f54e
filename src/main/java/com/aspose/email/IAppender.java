package com.aspose.email;

/**
 * Writes the entries of a log somewhere (a file, the debug output...).
 */
public interface IAppender {
    /**
     * Writes the header of the log.
     */
    void appendHeader();

    /**
     * Writes a log entry.
     */
    void append(LogEntry entry);

    /**
     * Gets the formatter of the entries.
     */
    IFormatter getFormatter();

    /**
     * Sets the formatter of the entries.
     */
    void setFormatter(IFormatter value);
}
