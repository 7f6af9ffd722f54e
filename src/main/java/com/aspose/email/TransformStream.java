package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.Stream;

class TransformStream extends Stream implements CloneableStream, Cloneable {

    /**
     * The transform.
     */
    private CodecBase transform;

    /**
     * The flag handed to the shared stream wrapper.
     */
    private boolean wrapped;

    /**
     * The inner stream.
     */
    private Stream innerStream;

    /**
     * The transform mode.
     */
    private final byte mode;

    /**
     * The buffer.
     */
    private byte[] internalBuffer;

    /**
     * The buffer offset.
     */
    private int bufferOffset;

    /**
     * The buffer length.
     */
    private int bufferLength;

    /**
     * The eos.
     */
    private boolean endOfInput;

    /**
     * The position.
     */
    private long position;

    /**
     * The cached length.
     */
    private long cachedLength;

    /**
     * Initializes a new instance of the {@link TransformStream} class.
     *
     * @param stream    the stream.
     * @param transform the transform.
     * @param mode      the mode.
     */
    public TransformStream(final Stream stream, final CodecBase transform, final byte mode) {
        if (null == stream) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (null == transform) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (0 == mode) {
            if (!stream.canRead()) {
                throw new NotSupportedException();
            }
        } else {
            if (!stream.canWrite()) {
                throw new NotSupportedException();
            }
        }

        this.innerStream = stream;
        this.transform = transform;
        this.mode = mode;
        this.wrapped = true;
        this.cachedLength = Long.MAX_VALUE;
        this.internalBuffer = new byte[4096];
    }

    /**
     * Ensures the open.
     */
    private void ensureOpen() {
        if (!this.isOpen()) {
            throw new ObjectDisposedException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Duplicates this instance wrapping this instance.
     *
     * @return a duplicate stream equivalent to this stream.
     */
    @Override
    public final Stream cloneStream() {
        this.ensureOpen();

        if (1 == mode) {
            throw new NotSupportedException();
        }

        CloneableStream seekableStream = IntegerFormatter.tryCast(this.innerStream, CloneableStream.class);
        if (null == seekableStream && this.innerStream.canSeek()) {
            this.innerStream = new SharedStream(this.innerStream, this.wrapped);
            this.wrapped = true;
            seekableStream = IntegerFormatter.tryCast(this.innerStream, CloneableStream.class);
        }

        if (null == seekableStream) {
            throw new NotSupportedException();
        }

        TransformStream ts = (TransformStream) this.duplicate();
        ts.internalBuffer = IntegerFormatter.tryCast(Array.boxing(this.internalBuffer).deepClone(), byte[].class);
        ts.innerStream = seekableStream.cloneStream();
        ts.transform = this.transform.copy();
        return ts;
    }

    /**
     * Closes the current stream and releases any resources (such as sockets and file handles) associated with the current
     * stream.
     */
    @Override
    public final void close() {

        if (this.isOpen()) {
            if (this.canWrite()) {
                this.flushTransform(true);
            }
            this.innerStream = null;
            this.transform.dispose();
            this.transform = null;
            super.close();
        }
    }

    /**
     * Releases the inner stream and the transform.
     *
     * @param disposing true to release managed resources; otherwise, false.
     */
    @Override
    protected void dispose(boolean disposing) {
        if (disposing) {
            if (this.innerStream != null) {
                this.innerStream.dispose();
            }

            if (this.transform != null) {
                this.transform.dispose();
            }
        }

        this.innerStream = null;
        this.transform = null;
        super.dispose(disposing);
    }

    /**
     * When overridden in a derived class, clears all buffers for this stream and causes any buffered data to be written to the
     * underlying device.
     */
    @Override
    public final void flush() {
        this.ensureOpen();

        if (!this.canWrite()) {
            throw new NotSupportedException();
        }

        this.flushTransform(true);
        this.innerStream.flush();
    }

    /**
     * Writes to the transform with an input length of zero in order to
     * flush the internal buffer.
     *
     * @param eos the eos.
     */
    private void flushTransform(boolean eos) {
        CodecResult result = new CodecResult();
        do {
            this.transform.transform(null, 0, 0, this.internalBuffer, 0, this.internalBuffer.length, eos, result);
            this.innerStream.write(this.internalBuffer, 0, result.getWritten());
        }
        while (0 < result.getWritten() && !result.eos());
    }

    /**
     * When overridden in a derived class, reads a sequence of bytes from the current stream and advances the position within
     * the stream by the number of bytes read.
     *
     * @param buffer the buffer.
     * @param offset the offset.
     * @param count  the count.
     * @return the number of bytes read into the buffer;
     * 0 if the end of stream was reached or count was 0.
     */
    @Override
    public final int read(byte[] buffer, int offset, int count) {
        CodecResult result;
        this.ensureOpen();

        if (!this.canRead()) {
            throw new NotSupportedException();
        }

        if (null == buffer) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (offset + count > buffer.length) {
            throw new ArgumentOutOfRangeException();
        }

        if (0 > offset || 0 > count) {
            throw new ArgumentOutOfRangeException(offset < 0 ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}));
        }

        int bytesTotal = 0;
        while (!this.endOfInput && 0 != count) {
            result = new CodecResult();
            if (0 == this.bufferLength) {
                this.bufferOffset = 0;
                this.bufferLength = this.innerStream.read(this.internalBuffer, 0, 4096);
            }

            this.transform.transform(this.internalBuffer, this.bufferOffset, this.bufferLength, buffer, offset, count, 0 == this.bufferLength, result);
            if (0 == this.bufferLength && result.eos()) {
                this.endOfInput = true;
            }

            count -= result.getWritten();
            offset += result.getWritten();
            bytesTotal += result.getWritten();
            this.position += (long) result.getWritten();

            this.bufferOffset += result.getRead();
            this.bufferLength -= result.getRead();
        }

        return bytesTotal;
    }

    /**
     * When overridden in a derived class, sets the position within the current stream.
     *
     * @param offset the offset.
     * @param origin the origin.
     * @return the seek.
     */
    @Override
    public final long seek(long offset, int origin) {
        this.ensureOpen();

        if (!this.canSeek()) {
            throw new NotSupportedException();
        }

        if (1 == origin) {
            offset += this.position;
        } else if (2 == origin) {
            if (Long.MAX_VALUE == this.cachedLength && 0 == offset) {
                offset = Long.MAX_VALUE;
            } else {
                offset += this.getLength();
            }
        }

        if (0 > offset) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (offset < this.position) {
            this.bufferOffset = 0;
            this.bufferLength = 0;
            this.endOfInput = false;
            this.transform.reset();

            this.innerStream.seek(0, 0);
            this.position = 0;
        }

        if (offset > this.position) {
            long numberOfBytesToRead = offset - this.position;
            byte[] buffer = new byte[4096];

            int numberOfBytesRead;
            for (; 0 < numberOfBytesToRead; numberOfBytesToRead -= numberOfBytesRead) {
                int bytesToRead = (int) MathUtil.min(numberOfBytesToRead, 4096L);
                numberOfBytesRead = this.read(buffer, 0, bytesToRead);
                if (0 == numberOfBytesRead) {
                    if (Long.MAX_VALUE == this.cachedLength) {
                        this.cachedLength = this.position;
                    }

                    offset = this.position;
                    return offset;
                }
            }
        }

        return offset;
    }

    /**
     * When overridden in a derived class, sets the length of the current stream.
     *
     * @param value The desired length of the current stream in bytes.
     */
    @Override
    public final void setLength(long value) {
        this.ensureOpen();
        throw new NotSupportedException();
    }

    /**
     * When overridden in a derived class, writes a sequence of bytes to the current stream and advances the current position
     * within this stream by the number of bytes written.
     *
     * @param buffer the buffer.
     * @param offset the offset.
     * @param count  the count.
     */
    @Override
    public final void write(byte[] buffer, int offset, int count) {

        this.ensureOpen();

        if (!this.canWrite()) {
            throw new NotSupportedException();
        }

        if (null == buffer) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (count + offset > buffer.length) {
            throw new ArgumentException();
        }

        if (0 > offset || 0 > count) {
            throw new ArgumentOutOfRangeException(offset < 0 ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}));
        }

        CodecResult result;
        while (0 != count) {
            result = new CodecResult();
            this.transform.transform(buffer, offset, count, this.internalBuffer, 0, this.internalBuffer.length, false, result);

            count -= result.getRead();
            offset += result.getRead();
            this.position += (long) result.getRead();
            this.innerStream.write(this.internalBuffer, 0, result.getWritten());
        }
    }

    /**
     * Gets a value indicating whether the current stream supports reading.
     *
     * @return true if the stream supports reading; otherwise, false.
     */
    @Override
    public final boolean canRead() {
        return this.mode == 0 && this.isOpen();
    }

    /**
     * Gets a value indicating whether the current stream supports seeking.
     *
     * @return true if the stream supports seeking; otherwise, false.
     */
    @Override
    public final boolean canSeek() {
        return this.mode == 0 && this.isOpen() && this.innerStream.canSeek();
    }

    /**
     * Gets a value indicating whether the current stream supports writing.
     *
     * @return true if the stream supports writing; otherwise, false.
     */
    @Override
    public final boolean canWrite() {
        return 1 == this.mode && this.isOpen();
    }

    /**
     * Checks whether the stream is open.
     *
     * @return the is open.
     */
    private boolean isOpen() {
        return null != this.innerStream;
    }

    /**
     * When overridden in a derived class, gets the length in bytes of the stream.
     *
     * @return a long value representing the length of the stream in bytes.
     */
    @Override
    public final long getLength() {
        this.ensureOpen();

        if (0 != this.mode) {
            return this.position;
        }

        if (Long.MAX_VALUE == this.cachedLength) {
            Stream clone = this.cloneStream();
            long bytesTotal = this.position;
            byte[] buffer = new byte[4096];

            long bytesRead;
            do {
                bytesRead = clone.read(buffer, 0, 4096);
                bytesTotal += bytesRead;
            }
            while (0 < bytesRead);

            this.cachedLength = bytesTotal;
        }

        return this.cachedLength;
    }

    /**
     * When overridden in a derived class, gets or sets the position within the current stream.
     *
     * @return the position.
     */
    @Override
    public final long getPosition() {
        this.ensureOpen();
        return this.position;
    }

    /**
     * Setter for {@link #getPosition()}
     *
     * @param value The position.
     */
    @Override
    public final void setPosition(long value) {
        this.ensureOpen();
        this.seek(value, 0);
    }

    /**
     * Clones this instance.
     *
     * @return A TransformStream instance.
     */

    protected Object duplicate() {
        try {
            return clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
