/*
 * Read-only element of the fixed CONTAINER_TYPE. It is built empty, from a raw string under a
 * parent context, or from a date.
 */
package com.aspose.email;

class ContainerProperty extends ReadOnlyElement
{
	static final String CONTAINER_TYPE = ResourceStringDecoder.decode(new byte[] {});

	public ContainerProperty()
	{
		super(CONTAINER_TYPE);
	}

	public ContainerProperty(ElementContext parentContext, String propertyValue)
	{
		super(CONTAINER_TYPE, parentContext);
		setValue(propertyValue);

	}

	public ContainerProperty(JsonDateTime date)
	{
		super(CONTAINER_TYPE);
		// The date is enabled before it is stored, and the cast picks the DefaultDateTime overload
		// of setValue.
		date.setEnabled(true);
		setValue((DefaultDateTime) date);
	}

}
