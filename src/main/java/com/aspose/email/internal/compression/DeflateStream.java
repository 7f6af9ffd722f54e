/*
 * Wraps a Stream so that reading inflates raw deflate data from it and writing deflates into it,
 * both through one shared 8192-byte buffer. The stream cannot seek or report its length or
 * position. Written data is only completed when close finishes the deflater; close also frees both
 * zlib objects and closes the inner stream unless leaveOpen is set.
 */
package com.aspose.email.internal.compression;

import com.aspose.email.system.io.Stream;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Raw deflate data (RFC 1951, the .NET DeflateStream) on java.util.zip: reading inflates the inner
 * stream, writing deflates into it. The inner stream stays open when leaveOpen is set.
 */
public class DeflateStream extends Stream {

    private final Stream inner;
    private final boolean leaveOpen;
    /**
     * The true flag makes both objects work without the zlib header and checksum, as raw deflate
     * requires.
     */
    private final Inflater inflater = new Inflater(true);
    private final Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    private final byte[] buffer = new byte[8192];
    private boolean wrote;
    private boolean closed;

    public DeflateStream(Stream inner, int mode, boolean leaveOpen) {
        if (inner == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("stream");
        }
        this.inner = inner;
        this.leaveOpen = leaveOpen;
    }

    public boolean canRead() {
        return !closed && inner.canRead();
    }

    public boolean canSeek() {
        return false;
    }

    public boolean canWrite() {
        return !closed && inner.canWrite();
    }

    public long getLength() {
        throw new com.aspose.email.system.exceptions.NotSupportedException("This operation is not supported.");
    }

    public long getPosition() {
        throw new com.aspose.email.system.exceptions.NotSupportedException("This operation is not supported.");
    }

    public void setPosition(long value) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("This operation is not supported.");
    }

    public long seek(long offset, int origin) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("This operation is not supported.");
    }

    public void setLength(long value) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("This operation is not supported.");
    }

    public int read(byte[] data, int offset, int count) {
        try {
            while (true) {
                int n = inflater.inflate(data, offset, count);
                // Returns as soon as output appears or no more can come: a zero count, the end of
                // the compressed data, or a preset dictionary, which this stream never supplies.
                if (n > 0 || count == 0 || inflater.finished() || inflater.needsDictionary()) {
                    return n;
                }
                if (inflater.needsInput()) {
                    int read = inner.read(buffer, 0, buffer.length);
                    // An exhausted inner stream ends reading with 0, even when the compressed data
                    // stopped early.
                    if (read <= 0) {
                        return 0;
                    }
                    inflater.setInput(buffer, 0, read);
                }
            }
        } catch (DataFormatException e) {
            throw new CompressionException("The archive entry was compressed using an unsupported compression method.", e);
        }
    }

    public void write(byte[] data, int offset, int count) {
        wrote = true;
        deflater.setInput(data, offset, count);
        // Each deflate call drains what the deflater can emit into the buffer; the loop stops once
        // all input is taken, and some output may stay inside the deflater until close.
        while (!deflater.needsInput()) {
            int n = deflater.deflate(buffer);
            inner.write(buffer, 0, n);
        }
    }

    public void flush() {
        inner.flush();
    }

    public void close() {
        // A second close does nothing, which keeps the zlib objects from being ended twice.
        if (closed) {
            return;
        }
        closed = true;
        // Only a stream that was written to emits the final deflate block, so a read-only stream
        // writes nothing to the inner stream on close.
        if (wrote) {
            deflater.finish();
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                inner.write(buffer, 0, n);
            }
            inner.flush();
        }
        inflater.end();
        deflater.end();
        if (!leaveOpen) {
            inner.close();
        }
    }
}
