package com.aspose.email.internal.compression;

/**
 * Compressed data that cannot be read.
 */
public class CompressionException extends com.aspose.email.system.exceptions.InvalidDataException {

    public CompressionException(String message, Throwable cause) {
        // Keeps the underlying cause, such as a DataFormatException from DeflateStream.
        super(message, cause);
    }
}
