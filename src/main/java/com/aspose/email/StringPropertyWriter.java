package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StringPropertyWriter extends PropertyWriter
{
	@Override
	public void write(PropertyBag bag, Stream baseStream, MessageObjectProperty property, CodePageHolder encoding)
	{
		super.write(bag, baseStream, property, encoding);

		final MemoryStream stream = new MemoryStream(encoding.getEncoding().getBytes(property.toStringRepresentation()));
		bag.addStream(StreamNames.getStreamName(property.getPropertyTag()), stream);
	}
}
