package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;

/**
 * Carries the MAPI properties of a contact between a MAPI contact or message and an Exchange Web Services
 * contact item, where they travel as extended properties ([MS-OXWSXPROP]).
 */
final class ContactPropertyWriter
{
	private ContactPropertyWriter()
	{
	}

	/**
	 * Adds the named MAPI properties of the MAPI contact to the extended properties of the contact item.
	 */
	static void writeContactProperties(MapiContact contact, ContactItemType item)
	{
		for (MapiProperty property : contact.getNamedProperties().getValues())
		{
			PropertyDescriptor descriptor = property.getDescriptor();
			if (descriptor != null && property.getValue() != null)
			{
				item.getExtendedProperty().add(ExchangeClientBase3.createExtendedProperty(descriptor, property.getValue()));
			}
		}
	}

	/**
	 * Creates a MAPI message of the contact message class with the subject and the body of the contact item.
	 */
	static MapiMessage createMessage(ContactItemType item)
	{
		MapiMessage message = new MapiMessage();
		message.setProperty(KnownPropertyList.MESSAGE_CLASS, MapiContact.emptyText);
		if (item.getSubject() != null)
		{
			message.setProperty(KnownPropertyList.TAG_SUBJECT, item.getSubject());
		}
		if (item.getBody() != null && item.getBody().getValue() != null)
		{
			message.setBodyContent(item.getBody().getValue(), 1);
		}
		return message;
	}

	/**
	 * Sets the extended properties of a contact item as MAPI properties of the message.
	 */
	static void writeExtendedProperties(Iterable<ExtendedPropertyType> properties, MapiMessageItemBase message)
	{
		for (ExtendedPropertyType property : properties)
		{
			PropertyDescriptor descriptor = ExchangeClientBase3.toPropertyDescriptor(property.getExtendedFieldURI());
			message.setProperty(descriptor, ExchangeClientBase3.convertPropertyValue(descriptor, property.getItem(), null));
		}
	}

	/**
	 * Sets the extended properties of the contact item as MAPI properties of the MAPI contact.
	 */
	static void writeProperties(ContactItemType item, MapiContact contact)
	{
		if (item.getExtendedProperty() != null)
		{
			writeExtendedProperties(item.getExtendedProperty(), contact);
		}
	}
}
