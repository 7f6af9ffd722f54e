package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class UnicodeStringPropertyWriter extends PropertyWriter
{
	@Override
	public void write(PropertyBag bag, Stream baseStream, MessageObjectProperty property, CodePageHolder encoding)
	{
		super.write(bag, baseStream, property, encoding);

		final MemoryStream stream = new MemoryStream(Encoding.getUnicode().getBytes(property.toStringRepresentation()));
		bag.addStream(StreamNames.getStreamName(property.getPropertyTag()), stream);
	}
}
