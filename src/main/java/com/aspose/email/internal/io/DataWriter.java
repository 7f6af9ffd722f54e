/*
 * Encodes integers and IEEE floats as little-endian bytes into an 8-byte scratch buffer and writes
 * them to a Stream, while byte and byte-array writes pass straight through. Many methods are
 * aliases that differ only in the width they write. Seek, flush and close go directly to the
 * underlying stream.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

/**
 * Writes little-endian primitive values to a stream (the .NET BinaryWriter). The encoding is the one
 * .NET would use for characters; no caller writes characters.
 */
public class DataWriter implements IDisposable {

    private final Stream stream;
    private final byte[] buffer = new byte[8];

    public DataWriter(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException("output");
        }
        this.stream = stream;
    }

    /**
     * The encoding argument is neither stored nor used.
     */
    public DataWriter(Stream stream, TextEncoding encoding) {
        this(stream);
    }

    public Stream getStream() {
        return stream;
    }

    public Stream getBaseStream() {
        return stream;
    }

    /**
     * Lowest byte first: 0x12345678 with count 4 writes 78 56 34 12; bits beyond count bytes are
     * dropped.
     */
    private void little(long value, int count) {
        for (int i = 0; i < count; i++) {
            buffer[i] = (byte) (value >>> (8 * i));
        }
        stream.write(buffer, 0, count);
    }

    public void write(byte value) {
        stream.writeByte(value);
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    public void write(byte[] data) {
        stream.write(data, 0, data.length);
    }

    public void writeBytes(byte[] data) {
        write(data);
    }

    public void write(byte[] data, int offset, int count) {
        stream.write(data, offset, count);
    }

    public void write(short value) {
        // The short is sign-extended to long, but only its low two bytes are written, so -1
        // becomes FF FF.
        little(value, 2);
    }

    public void writeInt16(int value) {
        little(value, 2);
    }

    public void writeUInt16(int value) {
        little(value, 2);
    }

    public void write(int value) {
        little(value, 4);
    }

    public void writeInt(int value) {
        little(value, 4);
    }

    public void writeInt32(int value) {
        little(value, 4);
    }

    /**
     * Takes a long so values up to 4294967295 fit; that value writes FF FF FF FF.
     */
    public void writeUInt32(long value) {
        little(value, 4);
    }

    public void write(long value) {
        little(value, 8);
    }

    public void writeInt64(long value) {
        little(value, 8);
    }

    public void writeSingle(float value) {
        // Writes the float's raw bit pattern, so -0.0 and 0.0 stay distinct, though floatToIntBits
        // collapses every NaN to one pattern.
        little(Float.floatToIntBits(value), 4);
    }

    public void writeDouble(double value) {
        little(Double.doubleToLongBits(value), 8);
    }

    /** Writes the two reserved bytes (a uint16) that follow a signature. */
    public void writeReserved(int value) {
        writeUInt16(value);
    }

    public long seek(int offset, int origin) {
        return stream.seek(offset, origin);
    }

    public void flush() {
        stream.flush();
    }

    public void close() {
        stream.close();
    }

    public void dispose() {
        close();
    }
}
