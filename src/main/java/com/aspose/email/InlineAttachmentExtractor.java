package com.aspose.email;

import com.aspose.email.internal.compression.CompressionException;
import com.aspose.email.internal.compression.DeflateStream;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * <p>Extracts inline attachments from MSO packages.</p>
*/
public class InlineAttachmentExtractor
{
	/**
	 * <p>Extracts inline attachments from the MSO package.</p>
	 * @param msoPackage The MSO package to parse.
	 * @return The inline attachments. Attachment names as keys and attachment content as values.
	*/
	public static IGenericDictionary<String, byte[]> enumerateMsoPackage(InputStream msoPackage)
	{
		return parsePackage(Stream.fromJava(msoPackage));
	}

	static IGenericDictionary<String, byte[]> parsePackage(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (stream.getLength() < 4)
			throw new InvalidDataException(ResourceStringDecoder.decode(new byte[]{}));
		
		Dictionary<String, byte[]> attachments = new Dictionary<String, byte[]>();
		
		try	{
			// decompress the streamStorage to extract the CompoundDocument stream:
			CompoundDocument doc = new CompoundDocument(new MemoryStream(decompressEntry(stream)));
			// Enumerate the CompoundDocument root directory to extract attachments streams:
			
		    for (String key : doc.getRoot().getKeys())
		    {
		    	attachments.addItem(key, decompressEntry(doc.getRoot().getStream(key)));
		    	// enumeration stops early when the check returns zero
		    	if (LicenseLoader.checkEvaluationMode() == 0)
		    		break;
		    }
		}
		catch (CompressionException e)
		{
			throw new InvalidDataException(ResourceStringDecoder.decode(new byte[]{}));
		}

	    return attachments;
	}

	// Decompresses the entry: decompressed size is encoded as 32-bit integer concatenated with compressed data.
	private static byte[] decompressEntry(Stream stream)
	{
		long compressedLength = stream.getLength() - 4;
		if (compressedLength < 0 || compressedLength > Integer.MAX_VALUE)
			throw new InvalidDataException("Invalid compressed entry length");
		byte[] compressedBuffer = new byte[(int)compressedLength];

		long decompressedSize = stream.readByte() | (stream.readByte() << 8) | (stream.readByte() << 16) | (stream.readByte() << 24);
		decompressedSize &= 0xFFFFFFFFL;
		if (decompressedSize > Integer.MAX_VALUE)
			throw new InvalidDataException("Invalid decompressed entry length");

		stream.read(compressedBuffer, 0, compressedBuffer.length);
		MemoryStream buffer = new MemoryStream(compressedBuffer);
		try
		{
			DeflateStream deflateStream = new DeflateStream(buffer, 1, true);
			try
			{
			    ByteArrayOutputStream decompressedBuffer = new ByteArrayOutputStream();
			    byte[] chunk = new byte[(int)Math.min(decompressedSize, 81920L)];
			    long remaining = decompressedSize;
			    while (remaining > 0)
			    {
			    	int count = deflateStream.read(chunk, 0, (int)Math.min(remaining, (long)chunk.length));
			    	if (count <= 0)
			    		break;
			    	decompressedBuffer.write(chunk, 0, count);
			    	remaining -= count;
			    }
			    return decompressedBuffer.toByteArray();
			}
			finally
			{
				if (deflateStream != null)
					deflateStream.dispose();
			}
		}
		finally
		{
			if (buffer != null)
				buffer.dispose();
		}
	}
}
