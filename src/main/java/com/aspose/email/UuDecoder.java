/*
 * Decodes uuencoded text in steps. Input bytes collect in a line buffer until a line feed, each
 * line is checked and classified, and data lines are turned from groups of four characters into
 * three bytes in the caller's buffer. A small state value records whether decoding is fresh,
 * before data, inside data lines or past the end, and a header line can supply a file name.
 * Decoded bytes that do not fit are kept as pending and written first on the next transform call.
 */
package com.aspose.email;

import com.aspose.email.internal.util.TypeCast;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.system.Array;

/** 
 Decoder for uuencoded data.
*/
class UuDecoder extends CodecBase implements Cloneable
{
	/** 
	 Initialization line used to determine whether we are in fact at the beginning of a true uuencoded message, or in some untrusted "body" text,
	 while no attachments have actually started.
	*/
	private static final byte[] beginMarker = TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{}));
	/** 
	 The "end" marker.
	*/
	private static final byte[] endMarker = TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{}));
	/**
	 * Bytes decoded from the current four-character group that did not fit in the output yet;
	 * pendingPos is the next one to write and pendingCount how many remain.
	 */
	private byte[] pendingBytes = new byte[3];
	private int pendingPos;
	private int pendingCount;
	/**
	 * Holds one input line, so a line reaching 130 bytes without a line feed makes transform
	 * throw; linePos is the next group to decode and lineFill the number of bytes held.
	 */
	private byte[] lineBuffer = new byte[130];
	private int linePos;
	private int lineFill;
	/**
	 * 0 is fresh, 1 is before any data line, 2 is inside data lines, and 3 is after a zero-length
	 * line or the end marker, where later lines are ignored.
	 */
	private int state;
	/**
	 * Decoded bytes the loaded line still owes; inBody stays true while such a line is being
	 * written out.
	 */
	private int expectedBytes;
	private boolean inBody;
	private byte[] fileName;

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
		// The clone shares its arrays with this instance, so each buffer is copied to keep the two
		// decoders independent.
		Object result = cloneState();
		((UuDecoder)result).pendingBytes = TypeCast.cast(Array.boxing(pendingBytes).deepClone(), byte[].class);
		((UuDecoder)result).lineBuffer = TypeCast.cast(Array.boxing(lineBuffer).deepClone(), byte[].class);
		if (fileName != null)
			((UuDecoder)result).fileName = TypeCast.cast(Array.boxing(fileName).deepClone(), byte[].class);
		return (CodecBase)result;
	}

	/** 
	 Translates single byte character from uuencode to binary.
	 
	 @param bte uuencode-specific character.
	 @return Binary byte (0-63)
	*/
	private static byte decodeChar(byte bte)
	{
		// Subtracts 32 and keeps six bits, so a space decodes to 0 and '!' to 1.
		return (byte)((bte == '`') ? 0 : (0x3F & ((bte & 0xFF) - 32)));
	}

	/** 
	 Parses (and determines validity of) the current accumulated line.
	 
	 @return false if the line is neither a data line nor a marker line.
	*/
	private boolean processLine()
	{
		// Cleared first so that a marker or invalid line leaves nothing to decode; l keeps the
		// untrimmed length for the length check below.
		this.expectedBytes = 0;
		int l = this.lineFill;
		while (this.lineFill > 0 && isWhitespace(this.lineBuffer[this.lineFill - 1]))
			this.lineFill--;
		if (this.lineFill == 0)
			return true;
		if (this.state == 1)
		{
			// After the 6-byte prefix come optional whitespace, octal digits, whitespace and then
			// the file name; any other layout makes the line ignored.
			if (matchesPrefix(lineBuffer, 0, beginMarker, lineFill))
			{
				int o = this.lineFill - 6;
				int i = 6;
				while (true)
				{
					if (o == 0 || !isWhitespace(lineBuffer[i]))
						break;
					++i;
					--o;
				}
				if (o == 0 || (lineBuffer[i] & 0xFF) < 0x30 || (lineBuffer[i] & 0xFF) > 0x37)
					return true;
				for (;;)
				{
					++i;
					if ((--o) == 0 || (lineBuffer[i] & 0xFF) < 0x30 || (lineBuffer[i] & 0xFF) > 0x37)
						break;
				}
				if (o == 0 || !isWhitespace(lineBuffer[i]))
					return true;
				for (;;)
				{
					++i;
					if ((--o) == 0 || !isWhitespace(lineBuffer[i]))
						break;
				}
				// Names longer than 128 bytes are dropped, and state stays 1 either way.
				if (o <= 128)
				{
					this.fileName = new byte[o];
					copyBytes(lineBuffer, i, this.fileName, 0, o);
				}
				return true;
			}
		}
		else if (this.state == 3)
		{
			return true;
		}
		else
		{
			// A header-like line inside data is skipped; in state 1 a line that is not a header
			// falls through, so data decodes even without a header.
			if (matchesPrefix(lineBuffer, 0, beginMarker, lineFill))
				return true;
		}
		// The first character gives the byte count and ll the unpadded line length including it.
		// For 5 bytes: one full group of 4, a partial group of 3 characters, plus 1 gives 8, and
		// idt = 1 pad character would make 9.
		int i = (int)(decodeChar(lineBuffer[0]) & 0xFF);
		int idt = 0;
		int idd = i % 3;
		if (idd != 0)
		{
			idd = (idd + 1);
			idt = 4 - idd;
		}
		int ll = (i / 3) * 4 + idd + 1;
		validLine:
		{
			// Trailing spaces decode to 0 and may have been trimmed, so the length is restored
			// when the raw line was long enough.
			if (this.lineFill < ll)
			{
				if (l < ll)
					break validLine;
				this.lineFill = ll;
			}
			// Both the unpadded and the padded length are accepted, and one extra trailing
			// character is tolerated and dropped.
			if (ll != this.lineFill && ll + idt != this.lineFill)
			{
				if (ll + 1 != this.lineFill && ll + idt + 1 != this.lineFill)
					break validLine;
				this.lineFill--;
			}
			this.expectedBytes = i;
			// An unpadded last group is filled with spaces, which decode to zero, so decoding can
			// always read four characters.
			if (idt != 0 && ll == this.lineFill)
			{
				this.lineBuffer[ll] = 0x20;
				if (idt > 1)
					this.lineBuffer[ll + 1] = 0x20;
				this.lineFill += idt;
			}
			// Leaves out the count character, which decoding skips by starting at position 1.
			this.lineFill--;
			this.linePos = 1;
			this.state = (this.expectedBytes == 0) ? 3 : 2;
			return true;
		}
		// Not a data line: it may still be the end marker.
		if (matchesPrefix(lineBuffer, 0, endMarker, lineFill))
		{
			this.state = 3;
			return true;
		}
		// Only lines that are neither data nor markers are reported as invalid.
		return false;
	}

	@Override
	final void transform(byte[] src, int srcstart, int srcend, byte[] dst, int dststart, int dstend, boolean fin, CodecResult result)
	{
		checkArguments(src, srcstart, srcend, dst, dststart, dstend);
		// A fresh start clears the counters, while fileName is kept until reset.
		if (state == 0)
		{
			this.inBody = false;
			this.lineFill = this.expectedBytes = this.pendingCount = 0;
			state = 1;
		}
		// srcend and dstend are counts, not end indexes; the result counts start as positions and
		// become differences at the end.
		int lim = srcstart + srcend;
		int i = 0;
		byte b;
		boolean _break;
		result.setInputCount(srcstart);
		result.setOutputCount(dststart);
		// Bytes left from the last call go out first; if they still don't all fit, the call
		// returns having read no input.
		if (this.pendingCount != 0)
		{
			int moveBytes = MathUtil.min(dstend, pendingCount);
			if ((moveBytes & 2) != 0)
			{
				dst[dststart++] = pendingBytes[pendingPos++];
				dst[dststart++] = pendingBytes[pendingPos++];
			}
			if ((moveBytes & 1) != 0)
				dst[dststart++] = pendingBytes[pendingPos++];
			dstend -= moveBytes;
			pendingCount -= moveBytes;
			if (pendingCount != 0)
			{
				result.setInputCount(0);
				result.setOutputCount(moveBytes);
				result.setCompleted(false);
				return;
			}
			pendingPos = 0;
		}
		byte[] t = new byte[4];
		do
		{
			if (inBody)
			{
				// Decodes the whole groups that fit both the output space and the bytes the line
				// still owes.
				i = MathUtil.min(dstend / 3, expectedBytes / 3);
				for (int ix = 0; ix < i; ix++)
				{
					t[0] = decodeChar(lineBuffer[linePos]);
					t[1] = decodeChar(lineBuffer[linePos + 1]);
					t[2] = decodeChar(lineBuffer[linePos + 2]);
					t[3] = decodeChar(lineBuffer[linePos + 3]);
					dst[dststart] = (byte)(((t[0] & 0xFF) << 2) | ((t[1] & 0xFF) >> 4));
					dst[dststart + 1] = (byte)(((t[1] & 0xFF) << 4) | ((t[2] & 0xFF) >> 2));
					dst[dststart + 2] = (byte)(((t[2] & 0xFF) << 6) | (t[3] & 0xFF));
					linePos += 4;
					dststart += 3;
				}
				expectedBytes -= 3 * i;
				dstend -= 3 * i;
				pendingCount = 0;
				// A last group that is partial in the line or too big for the output goes into
				// pendingBytes, and only what fits is written: with 5 bytes owed and 1 byte of
				// space, no whole group fits, the group gives 3 bytes, 1 is written and 2 are
				// kept.
				if (0 < dstend && 0 < expectedBytes)
				{
					t[0] = decodeChar(lineBuffer[linePos]);
					t[1] = decodeChar(lineBuffer[linePos + 1]);
					t[2] = decodeChar(lineBuffer[linePos + 2]);
					t[3] = decodeChar(lineBuffer[linePos + 3]);
					pendingCount = MathUtil.min(expectedBytes, 3);
					pendingPos = 0;
					pendingBytes[0] = (byte)(((t[0] & 0xFF) << 2) | ((t[1] & 0xFF) >> 4));
					pendingBytes[1] = (byte)(((t[1] & 0xFF) << 4) | ((t[2] & 0xFF) >> 2));
					pendingBytes[2] = (byte)(((t[2] & 0xFF) << 6) | (t[3] & 0xFF));
					expectedBytes -= pendingCount;
					linePos += 4;
					i = MathUtil.min(dstend, pendingCount);
					if ((i & 2) != 0)
					{
						dst[dststart++] = pendingBytes[pendingPos++];
						dst[dststart++] = pendingBytes[pendingPos++];
					}
					if ((i & 1) != 0)
						dst[dststart++] = pendingBytes[pendingPos++];
					dstend -= i;
					pendingCount -= i;
				}
				if (expectedBytes == 0)
				{
					this.linePos = this.lineFill = 0;
					inBody = false;
				}
				if (dstend == 0)
					break;
			}
			// With fin set, a last line with no line feed is processed by supplying one.
			while (lim != srcstart || (fin && this.lineFill != 0))
			{
				if (lim != srcstart)
					b = src[srcstart++];
				else
					b = 0xA;
				if (0xA != b)
				{
					if (this.lineFill == lineBuffer.length)
						throw new UuException(ResourceStringDecoder.decode(new byte[]{}));
					lineBuffer[this.lineFill++] = b;
				}
				else
				{
					if (!processLine() && expectedBytes != 0)
						throw new UuException(ResourceStringDecoder.decode(new byte[]{}));
					// A data line switches to writing output; markers and empty or ignored lines
					// are dropped.
					if (expectedBytes != 0)
					{
						inBody = true;
						break;
					}
					else
						this.lineFill = 0;
				}
			}
			_break = !this.inBody;
		} while (!_break);
		result.setInputCount(srcstart - result.getInputCount());
		result.setOutputCount(dststart - result.getOutputCount());
		// The call is complete only once all input is read and, with fin, nothing is pending or
		// still owed by a line.
		result.setCompleted(lim == srcstart && (!fin || (pendingCount == 0 && (!this.inBody))));
		if (fin && result.isCompleted())
			state = 0;
	}

	@Override
	final void reset()
	{
		// Unlike a fresh start, reset also forgets the captured file name.
		state = 0;
		fileName = null;
	}

	/** 
	 Retrieves the file name used at uuencoding (if it was specified).
	*/
	public final String getFileName()
	{
		// Uses the default text encoding and returns an empty string when no header gave a name.
		return (fileName != null) ? TextEncoding.getDefault().getString(fileName) : "";
	}
}
