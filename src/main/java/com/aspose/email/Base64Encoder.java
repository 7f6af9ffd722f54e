/*
 * Encodes base64 in resumable chunks: a call with an empty backlog encodes all its input into
 * pending, then copies what fits into dst; later calls drain that backlog and take no new input
 * until it is empty. The final call pads the last one or two bytes and ends with CRLF, and
 * finished keeps that tail from being written twice until reset.
 */
package com.aspose.email;

import java.io.ByteArrayOutputStream;

/**
 * Encoder to base64 (RFC 2045, 6.8): lines of 76 characters ended by CRLF.
 */
class Base64Encoder extends CodecBase implements Cloneable
{
	private static final byte[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
	private static final int LINE_LENGTH = 76;

	private int quantum;
	private int count;
	private int lineLength;
	private byte[] pending = new byte[0];
	private int pendingPos;
	private boolean finished;

	@Override
	final CodecBase copy()
	{
		try
		{
			Base64Encoder result = (Base64Encoder) clone();
			result.pending = pending.clone();
			return result;
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	private void put(ByteArrayOutputStream out, int sextet)
	{
		out.write(ALPHABET[sextet & 63]);
		// Only alphabet characters count toward the 76; padding written directly by transform does
		// not.
		if (++lineLength == LINE_LENGTH)
		{
			out.write(13);
			out.write(10);
			lineLength = 0;
		}
	}

	private int drain(byte[] dst, int dstOffset, int dstCount)
	{
		int n = Math.min(dstCount, pending.length - pendingPos);
		System.arraycopy(pending, pendingPos, dst, dstOffset, n);
		pendingPos += n;
		return n;
	}

	@Override
	final void transform(byte[] src, int srcOffset, int srcCount, byte[] dst, int dstOffset, int dstCount, boolean fin, CodecResult result)
	{
		checkArguments(src, srcOffset, srcCount, dst, dstOffset, dstCount);
		int written = drain(dst, dstOffset, dstCount);
		int consumed = 0;
		if (pendingPos == pending.length)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream(srcCount * 4 / 3 + 8);
			for (int i = 0; i < srcCount; i++)
			{
				quantum = (quantum << 8) | (src[srcOffset + i] & 0xFF);
				if (++count == 3)
				{
					put(out, quantum >> 18);
					put(out, quantum >> 12);
					put(out, quantum >> 6);
					put(out, quantum);
					quantum = 0;
					count = 0;
				}
			}
			consumed = srcCount;
			if (fin && !finished)
			{
				// Example: a final "Ma" leaves quantum 0x4D61 and count 2; shifting gives
				// 0x4D6100, whose sextets 19, 22 and 4 give TWE, followed by one =.
				if (count == 1)
				{
					quantum <<= 16;
					put(out, quantum >> 18);
					put(out, quantum >> 12);
					out.write('=');
					out.write('=');
				}
				else if (count == 2)
				{
					quantum <<= 8;
					put(out, quantum >> 18);
					put(out, quantum >> 12);
					put(out, quantum >> 6);
					out.write('=');
				}
				// A line that ended at exactly 76 characters already got its CRLF from put, so no
				// second one is added.
				if (lineLength > 0 || count > 0)
				{
					out.write(13);
					out.write(10);
				}
				quantum = 0;
				count = 0;
				lineLength = 0;
				finished = true;
			}
			pending = out.toByteArray();
			pendingPos = 0;
			written += drain(dst, dstOffset + written, dstCount - written);
		}
		result.setInputCount(consumed);
		result.setOutputCount(written);
		// completed is true only when this call took the input and left nothing in the backlog; a
		// call that merely drains the backlog reports no input consumed.
		result.setCompleted(consumed == srcCount && pendingPos == pending.length);
	}

	@Override
	final void reset()
	{
		quantum = 0;
		count = 0;
		lineLength = 0;
		pending = new byte[0];
		pendingPos = 0;
		finished = false;
	}
}
