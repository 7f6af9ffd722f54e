package com.aspose.email;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectingSIDType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetFolderFieldType;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;

/**
* A base class for Exchange Web Client.
*/
abstract class ExchangeClientBase3 extends EWSClient
{
	// Resolvers of property ids, keyed by property descriptor.
	static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
	abstract static class PropertyIdResolver
	{
		abstract int resolve(String ewsServer);
	}
    private Dictionary<String, Attachment> loadAttachments(RequestAttachmentIdType[] attachlist, boolean ignoreContactPhotos)
     {
         if (attachlist == null)
             throw new AsposeArgumentNullException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		if (attachlist.length < 1)
			return new Dictionary<String, Attachment>();

		GetAttachmentType request = new GetAttachmentType();
		request.setAttachmentIds(attachlist);
		request.setAttachmentShape(new AttachmentResponseShapeType());
		request.getAttachmentShape().setIncludeMimeContent(true);
		GetAttachmentResponseType response = createRequestContext().getAttachment(request);

		Dictionary<String, Attachment> files = new Dictionary<String, Attachment>();
		for (ResponseMessageType response_message : response.getResponseMessages().getItems())
		{
			if (response_message.getResponseClass() == ResponseClassType.SUCCESS)
			{
				if (TypeHelper.is(response_message, AttachmentInfoResponseMessageType.class))
				{
					AttachmentInfoResponseMessageType attach_info_resp = (AttachmentInfoResponseMessageType)response_message;
					for (AttachmentType attach : attach_info_resp.getAttachments().getItemAttachmentOrFileAttachment())
					{
						if (attach != null)
						{
							Attachment attachment = createAttachment(attach, ignoreContactPhotos);
							if (attachment != null && !files.containsKey(attachment.getObjectId().getEWSId()))
								files.addItem(attachment.getObjectId().getEWSId(), attachment);
						}
					}
				}
			}
		}

		return files;
	}

	/**
	 * Creates an Attachment from a response object. Returns null if an ignored attachment type is passed.
	 * @param attach The response object that specifies the Attachment to create.
	 * @param ignoreContactPhotos Whether contact photos are skipped.
	 * @return The attachment.
	 */
	private static Attachment createAttachment(AttachmentType attach, boolean ignoreContactPhotos)
	{
		if (attach == null)
			throw new AsposeArgumentNullException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));
		MemoryStream content = new MemoryStream();
		ContentType contentType = StringHelper.isNullOrEmpty(attach.getContentType()) ? null : new ContentType(attach.getContentType());

		FileAttachmentType fileAttach = TypeHelper.as(attach, FileAttachmentType.class);
		if (fileAttach != null)
		{
			if (fileAttach.isContactPhotoSpecified() && fileAttach.isContactPhoto() && ignoreContactPhotos)
				return null;

			if (fileAttach.getContent() != null)
				content = new MemoryStream(fileAttach.getContent());
		}
		else if (TypeHelper.is(attach, ItemAttachmentType.class))
		{
			ItemType item = ((ItemAttachmentType)attach).getItem();
			if (item.getMimeContent() != null)
				content = new MemoryStream(NumberUtil.fromBase64String(item.getMimeContent().getValue()));

			if (TypeHelper.is(item, MessageType.class))
			{
				contentType = new ContentType(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

				if (item.getMimeContent() != null && !StringHelper.isNullOrEmpty(item.getMimeContent().getCharacterSet()))
					contentType.setCharSet(item.getMimeContent().getCharacterSet());

				if (!StringHelper.isNullOrEmpty(item.getSubject()))
					contentType.setName(StringHelper.format(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}), new Object[] {StringHelper.trim(item.getSubject(), new char[] {})}));
			}
		}

		Attachment attachment = new Attachment(content, contentType, attach.getName(), attach.getContentLocation(), attach.getContentId());
		attachment.getObjectId().setEwsId(attach.getAttachmentId().getId());

		return attachment;
	}

	/**
	 * Loads the contact photo binary data.
	 * @param photos A List of all photos associated with the contact.
	 * @param attachments A List of all attachments associated with the contact.
	 */
	public void loadContactPhotoData(Iterable<ContactPhoto> photos, Iterable<Attachment> attachments)
	{
		com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> attachlist = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();

		for (ContactPhoto photo : photos)
		{
			if (photo == null)
				continue;
			RequestAttachmentIdType attach = new RequestAttachmentIdType();
			attach.setId(photo.getId().getEWSId());
			attachlist.addItem(attach);
		}

		for (Attachment attachment : attachments)
		{
			if (attachment == null)
				continue;
			RequestAttachmentIdType attach = new RequestAttachmentIdType();
			attach.setId(attachment.getObjectId().getEWSId());
			attachlist.addItem(attach);
		}

		RequestAttachmentIdType[] attachlist_array = attachlist.toArray(new RequestAttachmentIdType[] {});
		if (attachlist_array.length < 1)
			return;
		Dictionary<String, Attachment> results_list = loadAttachments(attachlist_array, false);

		for (KeyValuePair<String, Attachment> pair : results_list)
		{
			for (ContactPhoto photo : photos)
			{
				if (StringHelper.areEqual(pair.getKey(), photo.getId().getEWSId()))
					photo.setData(((MemoryStream)pair.getValue().getContentStream()).toArray());
			}

			for (Attachment attachment : attachments)
			{
				if (StringHelper.areEqual(pair.getKey(), attachment.getObjectId().getEWSId()))
					attachment.setContentStream(pair.getValue().getContentStream());
			}
		}
	}

	/**
	 * Loads the contact photo binary data.
	 * @param photos A List of all photos associated with the contact.
	 * @param attachments A List of all attachments associated with the contact.
	 */
	public void loadMapiContactPhotoData(Iterable<ContactPhoto> photos, Iterable<MapiAttachment> attachments)
	{
		com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> attachlist = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();

		for (ContactPhoto photo : photos)
		{
			if (photo == null)
				continue;
			RequestAttachmentIdType attach = new RequestAttachmentIdType();
			attach.setId(photo.getId().getEWSId());
			attachlist.addItem(attach);
		}

		for (MapiAttachment attachment : attachments)
		{
			if (attachment == null)
				continue;
			RequestAttachmentIdType attach = new RequestAttachmentIdType();
			attach.setId(attachment.getItemId());
			attachlist.addItem(attach);
		}

		RequestAttachmentIdType[] attachlist_array = attachlist.toArray(new RequestAttachmentIdType[] {});
		if (attachlist_array.length < 1)
			return;
		Dictionary<String, Attachment> results_list = loadAttachments(attachlist_array, false);

		for (KeyValuePair<String, Attachment> pair : results_list)
		{
			for (ContactPhoto photo : photos)
			{
				if (StringHelper.areEqual(pair.getKey(), photo.getId().getEWSId()))
					photo.setData(((MemoryStream)pair.getValue().getContentStream()).toArray());
			}

			for (MapiAttachment attachment : attachments)
			{
				if (StringHelper.areEqual(pair.getKey(), attachment.getItemId()))
				{
					MemoryStream ms = new MemoryStream();
					byte[] buf = new byte[1024 * 1024];
					int len = 0;
					while ((len = pair.getValue().getContentStream().read(buf, 0, buf.length)) > 0)
						ms.write(buf, 0, len);
					attachment.setBinaryData(ms.toArray());
				}
			}
		}
	}

	/**
	 * Mail-enables a public folder.
	 * @param folderUri The URI of the public folder to mail-enable.
	 */
	public void mailEnablePublicFolder(String folderUri)
	{
		setPublicFolderMailEnabled(folderUri, true);
	}
	
	/**
	 * Mail-disables a public folder.
	 * @param folderUri The URI of the public folder to mail-disable.
	 */
	public void mailDisablePublicFolder(String folderUri)
	{
		setPublicFolderMailEnabled(folderUri, false);
	}

	private void setPublicFolderMailEnabled(String folderUri, boolean enabled)
	{
		if (StringHelper.isNullOrEmpty(folderUri))
			throw new AsposeArgumentException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		// The flag is written through two extended properties.
		PathToExtendedFieldType mailEnabledPathOld = new PathToExtendedFieldType();
		mailEnabledPathOld.setPropertyTag(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));
		mailEnabledPathOld.setPropertyType(MapiPropertyTypeType.BOOLEAN);
		ExtendedPropertyType mailEnabledPropOld = new ExtendedPropertyType();
		mailEnabledPropOld.setExtendedFieldURI(mailEnabledPathOld);
		mailEnabledPropOld.setItem(enabled ? "1" : "0");
		FolderType folderOld = new FolderType();
		folderOld.setExtendedProperty(new ExtendedPropertyType[] { mailEnabledPropOld });
		SetFolderFieldType setFieldsOld = new SetFolderFieldType();
		setFieldsOld.setItem(mailEnabledPathOld);
		setFieldsOld.setItem1(folderOld);

		PathToExtendedFieldType mailEnabledPathNew = new PathToExtendedFieldType();
		mailEnabledPathNew.setPropertyTag(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));
		mailEnabledPathNew.setPropertyType(MapiPropertyTypeType.BOOLEAN);
		ExtendedPropertyType mailEnabledPropNew = new ExtendedPropertyType();
		mailEnabledPropNew.setExtendedFieldURI(mailEnabledPathNew);
		mailEnabledPropNew.setItem(enabled ? "1" : "0");
		FolderType folderNew = new FolderType();
		folderNew.setExtendedProperty(new ExtendedPropertyType[] { mailEnabledPropNew });
		SetFolderFieldType setFieldsNew = new SetFolderFieldType();
		setFieldsNew.setItem(mailEnabledPathNew);
		setFieldsNew.setItem1(folderNew);

		FolderChangeType change = new FolderChangeType();
		change.setItem(toFolderId(folderUri));
		change.setUpdates(new FolderChangeDescriptionType[] { setFieldsNew, setFieldsOld });
		UpdateFolderType update = new UpdateFolderType();
		update.setFolderChanges(new FolderChangeType[] { change });

		UpdateFolderResponseType response = createRequestContext().updateFolder(update);
		if (response.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}), 
				new Object[] {TypeHelper.toObject(response.getResponseMessages().getItems().get(0).getResponseCode()), response.getResponseMessages().getItems().get(0).getMessageText()}));
	}
	
	/**
	 * Returns information about a public folder.
	 * @param folder The public folder URI.
	 * @return An ExchangeFolderInfo instance that contains data about the folder.
	 */
	public ExchangeFolderInfo getFolderInfo(String folder)
	{
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		GetFolderType request = new GetFolderType();
		request.setFolderIds(new BaseFolderIdType[] { toFolderId(folder) });
		request.setFolderShape(new FolderResponseShapeType());
		request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		request.getFolderShape().setAdditionalProperties(new BasePathToElementType[] { });
		request.getFolderShape().getAdditionalProperties().add(toPathToExtendedField(KnownPropertyList.MESSAGE_SIZE));

		GetFolderResponseType response = createRequestContext().getFolder(request);
		if (response.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}), 
				new Object[] {TypeHelper.toObject(response.getResponseMessages().getItems().get(0).getResponseCode()), response.getResponseMessages().getItems().get(0).getMessageText()}));

		return toExchangeFolderInfo(((FolderInfoResponseMessageType)response.getResponseMessages().getItems().get(0)).getFoldersArray()[0]);
	}
	
	/**
	 * Impersonates a user.
	 * @param valueType The kind of identifier given in value.
	 * @param value The identifier of the user to impersonate.
	 */
	public void impersonateUser(int valueType, String value)
	{
		ExchangeImpersonationType info = new ExchangeImpersonationType();
		info.setConnectingSID(new ConnectingSIDType());

		switch (valueType)
		{
			case 0:
				info.getConnectingSID().setPrimarySmtpAddress(value);
				break;
			case 1:
				info.getConnectingSID().setPrincipalName(value);
				break;
			case 2:
				info.getConnectingSID().setSID(value);
				break;
			case 3:
				info.getConnectingSID().setSmtpAddress(value);
				break;
			default:
				throw new AsposeException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));
		}

		setImpersonation(info);
	}

	/**
	 * Stops impersonation.
	 */
	public void resetImpersonation()
	{
		setImpersonation((ExchangeImpersonationType)null);
	}

	/**
	 * Delegates Exchange mailbox access to another user.
	 * @param delegateSmtpAddress The SMTP address of the user to delegate access to.
	 * @param permissionLevel The permission level granted to the user.
	 * @param mailbox The mailbox that the access is delegated for.
	 */
	public void delegateAccess(String delegateSmtpAddress, int permissionLevel, String mailbox)
	{
		if (StringHelper.isNullOrEmpty(delegateSmtpAddress))
		    throw new AsposeArgumentException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		delegateAccess(new ExchangeDelegateUser(delegateSmtpAddress, permissionLevel), mailbox);
	}

	/**
	 * Delegates Exchange mailbox access to the another user.
	 * @param delegateUser The user to delegate access to.
	 * @param mailbox The mailbox that the access is delegated for.
	 */
	public void delegateAccess(ExchangeDelegateUser delegateUser, String mailbox)
	{
		if (delegateUser == null)
		    throw new AsposeArgumentNullException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		ExchangeDelegateUserCollection users = new ExchangeDelegateUserCollection();
		users.addItem(delegateUser);

		delegateAccess(users, mailbox);
	}

	/**
	 * Delegates Exchange mailbox access to the another user.
	 * @param delegateUsers The collection of users to delegate access to.
	 * @param mailbox The mailbox that the access is delegated for.
	 */
	public void delegateAccess(ExchangeDelegateUserCollection delegateUsers, String mailbox)
	{
		if (delegateUsers == null)
		    throw new AsposeArgumentNullException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		if (StringHelper.isNullOrEmpty(mailbox))
		    throw new AsposeArgumentException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		if (delegateUsers.size() == 0)
			return;

		if (createRequestContext().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
		    throw new ExchangeException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		AddDelegateType request = new AddDelegateType();
		if (!StringHelper.isNullOrEmpty(mailbox))
		{
			request.setMailbox(new EmailAddressType());
			request.getMailbox().setEmailAddress(mailbox);
		}

		request.setDelegateUsers(new DelegateUserType[delegateUsers.size()]);
		for (int i = 0; i < delegateUsers.size(); i++)
			request.getDelegateUsers().add(toDelegateUserType(delegateUsers.get_Item(i)));

		AddDelegateResponseMessageType response = createRequestContext().addDelegate(request);
		if (response.getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}),
				new Object[] {TypeHelper.toObject(response.getResponseCode()), response.getMessageText()}));

		checkDelegateResponses(response.getResponseMessagesArray(), request.getDelegateUsersArray());
	}

	/**
	 * Returns details about the delegates that have mailbox access.
	 * @param mailbox The name of the mailbox to query.
	 * @return The collection of delegates.
	 */
	public ExchangeDelegateUserCollection listDelegates(String mailbox)
	{
		if (StringHelper.isNullOrEmpty(mailbox))
		    throw new AsposeArgumentException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		if (createRequestContext().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
		    throw new ExchangeException(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}));

		GetDelegateType request = new GetDelegateType();
		request.setIncludePermissions(true);
		if (!StringHelper.isNullOrEmpty(mailbox))
		{
			request.setMailbox(new EmailAddressType());
			request.getMailbox().setEmailAddress(mailbox);
		}

		GetDelegateResponseMessageType response = createRequestContext().getDelegate(request);
		if (response.getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(com.aspose.email.ResourceStringDecoder.decode(new byte[]{}),
				new Object[] {TypeHelper.toObject(response.getResponseCode()), response.getMessageText()}));

		ExchangeDelegateUserCollection users = new ExchangeDelegateUserCollection();
		if (response.getResponseMessages() != null && response.getResponseMessages().size() >= 0) {
			for (DelegateUserResponseMessageType responseMessage : response.getResponseMessagesArray()) {
				if (responseMessage.getDelegateUser() != null) {
					users.addItem(toDelegateUser(responseMessage.getDelegateUser()));
				}
			}
		}

		return users;
	}
}
