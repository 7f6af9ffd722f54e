package com.aspose.email;

/**
 * A log appender that discards every entry: logging stays off until another appender is set.
 */
class NullAppender extends Appender {
    @Override
    public void append(LogEntry entry) {
        // entries are discarded on purpose
    }
}
