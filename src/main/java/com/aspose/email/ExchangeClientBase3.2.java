package com.aspose.email;
import com.aspose.email.internal.EnumConverters;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;

abstract class ExchangeClientBase3 extends EWSClient
{	
	private ItemType CreateItemType(MailMessage message, boolean applyRecipients, int mode)
	{
		ItemType i;

		switch (mode)
		{
			case 0:
				i = (ItemType) new ReplyToItemType();
				break;
			case 1:
				i = (ItemType) new ReplyAllToItemType();
				break;
			case 2:
				i = (ItemType) new MessageType();
				break;
			case 3:
				i = (ItemType) new ForwardItemType();
				break;
			default:
				throw new AsposeArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}), Integer.valueOf(mode), null);				
		}

		MemoryStream ms = new MemoryStream();

		try
		{
			message.saveAsEml(ms);
			i.setMimeContent(new MimeContentType());
			i.getMimeContent().setValue(NumberUtil.toBase64String(ms.toArray()));
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}

		MapiMessage temp;

		// a message that only wraps one special attachment takes its message class from that attachment
		if (message.attachments.size() == 1 && ResourceStringDecoder.decode(new byte[] {}).equals(message.attachments.get_Item(0).getContentType().getMediaType()) && ResourceStringDecoder.decode(new byte[] {}).equals(message.attachments.get_Item(0).getName()))
		{
			temp = MapiMessage.decodeRecipientsString(message.attachments.get_Item(0).getContent());
		}
		else
		{
			temp = MapiMessage.fromMailMessage(message);
		}

		i.setItemClass(temp.getMessageClass());

		MessageType item = EnumConverters.IntegerFormatter.tryCast(i, MessageType.class);

		if (item != null)
		{
			if (message.getFrom() != null && applyRecipients)
			{
				item.setFrom(new SingleRecipientType());
				item.getFrom().setItem(new EmailAddressType());
				item.getFrom().getItem().setEmailAddress(message.getFrom().getAddress());

				if (item.getSender() == null)
				{
					item.setSender(new SingleRecipientType());
					item.getSender().setItem(new EmailAddressType());
					item.getSender().getItem().setEmailAddress(message.getFrom().getAddress());
				}
			}

			if (message.getTo() != null && message.getTo().size() > 0 && applyRecipients)
			{
				item.setToRecipients(new EmailAddressType[message.getTo().size()]);

				for (int i2 = 0; i2 < message.getTo().size(); i2++)
				{
					item.getToRecipients().add(new EmailAddressType());

					if (StringHelper.isNullOrEmpty(message.getTo().get_Item(i2).getId().getEWSId()))
					{
						item.getToRecipients(i2).setEmailAddress(message.getTo().get_Item(i2).getAddress());
						item.getToRecipients(i2).setRoutingType(ResourceStringDecoder.decode(new byte[] {})); 
					}
					else
					{
						item.getToRecipients(i2).setMailboxType(MailboxTypeType.PRIVATE_DL);
						ItemIdType id = new ItemIdType();
						id.setId(message.getTo().get_Item(i2).getId().getEWSId());
						item.getToRecipients(i2).setItemId(id);
					}
				}
			}

			if (message.getCC() != null && message.getCC().size() > 0 && applyRecipients)
			{
				item.setCcRecipients(new EmailAddressType[message.getCC().size()]);

				for (int i2 = 0; i2 < message.getCC().size(); i2++)
				{
					item.getCcRecipients().add(new EmailAddressType());

					if (StringHelper.isNullOrEmpty(message.getCC().get_Item(i2).getId().getEWSId()))
					{
						item.getCcRecipients(i2).setEmailAddress(message.getCC().get_Item(i2).getAddress());
						item.getCcRecipients(i2).setRoutingType(ResourceStringDecoder.decode(new byte[] {})); 
					}
					else
					{
						item.getCcRecipients(i2).setMailboxType(MailboxTypeType.PRIVATE_DL);
						ItemIdType id = new ItemIdType();
						id.setId(message.getCC().get_Item(i2).getId().getEWSId());
						item.getCcRecipients(i2).setItemId(id);
					}
				}
			}

			if (message.getBcc() != null && message.getBcc().size() > 0 && applyRecipients)
			{
				item.setBccRecipients(new EmailAddressType[message.getBcc().size()]);

				for (int i2 = 0; i2 < message.getBcc().size(); i2++)
				{
					item.getBccRecipients().add(new EmailAddressType());

					if (StringHelper.isNullOrEmpty(message.getBcc().get_Item(i2).getId().getEWSId()))
					{
						item.getBccRecipients(i2).setEmailAddress(message.getBcc().get_Item(i2).getAddress());
						item.getBccRecipients(i2).setRoutingType(ResourceStringDecoder.decode(new byte[] {})); 
					}
					else
					{
						item.getBccRecipients(i2).setMailboxType(MailboxTypeType.PRIVATE_DL);
						ItemIdType id = new ItemIdType();
						id.setId(message.getBcc().get_Item(i2).getId().getEWSId());
						item.getBccRecipients(i2).setItemId(id);
					}
				}
			}
		}

		com.aspose.email.system.collections.generic.List<ExtendedPropertyType> ex = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();

		for (String s : message.getHeaders().getAllKeys())
		{
			String s2 = EnumConverters.IntegerFormatter.tryCast(message.getHeaders().getHeader(s), String.class);

			if (!StringHelper.isNullOrEmpty(s2))
			{
				PathToExtendedFieldType ex2 = new PathToExtendedFieldType();
				ex2.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
				ex2.setPropertyName(s);
				ex2.setPropertyType(MapiPropertyTypeType.STRING);
				ExtendedPropertyType ext = new ExtendedPropertyType();
				ext.setExtendedFieldURI(ex2);
				ext.setItem(s2);
				ex.addItem(ext);
			}
		}

		for (Object o : message.getPropertyValues().getKeys())
		{
			PropertyDescriptor pd = EnumConverters.IntegerFormatter.tryCast(o, PropertyDescriptor.class);

			if (pd != null)
			{
				ExtendedPropertyType epi = createExtendedProperty(pd, message.getPropertyValues().get_Item(pd));

				ex.addItem(epi);
			}
		}

		if (ex.size() > 0)
		{
			i.setExtendedProperty((ExtendedPropertyType[])ex.toArray(new ExtendedPropertyType[0]));
		}

		return i;
	}

	/**
	 Deletes folder. The service performs a delete operation with a protection mode of "move to deleted items".
	 * @param folderUri Uri of folder to delete.
	 */
	public void deleteFolder(String folderUri)
	{
		deleteFolder(folderUri, false);

	}

	/**
	 Deletes folder, optionally permanently.
	 * @param folderUri Uri of folder to delete.
	 * @param deletePermanently Indicates whether specified folder must be permanently deleted.
	 */
	public void deleteFolder(String folderUri, boolean deletePermanently)
	{
		if (folderUri == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (StringHelper.areEqual(StringHelper.trim(folderUri), StringHelper.EMPTY))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}

		StringCollection sc = new StringCollection();
		sc.addItem(folderUri);
		deleteFolders(sc, deletePermanently);

	}

	/**
	 Deletes group of folders.
	 * @param folders List of ExchangeFolderInfo objects to be deleted.
	 */
	public void deleteFolders(ExchangeFolderInfoCollection folders)
	{
		if (folders == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (folders.size() == 0)
		{
			return;
		}

		deleteFolders(folders, false);

	}

	/**
	 Deletes group of folders, optionally permanently.
	 * @param folders List of ExchangeFolderInfo objects to be deleted.
	 * @param deletePermanently Indicates whether specified folders must be permanently deleted.
	 */
	public void deleteFolders(ExchangeFolderInfoCollection folders, boolean deletePermanently)
	{
		if (folders == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (folders.size() == 0)
		{
			return;
		}

		StringCollection sc = new StringCollection();

		for (ExchangeFolderInfo f : folders)
		{
			sc.addItem(f.getUri());
		}

		deleteFolders(sc, deletePermanently);

	}

	/**
	 Deletes array of folders. The service performs a delete operation with a protection mode of "move to deleted items".
	 * @param folderUris Array of uri strings.
	 */
	public void deleteFolders(StringCollection folderUris)
	{
		if (folderUris == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (folderUris.size() == 0)
		{
			return;
		}

		deleteFolders(folderUris, false);

	}

	/**
	 Deletes array of folders, optionally permanently.
	 * @param folderUris Array of uri strings.
	 * @param deletePermanently Indicates whether specified folders must be permanently deleted.
	 */
	public void deleteFolders(StringCollection folderUris, boolean deletePermanently)
	{
		if (folderUris == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		}

		if (folderUris.size() == 0)
		{
			return;
		}

		DeleteFolderType type = new DeleteFolderType();
		type.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
		type.setFolderIds(new BaseFolderIdType[folderUris.size()]);

		for (int i2 = 0; i2 < folderUris.size(); i2++)
		{
			type.getFolderIds().add(toFolderId(folderUris.get_Item(i2)));
		}

		EwsRequestContext ctx = createRequestContext();

		for (ResponseMessageType response : ctx.deleteFolder(type).getResponseMessages().getItems())
		{
			if (response.getResponseClass() != ResponseClassType.SUCCESS)
			{
				throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { EnumConverters.IntegerFormatter.boxEnum(response.getResponseCode()), response.getMessageText() }));
			}
		}

	}

	private static String formatFolderId2(FolderIdType folderId)
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { EnumConverters.IntegerFormatter.box(folderId.getId().length()), folderId.getId(), folderId.getChangeKey() });

	}

	@Deprecated
	public long getMailboxSize(String mailbox)
	{
		long size = 0L;
		MailboxSizeStatus[] errors = { null };
		long[] sizes = { size };
		fetchFolderUris(mailbox, errors, sizes);
		MailboxSizeStatus errorMessage = errors[0];
		return sizes[0];
	}

	public long getMailboxSizeEx(String folderUri)
	{
		return getFolderSize(folderUri);
	}

	public long getMailboxSize()
	{
		return getFolderSize(getMailboxInfo().getRootUri());
	}

	public long getFolderSize(String folderUri)
	{
		String uri = folderUri;

		if (uri == null)
		{
			uri = getMailboxInfo().getRootUri();
		}

		ExchangeFolderInfo folderInfo = getFolderInfo(uri);
		long size = folderInfo.getSize();

		for (ExchangeFolderInfo folder : listSubFolders(folderInfo.getUri()))
		{
			size += getFolderSize(folder.getUri());
		}

		return size;

	}

	private static MailAddressCollection convertRecipient(EmailAddressType recipient, String specDisplayName)
	{
		return convertRecipients(recipient != null ? new EmailAddressType[] { recipient } : (EmailAddressType[])null, specDisplayName);
	}

	private static MailAddressCollection convertRecipients(EmailAddressType[] recipients, String specDisplayName)
	{
		MailAddressCollection rcpts = new MailAddressCollection();

		if (recipients == null || recipients.length == 0)
		{
			if (specDisplayName != null)
			{
				rcpts.addMailAddress(new MailAddress("", specDisplayName, true));
			}

			return rcpts;
		}

		for (int i = 0; i < recipients.length; i++)
		{
			rcpts.addMailAddress(new MailAddress(recipients[i].getEmailAddress(), recipients[i].getName(), true));
		}

		return rcpts;
	}

	private MessageStateInfo createMessageInfo(ItemType item)
	{
		MessageStateInfo info = new MessageStateInfo();

		if (item.getInternetMessageHeaders() != null)
		{
			for (InternetHeaderType h : item.getInternetMessageHeaders().getInternetMessageHeader())
			{
				info.getHeaders().add(h.getHeaderName(), h.getValue());
			}
		}

		if (StringHelper.isNullOrEmpty(info.message.getSubject()))
		{
			info.message.setSubject(item.getSubject());
		}

		MessageType message = (MessageType)EnumConverters.IntegerFormatter.tryCast(item, MessageType.class);
		PostItemType post = (PostItemType)EnumConverters.IntegerFormatter.tryCast(item, PostItemType.class);

		info.setUniqueUri(EnumConverters.IntegerFormatter.isInstance(item, TaskType.class) ? formatItemId(item.getItemId()) : item.getItemId().getId());
		info.setChangeKey(item.getItemId().getChangeKey());
		info.setHasAttachments(item.hasAttachmentsSpecified() && item.hasAttachments());
		info.setSize(item.getSizeSpecified() ? item.getSize().intValue() : 0L);
		info.setLastModifiedTime(item.getLastModifiedTimeSpecified() ? DateConverter2.toDateTime(item.getLastModifiedTime()) : DateTime.MinValue.Clone());

		if (EnumConverters.IntegerFormatter.isInstance(item, TaskType.class))
		{
			info.setMessageKind(3);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, CalendarItemType.class))
		{
			info.setMessageKind(2);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, MessageType.class))
		{
			info.setMessageKind(1);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, PostItemType.class))
		{
			info.setMessageKind(4);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, ContactItemType.class))
		{
			info.setMessageKind(5);
		}
		else
		{
			info.setMessageKind(0);
		}
		
		if (message != null)
		{
			if (message.getFrom() != null)
			{
				info.message.setFrom(new MailAddress(message.getFrom().getItem().getEmailAddress(), message.getFrom().getItem().getName(), true));
			}

			info.message.setCC(convertRecipients(message.getCcRecipientsArray(), message.getDisplayCc()));
			info.message.setBcc(convertRecipients(message.getBccRecipientsArray(), (String)null));
			info.message.setTo(convertRecipients(message.getToRecipientsArray(), message.getDisplayTo()));

			if (message.getSender() != null && message.getSender().getItem() != null)
			{
				info.message.setSender(MailAddress.to_MailAddress(convertRecipient(message.getSender().getItem(), (String)null)));
			}

			info.message.setRawDate(message.getDateTimeSentSpecified() ? DateConverter2.toDateTime(message.getDateTimeSent()) : DateTime.MinValue.Clone());
			info.setReceivedDate(message.getDateTimeReceivedSpecified() ? DateConverter2.toDateTime(message.getDateTimeReceived()) : DateTime.MinValue.Clone());
			info.message.setMessageId(message.getInternetMessageId());
			info.setRead(message.isRead());
			info.setSubmitted(message.isSubmitted());
			info.setDraft(message.isDraft());
			info.setFromMe(message.isFromMe());
			info.setResend(message.isResend());
			info.setUnmodified(message.isUnmodified());
		}
		else if (post != null)
		{
			if (post.getFrom() != null && post.getFrom().getItem() != null)
			{
				info.message.setFrom(new MailAddress(post.getFrom().getItem().getEmailAddress(), post.getFrom().getItem().getName(), true));
			}

			info.message.setCC(convertRecipients(EnumConverters.IntegerFormatter.cast((Object)null, EmailAddressType[].class), post.getDisplayCc()));
			info.message.setTo(convertRecipients(EnumConverters.IntegerFormatter.cast((Object)null, EmailAddressType[].class), post.getDisplayTo()));
			info.message.setRawDate(DateConverter2.toDateTime(post.getDateTimeSent()));
			info.message.setMessageId(post.getInternetMessageId());
			info.setRead(post.isRead());
			info.setSubmitted(post.isSubmitted());
			info.setDraft(post.isDraft());
			info.setFromMe(post.isFromMe());
			info.setResend(post.isResend());
			info.setUnmodified(post.isUnmodified());
		}

		if (item.getExtendedProperty() != null && item.getExtendedProperty().size() > 0)
		{
			for (ExtendedPropertyType p : item.getExtendedProperty())
			{
				PropertyDescriptor d = toPropertyDescriptor(p.getExtendedFieldURI());
				Object val = convertPropertyValue(d, p.getItem(), encoding);
				info.getProperties().addItem(d, val);
			}
		}

		if (item.getAttachments() != null && item.getAttachments().size() > 0)
		{
			for (AttachmentType a : item.getAttachments().getItemAttachmentOrFileAttachment())
			{				
				ExchangeAttachmentInfo at[] = { null };
				boolean ok = fillAttachmentInfo(a, at);

				if (ok)
				{
					info.getAttachments().addItem(at[0]);
				}
			}
		}

		return info;
	}

	private static boolean fillAttachmentInfo(AttachmentType a, ExchangeAttachmentInfo at[])
	{		
		if (a == null)
		{
			at[0] = null;
			return false;
		}

		at[0] = new ExchangeAttachmentInfo();
		at[0].attachmentUri = a.getAttachmentId().getId();
		at[0].name = a.getName();

		if (a.getSizeSpecified())
		{
			at[0].size = a.getSize();
		}

		return true;
	}

	/**
	* Returns the Exchange server type.
	* @return An integer value indicating the version.
	*/
	public int getExchangeType()
	{
		switch (buildRequestServerVersion(getServerVersion2()).getVersion())
		{
		case EXCHANGE_2007:
			return 0;
		case EXCHANGE_2007_SP_1:
			return 1;
		case EXCHANGE_2010:
			return 2;
		case EXCHANGE_2010_SP_1:
			return 3;
		case EXCHANGE_2010_SP_2:
			return 4;
		case EXCHANGE_2013:
			return 5;		
		default:
			throw new AsposeException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}

	/**
	* Gets Exchange Server version.
	* @return The same value as getExchangeType().
	*/
	public int getServerVersion()
	{
		return getExchangeType();
	}

	/**
	* Gets Exchange Server version information.
	* @return The server version as text; the mailbox info is requested first if the version is not known yet.
	*/
	public String getVersionInfo()
	{
		if (getServerVersion2() == null)
		{
			getMailboxInfo();
		}

		return formatServerVersion(getServerVersion2());
	}

	/**
	* Gets re-connection count.
	* @return The re-connection count.
	*/
	public int getReconnectCount()
	{
		return reconnectCount; 
	}

	/**
	* Sets re-connection count.
	* @param value The re-connection count; values below 1 are stored as 1.
	*/
	public void setReconnectCount(int value)
	{
		reconnectCount = MathUtil.max(1, value); 
	}

	static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();

	private ExchangeImpersonationType impersonation;

	String encoding;

	abstract static class PropertyIdResolver
	{
		abstract int resolve(String value);
	}

	private int reconnectCount = 1;
}
