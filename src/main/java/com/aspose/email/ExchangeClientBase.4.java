package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseNotificationEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseObjectChangedEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.bind.JAXBElement;

/// <summary>
/// Provides a basic layer for operations on the Exchange server.
/// </summary>
abstract class ExchangeClientBase extends EWSClient {

    // Holds resolvers to retrieve integer identifiers for property descriptors.
    static final Dictionary<com.aspose.email.PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();

    protected String subscriptionId;
    protected String watermark;
    private ExchangeImpersonationType
            impersonation;

    static abstract class PropertyIdResolver {

        abstract int resolve(String value);
    }

    static final com.aspose.email.KnownPropertyList knownProperties = com.aspose.email.KnownPropertyList.getValues();
    protected com.aspose.email.internal.util.CloseableFlag
            closeGuard = new com.aspose.email.internal.util.CloseableFlag(false);
    private com.aspose.email.ExchangeServiceClient serviceClient;
    protected NotificationState cancellation;
    protected AsyncWorker notificationPoller;

    protected java.lang.Object syncLock = new java.lang.Object();

    /// <summary>
    /// Stops processing of server notifications.
    /// </summary>
    private void stopNotifications() {
        synchronized (syncLock) {
            if (notificationPoller != null) {
                cancellation.cancel();
                closeGuard.set();
                notificationPoller.dispose();
                notificationPoller = null;
            }
        }
    }

    private final AtomicBoolean stopRequested = new AtomicBoolean(false);

    // Polls the Exchange server for change notifications.
    private void pollNotifications(Object state) {
        Dictionary<String, Integer> folderIndexes = (Dictionary<String, Integer>) state;
        String watermarkValue = this.watermark;
        stopRequested.set(false);
        while (!stopRequested.get()) {
            closeGuard.waitOne(getNotificationsCheckInterval());
            if (cancellation.isCancelled())
                return;
            Dictionary<Integer, ServerNotificationEventArgs>
                    eventArgsByIndex = new Dictionary<Integer, ServerNotificationEventArgs>();
            GetEventsType request = new GetEventsType();
            request.setSubscriptionId(subscriptionId);
            request.setWatermark(watermarkValue);
            GetEventsResponseType response = serviceClient.getEvents(request);
            if (DateConverter2.getResponseMessage(response, 0).getResponseClass() == ResponseClassType.ERROR) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{
                    Operators.enumToString(DateConverter2.getResponseMessage(response, 0).getResponseCode()),
                    DateConverter2.getResponseMessage(response, 0).getMessageText()
                }));
            }
            GetEventsResponseMessageType eventMessage = (GetEventsResponseMessageType) ((JAXBElement) response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
            for (int i = 0; i < eventMessage.getNotification().getCopiedEventOrCreatedEventOrDeletedEvent().size(); i++) {
                if (cancellation.isCancelled())
                    return;
                JAXBElement element = (JAXBElement)
                        eventMessage.getNotification().getCopiedEventOrCreatedEventOrDeletedEvent().get(i);
                String eventName = element.getName().getLocalPart().replace(ResourceStringDecoder.decode(new byte[]{}), "");
                BaseNotificationEventType notification = (BaseNotificationEventType) element.getValue();
                int eventIndex = 0;
                watermarkValue = notification.getWatermark();
                if (notification instanceof BaseObjectChangedEventType) {
                    int eventType = (int) com.aspose.email.system.Enum.parse(EventTypes.class, eventName);
                    FolderIdType parentFolderId = ((BaseObjectChangedEventType) notification).getParentFolderId();
                    int folderIndex = folderIndexes.containsKey(parentFolderId.getId()) ? folderIndexes.get_Item(parentFolderId.getId()) : 0;
                    if (folderIndex != 0) {
                        if (eventArgsByIndex.containsKey(folderIndex)) {
                            eventArgsByIndex.get_Item(folderIndex).setEventTypes(eventArgsByIndex.get_Item(folderIndex).getEventTypes() | eventType);
                        } else {
                            eventArgsByIndex.addItem(folderIndex, new ServerNotificationEventArgs(folderIndex, eventType));
                        }
                    }
                }
            }

            for (int intValue : eventArgsByIndex.getKeys()) {
                if (cancellation.isCancelled())
                    return;
                switch (intValue) {
                    case 3:
                        if ((ContactsFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) ContactsFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 2:
                        if ((CalendarFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) CalendarFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 4:
                        if ((DeletedItemsFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) DeletedItemsFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 6:
                        if ((InboxFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) InboxFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 5:
                        if ((DraftsFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) DraftsFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 7:
                        if ((JournalFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) JournalFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 9:
                        if ((OutboxFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) OutboxFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 8:
                        if ((NotesFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) NotesFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 11:
                        if ((TasksFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) TasksFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 1:
                        if ((RootFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) RootFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                    case 10:
                        if ((SentItemsFolderServerNotificationsDelegate) != null) {
                            ((EventHandler) SentItemsFolderServerNotificationsDelegate).invoke(this, eventArgsByIndex.get_Item(intValue));
                        }
                        break;
                }
            }
        }
    }

    /// <summary>
    /// Sends the message.
    /// </summary>
    /// <param name="from">From address.</param>
    /// <param name="to">Recipient address.</param>
    /// <param name="subject">Message subject.</param>
    /// <param name="body">Message body.</param>
    public void send(String from, String to, String subject, String body) {
        if (from == null)
            throw new com.aspose.email.AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (to == null)
            throw new com.aspose.email.AsposeArgumentNullException("");
        if (from.length() == 0)
            throw new com.aspose.email.AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        if (to.length() == 0)
            throw new com.aspose.email.AsposeArgumentException("");
        send(new MailMessage(from, to, subject, body));
    }

    /// <summary>
    /// Send a mail message.
    /// </summary>
    /// <param name="message">The mail message to send.</param>
    /// <exception cref="AsposeArgumentNullException">
    ///     The <paramref name="message"/> is <c>null</c>.
    ///     - or -
    ///     The <paramref name="message"/> has no from address.
    /// </exception>
    /// <exception cref="AsposeArgumentException">
    ///     A recipient must be specified.
    /// </exception>
    public void send(MailMessage message) {
        sendWithExtendedProperties(message, new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>());
    }

    /// <summary>
    /// Send a mail message with a follow-up flag.
    /// </summary>
    /// <param name="message">The mail message to send.</param>
    /// <param name="messageOptions">Options for item flag</param>
    public void send(MailMessage message, FollowUpOptions messageOptions) {
        if (messageOptions != null) {
            sendWithExtendedProperties(message, buildFollowUpProperties(messageOptions));
        } else {
            send(message);
        }
    }

    /// <summary>
    /// Send a mail message with additional properties.
    /// </summary>
    /// <param name="message">The mail message to send.</param>
    /// <param name="list">Additional message properties.</param>
    private void sendWithExtendedProperties(MailMessage message
            , com.aspose.email.system.collections.generic.List<ExtendedPropertyType> list) {
        sendMessageCore(message, list, (String) null);
    }

    /// <summary>
    /// Sends a mail message with additional properties.
    /// </summary>
    /// <param name="message">The mail message to send.</param>
    /// <param name="list">Additional message properties.</param>
    /// <param name="folderUri">URI of the target folder.</param>
    private void sendMessageCore(MailMessage message
            , com.aspose.email.system.collections.generic.List<ExtendedPropertyType> list, String folderUri) {
        if (message == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (message.getFrom() == null)
            throw new AsposeArgumentNullException("A from address must be specified.");
        if (((message.getTo() == null ? 0 : message.getTo().size()) + (message.getCC() == null ? 0 : message.getCC().size()) + (message.getBcc() == null ? 0 : message.getBcc().size())) == 0)
            throw new AsposeArgumentException("A recipient must be specified.");
        com.aspose.email.ExchangeServiceClient context = createRequestContext();
        if (message.getAlternateViews().size() != 0)
            for (AlternateView view : message.getAlternateViews()) {
                if (view.contentObject != null) {
                    Appointment appointment = Operators.as(view.contentObject, Appointment.class);
                    if (appointment != null) {
                        if (StringHelper.isNullOrEmpty(appointment.getSummary())) {
                            appointment.setSummary(message.getSubject());
                        }

                        if (StringHelper.isNullOrEmpty(appointment.getDescription())) {
                            if (!StringHelper.isNullOrEmpty(message.htmlBody)) {
                                if (!StringHelper.isNullOrEmpty(appointment.getDescription()))
                                    appointment.setDescription(appointment.getDescription() + ResourceStringDecoder.decode(new byte[]{}));
                                appointment.setDescription(appointment.getDescription() + message.htmlBody);
                            } else {
                                if (!StringHelper.isNullOrEmpty(message.subject)) {
                                    if (!StringHelper.isNullOrEmpty(appointment.getDescription()))
                                        appointment.setDescription(appointment.getDescription() + "\n");
                                    appointment.setDescription(appointment.getDescription() + message.subject);
                                }
                            }
                        }

                        if (appointment.getAttendees().size() == 0) {
                            appointment.setAttendees(message.getTo());
                        }

                        if (message.getAttachments() != null) {
                            appointment.getAttachments().clear();
                            for (Attachment attachment : message.getAttachments())
                                appointment.getAttachments().addItem(attachment);
                        }

                        appointment.setSummary(message.getSubject());
                        appointment.setDescription(message.isBodyHtml() ? message.getHtmlBody() : message.getBody());
                        appointment.setDescriptionHtml(message.isBodyHtml());

                        switch (appointment.getMethodType()) {
                            case 1:
                                updateAppointment(appointment, folderUri);
                                return;
                            case 0:
                                createAppointment(appointment, folderUri);
                                return;
                            case 2:
                                setFolderProperty(appointment.getObjectIdentifier(), folderUri, message.getBody());
                                return;
                        }
                    }
                }
            }

        DistinguishedFolderIdType distinguishedFolder = new DistinguishedFolderIdType();
        distinguishedFolder.setId(DistinguishedFolderIdNameType.SENTITEMS);
        TargetFolderIdType targetFolder = new TargetFolderIdType();
        targetFolder.setItem(distinguishedFolder);
        ItemType item = convertMessage(message, true);
        CreateItemType
                createRequest = null;
        if (list != null && list.size() != 0) {
            if (item.getExtendedProperty() != null) {
                for (ExtendedPropertyType property : item.getExtendedProperty()) {
                    list.addItem(property);
                }
            }

            item.setExtendedProperty(list.<ExtendedPropertyType>toArray(new ExtendedPropertyType[0]));
        }

        createRequest = new CreateItemType();
        createRequest.setSavedItemFolderId(targetFolder);
        createRequest.setMessageDisposition(MessageDispositionType.SEND_AND_SAVE_COPY);
        createRequest.setSendMeetingInvitations(CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
        createRequest.setItems(new NonEmptyArrayOfAllItemsType());
        createRequest.getItems().setItems(new ItemType[]{item});
        ResponseMessageType response = (ResponseMessageType) context.createItem(createRequest).getResponseMessages().getItems().get(0);
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{
                Operators.enumToString(response.getResponseCode()),
                response.getMessageText()
            }));
        message.isDraft(false);
    }

    /// <summary>
    /// Synchronizes a folder with its corresponding server version.
    /// </summary>
    /// <param name="folderUri">The folder identifier</param>
    /// <returns>The result of the synchronization operation.</returns>
    public SyncFolderResult syncFolder(String folderUri) {
        return syncFolder(new SyncState(folderUri));
    }

    /// <summary>
    /// Synchronizes a folder with its corresponding server version.
    /// </summary>
    /// <param name="folderUri">The folder identifier.</param>
    /// <param name="syncType">The synchronization type.</param>
    /// <returns>The result of the synchronization operation.</returns>
    public SyncFolderResult syncFolder(String folderUri, int syncType) {
        SyncState state = new SyncState();
        state.setFolderUri(folderUri);
        state.setSyncType(syncType);
        return syncFolder(state);
    }

    /// <summary>
    /// Synchronizes folder items with their corresponding server versions.
    /// </summary>
    /// <param name="folderUri">The folder identifier</param>
    /// <param name="syncState">The items synchronization state.</param>
    /// <returns>The result of the synchronization operation.</returns>
    public SyncFolderResult syncFolder(String folderUri, String syncState) {
        return syncFolder(folderUri, syncState, null);
    }

    /// <summary>
    /// Synchronizes folder items with their corresponding server versions.
    /// </summary>
    /// <param name="folderUri">The folder identifier.</param>
    /// <param name="syncState">The items synchronization state.</param>
    /// <param name="ignoreList">An iterable object, containing identifiers which should be ignored.</param>
    /// <returns>The result of the synchronization operation.</returns>
    public SyncFolderResult syncFolder(String folderUri, String syncState, Iterable<String> ignoreList) {
        SyncState state = new SyncState();
        state.setFolderUri(folderUri);
        state.setItemsSyncState(syncState);

        if (ignoreList != null) {
            for (String idToIgnore : ignoreList) {
                state.getIgnoreList().add(idToIgnore);
            }
        }
        state.setSyncType(1);

        return syncFolder(state);
    }

}
