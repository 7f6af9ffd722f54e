package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.StringHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Accumulates bytes in memory through chainable write calls, encoding strings as UTF-8, and
 * returns them as an array or decoded back to a string. Nothing resets the buffer, so each result
 * covers everything written so far.
 */
class BufferWriter {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    final BufferWriter write(char ch) {
        // The cast keeps only the low eight bits, so 'A' (0x41) is written as 0x41, and a char of
        // 0x141 is also written as 0x41.
        return write((byte) ch);
    }

    final BufferWriter write(byte b) {
        buffer.write(b);
        return this;
    }

    final BufferWriter write(byte[] bytes) {
        return write(bytes, 0, bytes.length);
    }

    final BufferWriter write(byte[] b, int offset, int length) {
        // A null array writes nothing and still returns this writer.
        if (b == null)
            return this;
        buffer.write(b, offset, length);
        return this;
    }

    final BufferWriter write(String str) {
        return writeString(str, 0, str.length());
    }

    final BufferWriter writeFormat(String format, Object... args) {
        return write(StringHelper.format(format, args));
    }

    final BufferWriter writeString(String str, int offset, int length) {
        byte[] bytes = TextEncoding.getUtf8().getBytes(
                StringHelper.substring(str, offset, length));
        try {
            buffer.write(bytes);
        } catch (IOException e) {
            // The checked exception is rethrown as the library's unchecked IOException with the
            // same message.
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage());
        }
        return this;
    }

    final byte[] toByteArray() {
        return buffer.toByteArray();
    }

    @Override
    public String toString() {
        return TextEncoding.getUtf8().getString(toByteArray());
    }
}
