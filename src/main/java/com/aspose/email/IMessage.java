package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;

import java.util.Date;

/**
 * Represents an e-mail message: its addresses, subject, date, bodies and attachments.
 */
public interface IMessage
{
	/**
	 * Gets the sender address.
	 * @return The sender.
	 */
	MailAddress getFrom();

	/**
	 * Sets the sender address.
	 * @param value The sender.
	 */
	void setFrom(IMailAddress value);

	/**
	 * Gets the recipients.
	 * @return The To addresses.
	 */
	MailAddressCollection getTo();

	/**
	 * Gets the carbon copy recipients.
	 * @return The Cc addresses.
	 */
	IGenericCollection<MailAddress> getCc();

	/**
	 * Gets the blind carbon copy recipients.
	 * @return The Bcc addresses.
	 */
	MailAddressCollection getBcc();

	/**
	 * Gets the subject.
	 * @return The subject.
	 */
	String getSubject();

	/**
	 * Sets the subject.
	 * @param value The subject.
	 */
	void setSubject(String value);

	/**
	 * Gets the date of the message.
	 * @return The date.
	 */
	Date getDate();

	/**
	 * Gets the HTML body.
	 * @return The HTML body.
	 */
	String getHtmlBody();

	/**
	 * Sets the HTML body.
	 * @param value The HTML body.
	 */
	void setHtmlBody(String value);

	/**
	 * Gets the plain text body.
	 * @return The body.
	 */
	String getBody();

	/**
	 * Sets the plain text body.
	 * @param value The body.
	 */
	void setBody(String value);

	/**
	 * Gets the attachments.
	 * @return The attachments.
	 */
	AttachmentCollection getAttachments();

	/**
	 * Gets the body type: 1 for HTML, 0 for plain text.
	 * @return The body type.
	 */
	int getBodyType();
}
