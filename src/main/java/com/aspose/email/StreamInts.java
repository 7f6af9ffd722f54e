/*
 * Reads a 32-bit little-endian integer at a given stream position after checking that four bytes
 * exist there.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

/**
 Reads a little-endian 32-bit integer from a stream at a given
 position.
 */
class StreamInts {

    public static int readInt32At(MemoryStream stream, long position) {
        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        // Rejects positions where fewer than four bytes remain, so the reads below stay within the
        // stream's length.
        if (position + 4 > stream.getLength())
            throw new ArgumentOutOfRangeException(
                    ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        stream.setPosition(position);
        // The first byte is least significant, so bytes 01 02 03 04 give 0x04030201; the stream is
        // left four bytes past position.
        return (stream.readByte() | (stream.readByte() << 8) | (stream.readByte() << 16) | (stream.readByte() << 24));
    }
}
