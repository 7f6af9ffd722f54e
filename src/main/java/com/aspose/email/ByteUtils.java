package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ByteUtils {
    // Check if two byte arrays are the same

    static boolean equalBytes(byte[] a, byte[] b) {
        // If both are the same array
        if (ObjectHelper.referenceEquals(a, b)) {
            return true; // Both are same array
        } else if (a == null || b == null) {
            return false; // only one is null - different arrays
        } else if (a.length != b.length) {
            return false; // Different number of elements
        }

        // Different arrays, same length - check all elements
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false; // found different element
            }
        }

        return true; // all elements equal - same contents
    }

    private static final byte[] zeroBuffer = new byte[64 * 1024];

    // Appends the specified number of zero-bytes to the stream.

    static void writePadding(Stream stream, int bytesToAdd) {
        ArgumentChecks.checkNotNull(stream, ResourceStringDecoder.decode(new byte[] {}));

        if (bytesToAdd < 1) {
            return;
        }

        int count = bytesToAdd / zeroBuffer.length;
        int remainder = bytesToAdd - (count * zeroBuffer.length);
        for (int i = 0; i < count; i++) {
            stream.write(zeroBuffer, 0, zeroBuffer.length);
        }

        stream.write(zeroBuffer, 0, remainder);
    }

    // Concats a list of byte[] into one big byte[].

    public static byte[] concatBytes(Iterable<byte[]> pieces) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (byte[] piece : pieces) {
            if (piece == null) {
                continue; // skip null pieces
            }

            try {
                baos.write(piece);
            } catch (IOException e) {
                throw new AsposeException(e);
            }
        }

        return baos.toByteArray();
    }

    // Concats a list of byte[] into one big byte[].

    public static byte[] concatBytes(byte[][] pieces) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (byte[] piece : pieces) {
            if (piece == null) {
                continue; // skip null pieces
            }

            try {
                baos.write(piece);
            } catch (IOException e) {
                throw new AsposeException(e);
            }
        }

        return baos.toByteArray();
    }

    public static boolean startsWithAt(char[] data, int index, String text) {
        if (data.length < index + text.length()) {
            return false;
        }

        for (int i = 0; i < text.length(); i++) {
            if (data[index + i] != text.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    public static boolean startsWithAt(String data, int index, String text) {
        if (data.length() < index + text.length()) {
            return false;
        }

        for (int i = 0; i < text.length(); i++) {
            if (data.charAt(index + i) != text.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    // Checks if the data-array contains the "pattern" array at the specified index.

    public static boolean matchesAt(byte[] data, int index, byte[] pattern) {
        ArgumentChecks.checkNotNull(data, ResourceStringDecoder.decode(new byte[] {}));
        ArgumentChecks.checkNotNull(pattern, ResourceStringDecoder.decode(new byte[] {}));
        if (data.length < index + pattern.length) {
            return false;
        }

        for (int i = 0; i < pattern.length; i++) {
            if (data[index + i] != pattern[i]) {
                return false;
            }
        }

        return true;
    }

    // Check if data contains one or more of the given patterns. Data will be checked from index zero to end.

    public static boolean containsAny(byte[] data, Iterable<byte[]> patterns) {
        // Walk through all data bytes
        for (int i = 0; i < data.length; i++) {
            for (byte[] pattern : patterns) {
                if (data[i] == pattern[0]) {
                    if (ByteUtils.matchesAt(data, i, pattern)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static MemoryStream replaceAll(byte[] data, Iterable<KeyValuePair<byte[], byte[]>> replacements) {
        int pos = 0;
        MemoryStream dst = new MemoryStream(data.length * 2);
        while (pos < data.length) {
            boolean matchFound = false;

            for (KeyValuePair<byte[], byte[]> keyValuePair : replacements) {
                if (data[pos] == keyValuePair.getKey()[0] && matchesAt(data, pos, keyValuePair.getKey())) {
                    dst.write(keyValuePair.getValue(), 0, keyValuePair.getValue().length);
                    pos += keyValuePair.getKey().length;
                    matchFound = true;
                    break;
                }
            }

            if (matchFound == false) {
                dst.writeByte(data[pos]);
                pos += 1;
            }
        }

        dst.seek(0L, 0);
        return dst;
    }
}
