/*
 * Classifies single bytes with a 256-entry flag table and measures how many bytes of a raw header
 * buffer belong to a token, a parenthesized run or a quoted run. countMatching scans while each
 * byte has a requested flag bit set, and isLetter, isDigit, isTokenChar and measureToken test
 * single bits of the same table. The measuring methods walk the buffer with position and
 * remaining-count pairs, passed as one-element arrays, so that the two escape helpers can advance
 * the caller's cursor. Bytes 14 and 27 change how a run is scanned: 14 starts a run that ends only
 * at byte 15, and 27 introduces two- or three-byte sequences that are checked against fixed byte
 * pairs.
 */
package com.aspose.email;

import java.util.Arrays;

class CharClassTable
{
	// Only the first 128 entries carry flags; bytes 128..255 map to zero.
	private static final short[] charFlags = Arrays.copyOf(new short[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 2177, 129, 1, 1, 129, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2432, 536, 518, 536, 536, 536, 536, 792, 774, 774, 536, 792, 774, 792, 778, 788, 888, 888, 888, 888, 888, 888, 888, 888, 888, 888, 262, 518, 518, 788, 518, 788, 518, 1880, 1880, 1880, 1880, 1880, 1880, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 518, 518, 518, 536, 792, 536, 1880, 1880, 1880, 1880, 1880, 1880, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 1816, 536, 536, 536, 536, 1 }, 256);

	/**
	 * Returns how many bytes from offset, up to count, have at least one bit of flag set; for
	 * example, with flag 32 (digits) and the bytes "12a" it returns 2.
	 */
	static int countMatching(short flag, byte[] buffer, int offset, int count)
	{
		int i;
		// Starting at offset - 1 and pre-incrementing makes the first test read buffer[offset],
		// and a count of 0 stops the loop at once and returns 0.
		for (i = offset - 1; ++i != offset + count && (charFlags[buffer[i] & 255] & flag) != 0; )
		{
		}
		return i - offset;
	}

	static boolean isLetter(byte b)
	{
		return 0 != (charFlags[b & 255] & 1024);
	}

	static boolean isDigit(byte b)
	{
		return 0 != (charFlags[b & 255] & 32);
	}

	/**
	 * Reads two bytes at pos[0], so the caller must ensure at least two remain; on a match it
	 * advances pos by 2 and reduces len by 2.
	 */
	private static boolean skipCharsetSwitch(byte[] bs, int[] pos, int[] len)
	{
		byte first = bs[pos[0]];
		byte second = bs[pos[0] + 1];
		if (40 == first && (66 == second || 74 == second || 72 == second))
		{
			int totalLength_pos = 0;
			int totalLength_len = 0;
			totalLength_pos = pos[0];
			totalLength_len = len[0];
			totalLength_pos += 2;
			totalLength_len -= 2;
			pos[0] = totalLength_pos;
			len[0] = totalLength_len;
			return true;
		}
		return false;
	}

	/**
	 * Matching two-byte sequences return true but advance the cursor only when skip is set;
	 * sequences starting with 78 or 79 advance by 3 when at least 3 bytes remain, yet still return
	 * false.
	 */
	private static boolean skipEscapeSequence(byte[] bs, int[] pos, int[] len, boolean skip)
	{
		byte first = bs[pos[0]];
		byte second = bs[pos[0] + 1];
		if (36 == first && (66 == second || 64 == second || 40 == second) || 40 == first && 73 == second || 46 == first)
		{
			if (skip)
			{
				int totalLength_pos = 0;
				int totalLength_len = 0;
				totalLength_pos = pos[0];
				totalLength_len = len[0];
				totalLength_pos += 2;
				totalLength_len -= 2;
				pos[0] = totalLength_pos;
				len[0] = totalLength_len;
			}
			return true;
		}
		if ((78 == first || 79 == first) && 3 <= len[0])
		{
			int totalLength_pos2 = 0;
			int totalLength_len2 = 0;
			totalLength_pos2 = pos[0];
			totalLength_len2 = len[0];
			totalLength_pos2 += 3;
			totalLength_len2 -= 3;
			pos[0] = totalLength_pos2;
			len[0] = totalLength_len2;
		}
		return false;
	}

	static boolean isTokenChar(byte b)
	{
		return 0 != (charFlags[b & 255] & 8);
	}

	/**
	 * nested[0] carries the depth in and out across calls; a call starting at '(' with depth 0
	 * returns the length up to and including the ')' that brings the depth back to 0, so "(a(b))x"
	 * gives 6.
	 */
	static int measureParenthesized(byte[] buffer, int offset, int count, boolean allowLF, int[] nested)
	{
		int i = offset;
		boolean esc = false;
		while (count != 0)
		{
			byte b = buffer[i++];
			count--;
			if (esc)
			{
				esc = false;
				continue;
			}
			switch (b)
			{
				case 40:
					nested[0]++;
					continue;

				case 41:
					nested[0] -= 1;
					if (nested[0] != 0)
					{
						continue;
					}
					return i - offset;

				// A backslash makes the next byte count as plain content, so an escaped
				// parenthesis does not change the depth.
				case 92:
					esc = true;
					continue;

				default:
					int[] pos2 = new int[] { i };
					int[] len2 = new int[] { count };
					// With allowLF set, the scan stops at byte 14 or at byte 27 followed by a
					// recognised pair; the pair is only checked, because skip is false.
					boolean skipped = allowLF && (b == 14 || b == 27 && 2 <= len2[0] && skipEscapeSequence(buffer, pos2, len2, false));
					i = pos2[0];
					count = len2[0];
					if (!skipped)
					{
						continue;
					}
					// Steps back so that the stopping byte is not counted in the returned length.
					i--;
					break;
			}
			break;
		}
		return i - offset;
	}

	/**
	 * The first byte selects the mode: 14 scans until byte 15, 27 first skips a recognised
	 * sequence, and any other byte scans until byte 27 is followed by a charset-switch pair.
	 */
	static int measureQuotedString(byte[] bs, int offset, int count)
	{
		if (count == 0)
		{
			return 0;
		}
		int i = offset;
		boolean inCJK = bs[offset] == 14;
		boolean inJk = bs[offset] == 27;
		i++;
		count--;
		if (inJk && 2 <= count)
		{
			int[] pos = new int[] { i };
			int[] len = new int[] { count };
			skipEscapeSequence(bs, pos, len, true);
			i = pos[0];
			count = len[0];
		}
		while (count != 0)
		{
			byte b = bs[i++];
			count--;
			if (inCJK)
			{
				if (b == 15)
				{
					break;
				}
				continue;
			}
			int[] pos2 = new int[] { i };
			int[] len2 = new int[] { count };
			boolean breakloop = b == 27 && 2 <= len2[0] && skipCharsetSwitch(bs, pos2, len2);
			i = pos2[0];
			count = len2[0];
			if (breakloop)
			{
				break;
			}
		}
		// When the input runs out and its last byte is '"', that quote is left out of the returned
		// length.
		if (count == 0 && bs[i - 1] == 34)
		{
			i--;
		}
		return i - offset;
	}

	static int measureToken(byte[] buffer, int offset, int count)
	{
		// Counts the leading bytes that carry table bit 128.
		return countMatching((short)128, buffer, offset, count);
	}
}
