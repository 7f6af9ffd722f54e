/*
 * Builds a reply from a received message, with parallel paths for MailMessage and MapiMessage.
 * Each buildResponse creates a fresh message, sets its subject and copies the builder's sender if
 * one is set. It then calls attachOriginal to fill the recipients and the inherited addResponse. A
 * final copy step follows: copyHeaders writes threading headers for MailMessage, and
 * copyProperties writes two MAPI properties for MapiMessage. The replyAll flag is the only state
 * this class adds, and both attachOriginal overloads read it.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

/// <summary> The ReplyMessageBuilder aids in creating reply MailMessages.</summary>
public class ReplyMessageBuilder extends ResponseMessageBuilder
{
	/**
	 * When true, recipients of the original are copied into the reply as well as its sender. It
	 * defaults to false.
	 */
	private boolean replyAll;

	public final boolean getReplyAll()
	{
		return replyAll;
	}

	public final void setReplyAll(boolean value)
	{
		replyAll = value;
	}

	/// <summary> Creates a new mail message as a reply to the specified message.</summary>
	/// <param name="response">The message for which the reply should be created.</param>
	/// <returns>A new mail message representing a reply to the specified message.</returns>
	@Override
	public MailMessage buildResponse(MailMessage response)
	{
		ArgumentChecks.checkNotNull(response, ResourceStringDecoder.decode(new byte[]{}));
		MailMessage message = new MailMessage();
		// The subject is always formatted from the original subject here, even if it already
		// carries a prefix. The MapiMessage path checks for that.
		message.setSubject(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{response.getSubject()}));

		if (getSender() != null)
		{
			message.setFrom(getSender());
		}

		// Recipients are filled from the original before the inherited addResponse runs.
		attachOriginal(response, message);
		addResponse(response, message);
		copyHeaders(response, message);

		return message;
	}

	/// <summary> Creates a new &#160;MapiMessage as a reply to the specified message.</summary>
	/// <param name="response">The message for which the reply should be created.</param>
	/// <returns>A new mail message representing a reply to the specified message.</returns>
	@Override
	public MapiMessage buildResponse(MapiMessage response)
	{
		// The fifth argument is 1 when the original stores Unicode and 0 otherwise, so the reply
		// is created in the same mode.
		MapiMessage message = new MapiMessage(StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY,
				(response.isStoreUnicodeOk() ? 1 : 0), false);

		if (!StringHelper.isNullOrEmpty(response.getSubject()))
		{
			// If the subject already starts with the decoded prefix it is kept as is; otherwise
			// the prefix and the subject are joined by a decoded pattern, so repeated replies do
			// not stack the prefix.
			String reSubject = ResourceStringDecoder.decode(new byte[]{});
			message.setSubject((!StringHelper.startsWith(response.getSubject(), reSubject))
					? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{reSubject, response.getSubject()})
							: response.getSubject());

			// Writes a property with tag 7340062, plus 1 when the message stores Unicode, holding
			// the subject without the prefix, in the message's encoding. Example: with prefix P
			// and subject Px, the bytes of x are stored.
			message.setProperty(new MapiProperty((7340062L + (message.isStoreUnicodeOk() ? 1 : 0)),
					message.getEncoding().getBytes(StringHelper.startsWith(response.getSubject(), reSubject)
							? StringHelper.substring(response.getSubject(), StringHelper.length(reSubject)) : response.getSubject())));
		}

		if (getSender() != null)
		{
			message.setSenderEmailAddress(getSender().getAddress());
			message.setSenderName(getSender().getDisplayName());
		}

		attachOriginal(response, message);
		addResponse(response, message);
		copyProperties(response, message);
		return message;
	}

	/**
	 * Adds a copy of the original From to To. With replyAll, it also adds a copy of each original
	 * To and CC address that does not equal the builder's sender and is not already in the target
	 * list, so duplicates are skipped.
	 */
	private void attachOriginal(MailMessage response, MailMessage message)
	{
		// Add original sender
		if (response.getFrom() != null)
		{
			message.getTo().addMailAddress(response.getFrom().copy());
		}
		// Add reply to all addresses
		if (this.replyAll)
		{
			for (MailAddress to : response.getTo())
			{
				if ((!to.equals(getSender())) && (!message.getTo().containsItem(to)))
				{
					message.getTo().addMailAddress(to.copy());
				}
			}
			for (MailAddress cc : response.getCC())
			{
				if ((!cc.equals(getSender())) && (!message.getCC().containsItem(cc)))
				{
					message.getCC().addMailAddress(cc.copy());
				}
			}
		}
	}

	private void attachOriginal(MapiMessage response, MapiMessage message)
	{
		// Add original sender
		try
		{
			// If adding the original sender throws ArgumentException, the reply is still built
			// without that recipient.
			message.getRecipients().add(response.getSenderEmailAddress(), response.getSenderAddressType(),
					response.getSenderName(), 1);
		}
		catch (ArgumentException ignored)
		{
		}

		// Add reply to all addresses
		if (this.replyAll)
		{
			for (int i = 0; i < response.getRecipients().size(); i++)
			{
				// A recipient is skipped when its address matches the builder's sender under
				// StringHelper.equals mode 5, or when it has no address. Each other recipient
				// keeps its original recipient type.
				if ((getSender() != null)
						&& StringHelper.equals(response.getRecipients().get_Item(i).getEmailAddress(),
								getSender().getAddress(), (short) 5))
				{
					continue;
				}

				if (StringHelper.isNullOrEmpty(response.getRecipients().get_Item(i).getEmailAddress()))
				{
					continue;
				}

				message.getRecipients().add(response.getRecipients().get_Item(i).getEmailAddress(),
						response.getRecipients().get_Item(i).getAddressType(),
						response.getRecipients().get_Item(i).getDisplayName(),
						response.getRecipients().get_Item(i).getRecipientType());
			}
		}

		// Display names are set for recipient types 1, 2 and 3 only after all recipients have been
		// added, so the added ones are included.
		message.setRecipientDisplayNames(1);
		message.setRecipientDisplayNames(2);
		message.setRecipientDisplayNames(3);
	}

	private void copyHeaders(MailMessage response, MailMessage message)
	{
		String parentRefs = response.getHeaders().get(ResponseCodeTable.nameOf(12));
		String grandParentRefs = response.getHeaders().get(ResponseCodeTable.nameOf(18));

		// Whenever the original has a message id, the reply gets it under header 12.
		if (!StringHelper.isNullOrEmpty(response.getMessageId()))
		{
			message.getHeaders().set(ResponseCodeTable.nameOf(12), response.getMessageId());
		}

		// Header 18 is written only if the original has header 18, header 12 or a message id. When
		// all three are empty, the reply gets no header 18.
		if (!(StringHelper.isNullOrEmpty(grandParentRefs) && StringHelper.isNullOrEmpty(parentRefs)
				&& StringHelper.isNullOrEmpty(response.getMessageId())))
		{
			String references;

			// Append the message id to the first existing original header value, or use the message id alone
			if (!StringHelper.isNullOrEmpty(grandParentRefs))
			{
				// Example: original header 18 A with message id M gives A and M joined by the
				// pattern. With header 18 empty and header 12 B, it gives B and M; with both
				// empty, it gives M alone.
				references = StringHelper.isNullOrEmpty(response.getMessageId()) ? grandParentRefs : StringHelper
						.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{grandParentRefs, response.getMessageId()});
			}
			else if (!StringHelper.isNullOrEmpty(parentRefs))
			{
				references = StringHelper.isNullOrEmpty(response.getMessageId()) ? parentRefs : StringHelper
						.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{parentRefs, response.getMessageId()});
			}
			else
			{
				references = response.getMessageId();
			}

			message.getHeaders().set(ResponseCodeTable.nameOf(18), references);
		}
	}

	private void copyProperties(MapiMessage response, MapiMessage message)
	{
		PropertyFormatter formatter;

		// Start from the original property, else from the original submit time
		if (response.getProperties().containsKey(7405826L))
		{
			// The formatter is seeded from the original's property 7405826 if present, else from
			// its client submit time when that is set, else left empty.
			formatter = new PropertyFormatter(response.getProperties().get_Item(7405826L)
					.getData());
		}
		else if (DateTime.op_Inequality(response.getClientSubmitDateTime(), DateTime.MinValue))
		{
			formatter = new PropertyFormatter(response.getClientSubmitDateTime().Clone());
		}
		else
		{
			formatter = new PropertyFormatter();
		}

		// The current local time is appended after the seeded content, so the reply's value
		// extends the original's.
		formatter.append(DateTime.getNow().Clone());

		message.setProperty(new MapiProperty(7405826L, formatter.toByteArray()));
		// Every MapiMessage reply gets property 806748171 set to 1.
		message.setProperty(MapiProperty.createMapiPropertyFromLong(806748171L, 1L));
	}
}
