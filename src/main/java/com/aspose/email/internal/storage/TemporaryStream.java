/*
 * Opens a FileStream on a new file from File.createTempFile and deletes that file once close has
 * closed the stream.
 */
package com.aspose.email.internal.storage;

/**
 * A stream on a temporary file that is deleted when the stream is closed.
 */
public class TemporaryStream extends com.aspose.email.system.io.FileStream {

    private final String path;

    public TemporaryStream() {
        this(newTempFile());
    }

    private TemporaryStream(String path) {
        super(path, 2, 3, 0);
        this.path = path;
    }

    private static String newTempFile() {
        try {
            return java.io.File.createTempFile("tmp", ".tmp").getPath();
        } catch (java.io.IOException e) {
            // A failure to create the file is rethrown as the library's IOException with the JDK
            // exception as its cause.
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }

    public void close() {
        super.close();
        new java.io.File(path).delete();
    }
}
