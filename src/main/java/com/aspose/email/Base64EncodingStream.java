package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Encodes the bytes written to it in Base64 (RFC 2045), breaking the output into lines,
 * and writes the result to an inner stream, or keeps it in a buffer when it has none.
 * Also decodes Base64 text in place.
 */
class Base64EncodingStream extends StreamWrapper
{
	private static final byte[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
	private static final byte[] CRLF = new byte[] { 13, 10 };

	private final int lineLength;
	private final byte[] lineSeparator;
	private final MemoryStream buffer;
	private final byte[] pending = new byte[3];
	private int pendingCount;
	private int column;
	private boolean finished;

	/**
	 * Creates an encoder that keeps its output in a buffer, with lines of 76 characters.
	 */
	Base64EncodingStream()
	{
		this(76);
	}

	/**
	 * Creates an encoder that keeps its output in a buffer.
	 *
	 * @param lineLength The length of the output lines; -1 for a single line.
	 */
	Base64EncodingStream(int lineLength)
	{
		this(new MemoryStream(), lineLength, CRLF, true);
	}

	/**
	 * Creates an encoder that writes to a stream.
	 *
	 * @param stream The stream that receives the encoded text.
	 * @param lineLength The length of the output lines; -1 for a single line.
	 */
	Base64EncodingStream(Stream stream, int lineLength)
	{
		this(stream, lineLength, CRLF, false);
	}

	/**
	 * Creates an encoder that writes lines of 76 characters to a stream.
	 *
	 * @param stream The stream that receives the encoded text.
	 * @param lineSeparator The bytes put between two lines.
	 */
	Base64EncodingStream(Stream stream, byte[] lineSeparator)
	{
		this(stream, 76, lineSeparator == null ? CRLF : lineSeparator, false);
	}

	private Base64EncodingStream(Stream stream, int lineLength, byte[] lineSeparator, boolean buffered)
	{
		super(stream);
		// whole groups of four characters a line
		this.lineLength = lineLength <= 0 ? -1 : Math.max(4, lineLength / 4 * 4);
		this.lineSeparator = lineSeparator;
		// Only the buffered constructors pass a MemoryStream with buffered set to true.
		this.buffer = buffered ? (MemoryStream) stream : null;
	}

	/**
	 * Gets the buffer that holds the encoded text when the encoder has no outer stream;
	 * the bytes written so far are encoded completely, with padding.
	 */
	final MemoryStream getBuffer()
	{
		finishPending();
		return buffer;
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
		// Room for the encoded groups plus spare separators; the check below flushes early when a
		// short line length needs more separators than this allows.
		byte[] out = new byte[(count + 3) / 3 * 4 + (count / 45 + 2) * lineSeparator.length + 4];
		int n = 0;
		for (int i = offset; i < offset + count; i++)
		{
			// Up to two bytes carry over between write calls until close, dispose or getBuffer
			// pads them.
			pending[pendingCount++] = bytes[i];
			if (pendingCount == 3)
			{
				if (n + 4 + lineSeparator.length > out.length)
				{
					getStream().write(out, 0, n);
					n = 0;
				}
				n = encodeGroup(out, n, 3);
				pendingCount = 0;
			}
		}
		if (n > 0)
		{
			getStream().write(out, 0, n);
		}
	}

	private int encodeGroup(byte[] out, int n, int count)
	{
		// The separator goes before a group, not after one, so the text never ends with a
		// separator.
		if (lineLength > 0 && column >= lineLength)
		{
			System.arraycopy(lineSeparator, 0, out, n, lineSeparator.length);
			n += lineSeparator.length;
			column = 0;
		}
		int b0 = pending[0] & 0xff;
		int b1 = count > 1 ? pending[1] & 0xff : 0;
		int b2 = count > 2 ? pending[2] & 0xff : 0;
		// Three bytes give four 6-bit indexes; for example "Man" encodes as "TWFu".
		out[n++] = ALPHABET[b0 >> 2];
		out[n++] = ALPHABET[((b0 & 3) << 4) | (b1 >> 4)];
		out[n++] = count > 1 ? ALPHABET[((b1 & 15) << 2) | (b2 >> 6)] : (byte) '=';
		out[n++] = count > 2 ? ALPHABET[b2 & 63] : (byte) '=';
		column += 4;
		return n;
	}

	// encodes the last one or two bytes with padding
	private void finishPending()
	{
		if (pendingCount > 0)
		{
			byte[] out = new byte[4 + lineSeparator.length];
			int n = encodeGroup(out, 0, pendingCount);
			pendingCount = 0;
			getStream().write(out, 0, n);
		}
	}

	@Override
	public void close()
	{
		// The finished flag makes close and dispose write the padding only once.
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
	 * Decodes Base64 text in place: skips white space and characters outside the alphabet,
	 * stops at padding, and writes the decoded bytes from offset on.
	 *
	 * @return The number of decoded bytes.
	 */
	final int decode(byte[] data, int offset, int count)
	{
		int bits = 0;
		int bitCount = 0;
		int n = offset;
		for (int i = offset; i < offset + count; i++)
		{
			int c = data[i] & 0xff;
			int v;
			if (c >= 'A' && c <= 'Z') v = c - 'A';
			else if (c >= 'a' && c <= 'z') v = c - 'a' + 26;
			else if (c >= '0' && c <= '9') v = c - '0' + 52;
			else if (c == '+' || c == '-') v = 62;
			else if (c == '/' || c == '_') v = 63;
			else if (c == '=') break;
			else continue;
			bits = (bits << 6) | v;
			bitCount += 6;
			if (bitCount >= 8)
			{
				bitCount -= 8;
				// Writing in place is safe: every 4 characters read give at most 3 bytes, so n
				// never passes i.
				data[n++] = (byte) (bits >> bitCount);
				// Keeps only the bits not yet written, so bits never grows past 14 bits.
				bits &= (1 << bitCount) - 1;
			}
		}
		return n - offset;
	}
}
