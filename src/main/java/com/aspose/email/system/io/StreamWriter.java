/*
 * Encodes text through a java.io.OutputStreamWriter whose byte sink forwards to the wrapped
 * Stream, so encoded bytes may sit in that writer's buffer until flush. A byte order mark is
 * written only with the TextEncoding constructor, and only when the stream cannot seek or is at
 * position 0, just before the first text or flush. Closing flushes, then closes the Stream; later
 * writes or flushes throw ObjectDisposedException.
 */
package com.aspose.email.system.io;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.io.TextWriter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Writes characters to a stream in an encoding (UTF-8 when none is given). Lines end with CRLF.
 */
public class StreamWriter extends TextWriter
{
	private static final String NEW_LINE = "\r\n";

	private Stream stream;
	private final Charset charset;
	private Writer writer;
	/** The encoding's byte order mark, written before the first character at the start of the stream. */
	private byte[] preamble;

	public StreamWriter(Stream stream)
	{
		this(stream, (Charset) null);
	}

	public StreamWriter(Stream stream, TextEncoding encoding)
	{
		// A null encoding falls back to UTF-8 here, so the stream checks run before the encoding
		// check throws.
		this(stream, encoding == null ? null : encoding.getCharset());
		if (encoding == null)
			throw new ArgumentNullException("encoding");
		// A writer started mid-stream writes no byte order mark.
		if (!stream.canSeek() || stream.getPosition() == 0)
			preamble = encoding.getPreamble();
	}

	private StreamWriter(final Stream stream, Charset charset)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");
		if (!stream.canWrite())
			throw new ArgumentException("Stream was not writable.");
		this.stream = stream;
		this.charset = charset == null ? StandardCharsets.UTF_8 : charset;
		this.writer = new OutputStreamWriter(new OutputStream()
		{
			@Override
			public void write(int b)
			{
				stream.writeByte((byte) b);
			}

			@Override
			public void write(byte[] b, int off, int len)
			{
				stream.write(b, off, len);
			}
		}, this.charset);
	}

	private Writer writer()
	{
		if (stream == null)
			throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
		return writer;
	}

	public Stream getBaseStream()
	{
		return stream;
	}

	public Charset getEncoding()
	{
		return charset;
	}

	private void writePreamble()
	{
		if (preamble != null)
		{
			if (preamble.length > 0)
				stream.write(preamble, 0, preamble.length);
			// Cleared so the mark is written once; an empty preamble is cleared the same way.
			preamble = null;
		}
	}

	public void write(String value)
	{
		if (value == null)
			return;
		try
		{
			Writer w = writer();
			writePreamble();
			w.write(value);
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	public void write(char value)
	{
		write(String.valueOf(value));
	}

	public void write(char[] buffer, int index, int count)
	{
		write(new String(buffer, index, count));
	}

	public void writeLine()
	{
		write(NEW_LINE);
	}

	public void writeLine(String value)
	{
		write(value);
		write(NEW_LINE);
	}

	public void flush()
	{
		try
		{
			Writer w = writer();
			// Writing the preamble here gives even an empty document its mark.
			writePreamble();
			w.flush();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		stream.flush();
	}

	public void close()
	{
		dispose();
	}

	public void dispose()
	{
		if (stream != null)
		{
			// Must run before stream is cleared, since writer() throws once stream is null.
			flush();
			Stream s = stream;
			stream = null;
			s.close();
		}
	}
}
