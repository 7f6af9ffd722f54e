/*
 * Classifies a stream's contents as an integer format code by trying a fixed chain of probes: two
 * compound-document checks, an mbox check, a four-byte signature, two binary header signatures,
 * and finally an analysis of the first line and the MIME headers. Each probe reads from the start,
 * so the dispatcher rewinds the stream before every probe, and the first probe that matches
 * decides the result. An empty stream gives 0 without any probe, and a stream that no probe
 * recognises also ends in 0.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides file format detection.
 */
public class FileFormatUtil
{
	/**
	 * Detects file format from the input stream.
	 * 
	 * @param stream Input stream.
	 * @return The file format of the stream.
	 */
	public static FileFormatInfo detectFileFormat(InputStream stream)
	{
		// The caller's stream is not rewound afterwards; it is left wherever the last probe
		// stopped reading.
		return detect(Stream.fromJava(stream));
	}
	
	/**
	 * The order of the probes matters: the check that gives 10 needs both the named entry and the
	 * root class id, while the check that gives 1 accepts either one, so a document that matches
	 * both must reach the stricter check first.
	 */
	static FileFormatInfo detect(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

		// A zero-length stream returns 0 before any probe runs.
		if (stream.getLength() == 0)
			return new FileFormatInfo(0);

		// Probes consume bytes and leave the position mid-stream, so each one starts with a rewind
		// to offset 0.
		stream.seek(0, 0);
		if (isOleMsgFormat(stream))
		{
			return new FileFormatInfo(10);
		}
		else
		{
			stream.seek(0, 0);
			if (isMsgFormatStream(stream))
			{
				return new FileFormatInfo(1);
			}
			else
			{
				stream.seek(0, 0);
				if (isMboxFormat(stream))
				{
					return new FileFormatInfo(9);
				}
				else
				{
					stream.seek(0, 0);
					if (isFourByteSignature(stream))
					{
						return new FileFormatInfo(8);
					}
					else
					{
						stream.seek(0, 0);
						int formatCode = detectBinaryOfficeFormat(stream);
						// A result of 0 means neither binary signature matched, and control falls
						// through to the text analysis.
						if (formatCode != 0)
						{
							return new FileFormatInfo(formatCode);
						}
						else
						{
							stream.seek(0, 0);
							int textFormat = detectTextFormat(stream);
							return new FileFormatInfo(textFormat);
						}
					}
				}
			}
		}
	}

	/**
	 * Detects file format from a file.
	 * 
	 * @param filePath File path.
	 * @return The file format of the file.
	 */
	public static FileFormatInfo detectFileFormat(String filePath)
	{
		// The stream is disposed in the finally block even when detection throws.
		FileStream stream = new FileStream(filePath, 3);
		try
		{
			return detect(stream);
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
	}

	/**
	 * Needs at least 256 bytes, but examines only the first 14: a 32-bit value at offset 0 and
	 * 16-bit values at offsets 8, 10 and 12. Bytes 4 to 7 are not checked. The masks make the
	 * comparisons unsigned.
	 */
	private static int detectBinaryOfficeFormat(Stream stream)
	{
		if (stream.getLength() < 256)
			return 0;
		byte[] header = new byte[14];

		stream.read(header, 0, header.length);
		long signature1 = BitConverter.toUInt32(header, 0);
		int signature2 = BitConverter.toUInt16(header, 8);
		int signature3 = BitConverter.toUInt16(header, 10);
		int signature4 = BitConverter.toUInt16(header, 12);
		if ((signature1 & 0xFFFFFFFFL) == 1313096225L)
		{
			if ((signature2 & 0xFFFF) == 19795 && ((signature3 & 0xFFFF) == 0xE || (signature3 & 0xFFFF) == 0xF || (signature3 & 0xFFFF) == 0x17) && (signature4 & 0xFFFF) == 0x13)
				return 7;
			if ((signature2 & 0xFFFF) == 20307 && ((signature3 & 0xFFFF) == 0xE || (signature3 & 0xFFFF) == 0x17 || (signature3 & 0xFFFF) == 0x24) && ((signature4 & 0xFFFF) == 0xB || (signature4 & 0xFFFF) == 0xC))
				return 6;
		}
		return 0;
	}

	/**
	 * Buffers the first line, stopping at LF or end of stream and excluding the LF. A keyword
	 * match on that line, or in the first looked-up MIME header, gives 5 or 4; the presence of the
	 * second looked-up header gives 3 or 2.
	 */
	private static int detectTextFormat(Stream stream)
	{		
		int i = -1;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		while ((i = stream.readByte()) != -1 && i != 0xA)
			output.write((byte)i);

		CodePage encoding = MessageItem.detectEncoding(output.toByteArray());
		if (encoding.equals(CodePage.getUtf8()) || encoding.equals(CodePage.getUnicode()))
		{
			byte[] preamble = encoding.getPreamble();
			final String stringContent = StringHelper.substring(encoding.getString(output.toByteArray()), preamble.length - 1);
			if (StringHelper.startsWith(stringContent, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()))
				return 5;
			if (StringHelper.startsWith(stringContent, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()) || StringHelper.startsWith(stringContent, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()))
				return 4;
		}

		int[] countHolder = new int[] { 0 };
		// If the first line parses as an integer, MIME parsing continues after that line;
		// otherwise the stream is rewound so the whole content is parsed.
		boolean boolVal = IntegerHelper.tryParse(CodePage.getAscii().getString(output.toByteArray()), countHolder);

		long bytesPerLine = 0;
		int count = countHolder[0];
		if (boolVal)
		{
			// A count of 0 is forced to 1 to avoid division by zero. For example, a length of 1000
			// with a count of 10 gives 100, which leads to code 2, while a length of 5 with a
			// count of 5 gives 1, which leads to code 3. When no number is parsed, bytesPerLine
			// stays 0, which also leads to 2.
			bytesPerLine = count == 0 ? 1 : stream.getLength() / count;
		}
		else
			stream.seek(0, 0);

		MimeStreamPart part = new MimeEntityParser(stream).parseDocument();

		if (part.getHeaders().size() > 0)
		{
			String header = part.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[] {}));
			if (!StringHelper.isNullOrEmpty(header))
			{
				if (StringHelper.startsWith(header, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()))
					return 5;

				if (StringHelper.startsWith(header, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()) || StringHelper.startsWith(header, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()))
					return 4;
			}

			header = part.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[] {}));
			if (!StringHelper.isNullOrEmpty(header))
			{
				return bytesPerLine == 1 ? 3 : 2;
			}
		}

		return 0;
	}

	/**
	 * Returns each line with its trailing LF, or a last line that has no LF as it stands. Null is
	 * returned only when end of stream is reached before any byte is read.
	 */
	private static byte[] readLine(Stream inputStream)
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		while (true)
		{
			int b = inputStream.readByte();
			if (b == -1)
				break;
			bos.write((byte)b);
			if (b == '\n')
				break;
		}
		return bos.size() > 0 ? bos.toByteArray() : null;
	}

	/**
	 * Checks whether the bytes start with an mbox "From " separator.
	 * 
	 * @param s The bytes to check.
	 * @return True if the bytes start with "From ".
	 */
	private static boolean isMboxHeader(byte[] s)
	{
		// The length check keeps short lines, such as a lone LF, from indexing out of range.
		if (s.length < 5)
			return false;

		return ((char)(s[0] & 0xFF) == 'F') && ((char)(s[1] & 0xFF) == 'r') && ((char)(s[2] & 0xFF) == 'o') && ((char)(s[3] & 0xFF) == 'm') && ((char)(s[4] & 0xFF) == ' ');
	}

	/**
	 * After the five-byte separator check, discards the rest of the first line, then collects
	 * lines until the next separator or end of stream. That first message must analyse as code 2
	 * on its own. A stream shorter than five bytes leaves zeros in the header and fails the check.
	 */
	private static boolean isMboxFormat(Stream stream)
	{
		byte[] header = new byte[5];
		stream.read(header, 0, header.length);

		if (!isMboxHeader(header))
			return false;

		readLine(stream);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] arr = null;
		while ((arr = readLine(stream)) != null)
		{
			if (isMboxHeader(arr))
				break;
			try
			{
				output.write(arr);
			}
			catch (IOException e)
			{
				throw new IllegalAccessError(e.getMessage());
			}
		}

		if (output.size() > 0)
		{
			final MemoryStream checkingStream = new MemoryStream(output.toByteArray());
			try
			{
				int format = detectTextFormat(checkingStream);
				if (format == 2)
					return true;
			}
			finally
			{
				if(checkingStream != null)
					checkingStream.dispose();
			}
		}

		return false;
	}

	private static boolean isFourByteSignature(Stream stream)
	{
		byte[] header = new byte[4];
		stream.read(header, 0, header.length);

		// This probe rewinds the stream itself before comparing.
		long signature = 0x223E9F78;

		stream.seek(0, 0);

		return !((BitConverter.toUInt32(header, 0) &0xFFFFFFFFL) != signature);
	}

	/**
	 * Requires the header check, then a named root entry, then the root class id to match. Any one
	 * failure returns false.
	 */
	private static boolean isOleMsgFormat(Stream stream)
	{
		if (!isOleHeader(stream))
			return false;
		CompoundDocument compoundDocument = new CompoundDocument(stream);

		if (!isStorageFormat(compoundDocument))
			return false;

		return PropertySetId.areEqual(compoundDocument.getRoot().getClassId(), new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
	}

	private static boolean isStorageFormat(CompoundDocument compoundDocument)
	{
		return hasNamedEntry(compoundDocument);
	}

	/**
	 * Returns true if the stream is OLE format.
	 *
	 * @param stream The stream to test for a valid MSG format.
	 * @return True if the stream is OLE format.
	 */
	static boolean isMsgFormatStream(Stream stream)
	{
		ArgumentChecks.checkNotNull(stream, ResourceStringDecoder.decode(new byte[] {}));
		if (!isOleHeader(stream))
			return false;

		// The caller's position is saved so that the finally block can restore it on every exit
		// path, including a thrown exception.
		long originalOffset = stream.getPosition();

		try
		{
			stream.seek(0, 0);
			CompoundDocument compoundDocument = new CompoundDocument(stream);
			if (PropertySetId.areEqual(compoundDocument.getRoot().getClassId(), new PropertySetId(ResourceStringDecoder.decode(new byte[] {}))))
			{
				return true;
			}

			return isStorageFormat(compoundDocument);
		}
		catch (RuntimeException originalException)
		{
			// Any runtime failure while building or inspecting the compound document is reported
			// as a corrupted file, with the cause attached.
			throw new FileCorruptedException(ResourceStringDecoder.decode(new byte[] {}), originalException);
		}
		finally
		{
			stream.seek(originalOffset, 0);
		}
	}

	private static boolean isOleHeader(Stream stream)
	{
		long oleHeaderTag = -2226271756974174256L;
		// Streams shorter than 0x600 (1536) bytes are rejected before any read, so the position is
		// unchanged.
		if (stream.getLength() < 0x600)
			return false;

		long initialPosition = stream.getPosition();				

		byte[] header = new byte[28];

		stream.seek(0, 0);
		stream.read(header, 0, header.length);

		// The position is restored before the comparison, so both outcomes leave the caller's
		// offset intact.
		stream.seek(initialPosition, 0);

		if (BitConverter.toUInt64(header, 0) != oleHeaderTag)
			return false;

		//Obtain major version
		int version = BitConverter.toUInt16(header, 26);

		return ((version & 0xFFFF) == 4) || ((version & 0xFFFF) == 3);		
	}

	private static boolean hasNamedEntry(CompoundDocument compoundDocument)
	{
		// Only the root's direct keys are searched, and the first exact, case-sensitive match
		// returns true.
		for(String key : compoundDocument.getRoot().getKeys())
		{
			if (ResourceStringDecoder.decode(new byte[] {}).equals(key))
				return true;
		}

		return false;
	}	
}
