/*
 * Plain holder for one message's URI, subject, MIME type and an array of MimePartBlock
 * attachments. Only the URI and attachments have getters, and those are what
 * ExchangeMessageInfoBuilder reads.
 */
package com.aspose.email;

class MessageRecord
{
	MessageRecord()
	{

	}

	private String subject;

	final void setSubject(String value)
	{
		subject = value;
	}

	private String uri;

	final String getUri()
	{
		return uri;
	}

	final void setUri(String value)
	{
		uri = value;
	}

	private MimePartBlock[] attachments;

	final MimePartBlock[] getAttachments()
	{
		return attachments;
	}

	final void setAttachments(MimePartBlock[] value)
	{
		attachments = value;
	}

	private String mimeType;

	final void setMimeType(String value)
	{
		mimeType = value;
	}
}
