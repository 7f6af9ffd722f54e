package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SmartResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import java.util.List;

/**
 * Base Exchange Web Services client operations.
 */
abstract class ExchangeClientBase3 extends EWSClient
{
	/**
	 * Marks all unread messages in the specified folders as read or unread.
	 * Not available on this server version; always throws ExchangeException.
	 * 
	 * @param read
	 *            Value indicating whether to mark the items read or unread.
	 * @param suppressReadReceipts
	 *            Value indicating whether to suppress read receipts.
	 * @param folderIds
	 *            The identifiers of the folders in which to mark items as read
	 *            or unread.
	 */
	public void markAllItems(boolean read, boolean suppressReadReceipts, Iterable<String> folderIds)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	private void sendMessage(SmartResponseType executableObject, MailMessage message, ExchangeMessageInfo info, String errorMessageFormat)
	{
		message.isDraft(false);
		ExchangeServiceClient service = createRequestContext();

		MessageStateInfo imapMessage = IntegerFormatter.as(info, MessageStateInfo.class);
		executableObject.setReferenceItemId(new ItemIdType());
		executableObject.getReferenceItemId().setId(imapMessage.getUniqueUri());
		executableObject.getReferenceItemId().setChangeKey(imapMessage.getLabel());
		executableObject.setNewBodyContent(new BodyType());
		executableObject.getNewBodyContent().setBodyType(message.isBodyHtml() ? BodyTypeType.HTML : BodyTypeType.TEXT);
		executableObject.getNewBodyContent().setValue(message.getBody());
		if (message.getDeliveryNotificationOptions() == 1)
		{
			executableObject.setIsReadReceiptRequested(true);
			executableObject.setIsDeliveryReceiptRequested(true);
		}

		// Check for headers
		com.aspose.email.system.collections.generic.List<ExtendedPropertyType> arrExtendedPropertyTypes = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
		for (String key : message.getHeaders().getAllKeys())
		{
			Object val = message.getHeaders().getValueObject(key);
			if (IntegerFormatter.isInstance(val, String.class))
			{
				PathToExtendedFieldType pathToExtendedFieldType = new PathToExtendedFieldType();
				pathToExtendedFieldType.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
				pathToExtendedFieldType.setPropertyName(key);
				pathToExtendedFieldType.setPropertyType(MapiPropertyTypeType.STRING);
				ExtendedPropertyType property = new ExtendedPropertyType();
				property.setExtendedFieldURI(pathToExtendedFieldType);
				property.setValue(((String)(val)));
				arrExtendedPropertyTypes.addItem(property);
			}
		}
		if (arrExtendedPropertyTypes.size() > 0)
		{
			if (!IntegerFormatter.isInstance(executableObject, ForwardItemType.class) && !IntegerFormatter.isInstance(executableObject, ReplyToItemType.class) && !IntegerFormatter.isInstance(executableObject, ReplyAllToItemType.class))
			{
				executableObject.setExtendedProperty(arrExtendedPropertyTypes.toArray(new ExtendedPropertyType[0]));
			}
		}


		// Save message to mailbox
		CreateItemType createRequest = new CreateItemType();
		createRequest.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
		createRequest.setItems(new NonEmptyArrayOfAllItemsType());
		createRequest.getItems().setItems(new ItemType[] { executableObject });
		ItemInfoResponseMessageType createResponse = (ItemInfoResponseMessageType)(((ItemInfoResponseMessageType)service.createItem(createRequest).getResponseMessages().getItems().get(0)));
		if ((createResponse.getResponseClass() != ResponseClassType.SUCCESS))
		{
			throw new ExchangeException(StringHelper.format(errorMessageFormat, new Object[] { IntegerFormatter.toText(createResponse.getResponseCode()),
				createResponse.getMessageText() }));
		}

		// Create attachments
		ItemIdType item = new ItemIdType();
		if (message.getAttachments() != null && (message.getAttachments().size() > 0))
		{
			ArrayList arrAttachments = new ArrayList();

			// List attachments
			for (Attachment attachment : message.getAttachments())
			{
				FileAttachmentType fileAttachment = new FileAttachmentType();
				MemoryStream ms = new MemoryStream();

				try
				{
					attachment.writeContentTo(ms);
					fileAttachment.setContent(ms.toArray());
				}
				finally
				{
					if (ms != null)
						ms.dispose();
				}

				fileAttachment.setName(attachment.getName());
				fileAttachment.setContentType(attachment.getContentType().getMediaType());
				arrAttachments.addItem(fileAttachment);
			}

			CreateAttachmentType attachmentRequest = new CreateAttachmentType();
			attachmentRequest.setAttachments(new NonEmptyArrayOfAttachmentsType());
			attachmentRequest.getAttachments().getItemAttachmentOrFileAttachment().addAll(arrAttachments);
			attachmentRequest.setParentItemId(((ItemInfoResponseMessageType)(createResponse)).getItems().getItems()[0].getItemId());
			CreateAttachmentResponseType attachResponse = service.createAttachment(attachmentRequest);
			for (AttachmentInfoResponseMessageType response : (List<AttachmentInfoResponseMessageType>) (List) attachResponse.getResponseMessages().getItems())
			{
				if ((response.getResponseClass() != ResponseClassType.SUCCESS))
				{
					throw new ExchangeException(StringHelper.format(errorMessageFormat, new Object[] { IntegerFormatter.toText(response.getResponseCode()),
						response.getMessageText() }));
				}
			}
			List items = attachResponse.getResponseMessages().getItems();
			List attachments = ((AttachmentInfoResponseMessageType)items.get(items.size() - 1)).getAttachments().getItemAttachmentOrFileAttachment();
			AttachmentType attachment = (AttachmentType)attachments.get(attachments.size() - 1);
			item.setChangeKey(attachment.getAttachmentId().getRootItemChangeKey());
			item.setId(attachment.getAttachmentId().getRootItemId());
		}
		else
		{
			item = ((ItemInfoResponseMessageType)(createResponse)).getItems().getItems()[0].getItemId();
		}

		// Send message
		DistinguishedFolderIdType distinguishedItem = new DistinguishedFolderIdType();
		distinguishedItem.setId(DistinguishedFolderIdNameType.SENTITEMS);
		SendItemType sendRequest = new SendItemType();
		sendRequest.setSavedItemFolderId(new TargetFolderIdType());
		sendRequest.getSavedItemFolderId().setItem(distinguishedItem);
		sendRequest.setSaveItemToFolder(true);
		sendRequest.setItemIds(new BaseItemIdType[1]);
		sendRequest.getItemIds().add(item);
		ResponseMessageType sendResponse = (ResponseMessageType)(service.sendItem(sendRequest).getResponseMessages().getItems().get(0));
		if ((sendResponse.getResponseClass() != ResponseClassType.SUCCESS))
		{
			throw new ExchangeException(StringHelper.format(errorMessageFormat, new Object[] { IntegerFormatter.toText(sendResponse.getResponseCode()),
				sendResponse.getMessageText() }));
		}
	}

	/**
	 * Replies to source message.
	 * 
	 * @param message
	 *            MailMessage to send.
	 * @param referencedMessage
	 *            Message to reply.
	 */
	public void reply(MailMessage message, ExchangeMessageInfo referencedMessage)
	{
		sendMessage(new ReplyToItemType(), message, referencedMessage, ResourceStringDecoder
				.decode(new byte[] {}));
	}

	/**
	 * Replies to sender and all recipients of source message.
	 * 
	 * @param message
	 *            MailMessage to send.
	 * @param referencedMessage
	 *            Message to reply.
	 */
	public void replyAll(MailMessage message, ExchangeMessageInfo referencedMessage)
	{
		sendMessage(new ReplyAllToItemType(), message, referencedMessage, ResourceStringDecoder
				.decode(new byte[] {}));
	}

	/**
	 * Forwards message to specified recipients.
	 * 
	 * @param message
	 *            MailMessage to send.
	 * @param referencedMessage
	 *            Message to forward.
	 */
	public void forward(MailMessage message, ExchangeMessageInfo referencedMessage)
	{
		ForwardItemType forwardRequest = new ForwardItemType();

		forwardRequest.setSubject(message.getSubject());
		forwardRequest.setToRecipients(new EmailAddressType[message.getTo().size()]);
		for (MailAddress addr : message.getTo())
		{
			forwardRequest.getToRecipients().add(toEmailAddressType(addr));
		}
		forwardRequest.setCcRecipients(new EmailAddressType[message.getCC().size()]);
		for (MailAddress addr : message.getCC())
		{
			forwardRequest.getCcRecipients().add(toEmailAddressType(addr));
		}
		forwardRequest.setBccRecipients(new EmailAddressType[message.getBcc().size()]);
		for (MailAddress addr : message.getBcc())
		{
			forwardRequest.getBccRecipients().add(toEmailAddressType(addr));
		}
		forwardRequest.setFrom(new SingleRecipientType());
		forwardRequest.getFrom().setItem(toEmailAddressType(message.getFrom()));

		sendMessage(forwardRequest, message, referencedMessage, ResourceStringDecoder
				.decode(new byte[] {}));
	}

	/**
	 * Gets a copy of the custom headers.
	 */
	public com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>> getHeaders()
	{

		com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>> headers = null;
		synchronized (attributes)
		{
			headers = new com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>>();
			for (KeyValuePair<String, String> header : attributes)
			{
				headers.addItem(header.Clone());
			}
		}
		return headers;
	}

	/**
	 * Adds custom header, replacing any header with the same name.
	 */
	public void addHeader(String name, String value)
	{
		synchronized (attributes)
		{
			if (attributes.containsKey(name))
			{
				attributes.removeItemByKey(name);
			}
			attributes.addItem(name, value);
		}
	}

	/**
	 * Removes custom header.
	 */
	public void removeHeader(String name)
	{
		synchronized (attributes)
		{
			if (attributes.containsKey(name))
			{
				attributes.removeItemByKey(name);
			}
		}
	}

	protected Dictionary<String, String> attributes = new Dictionary<String, String>();

	/**
	 * Creates the distribution list in the Global Address List (GAL) and adds
	 * initial members from collection.
	 * 
	 * @param distributionList
	 *            ExchangeDistributionList object.
	 * @param members
	 *            List of addresses to add to ditribution list.
	 */
	public String createDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Adds members from collection to distribution list in the Global
	 * Address List (GAL).
	 * 
	 * @param distributionList
	 *            ExchangeDistributionList object.
	 * @param members
	 *            List of addresses to add to ditribution list.
	 */
	public void addToDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Removes members in collection from distribution list in the Global
	 * Address List (GAL).
	 * 
	 * @param distributionList
	 *            ExchangeDistributionList object.
	 * @param members
	 *            List of addresses to remove from ditribution list.
	 */
	public void deleteFromDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Deletes the specified distribution list from the Global Address List (GAL).
	 * 
	 * @param distributionList
	 *            ExchangeDistributionList object.
	 * @param deletePermanently
	 *            Indicates whether the list should be permanently deleted.
	 */
	public void deleteDistributionList(ExchangeDistributionList distributionList, boolean deletePermanently)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Retrieves all distribution lists in Global Address List (GAL).
	 * 
	 * @return Array of ExchangeDistributionList.
	 */
	public ExchangeDistributionList[] listDistributionLists()
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Retrieves specified distribution list from Global Address List (GAL).
	 * 
	 * @param distributionList
	 *            Distribution List to retrieve.
	 * @return The collection of addresses of members of distribution list.
	 */
	public MailAddressCollection fetchDistributionList(ExchangeDistributionList distributionList)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Retrieves list of distribution list members from Global Address List
	 * (GAL). This method should be called when mailAddress is a mail address of
	 * distribution list in the Global Address List (GAL).
	 * 
	 * @param mailAddress
	 *            Mail address of distribution list in the Global Address List
	 *            (GAL).
	 * @return The collection of addresses of members of distribution list.
	 */
	public MailAddressCollection expandDistributionList(MailAddress mailAddress)
	{
		throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] { getVersionInfo() }));
	}

	/**
	 * Creates default invitation to share the calendar.
	 * 
	 * @param recipient
	 *            The recipient of invitation.
	 * @return MapiMessage with invitation.
	 */
	public MapiMessage createCalendarSharingInvitationMessage(String recipient)
	{
		MapiMessageBuilder2 builder = new MapiMessageBuilder2();

		FolderIdType calendarFolderId = ((FolderIdType)(toFolderId(getMailboxInfo().getCalendarUri())));
		EmailAddressType from = resolveCurrentUserMailbox();
		builder.setAddressType(recipient);
		builder.setSender(new MailAddress(from.getEmailAddress(), from.getName(), true));
		builder.setEntryIdHex(getInboxEntryId());
		builder.setLegacyDn(convertToEntryId(calendarFolderId.getId(), from.getEmailAddress()));
		return builder.toMapiMessage();
	}

	private EmailAddressType resolveCurrentUserMailbox()
	{
		ResolveNamesType resolveNamesType = new ResolveNamesType();
		resolveNamesType.setReturnFullContactData(true);
		resolveNamesType.setUnresolvedEntry(((NetworkCredential)getCredentials()).getUserName());

		ResolveNamesResponseMessageType response = (ResolveNamesResponseMessageType)createRequestContext().resolveNames(resolveNamesType).getResponseMessages()
				.getItems().get(0);

		if (response.getResponseClass() == ResponseClassType.ERROR)
		{
			throw new ExchangeException(StringHelper.format(
					ResourceStringDecoder.decode(new byte[] {}),
					new Object[] { IntegerFormatter.toText(response.getResponseCode()), response.getMessageText() }));
		}
		if (response.getResolutionSet() == null || response.getResolutionSet().getResolution() == null || (response.getResolutionSet().getResolution().size() < 1))
		{
			throw new ExchangeException("Empty response was received");
		}
		for (ResolutionType resolution : response.getResolutionSet().getResolution())
		{
			if (resolution.getMailbox() != null && resolution.getMailbox().getMailboxType() == MailboxTypeType.MAILBOX)
			{
				return resolution.getMailbox();
			}
		}
		throw new ExchangeException("Empty response was received");
	}

	private String getInboxEntryId()
	{
		GetFolderType request = new GetFolderType();
		DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
		folder.setId(DistinguishedFolderIdNameType.INBOX);
		request.setFolderIds(new BaseFolderIdType[] { folder });
		request.setFolderShape(new FolderResponseShapeType());
		request.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);

		// Create field URI element.
		request.getFolderShape().setAdditionalProperties(new BasePathToElementType[1]);
		PathToExtendedFieldType fieldURIType = new PathToExtendedFieldType();
		fieldURIType.setPropertyTag(ResourceStringDecoder
				.decode(new byte[] {}));
		fieldURIType.setPropertyType(MapiPropertyTypeType.BINARY);
		request.getFolderShape().getAdditionalProperties()[0] = (BasePathToElementType)(fieldURIType);
		FolderInfoResponseMessageType response = (FolderInfoResponseMessageType)createRequestContext().getFolder(request).getResponseMessages().getItems().get(0);

		if (response.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder
					.decode(new byte[] {}),
					new Object[] { IntegerFormatter.toText(response.getResponseCode()), response.getMessageText() }));
		}

		return StringHelper.replace(
				BitConverter.toString(NumberUtil.toBytes(((ExtendedPropertyType)(response.getFolders().get(0).getExtendedProperty().get(0))).getItem().toString())),
				"-", "");
	}

	private String convertToEntryId(String source, String mailbox)
	{
		ConvertIdType request = new ConvertIdType();
		request.setSourceIds(new AlternateIdBaseType[1]);
		AlternateIdType item = new AlternateIdType();
		item.setFormat(IdFormatType.EWS_ID);
		item.setId(source);
		item.setMailbox(mailbox);
		request.getSourceIds().add(item);
		request.setDestinationFormat(IdFormatType.HEX_ENTRY_ID);
		ConvertIdResponseMessageType response = (ConvertIdResponseMessageType)createRequestContext().convertId(request).getResponseMessages().getItems().get(0);

		if (response.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder
					.decode(new byte[] {}),
					new Object[] { IntegerFormatter.toText(response.getResponseCode()), response.getMessageText() }));
		}
		return ((AlternateIdType)response.getAlternateId()).getId();
	}

	RestrictionType toRestriction(MailQuery query)
	{
		String searchKeywords = StringHelper.format(ResourceStringDecoder
				.decode(new byte[] {}),
				new Object[] { ImapKeywords.storeKeyword, ImapKeywords.expungeKeyword });

		RestrictionType restriction = new RestrictionType();
		XmlDocument xmlDoc = new XmlDocument();
		MemoryStream ms = new MemoryStream();

		try
		{
			XmlWriter xmlWriter = XmlWriter.create(ms);

			xmlWriter.writeKeyword(ImapKeywords.storeKeyword);
			query.fillSchema(xmlWriter);
			xmlWriter.flush();
			xmlWriter.close();

			ms.seek(0L, 0);
			xmlDoc.load(ms);
			xmlWriter.finish();
		}
		finally
		{
			if (ms != null)
				ms.dispose();
		}

		restriction.setItem(buildSearchExpression(xmlDoc.select(searchKeywords)));
		return restriction;
	}

	abstract static class PropertyIdResolver
	{
		abstract int resolve(String canonicalName);
	}

	static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();

	TimeZoneDefinitionType timeZone;

}
