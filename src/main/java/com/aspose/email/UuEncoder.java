/*
 * Uuencodes bytes in steps. Input goes three bytes at a time into inBuffer, each group becomes
 * four characters in outBuffer, and a finished line (count character, up to 60 characters, CR LF)
 * is copied to the caller's buffer, possibly over several calls. With fin set, the last partial
 * line is closed and a zero-length line follows it. When fileName is set, a header line goes first
 * and a trailer line after the zero-length line.
 */
package com.aspose.email;

import com.aspose.email.internal.util.TypeCast;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.system.Array;

class UuEncoder extends CodecBase implements Cloneable
{
	private static final byte[] header = TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{}));
	private static final byte[] trailer = TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{}));
	/**
	 * 63 bytes fit a count character, 15 four-character groups (45 input bytes) and CR LF; outPos
	 * is the next byte to copy out and outCount how many remain.
	 */
	private byte[] outBuffer = new byte[63];
	private int outPos;
	private int outCount;
	private byte[] inBuffer = new byte[3];
	private int inCount;
	/**
	 * Input bytes encoded into the current line, later written as its count character.
	 */
	private int lineLength;
	private int state;
	private boolean lineReady;
	private byte[] fileName;

	public UuEncoder()
	{
	}

	/** 
	 Clones current instance
	 
	 @return A cloned instance
	*/
	protected Object cloneState()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			//can never occur
			throw new IllegalStateException(ex);
		}
	}

	@Override
	final CodecBase copy()
	{
		Object result = cloneState();
		((UuEncoder)result).outBuffer = TypeCast.cast(Array.boxing(outBuffer).deepClone(), byte[].class);
		((UuEncoder)result).inBuffer = TypeCast.cast(Array.boxing(inBuffer).deepClone(), byte[].class);
		if (fileName != null)
			((UuEncoder)result).fileName = TypeCast.cast(Array.boxing(fileName).deepClone(), byte[].class);
		return (CodecBase)result;
	}

	/** 
	 Translates single byte binary to uuencode form.
	 
	 @param value Binary byte (0-63)
	 @return uuencode-specific character.
	*/
	private static byte encodeChar(int value)
	{
		// Zero maps to 96 rather than to a space; other six-bit values add 32, so 1 becomes 33.
		return (value & 0x3F) != 0 ? (byte)((value & 0x3F) + 32) : (byte)96;
	}

	@Override
	final void transform(byte[] src, int srcstart, int srcend, byte[] dst, int dststart, int dstend, boolean fin, CodecResult result)
	{
		checkArguments(src, srcstart, srcend, dst, dststart, dstend);
		if (state == 0)
		{
			this.lineReady = false;
			this.outCount = 0;
			Array.clear(Array.boxing(inBuffer), 0, inBuffer.length);
			this.inCount = 0;
			// The header, file name and newline are set up as a ready line before any data.
			if (this.fileName != null)
			{
				copyBytes(header, 0, outBuffer, 0, header.length);
				this.outCount = header.length;
				copyBytes(fileName, 0, outBuffer, outCount, fileName.length);
				this.outCount += fileName.length;
				copyBytes(CodecBase.newLine, 0, outBuffer, this.outCount, CodecBase.newLine.length);
				this.outCount += CodecBase.newLine.length;
				this.outPos = 0;
				this.lineReady = true;
				state++;
			}
		}
		int i;
		int l;
		result.setInputCount(srcstart);
		result.setOutputCount(dststart);
		do
		{
			if (this.lineReady)
			{
				i = MathUtil.min(this.outCount, dstend);
				copyBytes(this.outBuffer, this.outPos, dst, dststart, i);
				dstend -= i;
				dststart += i;
				this.outCount -= i;
				this.outPos += i;
				// When the output is full the call returns and keeps the rest of the line for the
				// next call.
				if (this.outCount != 0)
				{
					result.setInputCount(srcstart - result.getInputCount());
					result.setOutputCount(dststart - result.getOutputCount());
					result.setCompleted(srcend == 0 && (!fin || 0 == this.outCount));
					if (fin && result.isCompleted())
						state = 0;
					return;
				}
				this.lineReady = false;
				// Exactly 3 bytes written means the zero-length line (count plus CR LF) went out
				// and the data is done; with a file name set, the trailer is queued next.
				if (3 == this.outPos)
				{
					if (fileName == null)
					{
						result.setInputCount(srcstart - result.getInputCount());
						result.setOutputCount(dststart - result.getOutputCount());
						result.setCompleted(srcend == 0 && (!fin || 0 == this.outCount));
						if (fin && result.isCompleted())
							state = 0;
						return;
					}
					copyBytes(this.trailer, 0, this.outBuffer, 0, this.trailer.length);
					this.outCount = this.trailer.length;
					this.outPos = 0;
					this.lineReady = true;
					continue;
				}
				else
					if (5 == this.outPos && fileName != null && this.outBuffer[0] == 101)
					{
						// After a 5-byte output starting with byte 101 while a file name is set,
						// the call ends without starting another line.
						result.setInputCount(srcstart - result.getInputCount());
						result.setOutputCount(dststart - result.getOutputCount());
						result.setCompleted(srcend == 0 && (!fin || 0 == this.outCount));
						if (fin && result.isCompleted())
							state = 0;
						return;
					}
				this.outPos = 0;
			}
			// Slot 0 is kept for the count character, which is filled in when the line closes.
			if (0 == this.outCount)
			{
				this.outBuffer[this.outCount++] = 0;
				this.outPos = 0;
				this.lineLength = 0;
				state++;
			}
			while (srcend != 0 || fin)
			{
				if (srcend != 0)
				{
					// Fills the group up to three bytes; a short group waits for more input unless
					// fin forces it out.
					l = MathUtil.min(3 - this.inCount, srcend);
					if ((l & 2) != 0)
					{
						this.inBuffer[this.inCount++] = src[srcstart++];
						this.inBuffer[this.inCount++] = src[srcstart++];
					}
					if ((l & 1) != 0)
					{
						this.inBuffer[this.inCount++] = src[srcstart++];
					}
					srcend -= l;
					if (this.inCount != 3)
					{
						continue;
					}
				}
				if (0 != this.inCount)
				{
					// Zero padding keeps the extra characters at zero value, while lineLength
					// counts only real bytes. For 4 bytes with fin there is one full and one
					// padded group: 8 characters with count 4 (written as 36), then a line holding
					// only 96 and CR LF.
					if (3 != this.inCount)
					{
						Array.clear(Array.boxing(inBuffer), this.inCount, 3 - this.inCount);
					}
					this.outBuffer[this.outCount++] = encodeChar((this.inBuffer[0] & 0xFF) >> 2);
					this.outBuffer[this.outCount++] = encodeChar(((this.inBuffer[0] & 0xFF) << 4) | ((this.inBuffer[1] & 0xFF) >> 4));
					this.outBuffer[this.outCount++] = encodeChar(((this.inBuffer[1] & 0xFF) << 2) | ((this.inBuffer[2] & 0xFF) >> 6));
					this.outBuffer[this.outCount++] = encodeChar(this.inBuffer[2] & 0xFF);
					this.lineLength += this.inCount;
					this.inCount = 0;
				}
				// A line closes when it is full at 61 bytes, or when fin is set and the input is
				// used up.
				if (this.outCount != 61 && (!fin || srcend != 0))
				{
					continue;
				}
				this.outBuffer[0] = encodeChar(this.lineLength);
				this.outBuffer[this.outCount++] = 0xD;
				this.outBuffer[this.outCount++] = 0xA;
				this.lineReady = true;
				break;
			}
			// Input ran out before a line filled, so the partial line stays buffered and the call
			// reports completion.
			if (!this.lineReady)
			{
				result.setInputCount(srcstart - result.getInputCount());
				result.setOutputCount(dststart - result.getOutputCount());
				result.setCompleted(srcend == 0 && (!fin || 0 == this.outCount));
				if (fin && result.isCompleted())
					state = 0;
				return;
			}
		} while (true);
	}

	@Override
	final void reset()
	{
		// fileName and buffer contents are kept; only the positions and counters restart.
		state = 0;
		this.outPos = 0;
		this.outCount = 0;
		this.lineLength = 0;
		this.inCount = 0;
	}
}
