/*
 * Encodes to quoted-printable in chunks. transform first hands out encoded bytes left over from
 * the previous call; only once all of them are handed out does it encode the whole new input into
 * pending and copy as much as fits, otherwise it consumes nothing. lineLength, pendingWhite and
 * pendingCr carry over between calls, so a space or CR at the end of one chunk is decided by the
 * next chunk, and fin flushes them. copy clones with its own pending array, and reset clears all
 * state.
 */
package com.aspose.email;

import java.io.ByteArrayOutputStream;

/**
 * Encoder to quoted-printable (RFC 2045, 6.7): CRLF line breaks are kept, '=' and bytes outside printable ASCII
 * are written as =XX, white space before a line break is encoded, and lines longer than 76 characters get soft breaks.
 */
class QuotedPrintableEncoder extends CodecBase implements Cloneable
{
	private static final byte[] HEX = "0123456789ABCDEF".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
	private static final int LINE_LENGTH = 76;

	/**
	 * Counts the characters on the current output line, for the soft break limit.
	 */
	private int lineLength;
	/**
	 * A space or tab held back until the next byte shows whether it ends a line; -1 when none is
	 * held.
	 */
	private int pendingWhite = -1;
	private boolean pendingCr;
	/**
	 * Encoded output not yet handed out, starting at pendingPos.
	 */
	private byte[] pending = new byte[0];
	private int pendingPos;

	@Override
	final CodecBase copy()
	{
		try
		{
			QuotedPrintableEncoder result = (QuotedPrintableEncoder) clone();
			result.pending = pending.clone();
			return result;
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * A soft break comes first when the token would pass 75 characters: at lineLength 73, a
	 * 3-character =XX gives 76, so "=" and CRLF are written and the token starts the new line.
	 */
	private void emit(ByteArrayOutputStream out, byte[] token, int length)
	{
		// a soft line break keeps the line (with its '=') within the limit
		if (lineLength + length > LINE_LENGTH - 1)
		{
			out.write('=');
			out.write(13);
			out.write(10);
			lineLength = 0;
		}
		out.write(token, 0, length);
		lineLength += length;
	}

	private void emitByte(ByteArrayOutputStream out, int b, boolean encode)
	{
		if (encode)
		{
			emit(out, new byte[] { '=', HEX[b >> 4], HEX[b & 15] }, 3);
		}
		else
		{
			emit(out, new byte[] { (byte) b }, 1);
		}
	}

	private void flushWhite(ByteArrayOutputStream out, boolean encode)
	{
		if (pendingWhite >= 0)
		{
			emitByte(out, pendingWhite, encode);
			pendingWhite = -1;
		}
	}

	private void lineBreak(ByteArrayOutputStream out)
	{
		// White space before a hard line break is encoded, so "a " followed by CRLF becomes "a=20"
		// followed by CRLF.
		flushWhite(out, true);
		out.write(13);
		out.write(10);
		lineLength = 0;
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
			ByteArrayOutputStream out = new ByteArrayOutputStream(srcCount + srcCount / 2 + 8);
			for (int i = 0; i < srcCount; i++)
			{
				int b = src[srcOffset + i] & 0xFF;
				// A CR followed by LF is a line break; any other CR is written as =0D after the
				// held white space. A bare LF is encoded by emitByte as =0A, since it is below 32.
				if (pendingCr)
				{
					pendingCr = false;
					if (b == 10)
					{
						lineBreak(out);
						continue;
					}
					flushWhite(out, false);
					emitByte(out, 13, true);
				}
				if (b == 13)
				{
					pendingCr = true;
					continue;
				}
				flushWhite(out, false);
				if (b == ' ' || b == '\t')
				{
					pendingWhite = b;
				}
				else
				{
					emitByte(out, b, b == '=' || b < 32 || b > 126);
				}
			}
			consumed = srcCount;
			// On the last call, a held CR becomes =0D and held white space is encoded, since it
			// ends the text.
			if (fin)
			{
				if (pendingCr)
				{
					pendingCr = false;
					flushWhite(out, false);
					emitByte(out, 13, true);
				}
				flushWhite(out, true);
			}
			pending = out.toByteArray();
			pendingPos = 0;
			written += drain(dst, dstOffset + written, dstCount - written);
		}
		result.setInputCount(consumed);
		result.setOutputCount(written);
		// Completed only when the input has been taken and every encoded byte has been handed out.
		result.setCompleted(consumed == srcCount && pendingPos == pending.length);
	}

	@Override
	final void reset()
	{
		lineLength = 0;
		pendingWhite = -1;
		pendingCr = false;
		pending = new byte[0];
		pendingPos = 0;
	}
}
