package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Encodes the bytes written to it as quoted-printable (RFC 2045 section 6.7) and writes the
 * result to an inner stream: line breaks of the text are kept, other control and 8-bit bytes
 * and '=' become =XX, white space before a line break is encoded, and lines longer than the
 * line length get soft line breaks. Also decodes quoted-printable and "Q" encoded text (RFC 2047).
 */
class QuotedPrintableEncodingStream extends StreamWrapper
{
	private static final byte[] HEX = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);

	private final int lineLength;
	private int column;
	// a space or tab, written only when the next byte shows it does not end a line
	private int pendingWhite = -1;
	private boolean pendingCR;
	private boolean finished;

	/**
	 * Creates an encoder that keeps its output in a buffer.
	 */
	QuotedPrintableEncodingStream()
	{
		this(new MemoryStream());
	}

	/**
	 * Creates an encoder that writes lines of at most 76 characters to a stream.
	 */
	QuotedPrintableEncodingStream(Stream stream)
	{
		this(stream, 76);
	}

	/**
	 * Creates an encoder that writes to a stream.
	 *
	 * @param stream The stream that receives the encoded text.
	 * @param lineLength The longest output line, soft line break included.
	 */
	QuotedPrintableEncodingStream(Stream stream, int lineLength)
	{
		super(stream);
		// Below 4, "=XX" plus the soft break's '=' would not fit. With 76, a line holds at most 75
		// characters and the '='.
		this.lineLength = lineLength < 4 ? 76 : lineLength;
	}

	@Override
	public boolean canRead()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		return true;
	}

	@Override
	public int read(byte[] bytes, int offset, int count)
	{
		throw new com.aspose.email.system.exceptions.NotSupportedException();
	}

	@Override
	public void write(byte[] bytes, int offset, int count)
	{
		// Each call encodes into a local buffer and writes it with one call to the inner stream; a
		// held CR or space carries over to the next write.
		MemoryStream out = new MemoryStream();
		for (int i = offset; i < offset + count; i++)
		{
			int b = bytes[i] & 0xff;
			if (pendingCR)
			{
				pendingCR = false;
				// CR LF is a hard line break, so white space held before it is encoded.
				if (b == 10)
				{
					flushWhite(out, true);
					out.write(new byte[] { 13, 10 }, 0, 2);
					column = 0;
					continue;
				}
				// A lone CR is encoded as =0D; the white space before it does not end a line and
				// stays literal.
				flushWhite(out, false);
				emitEncoded(out, 13);
			}
			if (b == 13)
			{
				pendingCR = true;
				continue;
			}
			// A bare LF is written out as CRLF.
			if (b == 10)
			{
				// a bare line feed ends a line too
				flushWhite(out, true);
				out.write(new byte[] { 13, 10 }, 0, 2);
				column = 0;
				continue;
			}
			flushWhite(out, false);
			if (b == 32 || b == 9)
			{
				pendingWhite = b;
			}
			else if (b >= 33 && b <= 126 && b != '=')
			{
				// Printable ASCII other than '=' is written as it is.
				emitLiteral(out, b);
			}
			else
			{
				emitEncoded(out, b);
			}
		}
		byte[] data = out.toArray();
		if (data.length > 0)
		{
			getStream().write(data, 0, data.length);
		}
	}

	// writes a held space or tab: encoded when it ends a line, literal otherwise
	private void flushWhite(MemoryStream out, boolean endOfLine)
	{
		if (pendingWhite >= 0)
		{
			int w = pendingWhite;
			pendingWhite = -1;
			if (endOfLine)
			{
				emitEncoded(out, w);
			}
			else
			{
				emitLiteral(out, w);
			}
		}
	}

	private void softBreak(MemoryStream out, int width)
	{
		// keep room for the '=' of the soft break
		if (column + width > lineLength - 1)
		{
			// The column counts characters since the last break. For example, at column 73 an
			// "=XX" would reach 76 > 75, so the break goes first.
			out.write(new byte[] { '=', 13, 10 }, 0, 3);
			column = 0;
		}
	}

	private void emitLiteral(MemoryStream out, int b)
	{
		softBreak(out, 1);
		out.write(new byte[] { (byte) b }, 0, 1);
		column++;
	}

	private void emitEncoded(MemoryStream out, int b)
	{
		softBreak(out, 3);
		out.write(new byte[] { '=', HEX[b >> 4], HEX[b & 15] }, 0, 3);
		column += 3;
	}

	/**
	 * At the end of the data a held CR becomes =0D, and held white space ends the text, so it is
	 * encoded.
	 */
	private void finishPending()
	{
		MemoryStream out = new MemoryStream();
		if (pendingCR)
		{
			pendingCR = false;
			flushWhite(out, false);
			emitEncoded(out, 13);
		}
		flushWhite(out, true);
		byte[] data = out.toArray();
		if (data.length > 0)
		{
			getStream().write(data, 0, data.length);
		}
	}

	@Override
	public void close()
	{
		// The flag keeps the held bytes from being written twice when both close and dispose run.
		if (!finished)
		{
			finished = true;
			finishPending();
		}
		super.close();
	}

	@Override
	protected void dispose(boolean disposing)
	{
		if (disposing && !finished)
		{
			finished = true;
			finishPending();
		}
		super.dispose(disposing);
	}

	/**
	 * Decodes quoted-printable text in place, writing the decoded bytes from offset on:
	 * =XX becomes the byte, a soft line break (= at the end of a line) is removed,
	 * and '_' becomes a space as in "Q" encoded words.
	 *
	 * @return The number of decoded bytes.
	 */
	final int decode(byte[] data, int offset, int count)
	{
		int end = offset + count;
		// n never passes i, because each step writes at most one byte per byte it reads, so
		// decoding in place never overwrites unread input.
		int n = offset;
		int i = offset;
		while (i < end)
		{
			int c = data[i] & 0xff;
			if (c == '=')
			{
				// Needs two hex digits after '='; otherwise the '=' is checked as a soft line
				// break.
				if (i + 2 < end && hexValue(data[i + 1]) >= 0 && hexValue(data[i + 2]) >= 0)
				{
					data[n++] = (byte) ((hexValue(data[i + 1]) << 4) | hexValue(data[i + 2]));
					i += 3;
					continue;
				}
				// soft line break: '=', optional white space, then CRLF or LF
				int j = i + 1;
				// For example, "=  \r\n" and "=\n" are removed entirely.
				while (j < end && (data[j] == ' ' || data[j] == '\t'))
				{
					j++;
				}
				if (j < end && data[j] == 13)
				{
					j++;
				}
				if (j < end && data[j] == 10)
				{
					i = j + 1;
					continue;
				}
				// A '=' followed only by white space at the end of the data is dropped as a soft
				// break.
				if (j >= end)
				{
					i = end;
					continue;
				}
				// Any other '=' is kept as a literal byte.
				data[n++] = (byte) c;
				i++;
			}
			else if (c == '_')
			{
				// '_' becomes a space in plain quoted-printable text too, not only in "Q" words.
				data[n++] = 32;
				i++;
			}
			else
			{
				data[n++] = (byte) c;
				i++;
			}
		}
		return n - offset;
	}

	private static int hexValue(byte b)
	{
		// b is signed, so bytes 0x80 and above are negative and give -1.
		if (b >= '0' && b <= '9') return b - '0';
		if (b >= 'A' && b <= 'F') return b - 'A' + 10;
		if (b >= 'a' && b <= 'f') return b - 'a' + 10;
		return -1;
	}

	/**
	 * Encodes text for an RFC 2047 "Q" encoded word: letters, digits and !*+-/ stay,
	 * a space becomes '_', every other byte of the text in the given charset becomes =XX.
	 * The result is cut into lines of at most maxLineLength characters, separated by CRLF,
	 * never inside an =XX sequence nor inside a character.
	 */
	static String encode(String text, CodePage encoding, int maxLineLength)
	{
		// A null encoding, or one with no charset, falls back to UTF-8.
		Charset charset = encoding == null ? null : CodePage.toCharset(encoding);
		if (charset == null)
		{
			charset = StandardCharsets.UTF_8;
		}
		// At least 4, so that a single "=XX" fits on a line.
		if (maxLineLength < 4)
		{
			maxLineLength = 4;
		}
		StringBuilder result = new StringBuilder();
		int column = 0;
		int i = 0;
		while (i < text.length())
		{
			// codePointAt joins a surrogate pair, so i advances by 2 for a supplementary
			// character.
			int cp = text.codePointAt(i);
			String ch = new String(Character.toChars(cp));
			i += ch.length();
			StringBuilder piece = new StringBuilder();
			// A whole character is encoded at once, so its bytes stay on one line. For example,
			// "é" in UTF-8 gives "=C3=A9".
			for (byte b : ch.getBytes(charset))
			{
				int v = b & 0xff;
				if (v == 32)
				{
					piece.append('_');
				}
				else if ((v >= 'a' && v <= 'z') || (v >= 'A' && v <= 'Z') || (v >= '0' && v <= '9')
						|| v == '!' || v == '*' || v == '+' || v == '-' || v == '/')
				{
					piece.append((char) v);
				}
				else
				{
					piece.append('=').append((char) HEX[v >> 4]).append((char) HEX[v & 15]);
				}
			}
			// Breaks only between pieces and never at column 0, so a piece longer than the limit
			// gets a line of its own. For example, at limit 10 and column 8, "=C3=A9" starts a new
			// line.
			if (column > 0 && column + piece.length() > maxLineLength)
			{
				result.append("\r\n");
				column = 0;
			}
			result.append(piece);
			column += piece.length();
		}
		return result.toString();
	}
}
