package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.runtime.Finalization;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextEncodings;
import com.aspose.email.system.Array;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/** 
 
 Represents MIME stream reader.
 
*/
class MimeStreamReader implements IDisposable
{
	private boolean disposed;
	private int position = -1;
	private int tokenStart;
	private int bufferLength; // number of valid bytes in buffer
	private byte currentByte; // current byte
	private MemoryStream buffer; // current data storage
	private byte[] buffer2; // current data buffer
	protected Stream stream; // source stream for reading MIME content
	private boolean boundaryEnd;
	private boolean inBoundary;
	private String lineEnding;

	public MimeStreamReader(Stream s)
	{
		if (s == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); 
		}
		if (!s.canRead())
		{
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{})); 
		}
		if (s.getPosition() == s.getLength())
		{
			s.seek(0L, 0);
		}
		this.stream = s;
 // init reader
		initialize();
	}

	protected void onInit()
	{
	}

	/** 
	 Initializes the reader.
	*/
	private void initialize()
	{
 // do subclass initialization
		onInit(); 
		// read first buffer of data
		this.bufferLength = 1024 * 100;
		this.bufferLength = (int)MathUtil.min(this.stream.getLength(), this.bufferLength);
		this.buffer2 = new byte[this.bufferLength];
		this.bufferLength = this.stream.read(this.buffer2, 0, this.bufferLength);
 // load first byte
		advance();
 // skip BOM if present
		skipBom();
 // skip heading
		while (currentByte == ' ' || currentByte == '\t' || currentByte == '\r' || currentByte == '\n' || currentByte == ':')
		{
			advance();
		}
	}

	/** 
	 True if there is no data.
	 
	 @return The boolean value.
	*/
	public final boolean isEmpty()
	{
		return this.bufferLength == 0;
	}

	/** 
	 Indicates the end of specific boundary
	 
	 @return 
	*/
	public final boolean getBoundaryEnd()
	{
		return this.boundaryEnd;
	}
	public final void setBoundaryEnd(boolean value)
	{
		this.boundaryEnd = value;
	}

	protected final byte getCurrentByte()
	{
		return currentByte;
	}

	final int getPosition()
	{
		return position;
	}
	final void setPosition(int value)
	{
		position = value;
	}

	protected final int getTokenStart()
	{
		return tokenStart;
	}
	protected final void setTokenStart(int value)
	{
		tokenStart = value;
	}

	protected final MemoryStream getBuffer()
	{
		return buffer;
	}
	protected final void setBuffer(MemoryStream value)
	{
		buffer = value;
	}

	protected final byte[] getData()
	{
		return buffer2;
	}

	@Override
	public final void dispose()
	{
		release(true);
		Finalization.suppress(this);
	}

	/** 
	 Reads a body part.
	 
	 @param boundaryBuffer Boundary buffer to look when reading.
	 @return A new stream containing the content, or null if no more parts are present.
	*/
	public final Stream readPart(byte[] boundaryBuffer)
	{
		if (isEmpty())
		{
			return null;
		}
		if (boundaryBuffer == null || boundaryBuffer.length == 0)
		{
			return readRemaining();
		}
		this.boundaryEnd = false;
 // init buffer
		this.buffer = new MemoryStream();
		tokenStart = position;
		// WARNING: can contain spoofing data (continue header line, etc)
		int lineBreakSize = 0;
 // is first line?
		boolean firstLine = true;
		do
		{
			if (currentByte == 13 || currentByte == 10)
			{
 // previous line break
				if (!this.inBoundary)
				{
					lineBreakSize = skipLineBreak();
				}
				else
				{ // skip line break and add it to the preskip size
					lineBreakSize += skipLineBreak();
				}
 // check for boundary
				if (currentByte == '-')
				{
					advance();
					if (currentByte == '-')
					{
						advance();
						lineBreakSize += 2;
 // try to match remaining boundary chars
						if (matchesBytes(boundaryBuffer))
						{
							lineBreakSize += boundaryBuffer.length;
 // check end of boundary
							if (currentByte == '-')
							{
								advance();
								lineBreakSize += 1;
								if (currentByte == '-')
								{
									lineBreakSize += 1;
									advance();
									this.boundaryEnd = true;
								}
							}
							this.inBoundary = this.boundaryEnd;
 // skip ending space
							int skipSize = skipLineBreak();
							if (skipSize > 0 || isEmpty())
							{
								lineBreakSize += skipSize; // add trailing size to remove
								break;
							}
						}
					}
				}
				else
				{
 // return size (possibly invalid)
					if (firstLine)
					{
						if ((this.buffer.getLength() + getPosition()) - getTokenStart() == lineBreakSize)
						{
 // create a new buffer, drop the spoofing data and start properly
							tokenStart = getPosition();
							this.buffer = new MemoryStream();
							firstLine = false;
						}
					}
				}
				if (!this.inBoundary)
				{
					lineBreakSize = 0;
				}
				this.boundaryEnd = false;
			}
			else
			{ // extend token
				advance();
			}
		}
		while (bufferLength > 0);
		if (tokenStart < getPosition())
		{
			buffer.write(buffer2, tokenStart, getPosition() - tokenStart);
		}
		if (lineBreakSize > 0)
		{
			if (buffer.getLength() >= lineBreakSize)
			{
				buffer.setLength(buffer.getLength() - lineBreakSize);
			}
			else
			{ // ending line break incomplete
				buffer.setLength(0L);
			}
		}
		MemoryStream resultStream = this.buffer;
		this.buffer = null;
		resultStream.seek(0L, 0); // reset the stream
		return resultStream;
	}

	private boolean matchesBytes(byte[] checkBytes)
	{
 // try to match remaining boundary chars
		boolean result = true;
		for (byte b : checkBytes)
		{
			if (currentByte == b)
			{
				advance();
			}
			else
			{
				result = false;
				break;
			}
		}
		return result;
	}

	/** 
	 Reads a key-value header.
	 
	 @return The next header field or <c>null</c> if no more fields are present.
	*/
	public final HeaderField readHeader()
	{
		this.boundaryEnd = false;
		String key = readFieldName();
		if (StringHelper.isNullOrEmpty(key))
		{
			return null;
		}
		byte[] value = readFieldValue();
 // unset inBoundary
		this.inBoundary = false;
		return new HeaderField(key, value);
	}

	/** 
	 Reads remaining raw bytes.
	 
	 @return The byte array or <c>null</c> if no data is present.
	*/
	public final byte[] readRawBytes()
	{
		int posCopy = this.position;
 // init buffer
		this.buffer = new MemoryStream();
		this.tokenStart = getPosition();
 // try to process possible boundaries
		// WARNING: can contain spoofing data (continue header line, etc)
		int lineBreakSize = 0;
		boolean isBoundary = false;
		if ((currentByte & 0xFF) == '\r' || (currentByte & 0xFF) == '\n')
		{
			lineBreakSize = skipLineBreak();
			if ((currentByte & 0xFF) == '-')
			{
				advance();
				if ((currentByte & 0xFF) == '-')
				{
					advance();
					isBoundary = true;
					lineBreakSize += 2;
				}
			}
		}
		if (!isBoundary) // restore original pos
		{
			this.buffer = null;
			this.position = posCopy + lineBreakSize;
			return null;
		}
 // read the whole line
		while (!isEmpty() && (currentByte & 0xFF) != '\r' && (currentByte & 0xFF) != '\n')
		{
			advance();
		}
 // fill buffer with read data (advance may have moved its start into the buffer)
		if (this.tokenStart < this.position)
		{
			this.buffer.write(this.buffer2, this.tokenStart, this.position - this.tokenStart);
		}
 // get result bytes after the line break and the dashes
		byte[] resultBytes = java.util.Arrays.copyOfRange(this.buffer.toArray(), lineBreakSize, (int)this.buffer.getLength());
		this.position = posCopy - 1;
 // preread
		if (this.buffer2 != null)
		{
			advance();
		}
		return resultBytes;
	}

	/** 
	 Determines whether next content part is available. This method does not increase the offset.
	 
	 @param boundaryBuffer The boundary buffer.
	 @return 
	*/
	public final boolean hasNextPart(byte[] boundaryBuffer)
	{
		this.tokenStart = this.position;
 // skip the last empty line
		skipLineBreak();
 // end of content empty line
		if (isEmpty())
		{
			return false;
		}
 // quick boundary check
		if (currentByte == '-')
		{
			advance();
			if (currentByte == '-')
			{
				advance();
				if (matchesBytes(boundaryBuffer))
				{ // maybe boundary start or boundary end
					if (currentByte != '-')
					{ // boundary start
						this.position = this.tokenStart;
						return true;
					}
					else
					{ // maybe closing boundary
						advance();
						if (currentByte == '-')
						{
							advance();
							this.position = this.tokenStart;
							return false;
						}
					}
				}
			}
		}
		this.position = this.tokenStart - 1;
		if (this.buffer2 != null)
		{
			advance(); // preread;
		}
		return false;
	}

	/** 
	 Skips given boundary
	 
	 @param boundaryBuffer 
	*/
	public final void skipBoundary(byte[] boundaryBuffer)
	{
 // skip the boundary
		skipLineBreak();
		skipLineBreak();
 // quick boundary check
		if (currentByte == '-')
		{
			advance();
			if (currentByte == '-')
			{
				advance();
				if (matchesBytes(boundaryBuffer))
				{ // check end of boundary
					if (currentByte == '-')
					{ // possible end of all parts
						advance();
						if (currentByte == '-')
						{
							advance();
							this.boundaryEnd = true;  
						
						}
					}
				}
				this.inBoundary = this.boundaryEnd;
 // skip ending space
				skipLineBreak();
			}
		}
	}

	protected void release(boolean disposing)
	{
		if (!this.disposed)
		{
			if (disposing)
			{
				if (this.stream != null)
				{
					(this.stream).dispose();
				}
				if (this.buffer != null)
				{
					(this.buffer).dispose();
				}
			}
			this.buffer = null;
			this.stream = null;
		}
		this.disposed = true;
	}

	protected int skipLineBreak()
	{
		int skipped = 0;
		if (currentByte == 13 || currentByte == 10)
		{
			if (currentByte == 13)
			{ // CR
				skipped++;
				this.lineEnding = "\r";
				advance();
			}
			else
			{
				this.lineEnding = StringHelper.EMPTY;
			}
			if (currentByte == 10)
			{ // LF
				this.lineEnding = StringHelper.concat(this.lineEnding, "\n");
				skipped++;
				advance();
			}
		}
		return skipped;
	}

	protected void advance()
	{
		position++;
		if (position >= bufferLength)
		{
 // update current buffer with fresh data
			MemoryStream localBuffer = (this.buffer != null) ? this.buffer : (this.buffer = new MemoryStream()); // append remaining bytes
			localBuffer.write(this.buffer2, tokenStart, bufferLength - tokenStart); // append to content cache
			position = 0;
			tokenStart = 0;
 // ready next data block
			if (stream.getPosition() < stream.getLength())
			{
				bufferLength = stream.read(this.buffer2, 0, bufferLength);
				currentByte = this.buffer2[0];
			}
			else
			{ // force eos
				bufferLength = 0;
				this.buffer2 = null;
				currentByte = 0;
			}
		}
		else
		{
			currentByte = this.buffer2[position];
		}
	}

	private Stream readRemaining()
	{
 // skip line ending
		skipLineBreak();
		if (isEmpty())
		{
			return null;
		}
		MemoryStream resultBuffer = new MemoryStream();
		if (position < bufferLength)
		{
			resultBuffer.write(this.buffer2, position, bufferLength - position);
		}
		while ((bufferLength = stream.read(this.buffer2, 0, bufferLength)) >= 1)
		{
			resultBuffer.write(this.buffer2, 0, bufferLength);
		}
		resultBuffer.seek(0L, 0);
		return resultBuffer;
	}

	protected String readFieldName()
	{
		// a field name starts with a printable byte other than ':', with 0xFF or with an 8-bit byte
		if (!(!isEmpty() && (this.currentByte & 0xFF) >= 33 && (this.currentByte & 0xFF) <= 126 && (this.currentByte & 0xFF) != ':' || (getCurrentByte() & 0xFF) == 0xFF || !isEmpty() && (this.currentByte & 0xFF) >= 128))
		{
			return null;
		}
		this.tokenStart = this.position; // header tag
		this.buffer = null;
		byte lastByte = this.currentByte;
		while (!isEmpty())
		{
			if ((lastByte & 0xFF) == '<' && ((this.currentByte & 0xFF) == '\r' || (this.currentByte & 0xFF) == '\n') && this.tokenStart < this.position)
			{
 // invalid header name - add the value to prev. header
				if (this.buffer == null)
				{ // we have 2 options here - read the prev header or join the prev buffer
					this.position -= (this.position - this.tokenStart) + 1; // -1 - to cause to restart
				}
				else
				{
					this.buffer2 = MapiPropertyHelper.concatBytes(this.buffer.toArray(), this.buffer2);
					this.bufferLength = this.buffer2.length;
					this.position = -1;
					this.buffer = null;
				}
				return null;
			}
			if ((this.currentByte & 0xFF) <= 31 || (this.currentByte & 0xFF) == 127)
			{
 // wrong header found, try to fix by skipping wrong part
				this.tokenStart = (this.position + 1);
				this.buffer = null;
			}
			else
			{
				if (((this.currentByte & 0xFF) == ' ' && !isFieldSeparatorAhead()) || (this.currentByte & 0xFF) == '\r' || (this.currentByte & 0xFF) == '\n')
				{
 // skip to next line
					int lineBreak = 0;
					while ((this.currentByte & 0xFF) != '\r' && (this.currentByte & 0xFF) != '\n')
					{
						if (isEmpty())
						{
							return null;
						}
						advance();
					}
 // count line breaks before specific char
					while (skipLineBreak() > 0)
					{
						lineBreak++;
					}
					if (isEmpty())
					{
						return null;
					}
					this.buffer = null;
					if (lineBreak > 1)
					{
						return null;
					}
					this.tokenStart = this.position;
					this.buffer = null;
				}
			}
			if (isEmpty())
			{
				break;
			}
			advance();
			if ((this.currentByte & 0xFF) == ':')
			{
				break;
			}
		}
		if (this.buffer != null)
		{
 // combine short buffer
			if (this.position - 1 > this.tokenStart)
			{
				this.buffer.write(this.buffer2, this.tokenStart, this.position - this.tokenStart);
			}
 // get result bytes
			byte[] resultBytes = this.buffer.toArray();
			this.buffer = null;
 // decode value
			return StringHelper.trim(TextEncodings.current().decode(resultBytes), new char[0]);
		}
		else // short buffer
			if (this.position == this.tokenStart)
			{
				return null;
			}
			else
			{
				return StringHelper.trim(TextEncodings.current().decode(this.buffer2, this.tokenStart, this.position - this.tokenStart), new char[0]);
			}
	}

	private boolean isFieldSeparatorAhead()
	{
		int findPos = this.position;
		while (findPos < this.bufferLength)
		{
			if (this.buffer2[findPos] == ':')
			{
				this.position = findPos - 1;
				return true;
			}
			else
			{
				if (this.buffer2[findPos] != ' ')
				{
					return false;
				}
			}
			findPos++;
		}
		return false;
	}

	private byte[] readFieldValue()
	{
		if (isEmpty())
		{
			return null;
		}
		if (this.currentByte == ':')
		{
			advance();
		}
 // skip white space
		while (this.currentByte == ' ')
		{
			advance();
		}
		if (this.currentByte == '\t')
		{
			advance();
		}
		this.tokenStart = this.position;
		this.buffer = null;
		int lineEndSize = 0;
		while (true)
		{
			if (this.currentByte == '\r' || this.currentByte == '\n')
			{
				lineEndSize = skipLineBreak();
 // a following space or tab continues a multiline header
				if (isEmpty() || this.currentByte != ' ' && this.currentByte != '\t')
				{
					break;
				}
				lineEndSize = 0;
			}
			if (isEmpty())
			{
				break;
			}
			advance();
		}
		if (this.buffer != null)
		{
 // combine long buffer
			if ((this.position - lineEndSize) > this.tokenStart)
			{
				this.buffer.write(this.buffer2, this.tokenStart, this.position - this.tokenStart - lineEndSize);
			}
			else
			{ // ending line break incomplete
				int leftBytes = lineEndSize - (this.position - this.tokenStart);
				if (leftBytes > 0)
				{ // remove incomplete tail
					if (this.buffer.getLength() >= leftBytes)
					{
						this.buffer.setLength(this.buffer.getLength() - leftBytes);
					}
				}
			}
			byte[] resultBytes = this.buffer.toArray();
			(this.buffer).close();
			return resultBytes;
		}
		else // short buffer
			if (this.position - lineEndSize >= this.tokenStart && this.buffer2 != null)
			{
				byte[] result = new byte[this.position - lineEndSize - this.tokenStart];
				ArrayCopy.copy(Array.boxing(this.buffer2), this.tokenStart, Array.boxing(result), 0, result.length);
				return result;
			}
			else
			{
				return new byte[0];
			}
	}

	private void skipBom()
	{
 // skip BOM if present
		if ((this.currentByte & 0xFF) == 0xEF)
		{
			advance();
			if ((this.currentByte & 0xFF) == 0xBB)
			{
				advance();
				if ((this.currentByte & 0xFF) == 0xBF)
				{
					advance();
				}
			}
		}
	}

}
