/*
 * Converts an Exchange web-services item into a MapiMessage by copying its fields onto MAPI
 * properties. The constructor chooses a kind from the item's runtime type. toMapiMessage then
 * sends control to the post-item or message builder. Both builders start from
 * MapiItemConverter.createMessage and set a property only when its source field is non-null. The
 * message builder also adds To, Bcc and Cc recipient rows and packs Reply-To addresses into a
 * binary entries property and a names string.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.system.BitConverter;

class ItemToMapiConverter
{
	// fields
	private final ItemType item;
	private MapiMessage cachedMessage = null;
	/**
	 * Selects the branch in toMapiMessage: 0 builds a message item and 1 builds a post item. It
	 * stays at its default of 0 when the item matches neither type.
	 */
	private int messageKind;
	private int revision = 1;

	/** ctor */
	public ItemToMapiConverter(ItemType item)
	{
		// The post-item check runs first, so an item that passes both type checks is converted as
		// a post item.
		if (IntegerFormatter.isInstanceOf(item, PostItemType.class))
		{
			messageKind = 1;
		}
		else if (IntegerFormatter.isInstanceOf(item, MessageType.class))
		{
			messageKind = 0;
		}

		if (item == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		this.item = item;
	}

	/** returns Mapi Message, constructed from ItemType */
	public final MapiMessage toMapiMessage()
	{
		// Any kind value outside the switch cases falls through to the out-of-range exception
		// below.
		switch (messageKind)
		{
			case 0:
					return buildMessageItem();
			case 1:
					return buildPostItemMessage();
			case 2:
					return cachedMessage;
		}

		throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", messageKind);
	}

	/** builds a message from a post item */

	private MapiMessage buildPostItemMessage()
	{
		// The builder keeps whatever createMessage produced and only overwrites the properties
		// whose source fields are present.
		MapiMessage message = MapiItemConverter.createMessage(item);
		PostItemType postItem = IntegerFormatter.asType(item, PostItemType.class);

		if (postItem != null)
		{
			if (postItem.isIsRead() != null)
			{
				// The read state is merged into the message's existing flags rather than replacing
				// them.
				message.setMessageFlags(MapiItemConverter.computeMessageFlags(postItem.isIsRead().booleanValue(), 1L, message.getFlags()));
			}

			if (postItem.getConversationIndex() != null)
			{
				message.setProperty(KnownPropertyList.CONVERSATION_INDEX, postItem.getConversationIndex());
			}

			if (postItem.getConversationTopic() != null)
			{
				message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, postItem.getConversationTopic());
			}

			if (postItem.getInternetMessageId() != null)
			{
				message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, postItem.getInternetMessageId());
			}

			if (postItem.getFrom() != null)
			{
				// The address returned here is used without a null check, unlike the received-by
				// branches in the message builder.
				EmailAddressType address = postItem.getFrom().getItem();
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, address.getRoutingType());
				// The same address string fills both the email-address and SMTP-address
				// properties.
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, address.getName());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, MapiItemConverter.createEntryId(address));
			}

			if (postItem.getSender() != null)
			{
				EmailAddressType address = postItem.getSender().getItem();
				message.setProperty(KnownPropertyList.SENDER_ADDRESS_TYPE, address.getRoutingType());
				message.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENDER_SMTP_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENDER_NAME, address.getName());
				message.setProperty(KnownPropertyList.SENDER_ENTRY_ID, MapiItemConverter.createEntryId(address));
			}

			if (postItem.getExtendedProperty() != null)
			{
				// The list passed here is the same one tested above, because postItem is the item
				// cast to its subtype.
				MapiItemConverter.applyExtendedProperties(item.getExtendedProperty(), message);
			}
		}

		return message;
	}

	/** let's build message item */

	private MapiMessage buildMessageItem()
	{
		MapiMessage message = MapiItemConverter.createMessage(item);
		// The cast result is checked below, so an item that is not a MessageType gets only the
		// properties set by createMessage.
		MessageType messageItem = IntegerFormatter.asType(item, MessageType.class);

		if (messageItem != null)
		{
			// MessageFlags. 
			if (messageItem.isIsRead() != null)
			{
				message.setMessageFlags(MapiItemConverter.computeMessageFlags(messageItem.isIsRead().booleanValue(), 1L, message.getFlags()));
			}

			if (messageItem.getConversationIndex() != null)
			{
				message.setProperty(KnownPropertyList.CONVERSATION_INDEX, messageItem.getConversationIndex());
			}

			// This save the conversion topic. 
			if (messageItem.getConversationTopic() != null)
			{
				message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, messageItem.getConversationTopic());
			}

			// This save the message Id. 
			if (messageItem.getInternetMessageId() != null)
			{
				message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, messageItem.getInternetMessageId());
			}

			// EMails. 
			if (messageItem.getReceivedBy() != null)
			{
				EmailAddressType address = messageItem.getReceivedBy().getItem();
				// A received-by wrapper may hold no address, and in that case none of the five
				// received-by properties is written.
				if (address != null)
				{
					message.setProperty(KnownPropertyList.RECEIVED_BY_ADDRESS_TYPE, address.getRoutingType());
					message.setProperty(KnownPropertyList.RECEIVED_BY_EMAIL_ADDRESS, address.getEmailAddress());
					message.setProperty(KnownPropertyList.RECEIVED_BY_SMTP_ADDRESS, address.getEmailAddress());
					message.setProperty(KnownPropertyList.RECEIVED_BY_NAME, address.getName());
					message.setProperty(KnownPropertyList.RECEIVED_BY_ENTRY_ID, MapiItemConverter.createEntryId(address));
				}
			}

			if (messageItem.getReceivedRepresenting() != null)
			{
				EmailAddressType address = messageItem.getReceivedRepresenting().getItem();
				if (address != null)
				{
					message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_ADDRESS_TYPE, address.getRoutingType());
					message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_EMAIL_ADDRESS, address.getEmailAddress());
					message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_SMTP_ADDRESS, address.getEmailAddress());
					message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_NAME, address.getName());
					message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_ENTRY_ID, MapiItemConverter.createEntryId(address));
				}
			}

			// Reply to. 
			if (messageItem.getReplyTo() != null)
			{
				// The Reply-To mailboxes are stored as reply-recipient properties, not as
				// recipient rows.
				setReplyRecipients(messageItem.getReplyTo().getMailbox(), message);
			}

			// Sender / sent representing
			if (messageItem.getFrom() != null)
			{
				EmailAddressType address = messageItem.getFrom().getItem();
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, address.getRoutingType());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, address.getName());
				message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, MapiItemConverter.createEntryId(address));
			}

			if (messageItem.getSender() != null)
			{
				EmailAddressType address = messageItem.getSender().getItem();
				message.setProperty(KnownPropertyList.SENDER_ADDRESS_TYPE, address.getRoutingType());
				message.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENDER_SMTP_ADDRESS, address.getEmailAddress());
				message.setProperty(KnownPropertyList.SENDER_NAME, address.getName());
				message.setProperty(KnownPropertyList.SENDER_ENTRY_ID, MapiItemConverter.createEntryId(address));
			}

			// Others. 
			if (messageItem.isIsResponseRequested() != null)
			{
				message.setProperty(KnownPropertyList.RESPONSE_REQUESTED, messageItem.isIsResponseRequested());
			}

			// Recipients (1 = To, 3 = Bcc, 2 = Cc). 
			if (messageItem.getToRecipients() != null)
			{
				// The calls run in To, Bcc, Cc order, so To recipients get the lowest row indices,
				// followed by Bcc and then Cc.
				addRecipients(messageItem.getToRecipients().getMailbox(), 1, message);
			}

			if (messageItem.getBccRecipients() != null)
			{
				addRecipients(messageItem.getBccRecipients().getMailbox(), 3, message);
			}

			if (messageItem.getCcRecipients() != null)
			{
				addRecipients(messageItem.getCcRecipients().getMailbox(), 2, message);
			}

			// Extended properties. 
			if (messageItem.getExtendedProperty() != null)
			{
				MapiItemConverter.applyExtendedProperties(item.getExtendedProperty(), message);
			}
		}

		return message;
	}

	/** attach the recpients */

	private void addRecipients(Iterable<EmailAddressType> addresses, int recipientType, MapiMessage message)
	{
		for (EmailAddressType address : addresses)
		{
			// The row index is the current recipient count, so indices continue across calls. For
			// example, two To addresses take rows 0 and 1, and a following Bcc address takes row
			// 2.
			MapiRecipient recipient = new MapiRecipient(address.getEmailAddress(), address.getRoutingType(), address.getName(), recipientType, message.getRecipients().size(), 1, message.getCodePage());

			message.getRecipients().addMapiRecipient(recipient);
		}
	}

	/** setup reply recipients */

	private void setReplyRecipients(Iterable<EmailAddressType> addresses, MapiMessage message)
	{
		// This stays null until the first address is processed, which is how the check after the
		// loop detects an empty address list.
		byte[] replyRecipientEntries = null;
		int cnt = 0;
		String replyToNames = StringHelper.EMPTY;

		for (EmailAddressType address : addresses)
		{
			cnt++;
			// Each entry is laid out as a 4-byte length of the entry ID, then the entry ID bytes,
			// then a 2-byte value.
			byte[] entryId = MapiItemConverter.createEntryId(address);

			// entry ID (PR_ENTRYID) + its length 
			byte[] recipientEntry = ByteUtils.concatBytes(new byte[][]{BitConverter.getBytesInt32(entryId.length), entryId});
			// followed by a 16-bit value 
			recipientEntry = ByteUtils.concatBytes(new byte[][]{recipientEntry, BitConverter.getBytesUInt16(IntegerFormatter.convert(Integer.valueOf(0), 9))});

			replyRecipientEntries = ByteUtils.concatBytes(new byte[][]{replyRecipientEntries, recipientEntry});
			// A semicolon is appended after every name, including the last, so two names give
			// "A;B;".
			replyToNames += address.getName() + ";";
		}

		// When there are no addresses, neither reply property is written.
		if (replyRecipientEntries != null && replyToNames.length() > 0)
		{
			// Reply recepients number + Reply Recepients Size + Values. 
			replyRecipientEntries = ByteUtils.concatBytes(new byte[][]{BitConverter.getBytesInt32(cnt), BitConverter.getBytesInt32(replyRecipientEntries.length), replyRecipientEntries});

			message.setProperty(KnownPropertyList.REPLY_RECIPIENT_ENTRIES, replyRecipientEntries);
			message.setProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES, StringHelper.trimEnd(replyToNames, new char[]{}));
		}
	}
}
