package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StringListPropertyWriter extends PropertyWriter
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
		
		// Each element is cast to String; a two-element list gives an 8-byte list stream and
		// indexed streams 0 and 1.
		for (Object value : property.toList())
		{
			byte[] stringBytes = encoding.getEncoding().getBytes(StringHelper.concat(new String[] {(String)value, ""}));
			byte[] valueBytes = BitConverter.getBytesInt32(stringBytes.length);
			streamList.write(valueBytes, 0, valueBytes.length);

			MemoryStream stream = new MemoryStream();
			stream.write(stringBytes, 0, stringBytes.length);
			bag.addStream(StreamNames.getIndexedStreamName(property.getPropertyTag(), index), stream);

			index++;
		}
	}
}
