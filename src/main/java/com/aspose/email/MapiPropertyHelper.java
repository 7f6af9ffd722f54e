/*
 * Static helpers for MAPI property data. They cover byte-level block encodings driven by
 * CRYPT_TABLE, checksum framing and hashing, header stripping, packing and unpacking of
 * multi-valued property streams, encoding conversion and comparison of property collections, and
 * evaluation of folder search criteria. Every criteria method maps an operator or field name to
 * its position in comparisonOperators and switches on that position, so the order of that list
 * ties those methods together. matchesFolder walks a criteria tree recursively and hands each leaf
 * to matchesFolderRule, which dispatches to matchesString, compareLong or a subfolder check.
 * serializeList and parseList share one stream layout (item count, absolute start offsets, then
 * item bytes), and applyCipher and applyByteTable rewrite the caller's array in place.
 */
package com.aspose.email;

import com.aspose.email.internal.markup.AttributeNode;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.BooleanHelper;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.BinaryStreamWriter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Helpers for MAPI property data.
 */
class MapiPropertyHelper
{
    /**
     * The [MS-PST] 5.1 encoding table (mpbbCrypt): mpbbR, mpbbS and mpbbI, 256 bytes each, used by the permutation
     * (NDB_CRYPT_PERMUTE) and cyclic (NDB_CRYPT_CYCLIC) block encodings.
     */
    private static final byte[] CRYPT_TABLE = {
        // mpbbR (permute encode, cyclic step 1)
        65, 54, 19, 98, (byte) 168, 33, 110, (byte) 187, (byte) 244, 22, (byte) 204, 4, 127, 100, (byte) 232, 93,
        30, (byte) 242, (byte) 203, 42, 116, (byte) 197, 94, 53, (byte) 210, (byte) 149, 71, (byte) 158, (byte) 150, 45, (byte) 154, (byte) 136,
        76, 125, (byte) 132, 63, (byte) 219, (byte) 172, 49, (byte) 182, 72, 95, (byte) 246, (byte) 196, (byte) 216, 57, (byte) 139, (byte) 231,
        35, 59, 56, (byte) 142, (byte) 200, (byte) 193, (byte) 223, 37, (byte) 177, 32, (byte) 165, 70, 96, 78, (byte) 156, (byte) 251,
        (byte) 170, (byte) 211, 86, 81, 69, 124, 85, 0, 7, (byte) 201, 43, (byte) 157, (byte) 133, (byte) 155, 9, (byte) 160,
        (byte) 143, (byte) 173, (byte) 179, 15, 99, (byte) 171, (byte) 137, 75, (byte) 215, (byte) 167, 21, 90, 113, 102, 66, (byte) 191,
        38, 74, 107, (byte) 152, (byte) 250, (byte) 234, 119, 83, (byte) 178, 112, 5, 44, (byte) 253, 89, 58, (byte) 134,
        126, (byte) 206, 6, (byte) 235, (byte) 130, 120, 87, (byte) 199, (byte) 141, 67, (byte) 175, (byte) 180, 28, (byte) 212, 91, (byte) 205,
        (byte) 226, (byte) 233, 39, 79, (byte) 195, 8, 114, (byte) 128, (byte) 207, (byte) 176, (byte) 239, (byte) 245, 40, 109, (byte) 190, 48,
        77, 52, (byte) 146, (byte) 213, 14, 60, 34, 50, (byte) 229, (byte) 228, (byte) 249, (byte) 159, (byte) 194, (byte) 209, 10, (byte) 129,
        18, (byte) 225, (byte) 238, (byte) 145, (byte) 131, 118, (byte) 227, (byte) 151, (byte) 230, 97, (byte) 138, 23, 121, (byte) 164, (byte) 183, (byte) 220,
        (byte) 144, 122, 92, (byte) 140, 2, (byte) 166, (byte) 202, 105, (byte) 222, 80, 26, 17, (byte) 147, (byte) 185, 82, (byte) 135,
        88, (byte) 252, (byte) 237, 29, 55, 73, 27, 106, (byte) 224, 41, 51, (byte) 153, (byte) 189, 108, (byte) 217, (byte) 148,
        (byte) 243, 64, 84, 111, (byte) 240, (byte) 198, 115, (byte) 184, (byte) 214, 62, 101, 24, 68, 31, (byte) 221, 103,
        16, (byte) 241, 12, 25, (byte) 236, (byte) 174, 3, (byte) 161, 20, 123, (byte) 169, 11, (byte) 255, (byte) 248, (byte) 163, (byte) 192,
        (byte) 162, 1, (byte) 247, 46, (byte) 188, 36, 104, 117, 13, (byte) 254, (byte) 186, 47, (byte) 181, (byte) 208, (byte) 218, 61,
        // mpbbS (cyclic step 2, its own inverse)
        20, 83, 15, 86, (byte) 179, (byte) 200, 122, (byte) 156, (byte) 235, 101, 72, 23, 22, 21, (byte) 159, 2,
        (byte) 204, 84, 124, (byte) 131, 0, 13, 12, 11, (byte) 162, 98, (byte) 168, 118, (byte) 219, (byte) 217, (byte) 237, (byte) 199,
        (byte) 197, (byte) 164, (byte) 220, (byte) 172, (byte) 133, 116, (byte) 214, (byte) 208, (byte) 167, (byte) 155, (byte) 174, (byte) 154, (byte) 150, 113, 102, (byte) 195,
        99, (byte) 153, (byte) 184, (byte) 221, 115, (byte) 146, (byte) 142, (byte) 132, 125, (byte) 165, 94, (byte) 209, 93, (byte) 147, (byte) 177, 87,
        81, 80, (byte) 128, (byte) 137, 82, (byte) 148, 79, 78, 10, 107, (byte) 188, (byte) 141, 127, 110, 71, 70,
        65, 64, 68, 1, 17, (byte) 203, 3, 63, (byte) 247, (byte) 244, (byte) 225, (byte) 169, (byte) 143, 60, 58, (byte) 249,
        (byte) 251, (byte) 240, 25, 48, (byte) 130, 9, 46, (byte) 201, (byte) 157, (byte) 160, (byte) 134, 73, (byte) 238, 111, 77, 109,
        (byte) 196, 45, (byte) 129, 52, 37, (byte) 135, 27, (byte) 136, (byte) 170, (byte) 252, 6, (byte) 161, 18, 56, (byte) 253, 76,
        66, 114, 100, 19, 55, 36, 106, 117, 119, 67, (byte) 255, (byte) 230, (byte) 180, 75, 54, 92,
        (byte) 228, (byte) 216, 53, 61, 69, (byte) 185, 44, (byte) 236, (byte) 183, 49, 43, 41, 7, 104, (byte) 163, 14,
        105, 123, 24, (byte) 158, 33, 57, (byte) 190, 40, 26, 91, 120, (byte) 245, 35, (byte) 202, 42, (byte) 176,
        (byte) 175, 62, (byte) 254, 4, (byte) 140, (byte) 231, (byte) 229, (byte) 152, 50, (byte) 149, (byte) 211, (byte) 246, 74, (byte) 232, (byte) 166, (byte) 234,
        (byte) 233, (byte) 243, (byte) 213, 47, 112, 32, (byte) 242, 31, 5, 103, (byte) 173, 85, 16, (byte) 206, (byte) 205, (byte) 227,
        39, 59, (byte) 218, (byte) 186, (byte) 215, (byte) 194, 38, (byte) 212, (byte) 145, 29, (byte) 210, 28, 34, 51, (byte) 248, (byte) 250,
        (byte) 241, 90, (byte) 239, (byte) 207, (byte) 144, (byte) 182, (byte) 139, (byte) 181, (byte) 189, (byte) 192, (byte) 191, 8, (byte) 151, 30, 108, (byte) 226,
        97, (byte) 224, (byte) 198, (byte) 193, 89, (byte) 171, (byte) 187, 88, (byte) 222, 95, (byte) 223, 96, 121, 126, (byte) 178, (byte) 138,
        // mpbbI (the inverse of mpbbR: permute decode, cyclic step 3)
        71, (byte) 241, (byte) 180, (byte) 230, 11, 106, 114, 72, (byte) 133, 78, (byte) 158, (byte) 235, (byte) 226, (byte) 248, (byte) 148, 83,
        (byte) 224, (byte) 187, (byte) 160, 2, (byte) 232, 90, 9, (byte) 171, (byte) 219, (byte) 227, (byte) 186, (byte) 198, 124, (byte) 195, 16, (byte) 221,
        57, 5, (byte) 150, 48, (byte) 245, 55, 96, (byte) 130, (byte) 140, (byte) 201, 19, 74, 107, 29, (byte) 243, (byte) 251,
        (byte) 143, 38, (byte) 151, (byte) 202, (byte) 145, 23, 1, (byte) 196, 50, 45, 110, 49, (byte) 149, (byte) 255, (byte) 217, 35,
        (byte) 209, 0, 94, 121, (byte) 220, 68, 59, 26, 40, (byte) 197, 97, 87, 32, (byte) 144, 61, (byte) 131,
        (byte) 185, 67, (byte) 190, 103, (byte) 210, 70, 66, 118, (byte) 192, 109, 91, 126, (byte) 178, 15, 22, 41,
        60, (byte) 169, 3, 84, 13, (byte) 218, 93, (byte) 223, (byte) 246, (byte) 183, (byte) 199, 98, (byte) 205, (byte) 141, 6, (byte) 211,
        105, 92, (byte) 134, (byte) 214, 20, (byte) 247, (byte) 165, 102, 117, (byte) 172, (byte) 177, (byte) 233, 69, 33, 112, 12,
        (byte) 135, (byte) 159, 116, (byte) 164, 34, 76, 111, (byte) 191, 31, 86, (byte) 170, 46, (byte) 179, 120, 51, 80,
        (byte) 176, (byte) 163, (byte) 146, (byte) 188, (byte) 207, 25, 28, (byte) 167, 99, (byte) 203, 30, 77, 62, 75, 27, (byte) 155,
        79, (byte) 231, (byte) 240, (byte) 238, (byte) 173, 58, (byte) 181, 89, 4, (byte) 234, 64, 85, 37, 81, (byte) 229, 122,
        (byte) 137, 56, 104, 82, 123, (byte) 252, 39, (byte) 174, (byte) 215, (byte) 189, (byte) 250, 7, (byte) 244, (byte) 204, (byte) 142, 95,
        (byte) 239, 53, (byte) 156, (byte) 132, 43, 21, (byte) 213, 119, 52, 73, (byte) 182, 18, 10, 127, 113, (byte) 136,
        (byte) 253, (byte) 157, 24, 65, 125, (byte) 147, (byte) 216, 88, 44, (byte) 206, (byte) 254, 36, (byte) 175, (byte) 222, (byte) 184, 54,
        (byte) 200, (byte) 161, (byte) 128, (byte) 166, (byte) 153, (byte) 152, (byte) 168, 47, 14, (byte) 129, 101, 115, (byte) 228, (byte) 194, (byte) 162, (byte) 138,
        (byte) 212, (byte) 225, 17, (byte) 208, 8, (byte) 139, 42, (byte) 242, (byte) 237, (byte) 154, 100, 63, (byte) 193, 108, (byte) 249, (byte) 236,
    };

    /**
     * Encodes or decodes aData in place with a per-byte key taken from dwSeed. Each byte goes
     * through four steps: add the key's low byte, look up the first table block, add the key's
     * high byte, look up the second block, subtract the high byte, look up the third block, then
     * subtract the low byte. The table comment states that the third block inverts the first and
     * the second is its own inverse; if so, a second call with the same seed restores the input.
     * The second pass turns I[d]+lo back into d, then S[d+hi]-hi back into R[b], and finally
     * I[R[b]]-lo back into the original byte.
     */
    public static void applyCipher(byte[] aData, long dwSeed)
    {
        // A null array throws before anything is read, so the caller's buffer is never
        // half-processed for this reason.
        ArgumentChecks.checkNotNull(aData, ResourceStringDecoder.decode(new byte[]{}));

        int dwIndex = 0;
        int dwLen = aData.length;

        // Only the low 32 bits of the seed count, folded onto their own upper half. For example,
        // seed 0x00010002 gives 0x00010002 ^ 0x0001 = 0x00010003, so the first byte uses low key
        // byte 0x03 and high key byte 0x00.
        int nA = (int) ((dwSeed & 0xFFFFFFFFL) ^ ((dwSeed & 0xFFFFFFFFL) >> 16));
        // Counts dwLen down while dwIndex walks forward, so every byte from index 0 to length-1 is
        // visited once; an empty array leaves the loop at once.
        while (--dwLen >= 0)
        {
            // The cast to byte keeps the sum modulo 256, which the table lookups rely on to stay
            // within one 256-byte block.
            byte b = (byte) (((0xFF & aData[dwIndex]) + (nA & 0xFFFF & 0xFF)));
            byte c = (byte) (((0xFF & CRYPT_TABLE[((b & 0xFF))]) + ((nA & 0xFFFF) >> 8 & 0xFF)));
            // Adding 256 selects the second table block; the subtraction of the same high key byte
            // added in the previous step is what makes the pass reversible.
            byte d = (byte) (((0xFF & CRYPT_TABLE[(c & 0xFF) + 256]) - ((nA & 0xFFFF) >> 8 & 0xFF)));
            // Adding 512 selects the third block, and removing the low key byte mirrors the
            // addition in the first step.
            b = (byte) (((0xFF & CRYPT_TABLE[(d & 0xFF) + 512]) - (nA & 0xFFFF & 0xFF)));
            // The key drops its upper 16 bits after the first byte and then grows by one per byte.
            // In the example above it becomes 0x0004 for the second byte, so only the first byte
            // sees the folded high half.
            nA = (nA & 0xFFFF) + 1;
            aData[dwIndex++] = b;
        }
    }

    /**
     * Maps every byte of pBin through one 256-byte table block in place: block 0 when encoding,
     * block 512 when decoding. These must be inverse tables for a decode to undo an encode. A null
     * array is ignored without error.
     */
    public static void applyByteTable(byte[] pBin, boolean fEncode)
    {
        if (pBin == null)
            return;

        // The offset is added to each byte's unsigned value, so lookups land in
        // CRYPT_TABLE[0..255] for encoding or CRYPT_TABLE[512..767] for decoding; the middle block
        // is never used here.
        int tableOffset = fEncode ? 0 : 512;

        final int SIZE = (int) 4 * 2; //4 = size of uint32
        // Rounds the length down to a multiple of 8. For a 13-byte array nLen is 8, the unrolled
        // loop handles bytes 0 to 7, and the tail loop handles the remaining 5 bytes at indices 8
        // to 12.
        int nLen = pBin.length / SIZE * SIZE; // aligning to 8-byte blocks
        int curOffset = 0; //current offset
        int i = 0; //index into the non-aligned bytes at the end of data

        // The unrolled body does the same per-byte lookup as the tail loop, so the result does not
        // depend on where the 8-byte boundary falls.
        while (curOffset < nLen)
        {
            pBin[curOffset] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset])];
            pBin[curOffset + 1] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 1])];
            pBin[curOffset + 2] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 2])];
            pBin[curOffset + 3] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 3])];
            pBin[curOffset + 4] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 4])];
            pBin[curOffset + 5] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 5])];
            pBin[curOffset + 6] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 6])];
            pBin[curOffset + 7] = CRYPT_TABLE[tableOffset + (0xFF & pBin[curOffset + 7])];

            curOffset += SIZE;
        }
        // pBin.length % SIZE is the count left after the aligned part, and i + nLen indexes those
        // trailing bytes.
        for (i = 0; i < (pBin.length % SIZE); ++i)
            pBin[i + nLen] = CRYPT_TABLE[tableOffset + (0xFF & pBin[i + nLen])];
    }

    ///
    /// <summary>
    /// Reads a 32bit uint at offset 20 of the supplied buffer.
    /// </summary>
    /// <param name="data">The buffer.</param>
    /// <returns>The checksum.</returns>
    public static long readChecksum(byte[] data)
    {
        // Requires at least 24 bytes, since the four bytes at offsets 20 to 23 are read; this is
        // the slot that wrapWithChecksum fills.
        return BitConverter.toUInt32(data, 20);
    }

    ///
    /// <summary>
    /// Wraps the data in a 24-byte frame with the checksum at offset 20.
    /// </summary>
    /// <param name="writer">The writer context supplying the checksum.</param>
    /// <param name="data">The data.</param>
    /// <returns>The wrapped data.</returns>
    public static byte[] wrapWithChecksum(BlockWriterContext writer, byte[] data)
    {
        // The frame has a fixed size: bytes 0 to 3 stay zero, data starts at offset 4, and the
        // checksum occupies 20 to 23. Data longer than 16 bytes would reach the checksum slot,
        // which is written afterwards and overwrites it; data longer than 20 bytes does not fit
        // the array at all.
        byte[] wrapped = new byte[24];
        ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(wrapped), 4, data.length);

        // Written after the data copy, so these four bytes always hold writer.getPacked()
        // regardless of what the data contained.
        ArrayCopy.copy(Array.boxing(BitConverter.getBytesUInt32(writer.getPacked())), 0, Array.boxing(wrapped), 20, 4);
        return wrapped;
    }

    ///
    /// <summary>
    /// Creates new long value from the least-significant word of two
    /// integer arguments.
    /// </summary>
    public static long makeLong(int high, int low)
    {
        // The shift is done in int arithmetic before the result widens to long. For example, high
        // 0x12345 and low 0x6789 keep their low words and give 0x23456789.
        return ((high & 0xffff) << 16) | (low & 0xffff);
    }

    ///
    /// <summary>
    /// Concatenates two byte arrays.
    /// </summary>
    public static byte[] concatBytes(byte[] a, byte[] b)
    {
        // When either argument is null the other array itself is returned, not a copy, so callers
        // may share it; two nulls give null. Two non-null arrays always produce a new array, even
        // when both are empty.
        if (a == null)
            return b;
        if (b == null)
            return a;

        // The result has a's bytes first and b's right after, at offset a.length.
        byte[] result = new byte[a.length + b.length];
        ArrayCopy.copy(Array.boxing(a), 0, Array.boxing(result), 0, a.length);
        ArrayCopy.copy(Array.boxing(b), 0, Array.boxing(result), a.length, b.length);
        return result;
    }

    ///
    /// <summary>
    /// Concatenates three byte arrays.
    /// </summary>
    public static byte[] concatThreeBytes(byte[] a, byte[] b, byte[] c)
    {
        // Each null argument is dropped and the rest goes to concatBytes, so any null inputs
        // inherit its sharing rules; three nulls give null.
        if (a == null)
            return concatBytes(b, c);
        if (b == null)
            return concatBytes(a, c);
        if (c == null)
            return concatBytes(a, b);

        byte[] result = new byte[a.length + b.length + c.length];
        ArrayCopy.copy(Array.boxing(a), 0, Array.boxing(result), 0, a.length);
        ArrayCopy.copy(Array.boxing(b), 0, Array.boxing(result), a.length, b.length);
        ArrayCopy.copy(Array.boxing(c), 0, Array.boxing(result), a.length + b.length, c.length);
        return result;
    }

    ///
    /// <summary>
    /// Same as FoldHash, but works on <see cref="BlockRef"/>s.
    /// </summary>
    public static int foldHashOf(long a, BlockRef mcId)
    {
        // Folds the block reference's value together with a in the same way foldHash does.
        return foldHash(a, mcId.getValue());
    }

    ///
    /// <summary>
    /// Reduces a 64-bit value into 16-bits.
    /// </summary>
    public static int foldHash(long a, long b)
    {
        // Only the low 32 bits of the XOR take part in the result; both halves that are shifted
        // and masked come from that range.
        long c = a ^ b; // join together
        // The upper 16 of those 32 bits are XORed with the lower 16. For example, a = 0x00010002
        // and b = 0 give 0x0001 ^ 0x0002 = 3, so the result always lies in 0 to 65535.
        return (((int) (c >> 16)) & 0xffff) ^ (((int) c) & 0xffff); // half it
    }

    ///
    /// <summary>
    /// Skips the specified number of bytes from a buffer.
    /// </summary>
    private static byte[] skipBytes(byte[] data, int count)
    {
        // Throws for null input, whatever count is.
        if (data == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        // A zero count returns the caller's own array unchanged rather than a copy.
        if (count == 0)
            return data;

        // count must not exceed data.length, or the array size would be negative; count == length
        // yields an empty array.
        byte[] newData = new byte[data.length - count];
        ArrayCopy.copy(Array.boxing(data), count, Array.boxing(newData), 0, newData.length);
        return newData;
    }

    ///
    /// <summary>
    /// Calculates the hash of a byte buffer.
    /// </summary>
    public static long hashBytes(byte[] data)
    {
        // A new hasher is created for every call, so no hashing state carries over from one buffer
        // to the next.
        ByteHasher hasher = ByteHasher.create((long) 0, (long) 0);
        return hasher.compute(data);
    }

    ///
    /// <summary>
    /// Strips the header. 
    /// </summary>
    public static byte[] stripHeader(byte[] data, int type)
    {
        // Null or empty input gives null rather than an empty array, so callers must handle a null
        // result.
        if (data == null || data.length <= 0)
            return null;

        // Type 1 means a 2-byte header; every other type value takes the 4-byte path below. That
        // path reads a 16-bit value at offset 0 and, when it equals 1, needs at least 4 bytes for
        // skipBytes.
        switch (type)
        {
            // Only the first byte is tested here; the second header byte is removed without being
            // checked. Data whose first byte is not 1 is returned untouched, as the same array.
            case 1:
                // 2-byte header starts with 1
                if (data[0] != 1)
                    return data;
                // strip the first 2
                return skipBytes(data, 2);
        }

        // 4-byte header starts with a 16-bit 1
        if (BitConverter.toInt16(data, 0) != 1)
            return data;
        // strip the first 4
        return skipBytes(data, 4);
    }

    /**
     * Tests string b against a using the operator named by constraintType. A null or empty b
     * yields false before the operator is even examined, so an unknown operator with an empty b
     * does not throw.
     */
    public static boolean matchesString(String b, String constraintType, String a, boolean fCaseSensitive)
    {
        if (StringHelper.isNullOrEmpty(b))
            return false;
        // The operator check comes after the b check, so a missing operator throws only when there
        // is a value to compare.
        if (StringHelper.isNullOrEmpty(constraintType))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        // Each case number is the operator's position in comparisonOperators. Position 2 is "="
        // and position 5 is "!=", which makes cases 2 and 5 equality and inequality.
        switch (comparisonOperators.indexOf(constraintType))
        {
            // Position 0 is a substring test: case-insensitive through indexOf when fCaseSensitive
            // is false, and contains otherwise.
            case 0:
                if (!fCaseSensitive)
                    return StringHelper.indexOf(b, a, (short) 5) >= 0;
                else
                    return StringHelper.contains(b, a);
            case 1:
                return StringHelper.areEqual(b, StringHelper.EMPTY);
            case 2:
                // compare takes an ignore-case flag, so it is passed the negation of
                // fCaseSensitive.
                return StringHelper.compare(b, a, !fCaseSensitive) == 0;
            // Position 3 is the negated form of position 0, using the same choice between
            // case-insensitive and case-sensitive search.
            case 3:
                if (!fCaseSensitive)
                    return StringHelper.indexOf(b, a, (short) 5) < 0;
                else
                    return !StringHelper.contains(b, a);
            case 4:
                return !StringHelper.areEqual(b, StringHelper.EMPTY);
            case 5:
                return StringHelper.compare(b, a, !fCaseSensitive) != 0;
            default:
                // Any operator not in the list, or at a position without a case, throws
                // NotSupportedException naming the operator.
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{constraintType}));
        }
    }

    /**
     * Tests bit flags: the result depends on whether every bit of matchFlag is set in value.
     * supportedFlags picks between the set and not-set readings, and any value other than the two
     * accepted ones throws.
     */
    public static boolean matchesFlags(long value, String constraintType, long matchFlag, String supportedFlags)
    {
        if (StringHelper.isNullOrEmpty(constraintType))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (!ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(supportedFlags)) &&
         !ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(supportedFlags)))
            throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{supportedFlags}));

        // Only position 2 ("=") is accepted as an operator; all others throw.
        switch (comparisonOperators.indexOf(constraintType))
        {
            // (value & matchFlag) == matchFlag holds only when all the flag bits are set. For
            // example, value 0b1011 with matchFlag 0b0011 matches, while matchFlag 0b0101 does
            // not.
            case 2:
                if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(supportedFlags)))
                    return (value & matchFlag) == matchFlag;
                if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(supportedFlags)))
                    return (value & matchFlag) != matchFlag;
                return false;
            default:
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{constraintType}));
        }
    }

    /**
     * Compares nData, as the left operand, with nId using the operator at positions 2 and 5 to 9
     * of comparisonOperators: "=", "!=", "<", ">=", ">" and "<=".
     */
    public static boolean compareLong(long nData, String comparisonType, long nId)
    {
        if (StringHelper.isNullOrEmpty(comparisonType))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        // Both operands are signed longs, so a value with the top bit set compares as negative.
        switch (comparisonOperators.indexOf(comparisonType))
        {
            case 2:
                return nData == nId;
            case 5:
                return nData != nId;
            case 6:
                return nData < nId;
            case 7:
                return nData >= nId;
            case 8:
                return nData > nId;
            case 9:
                return nData <= nId;
            default:
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{comparisonType}));
        }
    }

    /**
     * Looks only at the low 16 bits of the tag, its property type. A tag of 0x0037001F has type
     * 0x1F = 31, which is listed, so StreamNames resolves its name; unlisted types give an empty
     * string.
     */
    public static String describeProperty(long tag)
    {
        switch ((int) (tag & 0xFFFFL))
        {
            case 13:
            case 30:
            case 31:
            case 72:
            case 258:
            case 4098:
            case 4099:
            case 4100:
            case 4101:
            case 4102:
            case 4103:
            case 4116:
            case 4126:
            case 4160:
            case 4168:
                return StreamNames.getName(tag);
        }
        return StringHelper.EMPTY;
    }

    /**
     * Evaluates a criteria node against a folder. A group node combines its children through
     * recursion, and a leaf node with a field attribute is handed to matchesFolderRule. A null
     * folder, missing attributes, or a node with neither a group operator nor a field yields
     * false. cri itself must not be null.
     */
    static boolean matchesFolder(SignedData cri, FolderInfo folder)
    {
        if (folder == null)
            return false;

        boolean result = false;

        if (cri.getAttributes() == null)
            return result;

        // The group operator takes precedence: a node carrying both a group operator and a field
        // is treated as a group, and its field is ignored.
        if (cri.getAttributes().get(CriteriaKeys.GROUP_OPERATOR) != null)
        {
            String containerType = cri.getAttributes().get(CriteriaKeys.GROUP_OPERATOR).getValue();
            switch (comparisonOperators.indexOf(containerType))
            {
                // Stops at the first child that matches. With no children the loop never runs and
                // the result stays false.
                case 10:
                {
                    // any sub-criterion must match
                    Iterator iterator = cri.getChildren().iterator();
                    while (iterator.hasNext())
                    {
                        result = matchesFolder((SignedData) iterator.next(), folder);
                        if (result)
                            break;
                    }
                    break;
                }
                // Stops at the first child that fails. Because result starts false, a group of
                // this kind with no children also yields false.
                case 11:
                {
                    // all sub-criteria must match
                    Iterator iterator = cri.getChildren().iterator();
                    while (iterator.hasNext())
                    {
                        result = matchesFolder((SignedData) iterator.next(), folder);
                        if (!result)
                            break;
                    }
                    break;
                }
            }
        }
        else if (cri.getAttributes().get(CriteriaKeys.FIELD) != null)
            result = matchesFolderRule(cri, folder);

        // A group operator at any other position leaves result false, without throwing.
        return result;
    }

    /**
     * Evaluates one leaf rule. The field, operator and value attributes are all required:
     * getStringProperty throws when any of them is absent. The case-sensitivity attribute is
     * optional and defaults to false.
     */
    private static boolean matchesFolderRule(SignedData cri, FolderInfo folder)
    {        
        if (cri.getAttributes() == null)
            return false;

        // Despite its name, this variable holds the field name, which selects the folder attribute
        // below; criteriaType holds the operator.
        String comparisonType = getStringProperty(cri, CriteriaKeys.FIELD);
        String criteriaType = getStringProperty(cri, CriteriaKeys.OPERATOR);
        String compareString = getStringProperty(cri, CriteriaKeys.VALUE);
        boolean fCaseSensitive = false; 

        if (cri.getAttributes().get(CriteriaKeys.CASE_SENSITIVE) != null)
            fCaseSensitive = BooleanHelper.parse(cri.getAttributes().get(CriteriaKeys.CASE_SENSITIVE).getValue());

        // With an empty field or operator the switch is skipped and the rule simply fails, with no
        // exception.
        if (!StringHelper.isNullOrEmpty(comparisonType) && !StringHelper.isNullOrEmpty(criteriaType))
            switch (comparisonOperators.indexOf(comparisonType))
            {
                case 12:
                    return matchesString(folder.getContainerClass(), criteriaType, compareString, fCaseSensitive);
                case 13:
                    return matchesString(folder.getDisplayName(), criteriaType, compareString, fCaseSensitive);
                case 14:
                    // The parsed count must not be negative, which is checked before compareLong.
                    // The folder's count is the left operand, so with operator "<" and value 10, a
                    // folder of 3 items matches.
                    long[] content_count = new long[1];
                    NumberFormatter.tryParse(compareString, content_count);
                    return content_count[0] >= 0 && compareLong(folder.getContentCount(), criteriaType, content_count[0]);
                case 15:
                    long[] unread_content_count = new long[1];
                    NumberFormatter.tryParse(compareString, unread_content_count);
                    return unread_content_count[0] >= 0 && compareLong(folder.getContentUnreadCount(), criteriaType, unread_content_count[0]);
                // The subfolder field accepts only "=" and matches when compareString equals
                // whichever of two accepted values corresponds to folder.hasSubFolders(). Any
                // other compareString falls through to false.
                case 16:
                    switch (comparisonOperators.indexOf(criteriaType))
                    {
                        case 2:
                            if ((ResourceStringDecoder.decode(new byte[]{}).equals(compareString) && folder.hasSubFolders()) ||
                                (ResourceStringDecoder.decode(new byte[]{}).equals(compareString) && !folder.hasSubFolders()))
                                return true;
                            break;
                        default:
                            throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{criteriaType}));
                    }
                    // Reached when case 16 did not match; it leaves the outer switch and returns
                    // false.
                    break;
                default:
                    throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{comparisonType}));
            }

        return false;
    }

    /**
     * Returns the value of attribute resId and throws ArgumentNullException when that attribute is
     * absent, which is what makes the leaf attributes above required.
     */
    private static String getStringProperty(SignedData cri, String resId)
    {
        AttributeNode strProp = cri.getAttributes().get(resId);
        if (strProp != null)
            return strProp.getValue();
        else
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Converts every ANSI string property (type 30) to Unicode (type 31). The source codepage is
     * read from property 0x3FFD0003 when the collection has it, and otherwise falls back to the
     * platform default codepage.
     */
    public static void normalizeProperties(MapiPropertyCollection propertyCollection)
    {
        convertPropertyEncoding(propertyCollection, 30L, 31L,
         propertyCollection.containsKey(0x3FFD0003L) ? propertyCollection.get_Item(0x3FFD0003L).getInt32() : TextEncoding.getDefault().getCodePage());
    }

    /// <summary>
    /// Converts property encoding between ANSI and Unicode encoding
    /// </summary>
    /// <param name="propertyCollection">The properties collection to be converted</param>
    /// <param name="sourceEncoding">Indicates if the source is ANSI (PT_STRING8) or Unicode (PT_UNICODE). </param>
    /// <param name="targetEncoding">Indicates if the destination is ANSI (PT_STRING8) or Unicode (PT_UNICODE). </param>
    /// <param name="sourceCodepage">The codepage of the source ANSI encoding.</param>
    public static void convertPropertyEncoding(MapiPropertyCollection propertyCollection, long sourceEncoding,
                long targetEncoding, int sourceCodepage)
    {
        //When we do a conversion between ANSI and Unicode, we need to know the codepage of the
        //source encoding in order to be able to do the conversion properly
        TextEncoding sourceCodepageEncoding = CodePages.getEncoding(sourceCodepage);

        //The target is either ANSI or Unicode
        TextEncoding targetEnc = ((sourceEncoding & 0xFFFFFFFFL) == 31L) ?
					TextEncoding.getDefault() : TextEncoding.getUnicode();

        // Updates to the collection are buffered in two lists and applied after the loop, which
        // iterates over a copy of the values. This keeps the collection from changing under the
        // iteration.
        MapiProperty property;
        //Loop through all source properties
        List<Long> toDeleteKeys = new List<Long>();
        List<MapiProperty> toAddProperties = new List<MapiProperty>();
        // Taking a copy also lets object properties be replaced through set_Item inside the loop
        // without disturbing the iteration.
        for (MapiProperty aProperty : new List<MapiProperty>(propertyCollection.getValues()))
        {
            property = aProperty;
            //If its an object, convert it
            MapiObjectProperty mop = IntegerFormatter.safeCast(property, MapiObjectProperty.class);
            // Object properties are rebuilt from their converted message and skip the encoding
            // logic entirely.
            if (mop != null)
            {
                propertyCollection.set_Item(property.getTag(), new MapiObjectProperty(mop.toMapiMessage()));
                continue;
            }

            //If already has this encoding, continue
            if ((property.getTag() & 0xFFL) == (targetEncoding & 0xFFFFFFFFL))
                continue;

            //This is the target tag
            long targetTag = (property.getTag() & 0xFFFFFF00L) | (targetEncoding & 0xFFFFFFFFL);

            //Multi-valued strings only get the new tag
            if (property.getDataType() == 4126 || property.getDataType() == 4127)
            {
                //Delete the source property and add the new property
                toDeleteKeys.addItem(property.getTag());
                // The new tag keeps the upper three bytes and replaces the type byte. For example,
                // type 0x101E (4126) with target 31 becomes 0x101F, but the item bytes are left in
                // their old encoding.
                property.setTag(targetTag);
                toAddProperties.addItem(property);
                continue;
            }

            //If property.getDataType() is different than the encoding sourceEncoding, continue
            if (property.getDataType() != (sourceEncoding & 0xFFFFFFFFL))
                continue;

            //Delete the source property and add the new property
            toDeleteKeys.addItem(property.getTag());

            //Convert only non-empty data
            if (property.getData() != null && property.getData().length != 0)
            {
                //Decode with the source codepage, then encode to the target
                String rawBytes = sourceCodepageEncoding.getString(property.getData());
                // Decodes with the source codepage and re-encodes with the target encoding. The
                // target is the default encoding when the source is 31 and the Unicode encoding
                // otherwise.
                property.setData(targetEnc.getBytes(rawBytes));

                //Reset the new tag
                property.setTag(targetTag);
                // Only properties with non-empty data are re-added. A source-type property with
                // null or empty data has already been queued for deletion and so vanishes from the
                // collection.
                toAddProperties.addItem(property);
            }
        }
        //Delete all properties that we need to delete
        for (long removeKey : toDeleteKeys)
            propertyCollection.remove(removeKey);

        //Add all properties that we need to add
        for (MapiProperty prop : toAddProperties)
        {
            // Removals run before additions, so a property re-added under a new tag is never
            // removed by a stale key. If the new tag already existed, set_Item puts the converted
            // property in its place.
            propertyCollection.set_Item(prop.getTag(), prop);
        }

        //Update the store support mask flags to match the target encoding
        if (propertyCollection.containsKey(873267203L))
        {
            // Adjusts two bits of this mask to follow the conversion direction. Converting from 31
            // clears 0x00040000 and sets 0x00020000, and any other source does the reverse; all
            // other bits are kept.
            long val = propertyCollection.get_Item(873267203L).getLong();
            if ((sourceEncoding & 0xFFFFFFFFL) == 31L)
                val = ((val & ~(long) 0x00040000) | (long) 0x00020000);
            else
                val = ((val & ~(long) 0x00020000) | (long) 0x00040000);
            // The property is removed and created again so that it gets a fresh long-valued
            // property under the same tag.
            propertyCollection.remove(873267203L);
            propertyCollection.set_Item(873267203L, MapiProperty.createMapiPropertyFromLong(873267203L, val));
        }
    }

    /**
     * Compares nDate with nId using the operator at positions 2 and 5 to 9, as compareLong does.
     * With flags == 0 only nDate loses its time of day, so nId should itself be a date-only value
     * for "=" to match. For example, 3 May 14:00 truncates to 3 May 00:00 and equals a nId of 3
     * May 00:00.
     */
    public static boolean compareDates(DateTime nDate, String comparisonType, DateTime nId, int flags)
    {
        if (StringHelper.isNullOrEmpty(comparisonType))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        // Clone keeps the caller's DateTime unchanged on the path that does not truncate.
        DateTime sizedDate = nDate.Clone();
        // compare by date only
        if (flags == 0)
        {
            sizedDate = new DateTime(nDate.getYear(), nDate.getMonth(), nDate.getDay());
        }

        switch (comparisonOperators.indexOf(comparisonType))
        {
            case 2:
                return DateTime.op_Equality(sizedDate, nId);
            case 5:
                return DateTime.op_Inequality(sizedDate, nId);
            case 6:
                return DateTime.op_LessThan(sizedDate, nId);
            case 7:
                return DateTime.op_GreaterThanOrEqual(sizedDate, nId);
            case 8:
                return DateTime.op_GreaterThan(sizedDate, nId);
            case 9:
                return DateTime.op_LessThanOrEqual(sizedDate, nId);
            default:
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{comparisonType}));
        }
    }

    /**
     * Builds a new collection holding the header text as Unicode bytes, two counters set to zero,
     * a flag holding 1 when isBodySet is true and 0 otherwise, and, for a non-empty subject only,
     * the subject as Unicode bytes.
     */
    public static MapiPropertyCollection createHeaderProperties(String headerString, boolean isBodySet, String subject)
    {
        // Init these values
        MapiPropertyCollection propertyCollection = new MapiPropertyCollection();

        byte[] headers = TextEncoding.getUnicode().getBytes(headerString);
        propertyCollection.add(805371935L,
        new MapiProperty(805371935L, headers));

        // Zero counters
        propertyCollection.add(906100739L, MapiProperty.createMapiPropertyFromLong(906100739L, 0L));
        // Both counters begin at zero; the collection is fresh, so none of these add calls can
        // meet an existing key.
        propertyCollection.add(906166275L, MapiProperty.createMapiPropertyFromLong(906166275L, 0L));

        // NumberUtil.toInt64 turns the boolean into the long stored in the property.
        propertyCollection.add(906625035L, MapiProperty.createMapiPropertyFromLong(906625035L, NumberUtil.toInt64(Boolean.valueOf(isBodySet))));

        if (!StringHelper.isNullOrEmpty(subject))
            propertyCollection.add(907214879L,
            new MapiProperty(907214879L, TextEncoding.getUnicode().getBytes(subject)));

        return propertyCollection;
    }

    ///
    /// <summary>
    /// The stored properties of a message overlaid with the properties of an updated message.
    /// </summary>
    public static MapiPropertyCollection mergeProperties(MapiPropertyCollection defaults, MapiMessage updated)
    {
        // The result is a new collection: the stored defaults are copied first, then every
        // extracted property of updated replaces any entry with the same tag. Because
        // extractProperties may remove the subject and conversation topic from updated, this call
        // can modify updated.
        MapiPropertyCollection merged = new MapiPropertyCollection();
        defaults.copyPropertiesInto(merged);
        for (MapiProperty property : extractProperties(updated).getValues())
            merged.set_Item(property.getTag(), property);
        return merged;
    }

    /// <summary>
    /// Extracts mapi properties from a message as property collection.
    /// </summary>
    /// <param name="messageFrom">The message to extract the properties from.</param>
    public static MapiPropertyCollection extractProperties(MapiMessage messageFrom)
    {
        // Copies a message's properties into a new collection. Along the way it removes a null
        // subject or conversation topic from the message itself, skips properties without data,
        // maps named properties through the message's mapping, and adds a size estimate when the
        // properties lack one.
        MapiPropertyCollection propertyCollection = new MapiPropertyCollection();
        MapiProperty prop;
        MapiProperty extractedProp;
        MapiNamedProperty namedProp;

        //Do not add the subject if it's null
        if (messageFrom.getSubject() == null)
            messageFrom.removeProperty(3604511L);
        // These removals change messageFrom, not just the result, so callers that keep the message
        // will see them.
        if (messageFrom.getConversationTopic() == null)
            messageFrom.removeProperty(7340063L);

        Iterator<MapiProperty> iterator = ((IGenericCollection<MapiProperty>) messageFrom.getProperties().getValues()).iterator();
        while (iterator.hasNext())
        {
            prop = iterator.next();
            // The compressed RTF property is left out whenever property 269680898 is present in
            // the message.
            if (prop.getTag() == MapiPropertyTag.PR_RTF_COMPRESSED && messageFrom.getProperties().containsKey(269680898L))
                continue;

            //Skip properties without data
            if (prop.getData() == null)
                continue;

            // Concatenating an empty array with the subject data allocates a new array, so the
            // extracted subject does not share its bytes with the message.
            if (prop.getTag() == 3604511L)
                prop = new MapiProperty(prop.getTag(),
                 MapiPropertyHelper.concatBytes(new byte[]{}, messageFrom.getProperties().get_Item(
                    3604511L).getData()));

            // A fresh property is built with the same tag and data, and the multi-valued entries
            // are copied onto it.
            extractedProp = new MapiProperty(prop.getTag(), prop.getData());
            extractedProp.addMVEntries(prop.getMVEntries());

            boolean res = extractedProp.isNamed();
            if (res)
            {
                // Named properties are added under the tag of the mapped property. When the
                // mapping returns null, the property is dropped.
                namedProp = messageFrom.getNamedPropertyMapping().getNamedProperty(extractedProp);
                if (namedProp != null)
                {
                    // Empty named-property data is replaced by a single zero byte before it is
                    // stored.
                    if (namedProp.getData().length == 0)
                        namedProp.setDataCopy(new byte[1]);
                    propertyCollection.add(namedProp.getTag(), namedProp);
                }

            }
            else
            {
                propertyCollection.add(extractedProp.getTag(), extractedProp);
            }
        }

        // The estimate is taken from the message plus 4 and is only used when no property with
        // this tag was extracted.
        if (!propertyCollection.containsKey(235405315L))
            propertyCollection.add(235405315L, MapiProperty.createMapiPropertyFromLong(235405315L,
             messageFrom.getSizeEstimate() + 4));

        return propertyCollection;
    }

    ///
    /// <summary>
    /// Collects the properties of msg2 that are missing from msg1 or differ from it.
    /// </summary>
    /// <param name="msg1">The base message.</param>
    /// <param name="msg2">The message whose properties are compared.</param>
    public static MapiPropertyCollection diffProperties(MapiMessage msg1, MapiMessage msg2)
    {
        // Collects the properties of msg2 that are absent from msg1 or differ from it. Ordinary
        // properties are matched by tag. Named properties are matched by descriptor against every
        // named property of msg1, and the result is keyed by msg2's tag.
        MapiPropertyCollection propertyCollection = new MapiPropertyCollection();
        MapiNamedProperty namedProp;

        Iterator<MapiProperty> iterator = ((IGenericCollection<MapiProperty>) msg2.getProperties().getValues()).iterator();
        while (iterator.hasNext())
        {
            MapiProperty prop = iterator.next();

            long tag = prop.getTag();

            // An ordinary property is reported when msg1 lacks its tag, or when isSameProperty
            // finds a difference.
            if (prop.isNamed() == false)
            {
                if (msg1.getProperties().containsKey(tag))
                {
                    MapiProperty msgProp = msg1.getProperties().get_Item(tag);
                    if (!isSameProperty(prop, msgProp))
                    {
                        propertyCollection.add(tag, prop);
                    }
                }
                else
                {
                    propertyCollection.add(tag, prop);
                }
            }
            else
            {
                // Find existing property in base message
                boolean isExistingProperty = false;

                // Named properties that msg2 has no named entry for under this tag are skipped
                // entirely.
                namedProp = IntegerFormatter.safeCast(msg2.getNamedProperties().get_Item(prop.getTag()), MapiNamedProperty.class);
                if (namedProp != null)
                {
                    // The scan does not stop at the first descriptor match, so every matching
                    // named property of msg1 is compared.
                    for (MapiProperty item : (IGenericCollection<MapiProperty>) msg1.getNamedProperties().getValues())
                    {
                        if (PropertyDescriptor.op_Equality(namedProp.getDescriptor(), item.getDescriptor()))
                        {
                            isExistingProperty = true;
                            if (!isSameProperty(namedProp, item))
                                propertyCollection.add(tag, namedProp);
                        }
                    }

                    // A named property whose descriptor appears nowhere in msg1 counts as new.
                    if (isExistingProperty == false)
                        propertyCollection.add(tag, namedProp);
                }
            }
        }

        return propertyCollection;
    }

    /**
     * Two properties are the same when neither has multi-valued entries and their data bytes
     * match, or when both have entries of equal count and their data bytes match. Only the number
     * of entries is compared, not the entries themselves.
     */
    private static boolean isSameProperty(MapiProperty prop1, MapiProperty prop2)
    {
        if (prop1.getMVEntries() == null && prop2.getMVEntries() == null)
            return bytesEqual(prop1.getData(), prop2.getData());
        else if (prop1.getMVEntries() == null || prop2.getMVEntries() == null)
            return false;
        else
            return (prop1.getMVEntries().size() == prop2.getMVEntries().size()) && bytesEqual(prop1.getData(), prop2.getData());

    }

    /**
     * Both arrays must be non-null. Arrays of different lengths differ at once; otherwise the loop
     * stops at the first unequal byte.
     */
    private static boolean bytesEqual(byte[] bytes1, byte[] bytes2)
    {
        if (bytes1.length != bytes2.length)
            return false;

        for (int i = 0; i < bytes1.length; i++)
            if ((bytes1[i] & 0xFF) != (bytes2[i] & 0xFF))
                return false;

        return true;
    }

    ///
    /// <summary>
    /// Estimates the length of the property stream
    /// </summary>
    public static int computeSize(MapiPropertyCollection propertyCollection)
    {
        // 20 bytes for the header
        int length = 20 + (4 + 4) * propertyCollection.size();
        // Every property adds 8 bytes after the 20-byte header. Variable-sized data adds its byte
        // count and one directory entry, which starts counting from 2. For example, with three
        // properties, one holding 10 bytes of text and two of a fixed type, the size is 20 + 24 +
        // 10 = 54, then (1 + 3) * 2 + 4 = 12 more, giving 66.
        int entryCount = 2;

        // Data length
        for (MapiProperty property : (IGenericCollection<MapiProperty>) propertyCollection.getValues())
        {
            // Skip null properties
            if (property.getData() == null || property.getData().length == 0)
                continue;

            // fixed-size types are not counted
            switch (property.getDataType())
            {
                // These fixed-size types add neither data bytes nor directory entries; their
                // values are covered by the per-property 8 bytes.
                case 0x0002:
                case 0x0003:
                case 0x0004:
                case 0x000A:
                case 0x000B:
                    continue;
            }

            // Properties with null or empty data have been skipped above, so they count only in
            // the per-property bytes.
            length += property.getData().length;
            entryCount++;
        }

        //Mapi properties directory entry size
        length += (1 + entryCount) * 2 + 4; // 4 for pad

        return length;
    }

    ///
    /// <summary>
    /// Parses bytes to determine if it is MV data, and if it is, returns
    /// the property built from the found items.
    /// </summary>
    /// <param name="tag">The property tag.</param>
    /// <param name="data">The source data.</param>
    /// <returns>The found MV property, or null if none is found.</returns>
    static MapiProperty parseProperty(long tag, byte[] data)
    {
        // The low 16 bits of the tag select the item type. parseList unpacks only 0x101E, 0x101F
        // and 0x1102, and parseProperty returns null when parsing yields no items.
        int dataType = (int) (tag & 0xFFFF);
        IGenericList items = parseList(data, dataType);
        if (items == null || items.size() == 0)
        {
            return null;
        }

        MapiProperty aProp = new MapiProperty(tag, items);
        byte[] entries = null;
        //check what kind of value we got. Do for binary, ascii and unicode items
        switch (dataType) 
        {
            // For each binary item, an 8-byte block holds the item's length in its first four
            // bytes, followed by zeros.
            case 0x1102:

                for (Object value : items)
                {
                    // Entry length in an 8-byte block
                    byte[] entry = new byte[8];
                    ArrayCopy.copy(Array.boxing(BitConverter.getBytesInt32(((byte[]) value).length)), 0,
                        Array.boxing(entry), 0, 4);
                    entries = concatBytes(entries, entry);
                }
                break;
            // For each string item, a 4-byte length is recorded. Unicode items use the length of
            // the Unicode bytes. ANSI items use the length of the default-encoded bytes with a
            // trailing '\0' appended, one byte more than the string alone in a single-byte
            // encoding.
            case 0x101F :
            case 0x101E : 
                for (String value : (IGenericList<String>) items)
                {
                    entries = concatBytes(entries,
                        BitConverter.getBytesInt32((dataType == 0x101F ? TextEncoding.getUnicode().getBytes(value)
                            : TextEncoding.getDefault().getBytes(StringHelper.concat(new Object[]{value, IntegerFormatter.box('\0')}))).length));
                }
                break;
            }

            // The concatenated length table becomes the property's data, while the items
            // themselves were given to the constructor.
            aProp.setDataCopy(entries);
        return aProp;
    }

    ///
    /// <summary>
    /// Serializes an IList to a MV property stream.
    /// </summary>
    /// <param name="l">An IList.</param>
    /// <param name="type">The data type.</param>
    /// <returns>Serialized data.</returns>
    static byte[] serializeList(IList l, int type)
    {

        // Writes the item count, then the start offset of each item as an absolute position from
        // the start of the stream, then the concatenated item bytes. The last item's offset is not
        // followed by an end offset, since parseList takes the buffer's end for it. For example,
        // ANSI items "ab" and "cde" give count 2, offsets 12 and 14, then "abcde", 17 bytes in
        // all.
        byte[] retVal = null;
        byte[] byteItems = null;

        // The finally block disposes the stream on every exit, including the early return of null.
        MemoryStream stream = new MemoryStream();
        try
        {
            BinaryStreamWriter streamWriter = new BinaryStreamWriter(stream);
            // l must be non-null; its size is written first and also sets how many offset slots
            // follow.
            streamWriter.writeInt32(l.size());        // 4 bytes for item count

            // The first item starts right after the count and one 4-byte offset per item, so a
            // list of 2 begins its data at 4 + 8 = 12.
            int currentTotalOffset = 4 + (4 * l.size());
            streamWriter.writeInt32(currentTotalOffset);

            for (int i = 0; i < l.size(); ++i)
            {
                // 4 bytes of offset for each following item

                switch (type)
                {
                    // ANSI offsets grow by the string's character count, so they line up with the
                    // written bytes only when the default encoding gives one byte per character.
                    case 0x101E:
                        currentTotalOffset += ((String) l.get_Item(i)).length();
                        byteItems = concatBytes(byteItems, TextEncoding.getDefault().getBytes((String) l.get_Item(i)));
                        break;
                    case 0x101F:
                        currentTotalOffset += TextEncoding.getUnicode().getBytes((String) l.get_Item(i)).length;
                        byteItems = concatBytes(byteItems, TextEncoding.getUnicode().getBytes((String) l.get_Item(i)));
                        break;
                    case 0x1102:
                        currentTotalOffset += (Array.boxing((byte[]) l.get_Item(i))).getLength();
                        byteItems = concatBytes(byteItems, (byte[]) l.get_Item(i));
                        break;
                }

                // An offset is written only after items that have a successor, which keeps exactly
                // one offset per item. Together with the first offset, a list of n items gets n
                // offsets.
                if (i != l.size() - 1)
                    streamWriter.writeInt32(currentTotalOffset);

            }

            // An empty list, or a type other than the three handled, leaves byteItems null and
            // returns null instead of a stream. A list of only empty binary items still returns a
            // stream, because concatBytes gives back the empty array.
            if (byteItems != null)
            {
                streamWriter.writeBytes(byteItems);
            }
            else
                return null;

            streamWriter.flush();
            retVal = stream.toArray();
            return retVal;
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Reverses serializeList. It reads the count at offset 0 and one absolute start offset per
     * item, and treats each item as running to the next offset, the last one to the end of the
     * buffer. For example, a 17-byte buffer with offsets 12 and 14 gives items from 12 to 14 and
     * from 14 to 17.
     */
    private static IGenericList<Object> parseList(byte[] mvData, int type)
    {
        // For any other type aList stays null. The offsets are still read below, but nothing is
        // unpacked, and null is returned.
        IGenericList aList = null;
        switch (type)
        {
            case 0x101F ://unicode items
            case 0x101E ://ascii items
                aList = new List<>();
                break;
            case 0x1102: 
                aList = new List<>();
                break;
        }

        //Now we have the types. Unpack the items.
        long nBase = BitConverter.toUInt32(mvData, 0);

        // every item needs a 4-byte offset entry after the count
        if ((nBase & 0xFFFFFFFFL) > 0 && (nBase & 0xFFFFFFFFL) * 4 >= mvData.length)
            return aList;

        // mvData must be at least 4 bytes long and non-null. A count of zero leaves the loops
        // empty and returns an empty list for the supported types.
        long[] values = new long[(int) (nBase & 0xFFFFFFFFL)];
        for (int i = 0; i < (nBase & 0xFFFFFFFFL); i++)
        {
            // If the offset table runs past the buffer, parsing stops and returns whatever has
            // been collected so far.
            if (4 + 4 * i >= mvData.length)
                return aList;

            values[i] = BitConverter.toUInt32(mvData, 4 + 4 * i);
        }

        //We have the reference data. Now unpack our items, according to the type we require.
        if (aList != null)
            for (int i = 0; i < (nBase & 0xFFFFFFFFL); i++)
            {
                // An item whose bounds are out of range or reversed stops the parse, and the items
                // already unpacked are kept. For example, offsets 12 and 10 give an end below the
                // start.
                long nItemStart = values[i] & 0xFFFFFFFFL;
                long nItemEnd = (i == (nBase & 0xFFFFFFFFL) - 1) ? (Array.boxing(mvData).getLength() & 0xFFFFFFFFL) :
                         (values[i + 1] & 0xFFFFFFFFL);
                if (nItemStart > mvData.length || nItemEnd > mvData.length || nItemEnd < nItemStart)
                    return aList;
                long nItemLength = (i == (nBase & 0xFFFFFFFFL) - 1) ? (Array.boxing(mvData).getLength() & 0xFFFFFFFFL) -
                         (values[i] & 0xFFFFFFFFL) : (values[i + 1] & 0xFFFFFFFFL) - (values[i] & 0xFFFFFFFFL);
                // Each item is copied into its own array, so the returned items do not share bytes
                // with mvData.
                byte[] temp = new byte[(int) (nItemLength & 0xFFFFFFFFL)];
                ArrayCopy.copy(Array.boxing(mvData), (int) (values[i] & 0xFFFFFFFFL), Array.boxing(temp), 0, (int) (nItemLength & 0xFFFFFFFFL));
                switch (type)
                {
                    case 0x101E ://ascii items
                        aList.addItem(TextEncoding.getDefault().getString(temp));
                        break;
                    case 0x101F ://unicode items
                        aList.addItem(TextEncoding.getUnicode().getString(temp));
                        break;
                    case 0x1102:
                        aList.addItem(temp);
                        break;
                }
            }

        return aList;
    }

    /**
     * Operator and field names in a fixed order. Each position is the case label that the matching
     * methods switch on through indexOf, so inserting, removing or reordering an entry changes
     * every such switch. Positions 2 and 5 to 9 hold "=", "!=", "<", ">=", ">" and "<=".
     */
    private static final CharsetMap comparisonOperators = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            "=",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "!=",
            "<",
            ">=",
            ">",
            "<=",
            ResourceStringDecoder.decode(new byte[]{}), "",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
}
