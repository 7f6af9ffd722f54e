/*
 * Decodes quoted-printable bytes in chunks. transform copies plain bytes straight through and
 * collects an '=' and up to two following bytes in pending, so an escape split between two calls
 * is finished by the next call. copy clones the decoder with its own pending array, and reset
 * drops a partial escape.
 */
package com.aspose.email;

/**
 * Decoder for quoted-printable data (RFC 2045, 6.7): "=XX" gives the byte XX, "=" at the end of a
 * line is a soft line break; anything else is copied as it is.
 */
class QuotedPrintableDecoder extends CodecBase implements Cloneable
{
	private byte[] pending = new byte[3];
	private int pendingCount;

	@Override
	final CodecBase copy()
	{
		try
		{
			QuotedPrintableDecoder result = (QuotedPrintableDecoder) clone();
			// Object.clone copies fields shallowly, so pending is cloned too; otherwise the copy
			// and this decoder would share partial escapes.
			result.pending = pending.clone();
			return result;
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	private static int hexValue(byte b)
	{
		int c = b & 0xFF;
		if (c >= '0' && c <= '9')
			return c - '0';
		if (c >= 'A' && c <= 'F')
			return c - 'A' + 10;
		if (c >= 'a' && c <= 'f')
			return c - 'a' + 10;
		return -1;
	}

	private int copyPending(byte[] dst, int out)
	{
		for (int i = 0; i < pendingCount; i++)
			dst[out++] = pending[i];
		pendingCount = 0;
		return out;
	}

	@Override
	final void transform(byte[] src, int srcstart, int srcend, byte[] dst, int dststart, int dstend, boolean fin, CodecResult result)
	{
		int in = srcstart;
		// srcend and dstend are added to the start offsets, so they act as counts.
		int inLimit = srcstart + srcend;
		int out = dststart;
		int outLimit = dststart + dstend;
		// Three free output bytes are kept because copyPending can write out all three held bytes
		// at once.
		while (in < inLimit && outLimit - out >= 3)
		{
			byte b = src[in++];
			if (pendingCount == 0)
			{
				if (b == '=')
					pending[pendingCount++] = b;
				else
					dst[out++] = b;
				continue;
			}
			pending[pendingCount++] = b;
			if (pendingCount == 2)
			{
				// At the second byte, LF ends a soft line break, CR waits for a third byte, and a
				// hex digit waits for the second digit; anything else is copied out together with
				// the '=', so "=G" stays "=G".
				if (b == '\n')
					pendingCount = 0; // soft line break "=LF"
				else if (b != '\r' && hexValue(b) < 0)
					out = copyPending(dst, out);
				continue;
			}
			// three bytes: "=XX" or "=CRLF"
			if (pending[1] == '\r')
			{
				if (b == '\n')
					pendingCount = 0;
				else
					out = copyPending(dst, out);
			}
			else
			{
				int lo = hexValue(b);
				if (lo < 0)
				{
					out = copyPending(dst, out);
				}
				else
				{
					// With both digits valid, "=3D" gives 0x3D. A CR followed by anything other
					// than LF is copied out as held.
					dst[out++] = (byte) ((hexValue(pending[1]) << 4) | lo);
					pendingCount = 0;
				}
			}
		}
		boolean completed = in == inLimit;
		// At the end of the last input, a partial escape such as a trailing '=' is copied as it
		// is; if there is no room, completed stays false so the caller calls again.
		if (completed && fin && pendingCount != 0)
		{
			if (outLimit - out >= pendingCount)
				out = copyPending(dst, out);
			else
				completed = false;
		}
		result.setInputCount(in - srcstart);
		result.setOutputCount(out - dststart);
		result.setCompleted(completed);
	}

	@Override
	final void reset()
	{
		pendingCount = 0;
	}
}
