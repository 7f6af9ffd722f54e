package com.aspose.email;
import com.aspose.email.internal.helpers.StaticUtils;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotificationEventTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PullSubscriptionRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;

abstract class ExchangeClientBase3 extends EWSClient
{
    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
	/// <summary>
	/// Lists all public folders.
    /// </summary>
    /// <returns>The collection of exchange folder infos.</returns>
    public ExchangeFolderInfoCollection listPublicFolders()
    {
        FindFolderType findFolderRequest = new FindFolderType();

        findFolderRequest.setFolderShape(new FolderResponseShapeType());
        findFolderRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

        DistinguishedFolderIdType folderId = new DistinguishedFolderIdType();
        folderId.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        findFolderRequest.setParentFolderIds(new BaseFolderIdType[] { folderId });

        List<PropertyDescriptor> properties = new List<PropertyDescriptor>();
        properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN }));

        findFolderRequest.getFolderShape().setAdditionalProperties(toPathElements(properties,
            getAdditionalPropertyPaths(findFolderRequest.getFolderShape().getAdditionalProperties())));

        findFolderRequest.setTraversal(FolderQueryTraversalType.SHALLOW);

        FindFolderResponseMessageType response = StaticUtils.safe_cast(createRequestContext().findFolder(findFolderRequest).getResponseMessages().getItems().get(0), FindFolderResponseMessageType.class);

        if (response != null)
        {
            if (response.getResponseClass() == ResponseClassType.SUCCESS)
            {
                ExchangeFolderInfoCollection infoCollection = new ExchangeFolderInfoCollection();
                for (BaseFolderType folderType : response.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder())
                {
                    infoCollection.addItem(toExchangeFolderInfo(folderType));
                }
                return infoCollection;
            }
        }
        return new ExchangeFolderInfoCollection();
    }
	/// <summary>
	/// Lists sub folders of specified parent folder.
    /// </summary>
    /// <param name="parentFolderUri">The parent folder uri.</param>
    /// <returns>The collection of exchange folder infos.</returns>
    public ExchangeFolderInfoCollection listSubFolders(String parentFolderUri)
    {
        return listSubFoldersPath(parentFolderUri, null);
    }

    private ExchangeFolderInfoCollection listSubFoldersPath(String parentFolderUri, String subfolderPath)
    {
        if (StringExtensions.isNullOrEmpty(parentFolderUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        BaseFolderIdType parentId = (BaseFolderIdType)toFolderId(parentFolderUri);
        ExchangeFolderInfoCollection folderInfos = listFoldersByPath(parentId, subfolderPath);
        return folderInfos;
    }

    private ExchangeFolderInfoCollection listFoldersByPath(BaseFolderIdType parentId, String subFolderPath)
    {
        if (parentId == null)
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        FindFolderType findFolderRequest = new FindFolderType();

        findFolderRequest.setTraversal(FolderQueryTraversalType.SHALLOW);
        findFolderRequest.setParentFolderIds(new BaseFolderIdType[] { parentId });
        findFolderRequest.setFolderShape(new FolderResponseShapeType());
        findFolderRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        {
            List<PropertyDescriptor> properties;

            properties = new List<PropertyDescriptor>();

            properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN, KnownPropertyList.MESSAGE_SIZE }));


            findFolderRequest.getFolderShape().setAdditionalProperties(toPathElements(properties,
                getAdditionalPropertyPaths(findFolderRequest.getFolderShape().getAdditionalProperties())));

        }

        String folderNameToSearch;
        String remainingPath;
        folderNameToSearch = null;
        remainingPath = null;

        if (subFolderPath != null)
        {
            int spl;
            spl = StringExtensions.indexOf(subFolderPath, "/");

            folderNameToSearch = getUseSlashAsFolderSeparator() && spl > -1 ? StringExtensions.substring(subFolderPath, 0, spl) : subFolderPath;
            remainingPath = getUseSlashAsFolderSeparator() && spl > -1 ? StringExtensions.substring(subFolderPath, spl + 1) : null;
        }

        if (!StringExtensions.isNullOrEmpty(folderNameToSearch))
        {
            IsEqualToType equalQuery = new IsEqualToType();

			PathToUnindexedFieldType displayNamePath
				= new PathToUnindexedFieldType();

            displayNamePath.setFieldURI(UnindexedFieldURIType.FOLDER_DISPLAY_NAME);
            equalQuery.setItem(displayNamePath);

			equalQuery.setFieldURIOrConstant(new FieldURIOrConstantType());
			ConstantValueType searchVal = new ConstantValueType();
            searchVal.setValue(folderNameToSearch);
            equalQuery.getFieldURIOrConstant().setItem(searchVal);

            findFolderRequest.setRestriction(new RestrictionType());
            findFolderRequest.getRestriction().setItem(equalQuery);
        }

        FindFolderResponseMessageType response =
			(FindFolderResponseMessageType) createRequestContext().findFolder(findFolderRequest).getResponseMessages().getItems()
				.get(0);

        ExchangeFolderInfoCollection infoCollection = new ExchangeFolderInfoCollection();

        if (response.getResponseClass() == ResponseClassType.SUCCESS)
        {
			for (BaseFolderType fi
				: response.getRootFolder().getFolders()
				.getFolderOrCalendarFolderOrContactsFolder())
			{
				ExchangeFolderInfo fInfo = toExchangeFolderInfo(fi);
				infoCollection.addItem(fInfo);

				if (getUseSlashAsFolderSeparator() && !StringExtensions.isNullOrEmpty(remainingPath) && StringExtensions.areEqual(StringExtensions.ToLowerInvariant(fInfo.getDisplayName()), StringExtensions.ToLowerInvariant(folderNameToSearch)))
				{
					return listSubFoldersPath(fInfo.getUri(), remainingPath);
				}
			}
            return infoCollection;
        }
        else
        {
            return infoCollection;
        }
    }

	/** Lists the sub folders by folder page.
    
    @param parentFolderUri URI of a parent folder.
    @param page The page to fill with the sub folders.
    @return The filled ExchangeFolderPageInfo object.
    */
    public ExchangeFolderPageInfo listSubFoldersByPage(String parentFolderUri, PageInfo page)
    {
        if (StringExtensions.isNullOrEmpty(parentFolderUri))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeFolderPageInfo pageInfo = (ExchangeFolderPageInfo)page;

        BaseFolderIdType parentId = toFolderId(parentFolderUri);

        IndexedPageViewType indexedPageView = new IndexedPageViewType();

        indexedPageView.setMaxEntriesReturned(pageInfo.getItemsPerPage() <= 0 ? Integer.MAX_VALUE : pageInfo.getItemsPerPage());
        indexedPageView.setOffset(pageInfo.getItemsPerPage() * pageInfo.getPageOffset());
        indexedPageView.setBasePoint(IndexBasePointType.BEGINNING);


        FindFolderType findFolderRequest = new FindFolderType();

        findFolderRequest.setTraversal(FolderQueryTraversalType.SHALLOW);
        findFolderRequest.setParentFolderIds(new BaseFolderIdType[] { parentId });
        findFolderRequest.setFolderShape(new FolderResponseShapeType());
        findFolderRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        {
            List<PropertyDescriptor> properties;

            properties = new List<PropertyDescriptor>();

            properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN }));


            findFolderRequest.getFolderShape().setAdditionalProperties(toPathElements(properties,
                getAdditionalPropertyPaths(findFolderRequest.getFolderShape().getAdditionalProperties())));

        }

        if (pageInfo.getItemsPerPage() > 0)
        {
            findFolderRequest.setItem(indexedPageView);
        }

        FindFolderResponseType response = createRequestContext().findFolder(findFolderRequest);

        if (response.getResponseMessages().getItems() != null && response.getResponseMessages().getItems().size() >= 1)
        {
            FindFolderResponseMessageType responseMessage = (FindFolderResponseMessageType)response.getResponseMessages().getItems().get(0);

            if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new InvalidOperationException(StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{StaticUtils.asString(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
            }
            Iterable<BaseFolderType> folders = responseMessage.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder();
            if (responseMessage.getRootFolder().getTotalItemsInViewSpecified())
                pageInfo.setTotalCount(responseMessage.getRootFolder().getTotalItemsInView());
            if (responseMessage.getRootFolder().getIncludesLastItemInRangeSpecified())
                pageInfo.setLastPage(responseMessage.getRootFolder().isIncludesLastItemInRange());
            for (BaseFolderType folder : folders)
            {
                pageInfo.getItems().addItem(toExchangeFolderInfo(folder));
            }
        }

        return pageInfo;
    }
	/// <summary>
	/// Lists the sub folders by folder page.
    /// </summary>
    /// <param name="parentFolderUri">The parent folder uri.</param>
    /// <param name="itemsPerPage">The items per page.</param>
    public ExchangeFolderPageInfo listSubFoldersByPage(String parentFolderUri, int itemsPerPage)
    {
        return listSubFoldersByPage(parentFolderUri, new ExchangeFolderPageInfo(itemsPerPage, 0));
    }
	/// <summary>
	/// Lists the sub folders by folder page.
    /// </summary>
    /// <param name="parentFolderUri">The parent folder uri.</param>
    /// <param name="itemsPerPage">The items per page.</param>
    /// <param name="pageOffset">Index of the page.</param>
    public ExchangeFolderPageInfo listSubFoldersByPage(String parentFolderUri, int itemsPerPage, int pageOffset)
    {
        return listSubFoldersByPage(parentFolderUri, new ExchangeFolderPageInfo(itemsPerPage, pageOffset));
    }

    protected Object syncLock = new Object();

    /// <summary>
	/// Updates the subscription for notification events.
    /// Any existing subscription is reset first; nothing is subscribed if no folder has both a notification delegate and an event filter.
    /// </summary>
    public void updateSubscription()
    {
        resetSubscription();

        serviceClient = createRequestContext();
        if (folderKeys == null)
        {
            folderKeys = new Dictionary<String, Integer>();
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getRootUri())).getId(), 1);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getCalendarUri())).getId(), 2);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getContactsUri())).getId(), 3);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getDeletedItemsUri())).getId(), 4);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getDraftsUri())).getId(), 5);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getInboxUri())).getId(), 6);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getJournalUri())).getId(), 7);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getNotesUri())).getId(), 8);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getOutboxUri())).getId(), 9);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getSentItemsUri())).getId(), 10);
            folderKeys.addItem(((FolderIdType)toFolderId(getMailboxInfo().getTasksUri())).getId(), 11);
        }
        SubscribeType subReq = buildSubscribeRequest();

        if (subReq == null)
        {
            return;
        }
        SubscribeResponseType subResp = serviceClient.subscribe(subReq);

        SubscribeResponseMessageType sp = (SubscribeResponseMessageType)StaticUtils.<SubscribeResponseMessageType>safe_cast(subResp
            .getResponseMessages().getItems().get(0), SubscribeResponseMessageType.class);

        if (sp != null)
        {
            if (sp.getResponseClass() == ResponseClassType.ERROR)
            {

                throw new ExchangeException(StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{StaticUtils.asString(((ResponseMessageType)subResp.getResponseMessages().getItems().get(0)).getResponseCode()),
                        ((ResponseMessageType)subResp.getResponseMessages().getItems().get(0)).getMessageText()}));
            }
            subscriptionId = sp.getSubscriptionId();
            watermark = sp.getWatermark();
        }
        synchronized(syncLock)
        {
            cancellation = new CancellationSource();
            notificationPoller = new NotificationWorker(new StateCallback<Object>() {
					@Override
					public void call(Object state) { ExchangeClientBase3.this.pollNotifications((Object)ExchangeClientBase3.this.folderKeys); }
				}, cancellation.getToken(), cancellation.getToken().getWaitHandle(), 2);
            notificationPoller.start();
        }
    }

    private SubscribeType buildSubscribeRequest()
    {
        List<BaseFolderIdType> folderIds = new List<BaseFolderIdType>();
        int effectiveFilter = 0;
        if (CalendarFolderServerNotificationsDelegate != null && getCalendarFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.CALENDAR);
            folderIds.addItem(dfid);
            effectiveFilter |= getCalendarFolderEventFilter();
        }

        if (ContactsFolderServerNotificationsDelegate != null && getContactsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.CONTACTS);
            folderIds.addItem(dfid);
            effectiveFilter |= getContactsFolderEventFilter();
        }

        if (DeletedItemsFolderServerNotificationsDelegate != null && getDeletedItemsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.DELETEDITEMS);
            folderIds.addItem(dfid);
            effectiveFilter |= getDeletedItemsFolderEventFilter();
        }

        if (DraftsFolderServerNotificationsDelegate != null && getDraftsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.DRAFTS);
            folderIds.addItem(dfid);
            effectiveFilter |= getDraftsFolderEventFilter();
        }

        if (InboxFolderServerNotificationsDelegate != null && getInboxFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.INBOX);
            folderIds.addItem(dfid);
            effectiveFilter |= getInboxFolderEventFilter();
        }

        if (JournalFolderServerNotificationsDelegate != null && getJournalFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.JOURNAL);
            folderIds.addItem(dfid);
            effectiveFilter |= getJournalFolderEventFilter();
        }

        if (NotesFolderServerNotificationsDelegate != null && getNotesFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.NOTES);
            folderIds.addItem(dfid);
            effectiveFilter |= getNotesFolderEventFilter();
        }

        if (OutboxFolderServerNotificationsDelegate != null && getOutboxFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.OUTBOX);
            folderIds.addItem(dfid);
            effectiveFilter |= getOutboxFolderEventFilter();
        }

        if (RootFolderServerNotificationsDelegate != null && getRootFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
            folderIds.addItem(dfid);
            effectiveFilter |= getRootFolderEventFilter();
        }

        if (SentItemsFolderServerNotificationsDelegate != null && getSentItemsFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.SENTITEMS);
            folderIds.addItem(dfid);
            effectiveFilter |= getSentItemsFolderEventFilter();
        }

        if (TasksFolderServerNotificationsDelegate != null && getTasksFolderEventFilter() != 0)
        {
            DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
            dfid.setId(DistinguishedFolderIdNameType.TASKS);
            folderIds.addItem(dfid);
            effectiveFilter |= getTasksFolderEventFilter();
        }

        if (folderIds.size() == 0)
        {
            return null;
        }
        BaseFolderIdType[] folders = folderIds.toArray(new BaseFolderIdType[0]);
        List<NotificationEventTypeType> events = new List<NotificationEventTypeType>();

        // each bit of the combined event filter selects one notification event type
        if ((effectiveFilter & 1) == 1)
        {
            events.addItem(NotificationEventTypeType.COPIED_EVENT);
        }
        if ((effectiveFilter & 2) == 2)
        {
            events.addItem(NotificationEventTypeType.CREATED_EVENT);
        }
        if ((effectiveFilter & 4) == 4)
        {
            events.addItem(NotificationEventTypeType.DELETED_EVENT);
        }
        if ((effectiveFilter & 8) == 8)
        {
            events.addItem(NotificationEventTypeType.FREE_BUSY_CHANGED_EVENT);
        }
        if ((effectiveFilter & 0x10) == 16)
        {
            events.addItem(NotificationEventTypeType.MODIFIED_EVENT);
        }
        if ((effectiveFilter & 0x20) == 32)
        {
            events.addItem(NotificationEventTypeType.MOVED_EVENT);
        }
        if ((effectiveFilter & 0x40) == 64)
        {
            events.addItem(NotificationEventTypeType.NEW_MAIL_EVENT);
        }

        NotificationEventTypeType[] eventTypes = events.toArray(new NotificationEventTypeType[0]);
        PullSubscriptionRequestType pullSubReq = new PullSubscriptionRequestType();

        pullSubReq.setTimeout(getNotificationTimeout() / 60000);
        if (pullSubReq.getTimeout() == 0)
        {
            pullSubReq.setTimeout(1);
        }
        pullSubReq.setFolderIds(folders);
        pullSubReq.setEventTypes(eventTypes);

        SubscribeType subReq = new SubscribeType();
        subReq.setItem(pullSubReq);
        return subReq;
    }

    /// <summary>
    /// Resets the subscription for notifications.
    /// </summary>
    public void resetSubscription()
    {
        stopNotifications();

        if (subscriptionId == null)
        {
            return;
        }
        UnsubscribeType unsub = new UnsubscribeType();
        unsub.setSubscriptionId(subscriptionId);

        UnsubscribeResponseType unsubResp;
        if (serviceClient != null)
        {
            unsubResp = serviceClient.unsubscribe(unsub);
            if (((ResponseMessageType)unsubResp.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.ERROR)
            {
                throw new ExchangeException(StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{StaticUtils.asString(((ResponseMessageType)unsubResp.getResponseMessages().getItems().get(0)).getResponseCode()),
                        ((ResponseMessageType)unsubResp.getResponseMessages().getItems().get(0)).getMessageText()}));
            }
        }
        serviceClient = null;
        subscriptionId = null;
    }

	abstract static class PropertyIdResolver
	{
		abstract int resolve(String category);
	}

	protected Dictionary<String, String> attributes = new Dictionary<String, String>();

	static final KnownPropertyList knownProperties
		= KnownPropertyList.getValues();

	protected Dictionary<String, Integer> folderKeys;

    private EwsServiceClient serviceClient;

    protected CancellationSource cancellation;
    protected String subscriptionId;
    protected String watermark;
    protected NotificationWorker notificationPoller;

}
