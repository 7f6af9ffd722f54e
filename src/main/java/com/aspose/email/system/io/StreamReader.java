package com.aspose.email.system.io;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads characters from a stream in an encoding (UTF-8 when none is given); a byte order mark
 * at the start selects UTF-8 or UTF-16 instead and is skipped, as in .NET.
 */
public class StreamReader implements IDisposable
{
	private Stream stream;
	private Charset charset;
	private Reader reader;
	/**
	 * -2 marks "nothing peeked", since -1 already means the end.
	 */
	private int peeked = -2;

	public StreamReader(Stream stream)
	{
		this(stream, (Charset) null);
	}

	public StreamReader(Stream stream, TextEncoding encoding)
	{
		// this(...) must come first, so the stream checks run before a null encoding is reported.
		this(stream, encoding == null ? null : encoding.getCharset());
		if (encoding == null)
			throw new ArgumentNullException("encoding");
	}

	public StreamReader(InputStream stream)
	{
		this(Stream.fromJava(stream));
	}

	public StreamReader(InputStream stream, TextEncoding encoding)
	{
		this(Stream.fromJava(stream), encoding);
	}

	private StreamReader(Stream stream, Charset charset)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");
		if (!stream.canRead())
			throw new ArgumentException("Stream was not readable.");
		this.stream = stream;
		this.charset = charset == null ? StandardCharsets.UTF_8 : charset;
	}

	/**
	 * Built on first use, so that a byte order mark can replace the given encoding.
	 */
	private Reader reader()
	{
		if (stream == null)
			throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
		if (reader == null)
		{
			try
			{
				// Room for 3 bytes, enough to push back the bytes read while looking for a mark.
				PushbackInputStream in = new PushbackInputStream(Stream.toJava(stream, false), 3);
				byte[] bom = new byte[3];
				int n = 0, r;
				// Loops because a read may return fewer than 3 bytes before the end.
				while (n < 3 && (r = in.read(bom, n, 3 - n)) > 0)
					n += r;
				int skip = 0;
				if (n >= 3 && (bom[0] & 0xFF) == 0xEF && (bom[1] & 0xFF) == 0xBB && (bom[2] & 0xFF) == 0xBF)
				{
					charset = StandardCharsets.UTF_8;
					skip = 3;
				}
				else if (n >= 2 && (bom[0] & 0xFF) == 0xFF && (bom[1] & 0xFF) == 0xFE)
				{
					charset = StandardCharsets.UTF_16LE;
					skip = 2;
				}
				else if (n >= 2 && (bom[0] & 0xFF) == 0xFE && (bom[1] & 0xFF) == 0xFF)
				{
					charset = StandardCharsets.UTF_16BE;
					skip = 2;
				}
				// Bytes that are not part of a mark are put back. With 3 bytes read and a UTF-16LE
				// mark, skip is 2 and 1 byte is pushed back.
				if (n > skip)
					in.unread(bom, skip, n - skip);
				// InputStreamReader reads ahead, so the Stream's position runs past what has been
				// decoded.
				reader = new InputStreamReader(in, charset);
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}
		return reader;
	}

	/** Starts decoding afresh from the stream's position (drops what was read ahead). */
	public void initialize()
	{
		// Whatever was read ahead is lost, and mark detection runs again at the current position.
		reader = null;
		peeked = -2;
	}

	/** Reads the byte order mark, if any, now and takes the encoding it names. */
	public void detectEncoding()
	{
		reader();
	}

	public Stream getBaseStream()
	{
		return stream;
	}

	/** The next character without taking it, or -1 at the end. */
	public int peek()
	{
		if (peeked == -2)
			peeked = read();
		return peeked;
	}

	public boolean getEndOfStream()
	{
		return peek() == -1;
	}

	/** The next character, or -1 at the end. */
	public int read()
	{
		if (peeked != -2)
		{
			int c = peeked;
			peeked = -2;
			return c;
		}
		try
		{
			return reader().read();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	/** Reads up to count characters; 0 at the end. */
	public int read(char[] buffer, int index, int count)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		if (index < 0 || count < 0 || buffer.length - index < count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		int n = 0;
		// A peeked end returns 0 without touching the reader.
		if (count > 0 && peeked != -2)
		{
			if (peeked == -1)
				return 0;
			buffer[index] = (char) peeked;
			peeked = -2;
			n = 1;
		}
		try
		{
			if (n < count)
			{
				// A single read, which may return fewer characters than asked for before the end.
				int r = reader().read(buffer, index + n, count - n);
				if (r > 0)
					n += r;
			}
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		return n;
	}

	/** The next line without its end (CR, LF or CRLF), or null at the end. */
	public String readLine()
	{
		int c = read();
		if (c == -1)
			return null;
		StringBuilder sb = new StringBuilder();
		while (c != -1)
		{
			if (c == '\r')
			{
				// CRLF is one line end; peek lets the LF be consumed only when it is there.
				if (peek() == '\n')
					read();
				break;
			}
			if (c == '\n')
				break;
			sb.append((char) c);
			c = read();
		}
		return sb.toString();
	}

	public String readToEnd()
	{
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[4096];
		int n;
		while ((n = read(buffer, 0, buffer.length)) > 0)
			sb.append(buffer, 0, n);
		return sb.toString();
	}

	public void close()
	{
		dispose();
	}

	public void dispose()
	{
		if (stream != null)
		{
			Stream s = stream;
			// The field is cleared before close, so a second dispose does nothing even if close
			// throws.
			stream = null;
			reader = null;
			s.close();
		}
	}
}
