/*
 * Guesses the character encoding of a byte array, returning a code page, or null when nothing is
 * recognised. A leading byte order mark decides first. Without one, up to the first 65536 bytes
 * are scanned: the placement of zero bytes points to UTF-16, and selected multi-byte sequences
 * plus a large share of printable ASCII point to UTF-8. The public entry point drops the flag that
 * says whether a mark was found.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.system.exceptions.ArgumentNullException;

class CodePageDetector {
    /**
     * The one-element array only gives the checked variant somewhere to write the mark flag, and
     * the flag is then discarded.
     */
    public static com.aspose.email.internal.text.CodePage detectEncoding(byte[] data) {
        boolean[] hasByteOrderMark = new boolean[1];
        return detectEncodingChecked(data, hasByteOrderMark);
    }

    // hasByteOrderMark[0] tells the caller whether the result came from a byte order mark.
    private static com.aspose.email.internal.text.CodePage detectEncodingChecked(byte[] data, boolean[] hasByteOrderMark) {
        // Null input is rejected before anything is inspected; an empty or one-byte array passes,
        // finds no mark and goes on to the heuristic.
        if (data == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        Object detected = null;
        com.aspose.email.internal.text.CodePage byteOrderMark = detectByByteOrderMark(data);
        if (byteOrderMark != null) {
            hasByteOrderMark[0] = true;
            return byteOrderMark;
        }
        // Reached only when no mark matched, so the flag is cleared even when the heuristic
        // returns null.
        com.aspose.email.internal.text.CodePage detectByContentHeuristic = detectByContentHeuristic(data);
        hasByteOrderMark[0] = false;
        return detectByContentHeuristic;
    }

    /**
     * Each guard matches the mark length: two-byte marks need 2 bytes, three-byte marks need 3 and
     * the four-byte mark needs 4, so data too short for a check returns null at that step.
     */
    private static com.aspose.email.internal.text.CodePage detectByByteOrderMark(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        } else if (data.length < 2) {
            return null;
        } else {
            // FF FE begins both the UTF-16 and the UTF-32 little-endian marks, so the next two
            // bytes decide: FF FE 00 00 gives UTF-32, while FF FE 41 00 or a two-byte array gives
            // UTF-16.
            if ((data[0] & 255) == 255 && (data[1] & 255) == 254) {
                if (data.length < 4 || (data[2] & 255) != 0 || (data[3] & 255) != 0) {
                    return com.aspose.email.internal.text.CodePage.getUnicode();
                }
                return com.aspose.email.internal.text.CodePage.getUtf32();
            } else if ((data[0] & 255) == 254 && (data[1] & 255) == 255) {
                return com.aspose.email.internal.text.CodePage.getBigEndianUnicode();
            } else {
                if (data.length < 3) {
                    return null;
                }
                if ((data[0] & 255) == 239 && (data[1] & 255) == 187 && (data[2] & 255) == 191) {
                    return com.aspose.email.internal.text.CodePage.getUtf8();
                }
                if ((data[0] & 255) == 43 && (data[1] & 255) == 47 && (data[2] & 255) == 118) {
                    return com.aspose.email.internal.text.CodePage.getUtf7();
                }
                if (data.length < 4) {
                    return null;
                }
                // UTF-32 big endian
                if ((data[0] & 255) == 0 && (data[1] & 255) == 0 && (data[2] & 255) == 254 && (data[3] & 255) == 255) {
                    return CodePages.getEncodingByCodePage(12001);
                }
                return null;
            }
        }
    }

    // Guesses UTF-16 from the placement of zero bytes and UTF-8 from its multi-byte sequences.
    private static com.aspose.email.internal.text.CodePage detectByContentHeuristic(byte[] data) {
        long oddZeroCount = 0L;
        long evenZeroCount = 0L;
        long sequenceCount = 0L;
        long sequenceByteCount = 0L;
        long textByteCount = 0L;
        int pendingContinuation = 0;
        // The scan is capped at 65536 bytes, so a long input costs at most that many iterations.
        long sampleLength = MathUtil.min(65536L, data.length);
        for (long index = 0L; index < sampleLength; index += 1L) {
            if ((data[(int) index] & 255) == 0) {
                // Parity shows where zeros sit: ASCII text in UTF-16 little endian, such as 41 00
                // 42 00, puts every zero at an odd index.
                if (index % 2L == 0L) {
                    evenZeroCount += 1L;
                } else {
                    oddZeroCount += 1L;
                }
            }
            // Zero and text counts are taken before the continuation check, so the bytes inside a
            // recognised sequence are still counted here.
            if (isTextByte(data[(int) index])) {
                textByteCount += 1L;
            }
            // While pendingContinuation is nonzero, the bytes of a sequence already counted are
            // not tested as lead bytes, so a three-byte sequence counts once and its two trailing
            // bytes are skipped.
            if (pendingContinuation == 0) {
                int sequenceLength = utf8SequenceLength(data, index);
                if (sequenceLength > 0) {
                    sequenceCount += 1L;
                    sequenceByteCount += (long) sequenceLength;
                    pendingContinuation = sequenceLength - 1;
                }
            } else {
                pendingContinuation--;
            }
        }
        // Each parity covers half the sample, so the counts are doubled: 100 bytes with 50 zeros
        // at odd indexes and none at even indexes give 1.0 and 0.0, which chooses little endian.
        // An empty array makes both ratios NaN, so every comparison fails and null is returned.
        if (evenZeroCount * 2.0 / sampleLength < 0.2 && oddZeroCount * 2.0 / sampleLength > 0.6) {
            return com.aspose.email.internal.text.CodePage.getUnicode();
        }
        if (oddZeroCount * 2.0 / sampleLength < 0.2 && evenZeroCount * 2.0 / sampleLength > 0.6) {
            return com.aspose.email.internal.text.CodePage.getBigEndianUnicode();
        }
        // The sample is decoded with the default code page only to test it against the pattern
        // assembled below.
        String text = com.aspose.email.internal.text.CodePage.getDefault().getString(data, 0, (int) sampleLength);
        String pattern = ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{})
                + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{});
        // Because sampleLength is at most 65536, one sequence already gives at least 500000 /
        // 65536, about 7.6, so this term asks for at least one recognised sequence. The last term
        // needs 80 percent of the non-sequence bytes to be text: 100 bytes with 6 sequence bytes
        // need 76 text bytes. If every byte belongs to a sequence, the ratio is skipped.
        if (com.aspose.email.internal.regex.StringFormatter.isMatch(text, pattern) && sequenceCount * 500000.0 / sampleLength >= 1.0
                && (sampleLength - sequenceByteCount == 0L || textByteCount * 1.0 / (sampleLength - sequenceByteCount) >= 0.8)) {
            return com.aspose.email.internal.text.CodePage.getUtf8();
        }
        return null;
    }

    /**
     * Accepts tab, line feed, carriage return and every byte from 32 to 126, because the joined
     * ranges leave no gap; 0, 127 and any byte of 128 or more fail.
     */
    private static boolean isTextByte(byte b) {
        return (b & 255) == 10 || (b & 255) == 13 || (b & 255) == 9 || ((b & 255) >= 32 && (b & 255) <= 47) || (((b & 255) >= 48 && (b & 255) <= 57) || (((b & 255) >= 58 && (b & 255) <= 64) || (((b & 255) >= 65 && (b & 255) <= 90) || (((b & 255) >= 91 && (b & 255) <= 96) || (((b & 255) >= 97 && (b & 255) <= 122) || ((b & 255) >= 123 && (b & 255) <= 126))))));
    }

    // Length of a recognised UTF-8 sequence starting at index, or 0.
    private static int utf8SequenceLength(byte[] data, long index) {
        // Only the listed lead bytes with their listed trailing bytes count, and any other lead
        // byte returns 0. The length guards use the whole array rather than the scanned sample, so
        // a sequence may end past sampleLength.
        int length = 0;
        if (data.length >= index + 2L && (data[(int) index] & 255) == 194) {
            if (!((data[(int) (index + 1L)] & 255) == 129 || (data[(int) (index + 1L)] & 255) == 141 || (data[(int) (index + 1L)] & 255) == 143 || (data[(int) (index + 1L)] & 255) == 144 || (data[(int) (index + 1L)] & 255) == 157 || ((data[(int) (index + 1L)] & 255) >= 160 && (data[(int) (index + 1L)] & 255) <= 191))) {
                return 0;
            }
            return 2;
        } else if (data.length >= index + 2L && (data[(int) index] & 255) == 195) {
            if ((data[(int) (index + 1L)] & 255) >= 128 && (data[(int) (index + 1L)] & 255) <= 191) {
                length = 2;
            }
            return length;
        } else if (data.length >= index + 2L && (data[(int) index] & 255) == 197) {
            length = (data[(int) (index + 1L)] & 255) == 146 || (data[(int) (index + 1L)] & 255) == 147 || (data[(int) (index + 1L)] & 255) == 160 || (data[(int) (index + 1L)] & 255) == 161 || (data[(int) (index + 1L)] & 255) == 184 || (data[(int) (index + 1L)] & 255) == 189 || (data[(int) (index + 1L)] & 255) == 190 ? 2 : 0;
            return length;
        } else if (data.length >= index + 2L && (data[(int) index] & 255) == 198) {
            length = (data[(int) (index + 1L)] & 255) == 146 ? 2 : 0;
            return length;
        } else if (data.length >= index + 2L && (data[(int) index] & 255) == 203) {
            length = (data[(int) (index + 1L)] & 255) == 134 || (data[(int) (index + 1L)] & 255) == 156 ? 2 : 0;
            return length;
        } else if (data.length >= index + 3L && (data[(int) index] & 255) == 226) {
            if ((data[(int) (index + 1L)] & 255) == 128) {
                length = (data[(int) (index + 2L)] & 255) == 147 || (data[(int) (index + 2L)] & 255) == 148 || (data[(int) (index + 2L)] & 255) == 152 || (data[(int) (index + 2L)] & 255) == 153 || (data[(int) (index + 2L)] & 255) == 154 || (data[(int) (index + 2L)] & 255) == 156 || (data[(int) (index + 2L)] & 255) == 157 || (data[(int) (index + 2L)] & 255) == 158 || (data[(int) (index + 2L)] & 255) == 160 || (data[(int) (index + 2L)] & 255) == 161 || (data[(int) (index + 2L)] & 255) == 162 || (data[(int) (index + 2L)] & 255) == 166 || (data[(int) (index + 2L)] & 255) == 176 || (data[(int) (index + 2L)] & 255) == 185 || (data[(int) (index + 2L)] & 255) == 186 ? 3 : 0;
            } else {
                if ((data[(int) (index + 1L)] & 255) == 130) {
                    if ((data[(int) (index + 2L)] & 255) == 172) {
                        return 3;
                    }
                }
                if ((data[(int) (index + 1L)] & 255) == 132) {
                    length = (data[(int) (index + 2L)] & 255) == 162 ? 3 : 0;
                }
            }
            return length;
        } else {
            return 0;
        }
    }
}
