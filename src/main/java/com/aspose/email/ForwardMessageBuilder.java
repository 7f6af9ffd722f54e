/*
 * Builds a new forwarding message from an original, in both the MailMessage and the MapiMessage
 * form. The subject is filled from a template around the original subject, and the sender is set
 * only when the builder has one. The inherited addResponse then adds the original's content. In
 * addition mode 2, the original attachments are also copied in, and any whose content id
 * (MailMessage) or file name (MapiMessage) is already present in the new message are skipped.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

/** 
 Build forward message.
 
*/
public class ForwardMessageBuilder extends ResponseMessageBuilder
{
	/** 
	 Builds forward <c>MailMessage</c>. 
	 
	 @param msg OriginalMessage.
	 @return Forwarded <c>MailMessage</c>.
	*/
	@Override
	public MailMessage buildResponse(MailMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {}));
		MailMessage message = new MailMessage();
		message.setSubject(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{msg.getSubject()}));
		if (this.getSender() != null)
		{
			message.setFrom(this.getSender());
		}
		addResponse(msg, message);
		// addition mode 2 also copies the original attachments
		if (this.getAdditionMode() == 2)
		{
			for (Attachment attachment : msg.getAttachments())
			{
				if (!message.getAttachments().containsContentId(attachment.getContentId()))
				{
					// Adds the attachment's copy() result, not the original's object.
					message.getAttachments().addItem(attachment.copy());
				}
			}
		}
		return message;
	}

	/** 
	 Builds forward <c>MapiMessage</c>. 
	 
	 @param msg OriginalMessage.
	 @return Forwarded <c>MapiMessage</c>.
	*/
	@Override
	public MapiMessage buildResponse(MapiMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {}));
		// The new message takes the original's Unicode setting. The value is then recomputed from
		// the new message, because it offsets the property tag below.
		int storeUnicode = msg.isStoreUnicodeOk() ? 1 : 0;
		MapiMessage message = new MapiMessage(StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY, storeUnicode, false);
		message.setSubject(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{msg.getSubject()}));
		storeUnicode = message.isStoreUnicodeOk() ? 1 : 0;
		String subject = msg.getSubject() == null ? "" : msg.getSubject();
		// The tag differs by one between Unicode and non-Unicode messages. The stored value is the
		// original subject, with null treated as empty, encoded with the new message's encoding.
		message.setProperty(new MapiProperty(7340062L + storeUnicode, message.getEncoding().getBytes(subject)));
		if (this.getSender() != null)
		{
			message.setSenderEmailAddress(this.getSender().getAddress());
			message.setSenderName(this.getSender().getDisplayName());
		}
		addResponse(msg, message);
		// addition mode 2 also copies the original attachments
		if (this.getAdditionMode() == 2)
		{
			for (MapiAttachment attachment : msg.getAttachments())
			{
				String fileName = attachment.getLongFileName();
				if (fileName == null)
				{
					fileName = attachment.getFileName();
				}
				if (fileName == null)
				{
					// The fallback name comes from the attachment's 1-based position, so the third
					// attachment formats 3. It is used only for the duplicate check and is never
					// assigned to the attachment.
					fileName = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {IntegerFormatter.format(msg.getAttachments().indexOfItem(attachment) + 1)});
				}
				// Also skips names added earlier in this same loop, so only the first of two
				// attachments with the same name is kept.
				if (!message.getAttachments().containsFileName(fileName))
				{
					message.getAttachments().addItem(attachment.copy());
				}
			}
		}
		return message;
	}
}
