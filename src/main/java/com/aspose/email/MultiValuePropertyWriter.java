package com.aspose.email;

import com.aspose.email.system.io.Stream;

class MultiValuePropertyWriter<T> extends PropertyWriter
{
	@Override
	public void write(PropertyBag bag, Stream baseStream, MessageObjectProperty property, CodePageHolder encoding)
	{
		writeList(bag, baseStream, property, encoding);
	}
}
