/*
 * Converts between strings and byte arrays in which every byte is XORed with 0x1E, using the
 * encoding from EncodingProvider for the text step. decode and encode are inverses for text the
 * encoding round-trips, because XOR with the same value undoes itself. The read methods decode
 * fixed static arrays, and readPrefixed first lays out a fixed-width prefix block followed by an
 * encoded suffix.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.encoding.EncodingProvider;
import com.aspose.email.system.Array;

/**
 * XOR-Масковый декодер/энкодер для обфускации строковых данных.
 */
class XorCodec {

    private static final byte[] firstBytes = {};
    private static final byte[] secondBytes = {};
    private static final byte[] thirdBytes = {};
    private static final byte[] fourthBytes = {};
    private static final byte[] fifthBytes = {};
    private static final byte[] prefixBytes = {};
    /**
     * Built during static initialization by encode, so it is already masked like the other arrays.
     */
    private static final byte[] dotSuffixBytes = encode(ProtocolConstants.value6 + ".");
    private static final byte[] sixthBytes = {};

    /**
     * Декодирует массив байтов, выполняя XOR с маской 0x1E.
     */
    static String decode(byte[] input) {
        // A null input is treated as empty.
        if (input == null) {
            input = new byte[0];
        }

        byte[] transformed = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            transformed[i] = (byte) ((input[i] & 0xFF) ^ 0x1E);
        }

        return EncodingProvider.getEncoding().getString(transformed);
    }

    /**
     * Создаёт комбинированный массив: префикс-блок + суффикс-точка.
     */
    static byte[] buildPrefixedBytes() {
        // The prefix block always takes 30 bytes: prefixBytes is copied to its start, any unused
        // bytes stay zero, and the suffix begins at index 30.
        byte[] combined = new byte[30 + dotSuffixBytes.length];
        ArrayCopy.copy(Array.boxing(prefixBytes), 0, Array.boxing(combined), 0, prefixBytes.length);
        ArrayCopy.copy(Array.boxing(dotSuffixBytes), 0, Array.boxing(combined), 30, dotSuffixBytes.length);
        return combined;
    }

    /**
     * Кодирует строку, применяя XOR-маску 0x1E.
     */
    static byte[] encode(String input) {
        // A null input is encoded as an empty string.
        if (input == null) {
            input = "";
        }

        byte[] raw = EncodingProvider.getEncoding().getBytes(input);
        byte[] masked = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            masked[i] = (byte) ((raw[i] & 0xFF) ^ 0x1E);
        }

        return masked;
    }

    static String readFirst() {
        return decode(firstBytes);
    }

    static String readSecond() {
        return decode(fourthBytes);
    }

    static String readThird() {
        return decode(fifthBytes);
    }

    static String readPrefixed() {
        return decode(buildPrefixedBytes());
    }

    static String readSixth() {
        return decode(sixthBytes);
    }
}
