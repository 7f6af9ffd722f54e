/*
 * Computes a CRC-16 with polynomial 0x1021, shifting each byte in most significant bit first, and
 * reads and writes big-endian 16- and 32-bit integers. Data bits enter the low end of the
 * register, so the result is only final after two zero bytes have been fed through; crc16 does
 * that itself, while crcUpdate, crcRepeatByte and crcOfTwoZeroBytes let a caller build the same
 * value piece by piece from an initial value of 0.
 */
package com.aspose.email;

/**
 CRC-16 (polynomial 0x1021) helpers and big-endian integer
 read/write routines.
 */
class Crc16 {

    /** Feeds two zero bytes through the CRC computation. */
    static int crcOfTwoZeroBytes(int crc) {
        byte[] zeros = new byte[2];
        // Feeding two zero bytes after the data finishes a checksum begun with crcUpdate.
        return crcUpdate(zeros, 0, zeros.length, crc);
    }

    /** Feeds a byte through the CRC computation {@code count} times. */
    static int crcRepeatByte(byte b, int count, int crc) {
        int state = crc;
        // A count of zero or less returns the incoming value unchanged.
        while (0 < count--) {
            byte value = b;
            for (int i = 0; i < 8; i++) {
                // The top bit is tested before the shift; when it was set the XOR masks the
                // register back to 16 bits, so the result never exceeds 0xFFFF.
                int high = (state & 0xFFFF) & 0x8000;
                state = ((state & 0xFFFF) << 1) | ((value & 0xFF) >> 7);
                if ((high & 0xFFFF) != 0)
                    state = ((state & 0xFFFF) ^ 0x1021);
                value = (byte) ((value & 0xFF) << 1);
            }
        }
        return state;
    }

    /** Updates the CRC with {@code length} bytes of {@code data}
     starting at {@code start}. */
    static int crcUpdate(byte[] data, int start, int length, int crc) {
        ArgumentChecks.checkNotNull(data, ResourceStringDecoder.decode(new byte[]{}));
        int state = crc;
        // Processes data[start] to data[start + length - 1]; the caller must keep that range
        // inside the array.
        for (int i = start; i < start + length; i++) {
            byte b = data[i];
            int k = 8;
            do {
                int high = (state & 0xFFFF) & 0x8000;
                state = ((state & 0xFFFF) << 1) | ((b & 0xFF) >> 7);
                if ((high & 0xFFFF) != 0)
                    state = ((state & 0xFFFF) ^ 0x1021);
                b = (byte) ((b & 0xFF) << 1);
            }
            while (--k != 0);
        }
        return state;
    }

    /** 16-bit CRC of the first {@code length} bytes of {@code data},
     finalised with <em>two</em> zero bytes. */
    static int crc16(byte[] data, int length) {
        // Starts from 0, so an empty input returns 0, since shifting zero bits into a zero
        // register never triggers the XOR.
        int state = 0;
        int i = 0;
        while (i < length) {
            byte b = data[i];
            int k = 8;
            do {
                int high = (state & 0xFFFF) & 0x8000;
                state = ((state & 0xFFFF) << 1) | ((b & 0xFF) >> 7);
                if ((high & 0xFFFF) != 0)
                    state = ((state & 0xFFFF) ^ 0x1021);
                b = (byte) ((b & 0xFF) << 1);
            }
            while (--k != 0);
            i += 0x1;
        }
        int t = 0;
        do {
            int k = 8;
            do {
                int high = (state & 0xFFFF) & 0x8000;
                // These 16 shifts bring in zero bits, the same effect as appending two zero bytes.
                state = ((state & 0xFFFF) << 1);
                if ((high & 0xFFFF) != 0)
                    state = ((state & 0xFFFF) ^ 0x1021);
            }
            while (--k != 0);
        }
        while (++t < 2);
        return state;
    }

    // ---- Big-endian integer helpers ----

    static int writeInt32Be(byte[] buf, int pos, long value) {
        // Writes the most significant byte first, so 0x12345678 becomes 12 34 56 78; only the low
        // 32 bits of the value are used.
        buf[pos] = (byte) ((value & 0xFF000000L) >> 24);
        buf[pos + 1] = (byte) ((value & 0xFF0000L) >> 16);
        buf[pos + 2] = (byte) ((value & 0x00FF00L) >> 8);
        buf[pos + 3] = (byte) (value & 0xFFL);
        // Returns the number of bytes written so callers can advance their offset.
        return 4;
    }

    static int writeInt16Be(byte[] buf, int pos, int value) {
        buf[pos] = (byte) ((value & 0xFFFF & 0xff00) >> 8);
        buf[pos + 1] = (byte) (value & 0xFFFF & 0xff);
        return 2;
    }

    static int readInt32Be(byte[] buf, int pos) {
        // Builds the value byte by byte; a leading byte of 0x80 or more gives a negative int after
        // the final cast.
        long value = ((((long) (buf[pos] & 0xff)) << 8) & 0xffffffffl) | (buf[pos + 1] & 0xff);
        value = ((value << 8) & 0xffffffffl) | (buf[pos + 2] & 0xff);
        value = ((value << 8) & 0xffffffffl) | (buf[pos + 3] & 0xff);
        return (int) (value & 0xffffffffl);
    }

    static int readUInt16Be(byte[] buf, int pos) {
        // Unsigned result in the range 0 to 65535, for example bytes 01 02 give 258.
        long value = (((long) (buf[pos] & 0xff)) << 8 & 0xffffffffl) | (buf[pos + 1] & 0xff);
        return (int) (value & 0xffffffffl);
    }
}
