package com.aspose.email.internal.files;

import com.aspose.email.system.io.FileStream;

/**
 * Opens an existing file for reading.
 */
public class FileStreamFactory {

    protected FileStreamFactory() {
    }

    /** FileMode.Open (3), FileAccess.Read (1), FileShare.Read (1). */
    public static FileStream open(String fileName) {
        // The numbers are the enum values in the comment above. Opening fails when the file does
        // not exist.
        return new FileStream(fileName, 3, 1, 1);
    }
}
