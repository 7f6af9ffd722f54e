package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.List;

abstract class ExchangeClientBase3 extends EWSClient
{
    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
    private ExchangeImpersonationType impersonation;

    static abstract class PropertyIdResolver
    {
        abstract int resolve(String value);
    }

    /**
     * Returns string representation of the server version.
     *
     * @param info The server version.
     * @return String representation of the server version, empty if the major version is not specified.
     */
    private String formatServerVersion(ServerVersionInfo info)
    {
        String output = StringHelper.EMPTY;
        if (info.getMajorVersionSpecified())
        {
            if (!info.getMinorVersionSpecified())
            {
                output = com.aspose.email.internal.core.Int32Helper.format(info.getMajorVersion().intValue(), CultureHelper.getCurrentCulture());
            }
            else if (!info.getMajorBuildNumberSpecified())
            {
                output = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {
                    IntegerFormatter.toObject(info.getMajorVersion()),
                    IntegerFormatter.toObject(info.getMinorVersion())
});
            }
            else if (!info.getMinorBuildNumberSpecified())
            {
                output = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {
                    IntegerFormatter.toObject(info.getMajorVersion()),
                    IntegerFormatter.toObject(info.getMinorVersion()),
                    IntegerFormatter.toObject(info.getMajorBuildNumber())
});
            }
            else
            {
                output = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {
                    IntegerFormatter.toObject(info.getMajorVersion()),
                    IntegerFormatter.toObject(info.getMinorVersion()),
                    IntegerFormatter.toObject(info.getMajorBuildNumber()),
                    IntegerFormatter.toObject(info.getMinorBuildNumber())
});
            }
        }
        return output;
    }

    /**
     * Saves a fetched message to a stream.
     *
     * @param messageUri Message id.
     * @param stream Output stream to save message to.
     */
    public void saveMessage(String messageUri, OutputStream stream)
    {
        StreamOperations.execute(new StreamAction(stream)
        {
            @Override
            public void invoke(Stream wrapped)
            {
                ExchangeClientBase3.this.saveMessageInternal(messageUri, wrapped);
            }
        });
    }

    public void saveMessageInternal(String messageUri, Stream stream)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        MailMessage mm = fetchMessage(messageUri);
        if (mm != null)
        {
            mm.saveAsEml(stream);
        }
    }

    /**
     * Saves a fetched message to a file.
     *
     * @param messageUri Message id.
     * @param path Name of a file to save message to.
     */
    public void saveMessage(String messageUri, String path)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(path))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        FileStream fs = new FileStream(path, 2, 2);
        try
        {
            saveMessageInternal(messageUri, fs);
            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
            {
                fs.dispose();
            }
        }
    }

    private ItemType[] fetchItemsById(Iterable<ItemIdType> itemIds)
    {
        return fetchItems(itemIds, DefaultShapeNamesType.ID_ONLY);
    }

    private ItemType[] fetchItems(Iterable<ItemIdType> itemIds, DefaultShapeNamesType shape)
    {
        if (itemIds == null)
        {
            return new ItemType[0];
        }

        Iterable<ItemIdType> ids = itemIds;
        com.aspose.email.system.collections.generic.List<ItemIdType> arr = new com.aspose.email.system.collections.generic.List<ItemIdType>();
        for (ItemIdType id : ids)
        {
            id.setChangeKey(null);
            arr.addItem(id);
        }

        if (arr.size() == 0)
        {
            return new ItemType[0];
        }

        GetItemType getItem = new GetItemType();
        getItem.setItemIds(arr.toArray(new BaseItemIdType[0]));
        getItem.setItemShape(new ItemResponseShapeType());
        getItem.getItemShape().setBaseShape(shape);

        GetItemResponseType response = createRequestContext().getItem(getItem);

        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        StringAccumulator errorMessage = new StringAccumulator();
        for (ItemInfoResponseMessageType rm : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
        {
            if (rm.getResponseClass() == ResponseClassType.ERROR)
            {
                if (errorMessage.length() > 0)
                {
                    errorMessage.appendLine();
                }
                errorMessage.appendFormat("Object(s) retrieving failed. Response code: {0}, Message text: {1}", new Object[] {
                    IntegerFormatter.toObject(rm.getResponseCode()),
                    rm.getMessageText()
});
            }
            else
            {
                items.addItem(rm.getItems().getItems()[0]);
            }
        }

        if (errorMessage.length() > 0)
        {
            throw new ExchangeException(errorMessage.toString());
        }

        return items.toArray(new ItemType[0]);
    }

    /**
     * Sets a read flag on the specified message.
     *
     * @param messageUri The id of the message that gets marked as read.
     */
    public void setReadFlag(String messageUri)
    {
        setReadFlag(messageUri, true);
    }

    /**
     * Sets a read flag on the specified message.
     *
     * @param messageUri The id of the message that gets marked as read.
     * @param isRead The desired read flag state.
     */
    public void setReadFlag(String messageUri, boolean isRead)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        ItemIdType itemId = parseItemId(messageUri);

        ItemType[] items = fetchItemsById(Array.toGenericList(new ItemIdType[] { itemId }));
        itemId = items[0].getItemId();

        SetItemFieldType fieldUpdate = new SetItemFieldType();
        PathToUnindexedFieldType fieldURI = new PathToUnindexedFieldType();
        MessageType msgItem = new MessageType();
        msgItem.setRead(isRead);
        fieldUpdate.setItem1(msgItem);
        fieldURI.setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
        fieldUpdate.setItem(fieldURI);

        ItemChangeType[] itemChanges = new ItemChangeType[] { new ItemChangeType() };
        itemChanges[0].setUpdates(new ItemChangeDescriptionType[1]);
        itemChanges[0].getUpdates().add(fieldUpdate);
        itemChanges[0].setItem(new ItemIdType());
        itemChanges[0].getItem().setId(itemId.getId());
        itemChanges[0].getItem().setChangeKey(itemId.getChangeKey());

        UpdateItemType updateItem = new UpdateItemType();
        updateItem.setItemChanges(itemChanges);
        updateItem.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
        updateItem.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        UpdateItemResponseType itemResponse = createRequestContext().updateItem(updateItem);

        if (((ResponseMessageType) itemResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
        {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {
                IntegerFormatter.toObject(((ResponseMessageType) itemResponse.getResponseMessages().getItems().get(0)).getResponseCode()),
                ((ResponseMessageType) itemResponse.getResponseMessages().getItems().get(0)).getMessageText()
}));
        }
    }

    /**
     * Finds mail tracking reports. (Introduced in Exchange 2010)
     *
     * @param options Find message tracking report options.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Gets a mail tracking report. (Introduced in Exchange 2010)
     *
     * @param options Get message tracking report options.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Gets information about mail tips. (Introduced in Exchange 2010)
     *
     * @param options Get mail tips options.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public MailTips[] getMailTips(GetMailTipsOptions options)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Creates a new user configuration object. (Introduced in Exchange 2010)
     *
     * @param userConfiguration The user configuration object.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void createUserConfiguration(UserConfiguration userConfiguration)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Update an existing user configuration object. (Introduced in Exchange 2010)
     *
     * @param userConfiguration The user configuration object.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void updateUserConfiguration(UserConfiguration userConfiguration)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Gets a user configuration object. (Introduced in Exchange 2010)
     *
     * @param userConfigurationName The user configuration name.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Deletes a user configuration object. (Introduced in Exchange 2010)
     *
     * @param userConfigurationName The user configuration name.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Creates an inbox rule in mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param rule Inbox rule.
     */
    public void createInboxRule(InboxRule rule)
    {
        createInboxRule(rule, null);
    }

    /**
     * Creates an inbox rule in mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param rule Inbox rule.
     * @param mailbox Delegate mailbox address (null for current).
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void createInboxRule(InboxRule rule, String mailbox)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Updates an inbox rule in mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param rule Inbox rule.
     */
    public void updateInboxRule(InboxRule rule)
    {
        updateInboxRule(rule, null);
    }

    /**
     * Updates an inbox rule in mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param rule Inbox rule.
     * @param mailbox Delegate mailbox address (null for current).
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void updateInboxRule(InboxRule rule, String mailbox)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Creates instance of EmailAddressType
     *
     * @param address Mail address.
     * @return Instance of type EmailAddressType.
     */
    protected EmailAddressType toEmailAddressType(MailAddress address)
    {
        EmailAddressType mr = new EmailAddressType();

        if (StringHelper.isNullOrEmpty(address.getId().getEWSId()))
        {
            mr.setEmailAddress(address.getAddress());
            mr.setName(address.getDisplayName());
        }
        else
        {
            mr.setMailboxType(MailboxTypeType.PRIVATE_DL);
            ItemIdType id = new ItemIdType();
            id.setId(address.getId().getEWSId());
            mr.setItemId(id);
        }

        return mr;
    }

    /**
     * Deletes inbox rule from mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param ruleId Inbox rule identifier.
     */
    public void deleteInboxRule(String ruleId)
    {
        deleteInboxRule(ruleId, null);
    }

    /**
     * Deletes inbox rule from mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param ruleId Inbox rule identifier.
     * @param mailbox Delegate mailbox address (null for current).
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void deleteInboxRule(String ruleId, String mailbox)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Gets inbox rules from mailbox. (Introduced in Exchange 2010 SP1)
     */
    public InboxRule[] getInboxRules()
    {
        return getInboxRules(null);
    }

    /**
     * Gets inbox rules from mailbox. (Introduced in Exchange 2010 SP1)
     *
     * @param mailbox Delegate mailbox address (null for current).
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public InboxRule[] getInboxRules(String mailbox)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Exports items. (Introduced in Exchange 2010 SP1)
     *
     * @param itemIds Identifiers of items to be exported.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public ExchangeStreamedItem[] exportItems(String... itemIds)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Updates items. (Introduced in Exchange 2010 SP1)
     *
     * @param items Items to update.
     * @param parentFolderUri The id of the parent folder of updated items.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Creates items. (Introduced in Exchange 2010 SP1)
     *
     * @param items Items to create.
     * @param parentFolderUri The id of the parent folder of the items to be imported into.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Finds conversations. (Introduced in Exchange 2010 SP1)
     *
     * @param folderId The parent folder id. Conversation items will be search in the specified folder.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public ExchangeConversation[] findConversations(String folderId)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Deletes conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     */
    public void deleteConversationItems(String conversationId)
    {
        deleteConversationItems(conversationId, null);
    }

    /**
     * Deletes conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param contextFolderId The id of the context folder.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void deleteConversationItems(String conversationId, String contextFolderId)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Moves conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param destinationFolderId The id of the destination folder.
     */
    public void moveConversationItems(String conversationId, String destinationFolderId)
    {
        moveConversationItems(conversationId, null, destinationFolderId);
    }

    /**
     * Moves conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param contextFolderId The id of the context folder.
     * @param destinationFolderId The id of the destination folder.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Copies conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param destinationFolderId The id of the destination folder.
     */
    public void copyConversationItems(String conversationId, String destinationFolderId)
    {
        copyConversationItems(conversationId, null, destinationFolderId);
    }

    /**
     * Copies conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param contextFolderId The id of the context folder.
     * @param destinationFolderId The id of the destination folder.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Sets a read flag on the specified conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param isRead The desired read flag state.
     */
    public void setConversationReadState(String conversationId, boolean isRead)
    {
        setConversationReadState(conversationId, null, isRead);
    }

    /**
     * Sets a read flag on the specified conversation items. (Introduced in Exchange 2010 SP1)
     *
     * @param conversationId The id of the conversation.
     * @param contextFolderId The id of the context folder.
     * @param isRead The desired read flag state.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Copies a specified item to the target folder.
     *
     * @param itemUri Identifier of message to copy.
     * @param destinationFolderUri The id of the destination folder.
     * @return The identifier of the copied message.
     */
    public String copyItem(String itemUri, String destinationFolderUri)
    {
        if (StringHelper.isNullOrEmpty(itemUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(destinationFolderUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        ItemIdType itemId = new ItemIdType();
        itemId.setId(itemUri);

        ItemIdType[] itemsIds = new ItemIdType[] { itemId };

        CopyItemType copyItem = new CopyItemType();
        copyItem.setItemIds(itemsIds);
        copyItem.setToFolderId(new TargetFolderIdType());
        copyItem.getToFolderId().setItem(toFolderId(destinationFolderUri));

        List<ItemInfoResponseMessageType> responseMessages = (List<ItemInfoResponseMessageType>) (List) createRequestContext().copyItem(copyItem).getResponseMessages().getItems();

        MessageType item = null;
        for (ItemInfoResponseMessageType responseMessage : responseMessages)
        {
            if (responseMessage.getResponseClass() != ResponseClassType.ERROR
                && responseMessage.getItems() != null
                && responseMessage.getItems().getItems() != null
                && responseMessage.getItems().getItems().length >= 1)
            {
                item = IntegerFormatter.asType(responseMessage.getItems().getItems()[0], MessageType.class);
            }
            else
            {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }
        }

        if (item == null)
        {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return item.getItemId().getId();
    }

    /**
     * Deletes all content of the folder. (Introduced in Exchange 2010)
     *
     * @param folderUri Folder id.
     */
    public void emptyFolder(String folderUri)
    {
        emptyFolder(folderUri, 0);
    }

    /**
     * Deletes all content of the folder. (Introduced in Exchange 2010)
     *
     * @param folderUri Folder id.
     * @param options Deletion flags.
     * @throws ExchangeException always, as this server version does not support the operation.
     */
    public void emptyFolder(String folderUri, int options)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[] {
                getVersionInfo()
}));
    }

    /**
     * Fetches a single attachment from the server
     *
     * @param attachmentUri Id of the attachment
     * @return The attachment fetched from the server, or null if none was returned
     */
    public Attachment fetchAttachment(String attachmentUri)
    {
        AttachmentCollection atts = fetchAttachments(Array.toGenericList(new String[] { attachmentUri }), true);
        return atts.size() > 0 ? atts.get_Item(0) : null;
    }

    /**
     * Fetches attachments from the server.
     *
     * @param ids IDs of attachments to fetch.
     * @param loadContent Flag passed on when loading the attachments.
     * @return A collection of fetched attachments.
     */
    public AttachmentCollection fetchAttachments(Iterable<String> ids, boolean loadContent)
    {
        if (ids == null)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        Iterable<String> attachmentIds = ids;
        com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> arr = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();
        for (String id : attachmentIds)
        {
            RequestAttachmentIdType attachment = new RequestAttachmentIdType();
            attachment.setId(id);
            arr.addItem(attachment);
        }

        RequestAttachmentIdType[] types = arr.toArray(new RequestAttachmentIdType[0]);
        if (types.length < 1)
        {
            return new AttachmentCollection();
        }

        return collectAttachments(types, loadContent);
    }

    /**
     * Collect attachments from internal attachments collection.
     *
     * @param attachmentIds Ids of attachments to collect.
     * @param loadContent Flag passed on when loading the attachments.
     * @return Collection of attachments.
     */
    protected AttachmentCollection collectAttachments(RequestAttachmentIdType[] attachmentIds, boolean loadContent)
    {
        AttachmentCollection attachments = new AttachmentCollection();
        for (KeyValuePair<String, Attachment> attachment : loadAttachments(attachmentIds, loadContent))
        {
            attachments.addItem(attachment.getValue());
        }

        return attachments;
    }
}
