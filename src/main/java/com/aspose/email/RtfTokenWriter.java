package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Writes RTF tokens: control words and numbers, text escaped for RTF (\, { and }, characters of
 * the document code page as \'hh, others as \\uN with a '?' fallback), raw RTF, and line breaks.
 * Output goes to the queue when there is one, else to the stream.
 */
class RtfTokenWriter
{
	private final Stream stream;
	private final OutputQueue queue;
	private final boolean expectUnicode;
	private final OutputLog logger;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	/**
	 * Used until setEncoding names a document code page.
	 */
	private Charset charset = StandardCharsets.ISO_8859_1;
	// a control word was written last: text must be separated from it
	private boolean needsDelimiter;
	private boolean active = true;
	private boolean finished;

	RtfTokenWriter(Stream stream, OutputQueue queue, boolean expectUnicode, OutputLog logger)
	{
		this.stream = stream;
		this.queue = queue;
		this.expectUnicode = expectUnicode;
		this.logger = logger;
	}

	/**
	 * Sets the encoding of the document text (its \ansicpg).
	 */
	final void setEncoding(Encoding encoding)
	{
		Charset cs = encoding == null ? null : encoding.getCharset();
		// A null encoding, or one without a charset, falls back to ISO-8859-1.
		charset = cs != null ? cs : StandardCharsets.ISO_8859_1;
	}

	/**
	 * Writes a control word or control symbol. A mandatory one is written even when the output
	 * was cancelled.
	 */
	final void writeControl(String control, boolean mandatory)
	{
		// After cancel, only mandatory controls still reach the buffer, and close writes them out.
		if (!active && !mandatory)
		{
			return;
		}
		append(control);
		char last = control.length() > 0 ? control.charAt(control.length() - 1) : ' ';
		// A control word ending in a letter, digit or '-' would absorb following text: "\b"
		// followed by "old" would read as "\bold". The next text therefore needs a space delimiter
		// first.
		needsDelimiter = Character.isLetterOrDigit(last) || last == '-';
	}

	/**
	 * Writes a control word with a numeric parameter.
	 */
	final void writeNumber(String prefix, int value)
	{
		writeControl(prefix + value, false);
	}

	/**
	 * Writes text from start (inclusive) to end (exclusive), escaped for RTF.
	 */
	final void writeText(String text, int start, int end)
	{
		if (!active)
		{
			return;
		}
		StringBuilder sb = new StringBuilder();
		CharsetEncoder encoder = charset.newEncoder();
		for (int i = start; i < end; i++)
		{
			char c = text.charAt(i);
			// Characters that open or close RTF syntax are escaped with a backslash.
			if (c == '\\' || c == '{' || c == '}')
			{
				sb.append('\\').append(c);
			}
			else if (c >= 32 && c < 127)
			{
				sb.append(c);
			}
			else if (c == '\t')
			{
				sb.append("\\tab ");
			}
			else if (c < 32)
			{
				continue;
			}
			else if (!expectUnicode && encoder.canEncode(c))
			{
				// A character may encode to more than one byte in a multibyte code page; each byte
				// gets its own \'hh.
				for (byte b : String.valueOf(c).getBytes(charset))
				{
					sb.append("\\'").append(String.format("%02x", b & 0xff));
				}
			}
			else
			{
				sb.append("\\u").append((int) (short) c).append('?');
			}
		}
		// When nothing was produced, no delimiter is written and needsDelimiter stays as it was.
		if (sb.length() == 0)
		{
			return;
		}
		if (needsDelimiter)
		{
			append(" ");
		}
		append(sb.toString());
		needsDelimiter = false;
	}

	/**
	 * Writes RTF that is already escaped, from start (inclusive) to end (exclusive).
	 */
	final void writeEscaped(String text, int start, int end)
	{
		if (!active || end <= start)
		{
			return;
		}
		// Text starting with \, { or } ends a control word by itself, so no space is needed.
		if (needsDelimiter && !text.startsWith("\\", start) && !text.startsWith("{", start) && !text.startsWith("}", start))
		{
			append(" ");
		}
		append(text.substring(start, end));
		needsDelimiter = false;
	}

	/**
	 * Writes a line break (which RTF ignores) to keep the output readable.
	 *
	 * @param indent Spaces to put at the start of the new line.
	 */
	final void newLine(int indent)
	{
		StringBuilder sb = new StringBuilder("\r\n");
		for (int i = 0; i < indent; i++)
		{
			sb.append(' ');
		}
		append(sb.toString());
		needsDelimiter = false;
	}

	private void append(String text)
	{
		// ISO-8859-1 maps each char to one byte, so buffered byte counts match character counts.
		byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
		buffer.write(bytes, 0, bytes.length);
		if (logger != null)
		{
			logger.write(text);
		}
		// The buffer is flushed once it reaches 4096 bytes.
		if (buffer.size() >= 4096)
		{
			flush();
		}
	}

	private void flush()
	{
		if (buffer.size() == 0)
		{
			return;
		}
		byte[] bytes = buffer.toByteArray();
		buffer.reset();
		// When both are set, the queue takes the bytes and the stream gets nothing.
		if (queue != null)
		{
			queue.write(bytes, 0, bytes.length);
		}
		else if (stream != null)
		{
			stream.write(bytes, 0, bytes.length);
		}
	}

	final boolean isActive()
	{
		// False after cancel or after close.
		return active && !finished;
	}

	/**
	 * Stops writing; what was buffered is dropped.
	 */
	final void cancel()
	{
		active = false;
		// Bytes already flushed stay written; only the pending buffer is dropped.
		buffer.reset();
	}

	/**
	 * Makes the writer ready for a new document.
	 */
	final void reset()
	{
		buffer.reset();
		needsDelimiter = false;
		active = true;
		finished = false;
	}

	/**
	 * Tells whether the document was closed.
	 */
	final boolean isFinished()
	{
		return finished;
	}

	/**
	 * Writes out what is buffered and ends the document.
	 */
	final void close()
	{
		// Repeated calls do nothing after the first.
		if (!finished)
		{
			if (buffer.size() > 0)
			{
				flush();
			}
			// The stream is flushed only when it received the bytes, that is, when there is no
			// queue.
			if (stream != null && queue == null)
			{
				stream.flush();
			}
			finished = true;
		}
	}
}
