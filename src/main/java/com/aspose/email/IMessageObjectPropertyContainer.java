package com.aspose.email;

/**
 An object of a message file that holds properties: the message, a recipient or an attachment.
 */
interface IMessageObjectPropertyContainer
{
	/**
	 * The same collection type serves the message, its recipients and its attachments.
	 */
	MessageObjectPropertiesCollection getProperties();
}
