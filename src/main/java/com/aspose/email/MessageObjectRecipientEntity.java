/*
 * Wraps the property collection of one recipient. The collection is fixed at construction and
 * returned as is, so changes made through getProperties reach this entity.
 */
package com.aspose.email;

/**
 A recipient of a {@link MessageObject}: its properties.
 */
final class MessageObjectRecipientEntity implements IMessageObjectPropertyContainer
{
	private final MessageObjectPropertiesCollection properties;

	MessageObjectRecipientEntity(MessageObjectPropertiesCollection properties)
	{
		this.properties = properties;
	}

	@Override
	public final MessageObjectPropertiesCollection getProperties()
	{
		return properties;
	}
}
