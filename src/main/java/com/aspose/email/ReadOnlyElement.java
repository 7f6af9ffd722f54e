package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;

abstract class ReadOnlyElement extends DateOrAddressHeader {
	/**
	 This element does not have a context; an attempt to set one throws an exception.
	*/
	@Override
	public void setContext(MimeHeader2 context)
	{
		throw new InvalidOperationException();
	}

	protected ReadOnlyElement(String key, ElementContext context)
	{
		super(key, context);

		setValue((DefaultDateTime)new JsonDateTime(true));
	}

	protected ReadOnlyElement(String key)
	{
		super(key);

		setValue((DefaultDateTime)new JsonDateTime(true));
	}

	protected void setFlag(JsonDateTime value)
	{
		if (value != null)
		{
			value.setEnabled(true);
		}
		setValue((DefaultDateTime)value);
	}
}
