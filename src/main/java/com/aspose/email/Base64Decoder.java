/*
 * Decodes base64 in resumable chunks: quantum and count carry up to three pending characters
 * between calls, and ended makes every byte after padding be ignored until a final call clears it.
 * Each call reports input consumed, output written and whether it finished.
 */
package com.aspose.email;

/**
 * Decoder for base64 data (RFC 2045, 6.8). Characters outside the base64 alphabet (line breaks,
 * spaces) are skipped; decoding stops at the padding.
 */
class Base64Decoder extends CodecBase implements Cloneable
{
	private int quantum;
	private int count;
	private boolean ended;

	@Override
	final CodecBase copy()
	{
		try
		{
			return (CodecBase) clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	private static int valueOf(byte b)
	{
		int c = b & 0xFF;
		if (c >= 'A' && c <= 'Z')
			return c - 'A';
		if (c >= 'a' && c <= 'z')
			return c - 'a' + 26;
		if (c >= '0' && c <= '9')
			return c - '0' + 52;
		if (c == '+')
			return 62;
		if (c == '/')
			return 63;
		return -1;
	}

	/** Writes the bytes of an incomplete quantum (2 or 3 characters). */
	private int flushPartial(byte[] dst, int pos)
	{
		if (count == 2)
		{
			dst[pos++] = (byte) (quantum >> 4);
		}
		else if (count == 3)
		{
			dst[pos++] = (byte) (quantum >> 10);
			dst[pos++] = (byte) (quantum >> 2);
		}
		quantum = 0;
		count = 0;
		return pos;
	}

	@Override
	final void transform(byte[] src, int srcstart, int srcend, byte[] dst, int dststart, int dstend, boolean fin, CodecResult result)
	{
		int in = srcstart;
		// srcend and dstend act as counts added to the start offsets.
		int inLimit = srcstart + srcend;
		int out = dststart;
		int outLimit = dststart + dstend;
		while (in < inLimit)
		{
			// Stopping while fewer than three slots remain guarantees that a full quantum or a
			// padding flush always fits; the unread input then leaves completed false.
			if (outLimit - out < 3)
				break;
			byte b = src[in++];
			if (ended)
				continue;
			if (b == '=')
			{
				out = flushPartial(dst, out);
				ended = true;
				continue;
			}
			int v = valueOf(b);
			if (v < 0)
				continue;
			quantum = (quantum << 6) | v;
			if (++count == 4)
			{
				dst[out++] = (byte) (quantum >> 16);
				dst[out++] = (byte) (quantum >> 8);
				dst[out++] = (byte) quantum;
				quantum = 0;
				count = 0;
			}
		}
		boolean completed = in == inLimit;
		if (completed && fin)
		{
			// A leftover of count characters yields count-1 bytes: TWE gives quantum 79236,
			// written as 79236>>10 = 77 and 79236>>2 cast to 0x61; a lone character yields none.
			if (count > 1 && outLimit - out < count - 1)
			{
				completed = false;
			}
			else
			{
				out = flushPartial(dst, out);
				ended = false;
			}
		}
		result.setInputCount(in - srcstart);
		result.setOutputCount(out - dststart);
		result.setCompleted(completed);
	}

	@Override
	final void reset()
	{
		quantum = 0;
		count = 0;
		ended = false;
	}
}
