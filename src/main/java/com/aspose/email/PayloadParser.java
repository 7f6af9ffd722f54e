/*
 * Parses a binary container: an ASCII signature, an 8-byte length, an item count, then a name and
 * data for each item, and a closing 8-byte value. parse copies each item's data into its own
 * MemoryStream, wraps it in a NamedStream and returns the list in a ParsedPayload, whose
 * constructor rejects a closing value other than zero. copyStream does the bounded copies and
 * fails when the source ends early.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.streams.LimitedStream;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class PayloadParser 
{
	static class NamedStream
	{
		private final String name;
		private final Stream stream;


		public NamedStream(String name, Stream stream)
		{
			this.name = name;
			this.stream = stream;
		}

		public final String getName()
		{
			return this.name;
		}

		public final Stream getStream()
		{
			return this.stream;
		}
	}

	static class ParsedPayload
	{
		private final String name;
		private final long expectedLength;
		private final long length;
		private final IGenericCollection<PayloadParser.NamedStream> items;

		public ParsedPayload(String name, long length, IGenericCollection<PayloadParser.NamedStream> items, long expectedLength)
		{
			this.name = name;
			this.length = length;
			this.items = items;
			this.expectedLength = expectedLength;
			// Runs on every construction, so a ParsedPayload never exists with a non-zero
			// expectedLength.
			validate();
		}

		private long getZero()
		{
			return 0L;
		}

		private void validate()
		{
			if (this.expectedLength != getZero())
			{
				throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
			}
		}

		public final IGenericCollection<PayloadParser.NamedStream> getItems()
		{
			return this.items;
		}
	}

	public static ParsedPayload parse(Stream stream, String expectedSignature)
	{
		ArgumentChecks.checkNotNull(stream, ResourceStringDecoder.decode(new byte[] {}));
		byte[] buff = new byte[expectedSignature.length()];
		// Reads as many bytes as the expected signature has characters and compares them, decoded
		// as ASCII, with that signature.
		stream.read(buff, 0, expectedSignature.length());
		String signature = EncodingProvider.getAscii().getString(buff);
		if (!StringHelper.areEqual(expectedSignature, signature))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		buff = new byte[8];
		stream.read(buff, 0, 8);
		// Kept as the payload's length in ParsedPayload.
		long trailerLen = BitConverter.toInt64(buff, 0);
		List<PayloadParser.NamedStream> streams = new List<PayloadParser.NamedStream>();
		LimitedStream limitedStream = new LimitedStream(stream, 1, true);
		try
		{
			buff = new byte[4];
			limitedStream.read(buff, 0, 4);
			// A negative count throws; zero gives an empty item list.
			int itemCount = BitConverter.toInt32(buff, 0);
			if (itemCount < 0)
			{
				throw new ArgumentException("Invalid payload item count.");
			}
			for (int i = 0; i < itemCount; i++)
			{
				buff = new byte[4];
				limitedStream.read(buff, 0, 4);
				int nameLen = BitConverter.toInt32(buff, 0);
				if (nameLen < 0)
				{
					throw new ArgumentException("Invalid payload item name length.");
				}
				MemoryStream nameStream = new MemoryStream();
				copyStream(limitedStream, nameStream, nameLen);
				String name = EncodingProvider.getUtf8().getString(nameStream.toArray());
				buff = new byte[4];
				limitedStream.read(buff, 0, 4);
				int streamLen = BitConverter.toInt32(buff, 0);
				if (streamLen < 0)
				{
					throw new ArgumentException("Invalid payload item length.");
				}
				MemoryStream ms = new MemoryStream();
				copyStream(limitedStream, ms, streamLen);
				// Rewound so consumers read each item from its start.
				ms.setPosition(0 );
				streams.addItem(new NamedStream(name, ms));
			}
		}
		finally
		{
			if (limitedStream != null)
			{
				limitedStream.dispose();
			}
		}

		buff = new byte[8];
		stream.read(buff, 0, 8);
		// Passed as expectedLength, so parsing ends in ArgumentException unless these 8 bytes
		// decode to zero.
		long checkValue = BitConverter.toInt64(buff, 0);
		return new ParsedPayload(expectedSignature, trailerLen, streams, checkValue);
	}

	public static void copyStream(Stream sourceStream, Stream targetStream, int expectedLen)
	{
		byte[] arr = new byte[32768];
		int len = 0;
		// Copies in chunks of at most 32768 bytes: for expectedLen 70000 it asks for 32768, 32768,
		// then 4464. A read returning 0 or less also ends the loop, leaving expectedLen positive
		// so the check below throws; expectedLen 0 copies nothing and passes.
		while ((len = (expectedLen > arr.length ? arr.length : expectedLen)) > 0 && (len = sourceStream.read(arr, 0, len)) > 0)
		{
			targetStream.write(arr, 0, len);
			expectedLen -= len;
		}
		if (expectedLen > 0)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}
}
