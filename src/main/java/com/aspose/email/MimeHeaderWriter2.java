/*
 * Writes MIME body parts to a stream: each part gets a boundary line, then headers folded at the
 * line limit, then content written through an optional encoding stream. Text is gathered in a
 * TextBuffer and sent to the base stream only when content starts or on finish, and it is copied
 * to the logger first if one is set. Calls must follow this order: writeHeader or writeHeaders,
 * then openContentStream or startContent, then write and close that content stream. The handler
 * passed to the content stream clears inContent and sets needsPreamble, so the next part starts
 * with a fresh boundary line; finish writes the closing delimiter and closes the base stream.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

class MimeHeaderWriter2 extends MimeWriter
{
	MimeHeaderWriter2(Stream stream)
	{
		this(stream, "", null, 78);
		// This constructor uses an empty boundary and clears needsPreamble, so no boundary line is
		// written before the first headers.
		needsPreamble = false;
	}

	MimeHeaderWriter2(Stream stream, String boundary, Logger logger)
	{
		this(stream, boundary, null, 78);
		this.logger = logger;
	}

	MimeHeaderWriter2(Stream baseStream, String boundary, String pendingPrefix, int maxLineLength)
	{
		this.needsPreamble = true;
		this.buffer = new TextBuffer();
		this.newLine = new byte[] { 13, 10 };
		if (baseStream == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (boundary == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		// Lines shorter than 40 bytes are rejected; 78 is used by the shorter constructors.
		if (maxLineLength < 40)
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}), Integer.valueOf(maxLineLength), "Maximum line length too small.");
		}
		this.baseStream = baseStream;
		this.lineLength = maxLineLength;
		// This handler is passed to every content stream the writer opens; onContentFlushed
		// ignores calls whose sender is not the current stream.
		this.streamClosedHandler = new EventHandler()
		{
			@Override
			public void invoke(Object sender, EventArgs args)
			{
				MimeHeaderWriter2.this.onContentFlushed(sender, args);
			}
		};
		this.boundary = com.aspose.email.internal.text.EncodingProvider.getDefaultEncoding().getBytes(boundary);
		this.pendingPrefix = pendingPrefix;
	}

	@Override
	void finish()
	{
		// Writes the closing delimiter as newline, "--", boundary, "--", newline, then flushes and
		// closes the base stream, so the writer cannot be used after this.
		this.buffer.append(this.newLine);
		this.buffer.append(MimeHeaderWriter2.DASH_PREFIX);
		this.buffer.append(this.boundary);
		this.buffer.append(MimeHeaderWriter2.DASH_PREFIX);
		this.buffer.append(this.newLine);
		this.flushBuffer();
		this.baseStream.close();
	}

	final Stream openContentStream(int mode)
	{
		if (inContent)
		{
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}
		// Set before writing so that writeHeader and a second open are refused until the handler
		// clears it.
		inContent = true;
		writePreamble();
		// The blank line separates the headers from the body, and the buffer is flushed so that
		// content bytes follow it in the base stream.
		buffer.append(newLine);
		flushBuffer();
		Stream stream = this.baseStream;
		// Mode 2 wraps with Base64Stream, 0 with Base64EncodingStream and 1 with
		// QuotedPrintableEncodingStream; any other mode, such as the 3 from startContent, writes
		// to the base stream directly.
		if (mode == 2)
		{
			stream = new Base64Stream(stream);
		}
		else if (mode == 0)
		{
			stream = new Base64EncodingStream(stream, this.lineLength);
		}
		else if (mode == 1)
		{
			stream = new QuotedPrintableEncodingStream(stream, this.lineLength);
		}
		ContentEventStream contentStream = new ContentEventStream(stream, streamClosedHandler);
		this.contentStream = contentStream;
		return contentStream;
	}

	@Override
	Stream startContent()
	{
		return openContentStream(3);
	}

	@Override
	void writeHeader(String name, String value)
	{
		Logger2.assertTrue(name != null);
		if (value == null)
		{
			value = "";
		}
		if (inContent)
		{
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}
		writePreamble();
		buffer.append(name);
		buffer.append(": ");
		// The second argument reduces the space for the first line by the name length plus the
		// newline length, which is 2 with CRLF.
		wrapHeaderValue(value, name.length() + newLine.length);
		buffer.append(newLine);
	}

	@Override
	void writeHeaders(HeaderCollection headers)
	{
		Logger2.assertTrue(headers != null);
		for (String name : headers)
		{
			writeHeader(name, headers.get_Item(name));
		}
	}

	@Override
	byte[] getNewLine()
	{
		return newLine;
	}

	@Override
	void setNewLine(byte[] value)
	{
		newLine = value;
	}

	private void onContentFlushed(Object sender, EventArgs args)
	{
		if (this.contentStream != sender)
		{
			return;
		}
		this.contentStream.flush();
		this.contentStream = null;
		// Setting needsPreamble makes the next writeHeader start a new part with a boundary line.
		this.needsPreamble = true;
		this.inContent = false;
	}

	private void writePreamble()
	{
		// The pending prefix is written once, before the first boundary line, and then discarded.
		if (this.pendingPrefix != null)
		{
			buffer.append(this.pendingPrefix);
			this.pendingPrefix = null;
		}
		if (this.needsPreamble)
		{
			buffer.append(newLine);
			buffer.append(MimeHeaderWriter2.DASH_PREFIX);
			buffer.append(this.boundary);
			buffer.append(newLine);
			this.needsPreamble = false;
		}
	}

	@Override
	Logger getLogger()
	{
		return logger;
	}

	final void flushBuffer()
	{
		// An empty buffer writes nothing and skips logging.
		if (buffer.getLength() > 0)
		{
			if (this.logger != null)
			{
				String loggedBuffer = com.aspose.email.internal.text.EncodingProvider.getLogEncoding().getString(buffer.getBuffer(), 0, buffer.getLength());
				logger.write(loggedBuffer);
			}
			baseStream.write(buffer.getBuffer(), 0, buffer.getLength());
			buffer.clear();
		}
	}

	/**
	 * Folds a header value at spaces and tabs: when the text since tokenStart reaches lineLength
	 * minus the allowance, it emits the text up to the previous space and a newline, and the next
	 * line then starts with that space. The allowance applies only to the first line; with
	 * lineLength 78 and allowance 9, the first fold happens at a space 69 or more chars in.
	 */
	private void wrapHeaderValue(String value, int headerNameLength)
	{
		boolean ascii = true;
		int i = 0;
		int lastSpace = 0;
		int tokenStart = 0;
		while (true)
		{
			if (i < value.length() && value.charAt(i) > '\u007f')
			{
				ascii = false;
			}
			if (i == value.length())
			{
				if (i - tokenStart > 0)
				{
					if (ascii)
					{
						buffer.append(value, tokenStart, i - tokenStart);
					}
					else
					{
						// If any char in the value is above 127, the final piece from tokenStart
						// is appended through getEncoding() rather than as plain chars.
						buffer.append(value, tokenStart, getEncoding());
					}
				}
				return;
			}
			if (value.charAt(i) == ' ' || value.charAt(i) == '\t')
			{
				if (i - tokenStart >= this.lineLength - headerNameLength)
				{
					headerNameLength = 0;
					// When the line has no earlier space, it breaks at the current space, so a
					// long unbroken word still ends a line.
					if (lastSpace == tokenStart)
					{
						lastSpace = i;
					}
					buffer.append(value, tokenStart, lastSpace - tokenStart);
					buffer.append(newLine);
					tokenStart = lastSpace;
				}
				lastSpace = i;
			}
			i++;
		}
	}

	static final byte[] DASH_PREFIX = new byte[] { 45, 45 };

	private TextBuffer buffer;

	private byte[] newLine;

	private Stream baseStream;

	private Stream contentStream;

	private boolean inContent;

	private boolean needsPreamble;

	private String pendingPrefix;

	private byte[] boundary;

	private int lineLength;

	private EventHandler streamClosedHandler;

	private Logger logger;
}
