package com.aspose.email;

/**
 * Represents an attachment of a message.
 */
public interface IAttachment
{
	/**
	 * Gets the name of the attachment.
	 * @return The name.
	 */
	String getName();

	/**
	 * Sets the name of the attachment.
	 * @param value The name.
	 */
	void setName(String value);
}
