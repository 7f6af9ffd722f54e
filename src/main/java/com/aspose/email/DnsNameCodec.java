package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;
import com.aspose.email.system.io.MemoryStream;

class DnsNameCodec {
    /** Writes two-byte sequence of a given value into the buffer. */
    static void writeShort(byte[] data, int offset[], int value) {
        try {
            data[offset[0]++] = (byte) (((value & 0xffff) >> 8) & 0xff);
            data[offset[0]++] = (byte) ((value & 0xffff) & 0xff);
        } catch (RuntimeException e) {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[] {}));
        }
    }

    /** Writes two-byte sequence of a given value into the stream. */
    static void writeShortToStream(DataWriter output, int value) {
        byte b = (byte) (((value & 0xffff) >> 8) & 0xff);
        output.write(b);
        b = (byte) ((value & 0xffff) & 0xff);
        output.write(b);
    }

    /** Encodes name given into the byte array.  Output contains one label
     * representing the name given. */
    static byte[] encodeName(String name) {
        byte[] result = new byte[name.length() + 1];
        DataWriter writer = new DataWriter(new MemoryStream(result));
        try {
            writer.write((byte) name.length());
            writer.write(TextEncoding.getAscii().getBytes(name));
        } finally {
            if (writer != null)
                writer.dispose();
        }
        return result;
    }

    /** Reads short from a stream. The stream must have at least two bytes available. */
    static int readUnsignedShort(DataReader reader) {
        int hi = reader.readByte() & 0xff;
        int lo = reader.readByte() & 0xff;
        int val = (hi << 8) + lo;
        return val & 0xffff;
    }

    /** Reads unsigned short from a buffer. The buffer must have at least two bytes using offset to read from.
     * Returns read value. The offset is incremented by two bytes unconditionally. */
    static int readUnsignedShortAt(byte[] data, int[] offset, int[] data_size) {
        DataReader reader = new DataReader(new MemoryStream(data, offset[0],
                data_size[0]));
        try {
            int result = readUnsignedShort(reader);
            offset[0] += 2;
            data_size[0] -= 2;
            return result;
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /** Reads an unsigned int from a stream. The stream must have at least
     * four bytes available. The result is casted as long with leading zeros. */
    static long readUint32(DataReader reader) {
        long b1 = (((long) (reader.readByte() & 0xff)) << 24);
        long b2 = (((long) (reader.readByte() & 0xff)) << 16);
        long b3 = (((long) (reader.readByte() & 0xff)) << 8);
        long b4 = ((long) (reader.readByte() & 0xff));
        return (b1 + b2 + b3 + b4) & 0xffffffffl;
    }

    /** Reads an unsigned int from a buffer. The buffer must have at least four
     * bytes using offset to read from. Returns read value. The offset is
     * incremented by four bytes unconditionally. */
    static long readUint32At(byte[] data, int[] offset, int[] data_size) {
        DataReader reader = new DataReader(new MemoryStream(data, offset[0],
                data_size[0]));
        try {
            long result = readUint32(reader);
            offset[0] += 4;
            data_size[0] -= 4;
            return result;
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /** Reads a length-prefixed label from a buffer. Returns read string.
     * The offset is moved past the length byte and the label. */
    static String readLabel(byte[] data, int[] offset) {
        String result = "";
        try {
            int labellength = (int) data[offset[0]++] & 0xff;
            result = TextEncoding.getAscii().getString(data, offset[0], labellength);
            offset[0] += labellength;
            return result;
        } catch (RuntimeException e) {
            throw new AsposeException();
        }
    }

    /** Encodes a sequence of bytes into a string of dot-separated
     * hexadecimal 16-bit numbers. */
    static String toHexString(byte[] data) {
        String[] parts = new String[NumberUtil
                .toInt32(MathUtil.ceiling(data.length / 2.0))];
        DataReader reader = new DataReader(new MemoryStream(data));
        boolean unfinished = (data.length % 2) > 0;
        int i = 0;
        while (reader.getStream().getPosition() < reader.getStream().getLength()) {
            byte first = 0;
            if (unfinished) {
                unfinished = false;
            } else
                first = reader.readByte();
            byte second = reader.readByte();
            int pair = (((int) (first & 0xff)) << 8)
                    | ((int) (second & 0xff) & 0xffff);
            parts[i++] = NumberUtil.toRadixString(pair, 16);
        }
        return StringHelper.join(".", parts);
    }

    /** Gives access to reading a name at the current position. */
    static class NameReader {
        static String read(byte[] data, int[] offset, int[] data_size) {
            return DnsNameCodec.readNameFromStream(data, offset, data_size);
        }
    }

    /** Returns name read at the current position in the data given. */
    static String readNameFromBuffer(byte[] data, int[] offset, int[] data_size) {
        int start = offset[0];
        StringAccumulator result = new StringAccumulator(255);
        while ((int) (data[offset[0]] & 0xff) != 0) {
            if (((int) (data[offset[0]] & 0xff) & 0xc0) == 0xC0) {
                int compression_offset = ((int) (data[offset[0]++] & 0xff) & 0x3f) << 8
                        | ((int) (data[offset[0]++] & 0xff));
                if (compression_offset >= start)
                    throw new AsposeException();
                data_size[0] -= 2;
                int[] reference_compression_offset = new int[] {
                        compression_offset };
                result.append(readNameFromBuffer(data, reference_compression_offset,
                        data_size));
                int compression_offset_length = reference_compression_offset[0];
                return result.toString();
            }
            int labellength = ((int) (data[offset[0]] & 0xff) & 0x3f);
            offset[0] += 1;
            data_size[0] -= 1;
            String label = TextEncoding.getAscii().getString(data, offset[0], labellength);
            result.append(label);
            offset[0] += labellength;
            data_size[0] -= labellength;
            if ((int) (data[offset[0]] & 0xff) != 0)
                result.append('.');
        }
        if ((int) (data[offset[0]] & 0xff) == 0) {
            offset[0] += 1;
            data_size[0] -= 1;
        }
        return result.toString();
    }

    /** Reads an uncompressed label from the buffer. Returns null for the
     * zero-length label. The data size is subtracted by the label length. */
    
    private static String readLabelFromStream(byte[] data, int[] offset, int[] data_size) {
        DataReader reader = new DataReader(
                new MemoryStream(data, offset[0], data_size[0]));
        try {
            int length = reader.readByte() & 0xff;
            offset[0] += 1;
            data_size[0] -= 1;
            if (length == 0)
                return null;
            else
                offset[0] += length;
            data_size[0] -= length;
            return TextEncoding.getAscii().getString(reader.readBytes(length));
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /** Returns name read at the current position in the data given. */
    static String readNameFromStream(byte[] data, int[] offset, int[] data_size) {
        MemoryStream stream = new MemoryStream(data, offset[0], data_size[0]);
        DataReader reader = new DataReader(stream);
        try {
            int start = offset[0];
            StringAccumulator result = new StringAccumulator();
            while (true) {
                boolean compressed = (((int) (data[offset[0]] & 0xff) & 0xc0) != 0);
                if (compressed && compressionTarget(data, offset[0]) >= start)
                    throw new AsposeException();
                String label = compressed ? readCompressedName(data, offset, data_size)
                        : readLabelFromStream(data, offset, data_size);
                if (label != null) {
                    if (result.getLength() != 0)
                        result.append('.');
                    result.append(label);
                    if (!compressed)
                        continue;
                }
                return result.toString();
            }
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /** Returns the offset referenced by the compression pointer at the given position. */
    private static int compressionTarget(byte[] data, int position) {
        return (((int) (data[position] & 0xff) & 0x3f) << 8)
                | ((int) (data[position + 1] & 0xff));
    }

    /** Reads a compressed name: follows the pointer and reads the name at the referenced offset. */
    private static String readCompressedName(byte[] data, int[] offset, int[] data_size) {
        final int COMPRESSION_BITMASK = 0xC000;
        DataReader reader = new DataReader(
                new MemoryStream(data, offset[0], data_size[0]));
        try {
            int compressionOffset = (readUnsignedShort(reader)) & 0xffff;
            compressionOffset = compressionOffset & ~COMPRESSION_BITMASK;
            offset[0] += 2;
            data_size[0] -= 2;
            int[] actual_offset = new int[] { compressionOffset };
            int[] actual_size = new int[] { offset[0] + data_size[0]
                    - compressionOffset };
            return readNameFromStream(data, actual_offset, actual_size);
        } finally {
            if (reader != null)
                reader.dispose();

        }
    }
}
