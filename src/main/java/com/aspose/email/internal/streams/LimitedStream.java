/*
 * Forwards each overridden stream call to the inner stream, narrowing only reading and writing by
 * the access bits and deciding on close whether the inner stream closes too. Position, length and
 * seeking belong to the inner stream, so moving one moves the other.
 */
package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;

/**
 * A view of another stream that reads and writes through to it and leaves it open when disposed
 * (when leaveOpen is set). The access is 1 read, 2 write, 3 both.
 */
public class LimitedStream extends Stream {

    private final Stream inner;
    private final int access;
    private final boolean leaveOpen;

    public LimitedStream(Stream inner, int access, boolean leaveOpen) {
        if (inner == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("stream");
        }
        this.inner = inner;
        this.access = access;
        this.leaveOpen = leaveOpen;
    }

    public boolean canRead() {
        // Both the access bit and the inner stream must allow it: access 2 alone makes canRead
        // false even over a readable stream, and read then throws.
        return (access & 1) != 0 && inner.canRead();
    }

    public boolean canSeek() {
        return inner.canSeek();
    }

    public boolean canWrite() {
        return (access & 2) != 0 && inner.canWrite();
    }

    public long getLength() {
        return inner.getLength();
    }

    public long getPosition() {
        return inner.getPosition();
    }

    public void setPosition(long value) {
        inner.setPosition(value);
    }

    public long seek(long offset, int origin) {
        return inner.seek(offset, origin);
    }

    public void setLength(long value) {
        inner.setLength(value);
    }

    public int read(byte[] buffer, int offset, int count) {
        if (!canRead()) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Stream does not support reading.");
        }
        return inner.read(buffer, offset, count);
    }

    public void write(byte[] buffer, int offset, int count) {
        if (!canWrite()) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Stream does not support writing.");
        }
        inner.write(buffer, offset, count);
    }

    public void flush() {
        inner.flush();
    }

    public void close() {
        // With leaveOpen false the inner stream closes along with this view; with true, closing
        // the view leaves the inner stream untouched.
        if (!leaveOpen) {
            inner.close();
        }
    }
}
