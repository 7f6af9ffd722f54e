package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BinaryPropertyWriter extends PropertyWriter
{
	@Override
	public void write(PropertyBag bag, Stream baseStream, MessageObjectProperty property, CodePageHolder encoding)
	{
		super.write(bag, baseStream, property, encoding);

		MemoryStream stream = new MemoryStream(property.toBytes());
		bag.addStream(StreamNames.getStreamName(property.getPropertyTag()), stream);
	}
}
