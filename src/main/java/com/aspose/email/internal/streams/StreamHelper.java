package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 * Copies what a buffer stream holds from a position on to a java.io.OutputStream.
 */
public final class StreamHelper {

    private StreamHelper() {
    }

    /** Writes the bytes of the stream from the position to its end, then leaves the stream at its end. */
    public static void copyToOutput(Stream source, OutputStream output, long fromPosition) {
        // Length is read once; bytes appended during the copy are not sent.
        long end = source.getLength();
        source.setPosition(fromPosition);
        byte[] buffer = new byte[81920];
        try {
            // A start past the end gives a negative count and copies nothing.
            long remaining = end - fromPosition;
            while (remaining > 0) {
                // Each read asks for at most the buffer or what is left: 100000 remaining reads
                // 81920, then 18080.
                int n = source.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                // A stream shorter than its length ends the copy instead of looping.
                if (n <= 0) {
                    break;
                }
                output.write(buffer, 0, n);
                remaining -= n;
            }
            output.flush();
        } catch (java.io.IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }
}
