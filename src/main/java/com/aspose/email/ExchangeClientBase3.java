package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.o.CookieCollection;
import com.aspose.email.internal.net.CookieStore;
import com.aspose.email.internal.util.CloseableFlag;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.utils.LongHelper;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.LegacyFreeBusyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressIndexType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneContextType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.List;

abstract class ExchangeClientBase3 extends EWSClient {
    ExchangeClientBase3(String url, ICredentials credentials, WebProxy proxy) {
        super(url, credentials, proxy);
    }

    protected abstract void setFolderProperty(ObjectIdentifier identifier, String propertyName, String value);

    public abstract void updateAppointment(Appointment appointment, String folderId);

    public abstract String createAppointment(Appointment appointment, String folderId);

    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
    protected String impersonatedUser;
    protected boolean impersonationEnabled;
    protected String subscriptionId;
    protected String watermark;
    private ExchangeMailboxInfo mailboxInfo;
    protected ServerVersionInfo serverVersion;
    private ExchangeImpersonationType impersonation;
    String encoding;
    String currentCalendarFolderUri;
    TimeZoneDefinitionType timeZone;
    private boolean enableDecompression;

    abstract static class PropertyIdResolver {
        abstract int resolve(String value);
    }

    static void registerConverters() {
        resolvers.addItem(KnownPropertyList.BUSY_STATUS, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return (int) LegacyFreeBusyType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.INTENDED_BUSY_STATUS, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return (int) LegacyFreeBusyType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.RESPONSE_STATUS, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return (int) ResponseTypeType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.FILE_UNDER_ID, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return (int) FileAsMappingType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.POSTAL_ADDRESS_ID, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return (int) PhysicalAddressIndexType.fromValue(s).ordinal();
            }
        });
    }

    protected Dictionary<String, String> attributes = new Dictionary<String, String>();

    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();
    private boolean useSlashAsFolderSeparator;
    protected CloseableFlag closeGuard = new CloseableFlag(false);

    protected Dictionary<String, Integer> folderKeys;
    private int reconnectCount = 1;

    /**
     * Gets the timezone Id used when working with the client.
     *
     * @return The timezone Id used by the client.
     */
    public String getTimezoneId() {
        String result;
        synchronized (syncRoot) {
            result = encoding;
        }
        return result;
    }

    /**
     * Sets the timezone Id used when working with the client.
     *
     * @param value The timezone Id to set.
     */
    public void setTimezoneId(String value) {
        synchronized (syncRoot) {
            encoding = value;
        }
    }

    /**
     * Gets the uri for the current calendar folder.
     */
    public String getCurrentCalendarFolderUri() {
        String result;
        synchronized (syncRoot) {
            result = currentCalendarFolderUri;
        }
        return result;
    }

    /**
     * Sets the uri for the current calendar folder.
     */
    public void setCurrentCalendarFolderUri(String value) {
        synchronized (syncRoot) {
            currentCalendarFolderUri = value;
        }
    }

    public boolean getUseSlashAsFolderSeparator() {
        boolean result;
        synchronized (syncRoot) {
            result = useSlashAsFolderSeparator;
        }
        return result;
    }

    public void setUseSlashAsFolderSeparator(boolean value) {
        synchronized (syncRoot) {
            useSlashAsFolderSeparator = value;
        }
    }

    /**
     * Indicates whether service connection enable decompression uses as http header.
     *
     * @return The boolean value which indicate to enable data decompression.
     */
    public boolean getEnableDecompression() {
        boolean result;
        synchronized (syncRoot) {
            result = enableDecompression;
        }
        return result;
    }

    /**
     * Sets service connection enable decompression uses as http header.
     *
     * @param value The boolean value which indicate to enable data decompression.
     */
    public void setEnableDecompression(boolean value) {
        synchronized (syncRoot) {
            enableDecompression = value;
        }
    }

    private ExchangeImpersonationType getImpersonation() {
        ExchangeImpersonationType result;
        synchronized (syncRoot) {
            result = impersonation;
        }
        return result;
    }

    private void setImpersonation(ExchangeImpersonationType value) {
        synchronized (syncRoot) {
            impersonation = value;
        }
    }

    protected ServerVersionInfo getServerVersion2() {
        return serverVersion;
    }

    /**
     * Gets information about the Exchange mailbox.
     *
     * @return Information about the Exchange mailbox.
     */
    public ExchangeMailboxInfo getMailboxInfo() {
        ExchangeMailboxInfo current;
        synchronized (syncRoot) {
            current = mailboxInfo;
        }
        if (current == null) {
            mailboxInfo = loadMailboxInfo();
        }
        return mailboxInfo;
    }

    /**
     * Creates a service client configured with this client's settings.
     *
     * @return A new service client to send requests to the server.
     */
    protected ExchangeServiceClient createRequestContext() {
        ExchangeServiceClient service = new ExchangeServiceClient();
        service.setHeaders(this.getHeaders());
        service.setCookieContainer(this.cookieContainer);
        service.setCredentials(this.getCredentials());

        service.setUrl(getMailboxUri());

        service.setTimeout(this.getTimeout());
        service.setRequestServerVersion(this.buildRequestServerVersion(this.getServerVersion2()));
        if (this.getProxy() != null) {
            service.setProxy(this.getProxy());
        }

        service.setImpersonation(this.getImpersonation());
        service.setUseAlternateHeaders(enableDecompression);
        service.setServiceSettings(getServiceSettings());

        if (timeZone != null) {
            TimeZoneContextType context = new TimeZoneContextType();
            context.setTimeZoneDefinition(timeZone);
            service.setTimeZoneContext(context);
        }
        if (impersonationEnabled) {
            CookieCollection authCookies = this.getFormsAuthCookies(impersonatedUser, this.getCredentials().getCredential(null, null));
            service.getRequestSettings().setCookieStore(new CookieStore());
            service.getRequestSettings().getCookieStore().add(authCookies);
        }
        service.setMaxRetries(this.getReconnectCount());
        return service;
    }

    /**
     * Loads info about the Exchange mailbox from the server.
     *
     * @return Information about the Exchange mailbox.
     */
    public ExchangeMailboxInfo loadMailboxInfo() {
        ExchangeMailboxFolderInfo[] folderInfo = {null};
        long[] mailboxSize = {0L};
        fetchFolderUris(null, folderInfo, mailboxSize);

        ExchangeMailboxInfo result;
        synchronized (syncRoot) {
            this.mailboxInfo = folderInfo[0];
            result = mailboxInfo;
        }
        return result;
    }

    /**
     * Loads info about the Exchange mailbox from the server.
     *
     * @param mailboxName The mailbox to query; when empty, the client's own mailbox is used.
     * @return Information about the Exchange mailbox.
     */
    public ExchangeMailboxInfo getMailboxInfo(String mailboxName) {
        if (StringHelper.isNullOrEmpty(mailboxName)) {
            return this.getMailboxInfo();
        }

        ExchangeMailboxFolderInfo[] folderInfo = {null};
        long[] mailboxSize = {0L};
        fetchFolderUris(mailboxName, folderInfo, mailboxSize);

        return folderInfo[0];
    }

    private void fetchFolderUris(String mailboxName, ExchangeMailboxFolderInfo[] folderInfo, long[] mailboxSize) {
        folderInfo[0] = new ExchangeMailboxFolderInfo();
        DistinguishedFolderIdType[] distinguishedFolders = new DistinguishedFolderIdType[12];
        for (int x = 0; x < distinguishedFolders.length; x++) {
            distinguishedFolders[x] = new DistinguishedFolderIdType();
            if (!StringHelper.isNullOrEmpty(mailboxName)) {
                distinguishedFolders[x].setMailbox(new EmailAddressType());
                distinguishedFolders[x].getMailbox().setEmailAddress(mailboxName);
            }
        }
        distinguishedFolders[0].setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
        distinguishedFolders[1].setId(DistinguishedFolderIdNameType.CALENDAR);
        distinguishedFolders[2].setId(DistinguishedFolderIdNameType.CONTACTS);
        distinguishedFolders[3].setId(DistinguishedFolderIdNameType.DELETEDITEMS);
        distinguishedFolders[4].setId(DistinguishedFolderIdNameType.DRAFTS);
        distinguishedFolders[5].setId(DistinguishedFolderIdNameType.INBOX);
        distinguishedFolders[6].setId(DistinguishedFolderIdNameType.JOURNAL);
        distinguishedFolders[7].setId(DistinguishedFolderIdNameType.NOTES);
        distinguishedFolders[8].setId(DistinguishedFolderIdNameType.OUTBOX);
        distinguishedFolders[9].setId(DistinguishedFolderIdNameType.SENTITEMS);
        distinguishedFolders[10].setId(DistinguishedFolderIdNameType.TASKS);
        distinguishedFolders[11].setId(DistinguishedFolderIdNameType.JUNKEMAIL);

        GetFolderType request = new GetFolderType();
        request.setFolderIds(distinguishedFolders);
        request.setFolderShape(new FolderResponseShapeType());
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);

        request.getFolderShape().setAdditionalProperties(new BasePathToElementType[]{toPathToExtendedField(KnownPropertyList.MESSAGE_SIZE)});

        GetFolderResponseType response = createRequestContext().getFolder(request);

        int errorCount = 0;
        mailboxSize[0] = 0L;

        StringAccumulator errorMessage = new StringAccumulator(ResourceStringDecoder.decode(new byte[]{}));
        int x = -1;
        if (response.getResponseMessages().getItems() != null) {
            for (FolderInfoResponseMessageType m : (List<FolderInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
                x += 1;
                DistinguishedFolderIdNameType uri = distinguishedFolders[x].getId();
                if (m.getResponseClass() != ResponseClassType.SUCCESS) {
                    errorMessage.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.formatEnum(uri), m.getMessageText()});
                    errorCount++;
                    continue;
                }
                if (m.getFolders() != null && m.getFoldersArray().length > 0) {
                    BaseFolderType folder = m.getFoldersArray()[0];
                    String value = (formatFolderId(folder.getFolderId()));
                    if (folder.getExtendedProperty() != null && folder.getExtendedPropertyArray().length > 0) {
                        mailboxSize[0] += NumberFormatter.parse(folder.getExtendedPropertyArray()[0].getItem().toString());
                    }
                    switch (uri) {
                        case MSGFOLDERROOT:
                            folderInfo[0].setRootUri(value);
                            break;
                        case CALENDAR:
                            folderInfo[0].setCalendarUri(value);
                            break;
                        case CONTACTS:
                            folderInfo[0].setContactsUri(value);
                            break;
                        case DELETEDITEMS:
                            folderInfo[0].setDeletedItemsUri(value);
                            break;
                        case DRAFTS:
                            folderInfo[0].setDraftsUri(value);
                            break;
                        case INBOX:
                            folderInfo[0].setInboxUri(value);
                            if (folder.getExtendedProperty() != null && folder.getExtendedPropertyArray().length > 0) {
                                mailboxSize[0] = NumberFormatter.parse(folder.getExtendedPropertyArray()[0].getItem().toString());
                            }
                            break;
                        case JOURNAL:
                            folderInfo[0].setJournalUri(value);
                            break;
                        case NOTES:
                            folderInfo[0].setNotesUri(value);
                            break;
                        case OUTBOX:
                            folderInfo[0].setOutboxUri(value);
                            break;
                        case SENTITEMS:
                            folderInfo[0].setSentItemsUri(value);
                            break;
                        case TASKS:
                            folderInfo[0].setTasksUri(value);
                            break;
                        case JUNKEMAIL:
                            folderInfo[0].setJunkeMailsUri(value);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Only fail when none of the distinguished folders could be resolved
        if (errorCount == distinguishedFolders.length) {
            throw new ExchangeException(errorMessage.toString());
        }
    }

    private RequestServerVersion buildRequestServerVersion(ServerVersionInfo requestServerVersionInfo) {
        ExchangeVersionType exchangeVersion = null;
        if (requestServerVersionInfo.getMajorVersionSpecified()) {
            switch (requestServerVersionInfo.getMajorVersion()) {
                case 8:
                    if (requestServerVersionInfo.getMinorVersionSpecified()) {
                        switch (requestServerVersionInfo.getMinorVersion()) {
                            case 0:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2007;
                                break;
                            default:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2007_SP_1;
                                break;
                        }
                    }
                    break;
                case 14:
                    if (requestServerVersionInfo.getMinorVersionSpecified()) {
                        switch (requestServerVersionInfo.getMinorVersion()) {
                            case 0:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2010;
                                break;
                            case 1:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2010_SP_1;
                                break;
                            default:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2010_SP_2;
                                break;
                        }
                    }
                    break;
                case 15:
                    if (requestServerVersionInfo.getMinorVersionSpecified()) {
                        switch (requestServerVersionInfo.getMinorVersion()) {
                            default:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2013;
                                break;
                        }
                    }
                    break;
                default:
                    exchangeVersion = null;
                    break;
            }
        }

        RequestServerVersion requestServerVersion = new RequestServerVersion();
        requestServerVersion.setVersion(exchangeVersion);
        return requestServerVersion;
    }

    /**
     * Moves an Exchange item to another folder.
     *
     * @param itemUri The item to move.
     * @param newFolderUri The destination folder.
     * @return The id of the moved item, or null if the server returned none.
     */
    public String moveItem(String itemUri, String newFolderUri) {
        if (StringHelper.isNullOrEmpty(itemUri)) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(newFolderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        ItemIdType itemId = new ItemIdType();

        itemId.setId(itemUri);

        MoveItemType request = new MoveItemType();

        request.setItemIds(new ItemIdType[]{itemId});
        request.setToFolderId(new TargetFolderIdType());
        request.getToFolderId().setItem(toFolderId(newFolderUri));

        // Only the first response message is inspected
        for (ItemInfoResponseMessageType m : (List<ItemInfoResponseMessageType>) (List) createRequestContext().moveItem(request).getResponseMessages().getItems()) {
            if (m.getResponseClass() == ResponseClassType.ERROR || m.getResponseCodeSpecified() && m.getResponseCode() != ResponseCodeType.NO_ERROR) {
                throw new AsposeInvalidOperationException(StringHelper.concat(new String[]{}));
            }

            if (m.getItems() != null && m.getItems().getItems() != null && m.getItems().getItems().length >= 1) {
                return m.getItems().getItems()[0].getItemId().getId();
            } else {
                return null;
            }
        }

        throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Builds the extended properties that describe the given follow-up options.
     *
     * @param followUpOptions The follow-up options to convert.
     * @return The extended properties to set on the item.
     */
    private com.aspose.email.system.collections.generic.List<ExtendedPropertyType> buildFollowUpProperties(FollowUpOptions followUpOptions) {
        com.aspose.email.system.collections.generic.List<ExtendedPropertyType> properties = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();

        long todoFlags = 0;
        if (followUpOptions.getFlagRequest() != null) {
            todoFlags = IntegerFormatter.convert(IntegerFormatter.convert(todoFlags, 10) | 1L, 10);
        }
        if (followUpOptions.getRecipientsFlagRequest() != null) {
            todoFlags = IntegerFormatter.convert(IntegerFormatter.convert(todoFlags, 10) | 8L, 10);
        }

        if (IntegerFormatter.convert(Long.valueOf(todoFlags), 10) != 0L) {
            if (followUpOptions.getFlagRequest() != null) {
                properties.addItem(createExtendedProperty(KnownPropertyList.SWAPPED_TO_DO_DATA, NumberUtil.toBase64String(followUpOptions.getSwappedToDoData(todoFlags))));
            }
            if (followUpOptions.getRecipientsFlagRequest() != null) {
                properties.addItem(createExtendedProperty(KnownPropertyList.FLAG_REQUEST, followUpOptions.getRecipientsFlagRequest()));
            }
            properties.addItem(createExtendedProperty(KnownPropertyList.FLAG_STRING, "0"));
            properties.addItem(createExtendedProperty(KnownPropertyList.TO_DO_ITEM_FLAGS, LongHelper.format(todoFlags, "")));
            properties.addItem(createExtendedProperty(KnownPropertyList.FLAG_STATUS, "2"));

            if (DateTime.op_Inequality(followUpOptions.getReminderDate(), DateTime.MinValue)) {
                properties.addItem(createExtendedProperty(KnownPropertyList.REMINDER_SET, "1"));
                properties.addItem(createExtendedProperty(KnownPropertyList.REMINDER_TIME, followUpOptions.formatDate(followUpOptions.getReminderDate().Clone())));
                properties.addItem(createExtendedProperty(KnownPropertyList.REPLY_TIME, followUpOptions.formatDate(followUpOptions.getReminderDate().Clone())));
            } else {
                properties.addItem(createExtendedProperty(KnownPropertyList.REMINDER_SET, "0"));
            }
        }

        if (!StringHelper.isNullOrEmpty(followUpOptions.getVotingButtons())) {
            properties.addItem(createExtendedProperty(KnownPropertyList.VERB_STREAM, NumberUtil.toBase64String(followUpOptions.getVerbStream())));
        }

        if (!StringHelper.isNullOrEmpty(followUpOptions.getCategories())) {
            properties.addItem(createExtendedProperty(KnownPropertyList.KEYWORDS, followUpOptions.getCategories()));
        }

        return properties;
    }

    /**
     * Converts the mail message to an Exchange item type.
     *
     * @param message The message to convert.
     * @param isDraft Passed on to the conversion.
     * @return The Exchange item.
     */
    ItemType convertMessage(MailMessage message, boolean isDraft) {
        ItemType item = createItemType(message, isDraft, 2);
        return item;
    }
}
