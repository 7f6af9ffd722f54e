/*
 * Wraps another stream and rejects, with a FormatException, any synchronous or asynchronous write
 * that contains a byte above 127. Both write paths first check the buffer and range, then scan the
 * whole range with checkSevenBit, and only then pass it to StreamWrapper. The static isSevenBit
 * applies the same test to an entire seekable stream and leaves its position unchanged.
 */
package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Stream wrapper that only lets 7-bit data be written.
/// </summary>
class Base64Stream extends StreamWrapper {
    Base64Stream(Stream inner) {
        super(inner);
    }

    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object asyncState) {
        if (buffer == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

        // Unlike write, this check also rejects an offset equal to buffer.length, so a zero-length
        // write placed at the end of the buffer throws.
        if (offset < 0 || offset >= buffer.length)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));

        if (offset + count > buffer.length)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));

        checkSevenBit(buffer, offset, count);

        return super.beginWrite(buffer, offset, count, callback, asyncState);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

        if (offset < 0 || offset > buffer.length)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));

        if (offset + count > buffer.length)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));

        checkSevenBit(buffer, offset, count);

        super.write(buffer, offset, count);
    }

    private static void checkSevenBit(byte[] data, int offset, int count) {
        for (int index = offset; index < offset + count; index++) {
            // Java bytes are signed, so the mask is needed. Byte 0x80 reads as -128 and would pass
            // a plain > 127 test, but after masking it is 128 and throws.
            if ((data[index] & 0xff) > 127)
                throw new FormatException("An invalid character was found in the 7-bit stream.");
        }
    }

    /// <summary>
    /// Determines whether the specified stream contains only seven-bit data.
    /// </summary>
    /// <param name="stream">The stream to inspect.</param>
    /// <returns>
    ///   <c>true</c> if the stream appears to be seven-bit safe.
    /// </returns>
    static boolean isSevenBit(Stream stream) {
        long restorePosition = stream.getPosition();

        try {
            // Rewinding to 0 makes the check cover the whole stream wherever the caller left it.
            // The finally block restores that position even on the early false return. An empty
            // stream yields true.
            stream.setPosition(0);

            int value;
            while ((value = stream.readByte()) >= 0) {
                if (value > 127) {
                    return false;
                }
            }
        } finally {
            stream.setPosition(restorePosition);
        }

        return true;
    }
}
