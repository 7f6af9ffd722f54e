package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

///  <summary>
///  Implements a read-only stream where backing store is memory.
///  </summary>
final class ReadOnlyMemoryStream extends SeekableStreamBase {
    private final StringAccumulator data;
    private int position;

    ///  <summary>
    ///  Initializes a new instance with an initial capacity of 16.
    ///  </summary>
    public ReadOnlyMemoryStream() {
        this(16);
    }

    ///  <param name="capacity">The initial size of the backing store.</param>
    ///  <summary>
    ///  Initializes a new instance with the specified initial capacity.
    ///  </summary>
    public ReadOnlyMemoryStream(int capacity) {
        if (capacity < 0) throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        data = new StringAccumulator(capacity);
    }

    ///  <summary>
    ///  Creates a new stream over the given accumulator.
    ///  </summary>
    ///  <param name="data">The string accumulator with underlying data</param>
    public ReadOnlyMemoryStream(StringAccumulator data) {
        this.data = data;
    }

    ///  <summary>
    ///  Returns the text of the backing store.
    ///  </summary>
    public String toString() {
        return data.toString();
    }

    ///  <summary>
    ///  Gets a value indicating whether data remains to be read after the current position.
    ///  </summary>
    public boolean canRead() {
        if (getPosition() >= getLength()) {
            return false;
        }

        return true;
    }

    ///  <summary>
    ///  Gets a value indicating whether the current stream supports seeking.
    ///  </summary>
    public boolean canSeek() {
        return true;
    }

    ///  <summary>
    ///  Gets a value indicating whether the current stream supports writing.
    ///  </summary>
    public boolean canWrite() {
        return false;
    }

    ///  <summary>
    ///  Gets the length in bytes of the stream.
    ///  </summary>
    public long getLength() {
        return data.length();
    }

    ///  <summary>
    ///  Gets the position in the current stream.
    ///  </summary>
    public long getPosition() {
        return position;
    }

    ///  <summary>
    ///  Sets position in current stream.
    ///  </summary>
    ///  <param name="value">The position in the stream.</param>
    public void setPosition(long value) {
        if (value < 0 || value > data.length()) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        position = (int) value;
    }

    ///  <summary>
    ///  Reads a block of bytes from the stream and writes the data in a given buffer.
    ///  </summary>
    ///  <param name="buffer">When this method returns, contains the specified byte array with the values between
    ///  offset and (offset + count - 1) replaced by the bytes read from the current source.
    ///  </param>
    ///  <param name="offset">The zero-based byte offset in buffer at which to begin storing the data read from
    ///  the current stream.
    ///  </param>
    ///  <param name="count">The maximum number of bytes to be read from the current stream.</param>
    ///  <returns>The total number of bytes written into the buffer.</returns>
    ///  <exception cref="T:com.aspose.email.system.exceptions.ArgumentException" />
    ///  <exception cref="T:com.aspose.email.system.exceptions.ArgumentNullException" />
    ///  <exception cref="T:com.aspose.email.system.exceptions.ArgumentOutOfRangeException" />
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (offset < 0) throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        if (count < 0) throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        if (buffer.length - offset < count) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (position >= getLength()) {
            return 0;
        }

        int bytesRead;
        for (bytesRead = 0; bytesRead < count; ++bytesRead) {
            if (position >= getLength()) {
                return bytesRead;
            }

            buffer[offset + bytesRead] = (byte) data.charAt(position);
            setPosition(getPosition() + 1);
        }

        return bytesRead;
    }

    ///  <summary>
    ///  Writing is not supported; always throws.
    ///  </summary>
    ///  <param name="buffer">An array that contains the data to write to the stream.</param>
    ///  <param name="offset">The zero-based byte offset in buffer at which to begin copying bytes to the stream.</param>
    ///  <param name="count">The number of bytes to be written to the stream.</param>
    ///  <exception cref="T:com.aspose.email.system.exceptions.InvalidOperationException" />.
    public void write(byte[] buffer, int offset, int count) {
        throw new InvalidOperationException();
    }

    ///  <summary>
    ///  Sets the position within the current stream.
    ///  </summary>
    ///  <param name="offset">An offset relative to origin.</param>
    ///  <param name="origin">0 for the beginning, 1 for the current position, 2 for the end of the stream.</param>
    ///  <returns>The new position with the current stream.</returns>
    public long seek(long offset, int origin) {
        switch (origin) {
            case 0:
                setPosition(offset);
                break;
            case 1:
                this.position += (int) offset;
                break;
            case 2:
                this.position = data.length() + (int) offset;
                break;
        }

        return getPosition();
    }

    ///  <summary>
    ///  Sets the length in bytes of the current stream.
    ///  </summary>
    ///  <param name="value">The desired length of the current stream in bytes.</param>
    public void setLength(long value) {
        if (value < 0 || value > data.length()) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        data.setLength((int) value);
    }

    ///  <summary>
    ///  Does nothing; the stream holds no buffered output.
    ///  </summary>
    public void flush() {
    }
}
