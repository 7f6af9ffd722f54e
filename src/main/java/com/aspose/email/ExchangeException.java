package com.aspose.email;

/**
 * The exception that is thrown when an Exchange server operation fails.
 */
public class ExchangeException extends AsposeException {
    public ExchangeException(String message) {
        super(message);
    }

    /**
     * The message and its arguments are handed to the base class as a format and its values.
     */
    public ExchangeException(String format, Object... args) {
        super(format, args);
    }

    public ExchangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
