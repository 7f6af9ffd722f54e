/*
 * Writes a multi-valued binary property. The base header goes to the given stream. A list stream
 * holds one 8-byte length per element, and each element's bytes go into their own indexed stream
 * in the bag.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BinaryListPropertyWriter extends PropertyWriter
{
	@Override
	public void write(PropertyBag bag, Stream baseStream, MessageObjectProperty property, CodePageHolder encoding)
	{
		super.write(bag, baseStream, property, encoding);

		// creates the list stream
		MemoryStream streamList = new MemoryStream();
		bag.addStream(StreamNames.getStreamName(property.getPropertyTag()), streamList);

		// writes other streams
		int index = 0;
		// Index starts at 0 and follows list order, so the n-th length in the list stream matches
		// indexed stream n.
		for (byte[] value : (ICollection<byte[]>) property.toList())
		{
			byte[] bytes = BitConverter.getBytesInt64(value.length);
			streamList.write(bytes, 0, bytes.length);

			MemoryStream stream = new MemoryStream();
			stream.write(value, 0, value.length);
			bag.addStream(StreamNames.getIndexedStreamName(property.getPropertyTag(), index), stream);

			index++;
		}
	}
}
