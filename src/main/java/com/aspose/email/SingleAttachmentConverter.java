/*
 * Converts a MapiMessage into a MailMessage, handling messages that pass isSingleAttachmentMessage
 * itself and passing all others to MessageConverterBase.convert. On its own path it copies
 * headers, message properties and attachments first. The first converted attachment's MIME part
 * then becomes the body. Its content type comes from a named property, or is formatted from the
 * attachment's MIME tag and long file name, and a ContentDisposition header is added.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

class SingleAttachmentConverter extends MessageConverterBase
{
	@Override
	MailMessage convert(MapiMessage message)
	{
		// A null message is rejected before any check or conversion takes place.
		if (message == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		if (isSingleAttachmentMessage(message))
		{
			MailMessage mailMessage = new MailMessage();
			if (message.getHeaders() != null)
				mailMessage.getHeaders().add(message.getHeaders());

			copyMessageProperties(mailMessage, message);
			addAttachments(mailMessage, message);

			String contentType = null;
			// Every named property is scanned and a later match overwrites an earlier one, so the
			// last matching property supplies the content type.
			Iterator iterator = message.getNamedProperties().getValues().iterator();
			while (iterator.hasNext())
			{
				MapiNamedProperty property = (MapiNamedProperty) (MapiProperty) iterator.next();
				if (StringHelper.equalsWithComparison(property.getNameId(),
						 ResourceStringDecoder.decode(new byte[]{}), (short)5))
				{
					contentType = property.getString(message.getCodePage());
				}
			}

			if (contentType == null)
			{
				// Fallback when no named property matched: the decoded format string is filled
				// with the MIME tag and the long file name, in that order.
				contentType = StringHelper.format( ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{message.getAttachments().get_Item(0).getMimeTag(),
                        message.getAttachments().get_Item(0).getLongFileName()});
			}

			// Reads the MailMessage's attachment list, so addAttachments must already have run; it
			// is guaranteed to hold the message's single attachment.
			mailMessage.headers.setBody(mailMessage.getAttachments().get_Item(0).getMimePart());

			// One ContentType object is set on the body part and also stored as the header value.
			ContentType ct = new ContentType(contentType);
			mailMessage.headers.getBody().setContentType(ct);
			mailMessage.getHeaders().putValues(
					ResponseCodeTable.nameOf(8), ct);

			mailMessage.getHeaders().putValues(
					ResponseCodeTable.nameOf(4), 
					new ContentDisposition(ResourceStringDecoder.decode(new byte[]{})));

			return mailMessage;
		}
		else
			return super.convert(message);
	}

	@Override
	MessageConverterBase createInstance()
	{
		return new SingleAttachmentConverter();
	}

	/**
	 * All checks must pass: the message class matches a decoded constant, there is exactly one
	 * attachment, its MIME tag equals one of three decoded values, and its file name starts with a
	 * decoded prefix compared under the current culture.
	 */
	private boolean isSingleAttachmentMessage(MapiMessage message)
	{
		if (!StringHelper.equalsWithComparison(message.getMessageClass(),
			ResourceStringDecoder.decode(new byte[]{}), (short)5))
			return false;

		if (message.getAttachments().size() != 1)
			return false;

		MapiAttachment attachment = message.getAttachments().get_Item(0);

		// The long file name is preferred; the short name is used when the long one is null or
		// empty.
		String fileName = !StringHelper.isNullOrEmpty(attachment.getLongFileName())
			? attachment.getLongFileName()
			: attachment.getFileName();

		if ((!StringHelper.equalsWithComparison(attachment.getMimeTag(),
				ResourceStringDecoder.decode(new byte[]{}), (short)5)) &&
			(!StringHelper.equalsWithComparison(attachment.getMimeTag(),
				ResourceStringDecoder.decode(new byte[]{}), (short)5)) &&
			(!StringHelper.equalsWithComparison(attachment.getMimeTag(),
				ResourceStringDecoder.decode(new byte[]{}), (short)5)))
			return false;

		return StringHelper.startsWithCulture(fileName,
			ResourceStringDecoder.decode(new byte[]{}),
			true, CultureHelper.getCulture());
	}
}
