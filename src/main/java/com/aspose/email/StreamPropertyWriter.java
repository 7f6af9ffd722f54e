package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StreamPropertyWriter extends PropertyWriter
{
	@Override
	public void write(PropertyBag bag, Stream baseStream, MessageObjectProperty property, CodePageHolder encoding)
	{
		super.write(bag, baseStream, property, encoding);

		// gets guid bytes
		MemoryStream stream = new MemoryStream(property.toInternalGuid().toByteArray());
		bag.addStream(StreamNames.getStreamName(property.getPropertyTag()), stream);
	}
}
