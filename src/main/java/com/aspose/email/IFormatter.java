package com.aspose.email;

/**
 * Formats the entries of a log.
 */
public interface IFormatter {
    /**
     * Formats a log entry.
     */
    String format(LogEntry entry);

    /**
     * Formats a time as the log writes it.
     */
    String format(java.util.Date dateTime);

    /**
     * Gets the header written at the start of a log.
     */
    String getHeader();

    /**
     * Gets the footer written at the end of a log.
     */
    String getFooter();

    /**
     * Gets the header line of the log entries.
     */
    String getLogHeader();
}
