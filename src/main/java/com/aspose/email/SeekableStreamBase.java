package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Base of the library's own seekable streams, with the stream copying helpers.
/// </summary>
abstract class SeekableStreamBase extends Stream {
    /**
     * 81920 bytes per read and write.
     */
    private static final int DEFAULT_BUFFER_SIZE = 81920;

    /// <summary>
    /// Copies the source stream from its current position to its end into the destination stream.
    /// </summary>
    static void copy(Stream source, Stream destination) {
        copy(source, destination, DEFAULT_BUFFER_SIZE);
    }

    /// <summary>
    /// Copies the source stream from its current position to its end into the destination stream,
    /// using a buffer of the given size.
    /// </summary>
    static void copy(Stream source, Stream destination, int bufferSize) {
        if (source == null) {
            throw new AsposeArgumentNullException("source");
        }
        if (destination == null) {
            throw new AsposeArgumentNullException("destination");
        }
        // A negative buffer size throws here, before any byte is read.
        byte[] buffer = new byte[bufferSize];
        int read;
        // Stops at the first read of zero or less, so both 0 and -1 at the end finish the copy;
        // each chunk is written with the count actually read.
        while ((read = source.read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, read);
        }
    }

    /// <summary>
    /// Copies the source stream from its current position to its end into the destination stream.
    /// </summary>
    static void copyStream(Stream source, Stream destination) {
        copy(source, destination);
    }

    /// <summary>
    /// Copies the source stream from its current position to its end into the destination stream.
    /// </summary>
    static void copyStreamTo(Stream source, Stream destination) {
        copy(source, destination);
    }

    /// <summary>
    /// Reads the stream from its current position to its end into a new memory stream, positioned at its start.
    /// </summary>
    static MemoryStream toMemoryStream(Stream source) {
        MemoryStream result = new MemoryStream();
        copy(source, result);
        // Rewound so the caller reads the copy from its start, not from its end.
        result.setPosition(0);
        return result;
    }

    /// <summary>
    /// Makes an independent in-memory copy of the whole stream; the position of the source is kept.
    /// </summary>
    static Stream copy(Stream source) {
        if (source == null) {
            return null;
        }
        // A non-seekable source is copied from where it stands and left at its end; -1 marks that
        // its position cannot be restored.
        long position = source.canSeek() ? source.getPosition() : -1;
        if (position >= 0) {
            // A seekable source is copied whole, whatever its current position.
            source.setPosition(0);
        }
        MemoryStream result = new MemoryStream();
        copy(source, result);
        if (position >= 0) {
            source.setPosition(position);
        }
        // The copy starts at 0 whatever position the source had.
        result.setPosition(0);
        return result;
    }

    /// <summary>
    /// Makes an independent in-memory copy of the whole stream; the position of the source is kept.
    /// </summary>
    static Stream duplicate(Stream source) {
        return copy(source);
    }
}
