/*
 * Decodes fixed-size little-endian integers and IEEE floats from a Stream by reading exactly the
 * needed bytes into one 8-byte scratch buffer and assembling them low byte first. Multi-byte reads
 * throw at the end of the stream, while readBytes returns whatever is left. The encoding is used
 * only by peekChar, which needs a seekable stream to read ahead and rewind. Closing or disposing
 * closes the underlying stream.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

/**
 * Reads little-endian primitive values from a stream (the .NET BinaryReader).
 */
public class DataReader implements IDisposable {

    private final Stream stream;
    private final TextEncoding encoding;
    /**
     * Scratch space sized for the widest value and reused by every read, so one reader must not be
     * shared between threads.
     */
    private final byte[] buffer = new byte[8];

    public DataReader(Stream stream) {
        this(stream, TextEncoding.getInstance());
    }

    public DataReader(Stream stream, TextEncoding encoding) {
        if (stream == null) {
            throw new ArgumentNullException("input");
        }
        this.stream = stream;
        this.encoding = encoding;
    }

    public Stream getBaseStream() {
        return stream;
    }

    public Stream getStream() {
        return stream;
    }

    private void fill(int count) {
        int read = 0;
        while (read < count) {
            // A stream may return fewer bytes than asked, so the loop keeps reading until the
            // count is met; a zero or negative result means the end came first.
            int n = stream.read(buffer, read, count - read);
            if (n <= 0) {
                throw new com.aspose.email.system.exceptions.IOException("Unable to read beyond the end of the stream.");
            }
            read += n;
        }
    }

    private long little(int count) {
        fill(count);
        long v = 0;
        // Bytes are taken from the last one back, so bytes 34 12 become 0x1234; masking with 0xFF
        // stops sign extension.
        for (int i = count - 1; i >= 0; i--) {
            v = (v << 8) | (buffer[i] & 0xFF);
        }
        return v;
    }

    public byte readByte() {
        fill(1);
        return buffer[0];
    }

    public short readInt16() {
        return (short) little(2);
    }

    /**
     * Widened without sign, so bytes FF FF give 65535, while readInt16 casts the same bits to -1.
     */
    public int readUInt16() {
        return (int) little(2);
    }

    public int readInt32() {
        return (int) little(4);
    }

    /**
     * Likewise, bytes FF FF FF FF give 4294967295 as a long rather than -1.
     */
    public long readUInt32() {
        return little(4);
    }

    public long readInt64() {
        return little(8);
    }

    public float readSingle() {
        // Reinterprets the four bytes as float bits; no numeric conversion takes place.
        return Float.intBitsToFloat(readInt32());
    }

    public double readDouble() {
        return Double.longBitsToDouble(readInt64());
    }

    /** Up to count bytes; fewer at the end of the stream. */
    public byte[] readBytes(int count) {
        byte[] data = new byte[count];
        int read = 0;
        while (read < count) {
            int n = stream.read(data, read, count - read);
            if (n <= 0) {
                // The end of the stream stops the loop without error; the result is then trimmed
                // to the bytes actually read, possibly none.
                break;
            }
            read += n;
        }
        if (read < count) {
            byte[] shorter = new byte[read];
            System.arraycopy(data, 0, shorter, 0, read);
            return shorter;
        }
        return data;
    }

    public int readBytes(byte[] data, int offset, int count) {
        return stream.read(data, offset, count);
    }

    /** The next count bytes, over which a checksum is computed. */
    public byte[] hashBytes(int count) {
        return readBytes(count);
    }

    /** Reads the two reserved bytes (a uint16) that follow a signature. */
    public int readReserved() {
        return readUInt16();
    }

    public void skip(int count) {
        if (stream.canSeek()) {
            // Seek origin 1 moves relative to the current position; a non-seekable stream is read
            // and discarded instead, stopping silently at its end.
            stream.seek(count, 1);
        } else {
            readBytes(count);
        }
    }

    /** The next character without consuming it, or -1 at the end (seekable streams). */
    public int peekChar() {
        // Without seeking the position cannot be restored, so -1 is returned even when data
        // remains.
        if (!stream.canSeek()) {
            return -1;
        }
        long position = stream.getPosition();
        // Reads up to the longest encoding of one character, then rewinds to the saved position
        // whatever was decoded.
        byte[] data = readBytes(encoding.getMaxBytesPerChar());
        stream.setPosition(position);
        if (data.length == 0) {
            return -1;
        }
        String s = encoding.getString(data);
        return s.length() == 0 ? -1 : s.charAt(0);
    }

    public void close() {
        stream.close();
    }

    public void dispose() {
        close();
    }
}
