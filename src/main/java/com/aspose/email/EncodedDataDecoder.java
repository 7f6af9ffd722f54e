/*
 * Turns a line-oriented text encoding back into bytes through a state machine held in fields, so
 * transform can be called again and again with partial input and limited output space. decodeLines
 * collects input one line at a time in lineBuffer, first waiting for a line that begins with
 * headerMarker and then passing on each non-blank line. transform maps each character to 6 bits
 * and regroups every four into three bytes. It also expands run-length escapes and routes the
 * bytes either into encodedBuffer, for header and CRC fields, or into the caller's buffer, for the
 * data blocks. Each time pendingLength reaches zero, processHeader moves state forward. Outside
 * raw mode the rebuilt header and zero padding to 128-byte multiples are queued in outputBuffer
 * ahead of the data.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Decodes 6-bit encoded data with run-length compression and CRC-checked blocks
*/
class EncodedDataDecoder extends CodecBase implements Cloneable
{
	private static final byte[] headerMarker;
	private static final byte[] decodeTable;
	private static final int[] shiftTable;

	/**
	 * Holds one input line of at most 128 bytes; lineLength is first the count gathered and then,
	 * once lineReady is set, the count still unread from lineOffset.
	 */
	private byte[] lineBuffer;
	private int lineOffset;
	private int lineLength;
	private byte[] encodedBuffer; // decoded header and CRC bytes
	private byte[] outputBuffer; // header and padding bytes waiting for the output
	private int pendingLength; // amount of data to process
	private int repeatCount; // remaining repetitions of fillByte
	private byte fillByte; // byte to fill in the output
	private boolean lineReady; // true if there is a line ready to process
	private int outputOffset;
	private int pendingOutput; // padded data to send to the output 
	private boolean rawMode;
	private int encodedOffset;
	private int encodedLength;
	/**
	 * CRC built over every decoded byte since it was last set to zero; crc holds the value that a
	 * block's stored CRC must match.
	 */
	private int runningCrc;
	private int crc;
	private boolean escapePending;
	private ArchiveEntryHeader header;
	/**
	 * Counts the 6-bit groups taken so far in the current set of four; bitBuffer holds their bits.
	 */
	private int bitCount;
	private int bitBuffer;
	/**
	 * 0 waits for the marker line, 1 for ':', 3 reads the length byte, 4 the rest of the header, 6
	 * the first block, 7 its CRC, 8 the second block, 9 its CRC, and 10 is finished.
	 */
	private int state;

	/** 
	 Creates a decoder in raw mode
	*/
	public EncodedDataDecoder()
	{
		lineBuffer = new byte[128];
		encodedBuffer = new byte[128];
		outputBuffer = new byte[128];
		pendingLength = 0;
		repeatCount = 0;
		lineReady = false;
		// Raw mode stays on unless changed: only the first block is produced, and no header or
		// padding bytes are emitted.
		rawMode = true;
	}

	/** 
	 Creates a decoder with selected data processing mode
	 
	 @param rawMode
	 Raw mode (without archive headers and alignment)
	*/
	public EncodedDataDecoder(boolean rawMode)
	{
		this();
		this.setRawMode(rawMode);
	}

	/** 
	 Creates copy of <see cref="CodecBase"/> instance and copies it&#39;s internal state
	 
	 @return <see cref="CodecBase"/> copy
	 @see com.aspose.email.CodecBase
	*/
	@Override
	final CodecBase copy()
	{
		// clone() shares the arrays and the header, so each is copied to let the two decoders
		// advance independently.
		EncodedDataDecoder dec = (EncodedDataDecoder)cloneInstance();
		dec.lineBuffer = IntegerFormatter.cast(Array.boxing(lineBuffer).deepClone(), byte[].class);
		dec.encodedBuffer = IntegerFormatter.cast(Array.boxing(encodedBuffer).deepClone(), byte[].class);
		dec.outputBuffer = IntegerFormatter.cast(Array.boxing(outputBuffer).deepClone(), byte[].class);
		dec.header = (header != null) ? header.copy() : null;
		return (CodecBase)dec;
	}

	/** 
	 Decodes buffer of data
	 
	 @param inBuf
	 Input buffer
	 @param inOffset
	 Input buffer offset
	 @param inLen
	 Length of input data
	 @param outBuf
	 Output bufer
	 @param outOffset
	 Output buffer offset
	 @param outLen
	 Length of data in the output buffer
	 @param flush
	 <c>true</c> if no more input follows
	 @param result
	 Encoding result
	*/
	@Override
	final void transform(byte[] inBuf, int inOffset, int inLen, byte[] outBuf, int outOffset, int outLen, boolean flush, CodecResult result)
	{
		checkArguments(inBuf, inOffset, inLen, outBuf, outOffset, outLen);

		// The start offsets are stored here and subtracted at the end, which turns the result into
		// counts of bytes consumed and produced.
		result.setInputCount(inOffset);
		result.setOutputCount(outOffset);

		while (true)
		{
			process:
			{
				// Queued header or padding bytes are drained first, so they reach the output ahead
				// of the block that follows.
				if (pendingOutput != 0)
				{
					int l = MathUtil.min(pendingOutput, outLen);
					ArrayCopy.copy(Array.boxing(outputBuffer), outputOffset, Array.boxing(outBuf), outOffset, l);
					outOffset += l;
					outLen -= l;

					pendingOutput -= l;
					if (pendingOutput != 0)
					{
						// output space exhausted
						outputOffset += l;
						break process;
					}
					outputOffset = 0;
				}

				if (repeatCount == 0)
				{
					if (lineReady)
					{
						byte c = lineBuffer[lineOffset++];
						lineLength--;
						if (lineLength == 0) lineReady = false;

						if (isWhitespace(c)) continue;

						// After the marker line, the first significant character must be ':'. It
						// starts collecting the one-byte length into encodedBuffer, with the CRC
						// restarted at zero.
						if (state == 1)
						{
							if ((byte)':' != c)
							{
								throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
							}

							state = 3;
							pendingLength = 1;
							encodedLength = encodedBuffer.length;
							encodedOffset = 0;
							runningCrc = 0;
							continue;
						}

						// Characters are looked up in decodeTable by their offset from space;
						// anything past the table, or mapped to 127, is rejected.
						byte decodedState = (byte)((c & 0xFF) - (int)' ');

						decodedState = (decodedState & 0xFF) >= decodeTable.length ? 127 : decodeTable[(decodedState & 0xFF)];
						if (decodedState == 127)
						{
							throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
						}

						if (bitCount == 0)
						{
							bitBuffer = decodedState & 0xFF;
							bitCount++;
							continue;
						}

						bitBuffer = (bitBuffer << 6) | (decodedState & 0xFF);
						// shiftTable turns four groups into three bytes. With 12 bits buffered,
						// shift 4 keeps the first group's 6 bits and the top 2 of the second; with
						// 18 bits, shift 2, and with 24 bits, shift 0, each take the next 8 bits.
						// bitCount then wraps to 0.
						decodedState = (byte)((bitBuffer >> (byte)shiftTable[bitCount]) & 0xFF);
						bitCount++;
						bitCount %= 4;

						if (escapePending)
						{
							escapePending = false;
							if (decodedState == 0)
							{
								// a zero count after the marker stands for the marker byte itself
								fillByte = -112;
								repeatCount = 1;
								continue;
							}

							// run-length: repeat the last byte
							repeatCount = (decodedState & 0xFF) - 1;
							continue;
						}

						if (144 == (decodedState & 0xFF))
						{
							escapePending = true;
							continue;
						}

						fillByte = decodedState;
						repeatCount = 1;
						continue;
					}
				}
				else
				{
					ByteWriter writer = new ByteWriter();
					// Data-block bytes go straight to the caller's buffer; length, header and CRC
					// bytes go to encodedBuffer for processHeader.
					switch (state)
					{
						case 6: //dataBlock:
						case 8: //paddingBlock:
							writer.setIndex(outOffset);
							writer.setCount(outLen);
							fillDecodedBytes(outBuf, writer);
							outOffset = (int)writer.getIndex();
							outLen = (int)writer.getCount();
							break;
						default:
							writer.setIndex(encodedOffset);
							writer.setCount(encodedLength);
							fillDecodedBytes(encodedBuffer, writer);
							encodedOffset = (int)writer.getIndex();
							encodedLength = (int)writer.getCount();
							break;
					}

					if (pendingLength == 0) processHeader();

					if (outLen != 0) continue;
				}
			}

			// A line still being read here means output space ran out, so the loop stops and the
			// rest is kept for the next call.
			if (lineReady) break;

			{
				ByteWriter writer = new ByteWriter();
				writer.setIndex(inOffset);
				writer.setCount(inLen);
				lineReady = decodeLines(inBuf, writer, flush);
				inOffset = (int)writer.getIndex();
				inLen = (int)writer.getCount();
			}
			if (!lineReady) break;
		}

		result.setOutputCount(outOffset - result.getOutputCount());
		result.setInputCount(inOffset - result.getInputCount());
		result.setCompleted(inLen == 0 && pendingOutput == 0 && repeatCount == 0 && !lineReady);

		// check if input has been terminated correctly
		if (flush && result.isCompleted())
		{
			// With flush set and nothing left over, any state other than 10 means the stream ended
			// too early.
			if (state != 10)
			{
				throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
			}

			reset();
		}
	}

	/**
	 * Writes the smallest of three amounts: the bytes still owed to the current field or block,
	 * the pending repeats, and the writer's room. It feeds that many copies of fillByte into
	 * runningCrc. For example, 2 owed, 5 repeats and room for 10 write 2 bytes and leave 3 repeats
	 * for the next field.
	 */
	private void fillDecodedBytes(byte[] buf, ByteWriter writer)
	{
		int cnt = MathUtil.min(pendingLength, repeatCount);
		cnt = MathUtil.min((int)writer.getCount(), cnt);
		if (buf != null)
		{
			for (int i = 0; i < cnt; i++)
			{
				buf[(int)advanceIndex(writer)] = fillByte;
			}

			writer.setCount(writer.getCount() - cnt);
		}

		runningCrc = Crc16.crcRepeatByte(fillByte, cnt, runningCrc);

		pendingLength -= cnt;
		repeatCount -= cnt;
	}

	private int advanceIndex(ByteWriter writer)
	{
		int i = (int)writer.getIndex();
		writer.setIndex(i + 1);
		return i;
	}

	private boolean decodeLines(byte[] inBuf, ByteWriter writer, boolean flush)
	{
		if (state == 10)
		{
			writer.setIndex(writer.getIndex() + writer.getCount());
			writer.setCount(0);
			return false;
		}

		boolean ret_val = false;
		while (writer.getCount() != 0 || flush && lineLength != 0)
		{
			// When flush is set and the input is used up, a newline is supplied, so a last line
			// without one is still handled.
			byte c = (byte)'\n';

			if (writer.getCount() != 0)
			{
				writer.setCount(writer.getCount() - 1);
				c = (byte)inBuf[(int)advanceIndex(writer)];
			}

			if (c != '\n')
			{
				if (lineLength >= lineBuffer.length)
				{
					throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
				}

				lineBuffer[lineLength++] = c;
				continue;
			}

			// Before the marker, blank lines are skipped, and the first line with text must begin
			// with headerMarker after any leading whitespace. There the bit decoder and the header
			// are cleared, and the marker line itself is dropped.
			if (state == 0)
			{
				for (long p = 0; p < lineLength; p++)
				{
					if (isWhitespace(lineBuffer[(int)p])) continue;

					if ((lineLength - (p & 0xFFFFFFFFL)) < headerMarker.length || !matchesPrefix(lineBuffer, (int)(0xFFFFFFFFL & p), headerMarker, headerMarker.length))
					{
						//assert archive start
						throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
					}

					state = 1;
					escapePending = false;
					bitCount = 0;
					bitBuffer = 0;
					header = null;
					break;
				}

				lineLength = 0;
				continue;
			}

			// remove trailing spaces
			while (lineLength != 0 && (lineBuffer[lineLength - 1] == '\r' || lineBuffer[lineLength - 1] == ' ' || lineBuffer[lineLength - 1] == '\t')) lineLength--;

			// if there is anything left - line is ready
			if (lineLength != 0)
			{
				ret_val = true;
				lineOffset = 0;
				break;
			}
		}
		return ret_val;
	}


	/**
	 * bitCount, bitBuffer and escapePending are left alone here; they are cleared when the next
	 * marker line is found.
	 */
	@Override
	final void reset()
	{
		state = 0;
		lineReady = false;
		lineLength = 0;
		repeatCount = 0;
		outputOffset = 0;
		pendingOutput = 0;
	}


	private void processHeader()
	{
		switch (state)
		{
			case 3:
				//headerLength:
				int padLen = (int)encodedBuffer[0] & 0xFF;
				if (padLen > 63)
				{
					throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
				}

				state = 4;
				// The rest of the header is payload + 21 bytes, appended after the length byte
				// because encodedOffset is not reset. For a payload of 5 that is 26 more bytes, 27
				// with the length byte, which equals 5 + 22.
				pendingLength = padLen + 21;
				break;

			case 4:
				//headerBlock:
				header = new ArchiveEntryHeader(encodedBuffer);

				if (!rawMode)
				{
					// The header is at most 63 + 22 = 85 bytes, so it fits in outputBuffer.
					byte[] headerData = header.toBytes();
					ArrayCopy.copy(Array.boxing(headerData), 0, Array.boxing(outputBuffer), 0, (int)Array.boxing(headerData).getLength());
					outputOffset = 0;
					pendingOutput = headerData.length;
				}

				// getOffset is the first block's length; a zero length falls through to its CRC
				// with nothing decoded.
				if (0L != header.getOffset())
				{
					state = 6;
					pendingLength = (int)header.getOffset();
					runningCrc = 0;
					break;
				}
				// falls through

			case 6:
				//dataBlockCrc:
				crc = runningCrc;
				crc = Crc16.crcOfTwoZeroBytes(crc);

				state = 7;
				pendingLength = 2;
				encodedLength = encodedBuffer.length;
				encodedOffset = 0;
				break;

			// The two collected bytes are the block's CRC, compared high byte first.
			case 7:
				//dataBlockCrcCheck:
				if (((crc & 0xFFFF & 0xFF00) >> 8) != ((int)encodedBuffer[0] & 0xFF) || ((crc & 0xFFFF & 0xFF) != ((int)encodedBuffer[1] & 0xFF)))
				{
					throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
				}

				if (rawMode)
				{
					state = 10;
					repeatCount = 0;
					lineLength = 0;
					lineReady = false;
					break;
				}

				// Pads the first block to a multiple of 128. A 300-byte block leaves 300 % 128 =
				// 44, so 84 zero bytes are queued; an exact multiple queues none.
				int paddingLength = header.getOffset() % 128 != 0 ? (int)(128 - (header.getOffset() % 128)) : 0;
				if (paddingLength != 0)
				{
					Array.clear(Array.boxing(outputBuffer), 0, paddingLength);
					pendingOutput = paddingLength;
				}

				if (header.getSequence() > 0)
				{
					state = 8;
					pendingLength = (int)header.getSequence();
					runningCrc = 0;
					break;
				}

				// empty second block: its CRC starts from zero
				crc = 0;
				crc = Crc16.crcOfTwoZeroBytes(crc);

				state = 9;
				pendingLength = 2;
				encodedLength = encodedBuffer.length;
				encodedOffset = 0;
				break;

			case 8:
				//paddingBlockCrc:
				crc = runningCrc;
				crc = Crc16.crcOfTwoZeroBytes(crc);

				state = 9;
				pendingLength = 2;
				encodedLength = encodedBuffer.length;
				encodedOffset = 0;
				break;

			case 9:
				//paddingBlockCrcCheck:
				if (((crc & 0xFFFF & 0xFF00) >> 8) != ((int)encodedBuffer[0] & 0xFF) || ((crc & 0xFFFF & 0xFF) != ((int)encodedBuffer[1] & 0xFF)))
				{
					throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
				}

				paddingLength = header.getSequence() % 128 != 0 ? (int)(128 - (header.getSequence() % 128)) : 0;
				if (paddingLength != 0)
				{
					Array.clear(Array.boxing(outputBuffer), 0, paddingLength);
					pendingOutput = paddingLength;
				}

				state = 10;
				repeatCount = 0;
				lineLength = 0;
				lineReady = false;
				break;

			default:
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}

	

	/** 
	 Sets raw mode of decoding
	 
	 @param value
	 true to skip archive headers and alignment
	*/
	public final void setRawMode(boolean value)
	{
		rawMode = value;
	}


	protected Object cloneInstance()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static
	{
		shiftTable = new int[] { 0, 4, 2, 0 };
		headerMarker = TextEncoding.ascii().getBytes(ResourceStringDecoder.decode(new byte[] {}));
		decodeTable = new byte[] {};
	}
}
