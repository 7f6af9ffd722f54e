/*
 * Carries out Exchange Web Services operations: marking items as junk, marking every item in
 * folders as read or unread, creating folders or folder paths, finding people, archiving items and
 * listing searchable mailboxes. Each operation builds a JAXB request object and sends it through
 * the client returned by createRequestContext(). It then checks the response class of the returned
 * messages and maps the results into library types such as Contact, ExchangeFolderInfo and
 * MapiContact. Overloads funnel into one core method per operation, and server failures are turned
 * into ExchangeException or AsposeInvalidOperationException built from the response code and
 * message text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfPermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PersonaType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchableMailboxType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.Array;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

/**
 * Helpers called here but not declared in this class, such as createRequestContext, toFolderId,
 * toPermissionType, toRestriction and toExchangeFolderInfo, come from its supertypes.
 */
class ExchangeEwsClient extends EwsClientImpl implements IEWSClient {

    /**
     * Passes every argument unchanged to the base constructor; this class adds no state of its
     * own.
     */
    public ExchangeEwsClient(String uri, ICredentials iCredentials, WebProxy webProxy,
                             boolean flag, String value, ServerVersionInfo serverVersionInfo, ItemHolder itemHolder) {
        super(uri, iCredentials, webProxy, flag, value, serverVersionInfo, itemHolder);
    }

    @Override
    public String[] markAsJunk(boolean isJunk, String... messageUriEn) {
        // The varargs ids are wrapped as a list, and moveItem defaults to false, so the items are
        // only flagged and not moved.
        return markAsJunk(isJunk, false, Array.toGenericList(messageUriEn));
    }

    @Override
    public String[] markAsJunk(boolean isJunk, boolean moveItem, String... messageUriEn) {
        return markAsJunk(isJunk, moveItem, Array.toGenericList(messageUriEn));
    }

    @Override
    public String[] markAsJunk(boolean isJunk, Iterable<String> messageUriEn) {
        return markAsJunk(isJunk, false, messageUriEn);
    }

    @Override
    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn) {
        // Each single-element array is an out parameter; the six-argument overload stores its
        // result in slot 0.
        String[][] movedIds = new String[][]{null};
        String[][] failedIds = new String[][]{null};
        String[][] errors = new String[][]{null};

        markAsJunk(isJunk, moveItem, messageUriEn, movedIds, failedIds, errors);

        // After a normal return each slot holds an array, possibly empty but not null, because the
        // core method always assigns all three.
        String[] movedIds0 = movedIds[0];
        String[] failedIds0 = failedIds[0];
        String[] errors0 = errors[0];

        // any per-item error fails the whole call
        if (errors0.length != 0) {
            StringAccumulator sb = new StringAccumulator();
            // Builds the exception text as a prefix followed by every error string joined with no
            // separator; each error string already names its failing id, so failedIds0 is not
            // needed here.
            sb.append(ResourceStringDecoder.decode(new byte[]{}));
            for (String failed : errors0) {
                sb.append(failed);
            }
            throw new ExchangeException(sb.toString());
        }
        // Reached only when no item failed, so this is the full list of ids reported by the server
        // for the marked items.
        return movedIds0;
    }

    /**
     * Core junk-marking routine: it validates the ids, sends them all in one MarkAsJunk request,
     * and sorts each response message into a moved, failed or error list, returned through slot 0
     * of the three arrays.
     */
    @Override
    public void markAsJunk(boolean isJunk, boolean moveItem,
                           Iterable<String> messageUriEn,
                           String[][] movedMessageIds,
                           String[][] failedMessageIds,
                           String[][] errorMessages) {

        // A null id sequence is rejected before anything is built or sent.
        if (messageUriEn == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        // Copying the Iterable into a list lets the method count the ids and then walk them a
        // second time while building the request.
        List<String> valList = new List<String>();
        for (String messageUri : messageUriEn) {
            valList.add(messageUri);
        }
        // An empty sequence is rejected here because the request's item id array must not be
        // empty.
        if (valList.size() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        MarkAsJunkType req = new MarkAsJunkType();

        req.setIsJunk(isJunk);
        req.setMoveItem(moveItem);
        req.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        for (String messageUri : valList) {
            ItemIdType itemIdType = new ItemIdType();
            itemIdType.setId(messageUri);
            // Every id becomes a plain ItemIdType and duplicates are not removed, so a repeated id
            // is sent twice.
            req.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemIdType);
        }

        MarkAsJunkResponseType list = createRequestContext().markAsJunk(req);

        List<String> allMovedMessageIds = new List<String>();
        List<String> allFailedMessageIds = new List<String>();
        List<String> allErrors = new List<String>();

        // Response messages are processed in the order the server returns them; each one is cast
        // to MarkAsJunkResponseMessageType.
        for (JAXBElement<?> el : list.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
            MarkAsJunkResponseMessageType resNext = (MarkAsJunkResponseMessageType) el.getValue();

            // Any class other than SUCCESS, a warning included, is counted as a failure.
            if (resNext.getResponseClass() != ResponseClassType.SUCCESS) {
                String failedId = resNext.getMovedItemId().getId();
                allFailedMessageIds.addItem(failedId);
                // The error line is formatted from the item id, the numeric response code and the
                // server's message text.
                allErrors.addItem(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{failedId, IntegerFormatter.format(resNext.getResponseCode()), resNext.getMessageText()}));
                continue;
            }

            // On success the id recorded is the moved item id from the response, which can differ
            // from the id that was sent when the item was moved.
            allMovedMessageIds.addItem(resNext.getMovedItemId().getId());
        }

        // Each list is copied into an array of exactly its size; for example, two successes and
        // one failure give arrays of lengths 2, 1 and 1.
        movedMessageIds[0] = new String[allMovedMessageIds.size()];
        allMovedMessageIds.copyTo(movedMessageIds[0]);

        failedMessageIds[0] = new String[allFailedMessageIds.size()];
        allFailedMessageIds.copyTo(failedMessageIds[0]);

        errorMessages[0] = new String[allErrors.size()];
        allErrors.copyTo(errorMessages[0]);
    }

    @Override
    public void markAllItemsAsRead() {
        // The no-argument form acts only on the inbox URI from the mailbox info and suppresses
        // read receipts.
        markAllItems(true, true, new String[]{getMailboxInfo().getInboxUri()});
    }

    @Override
    public void markAllItemsAsUnread() {
        markAllItems(false, true, new String[]{getMailboxInfo().getInboxUri()});
    }

    @Override
    public void markAllItemsAsRead(String... folderIds) {
        // Varargs folder ids are wrapped as a list; read receipts are suppressed by default.
        markAllItems(true, true, Array.toGenericList(folderIds));
    }

    @Override
    public void markAllItemsAsUnread(String... folderIds) {
        markAllItems(false, true, Array.toGenericList(folderIds));
    }

    @Override
    public void markAllItemsAsRead(Iterable<String> folderIds) {
        // Read receipts are suppressed here, as in every overload that does not take
        // suppressReadReceipts.
        markAllItems(true, true, folderIds);
    }

    @Override
    public void markAllItemsAsUnread(Iterable<String> folderIds) {
        markAllItems(false, true, folderIds);
    }

    @Override
    public void markAllItems(boolean read, String... folderIds) {
        markAllItems(read, true, Array.toGenericList(folderIds));
    }

    @Override
    public void markAllItems(boolean read, boolean suppressReadReceipts, String... folderIds) {
        // The only varargs overload that lets the caller choose whether read receipts are
        // suppressed.
        markAllItems(read, suppressReadReceipts, Array.toGenericList(folderIds));
    }

    /**
     * Core routine for the read-flag overloads: it validates the folder ids and sends one
     * MarkAllItemsAsRead request covering every folder.
     */
    @Override
    public void markAllItems(boolean read, boolean suppressReadReceipts, Iterable<String> folderIds) {
        if (folderIds == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        // The ids are copied into a list so they can be counted and then iterated again while the
        // request is built.
        List<String> folderIdList = new List<String>();

        for (String folderId : folderIds) {
            folderIdList.add(folderId);
        }

        // An empty list is rejected before sending, as the request's folder id array must not be
        // empty.
        if (folderIdList.size() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        MarkAllItemsAsReadType req = new MarkAllItemsAsReadType();

        req.setSuppressReadReceipts(suppressReadReceipts);
        req.setReadFlag(read);
        req.setFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
        for (String folderId : folderIdList) {
            // toFolderId converts each string to a folder id element; the target list accepts both
            // regular and distinguished folder ids.
            req.getFolderIds().getFolderIdOrDistinguishedFolderId().add(toFolderId(folderId));
        }

        // Only the first response message is read; if the server returns none, get(0) throws an
        // index exception instead of an ExchangeException.
        ResponseMessageType resNext = (ResponseMessageType) ((JAXBElement<?>) createRequestContext().markAllItemsAsRead(req).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        // Any class other than SUCCESS raises an ExchangeException carrying the response code and
        // message text.
        if (resNext.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(resNext.getResponseCode()), resNext.getMessageText()}));
        }
    }

    /**
     * Creates a new folder or folder path under folderId and returns its info; the shown code does
     * not look up an existing folder first.
     */
    @Override
    ExchangeFolderInfo getOrCreateFolder(BaseFolderIdType folderId, String newFolderName, ExchangeFolderPermissionCollection permissions, String folderClass) {
        if (folderId == null) {
            new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // A null or empty name is rejected before any request is built.
        if (StringHelper.isNullOrEmpty(newFolderName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        TargetFolderIdType parentFolderId = new TargetFolderIdType();
        // The parent id is cast to FolderIdType, so passing a distinguished folder id fails here
        // with a ClassCastException.
        parentFolderId.setFolderId(FolderIdType.class.cast(folderId));

        List<ExtendedPropertyType> extendedPropertyTypeArrayList = new List<ExtendedPropertyType>();
        extendedPropertyTypeArrayList.addRange(Array.toGenericList(new ExtendedPropertyType[0]));

        // a name with several path parts is created as a folder path
        String[] folderPath = StringHelper.split(StringHelper.replace(newFolderName, "\\", "/"), new String[]{"/"}, 1);
        // Backslashes are first turned into slashes, so "Projects\Archive" splits into two parts.
        // The path branch runs only when slash separation is enabled and more than one part
        // results; otherwise the whole name, original characters included, becomes one folder's
        // display name.
        if (getUseSlashAsFolderSeparator() && (folderPath.length != 1)) {
            CreateFolderPathType request = new CreateFolderPathType();
            request.setParentFolderId(parentFolderId);
            request.setRelativeFolderPath(new NonEmptyArrayOfFoldersType());

            // One permission set is shared by every folder in the path, so all created folders get
            // the same permissions; with no permissions it stays null and is left unset.
            PermissionSetType f = null;
            if ((permissions != null) && (permissions.size() > 0)) {
                f = new PermissionSetType();
                f.setPermissions(new ArrayOfPermissionsType());

                for (int m = 0; m < permissions.size(); m++) {
                    f.getPermissions().getPermission().add(toPermissionType(permissions.get_Item(m)));
                }
            }

            // Parts are added to the relative path in their original order, outermost first.
            for (int i = 0, folderPathLength = folderPath.length; i < folderPathLength; i++) {
                String x = folderPath[i];
                FolderType n = new FolderType();
                n.setDisplayName(x);

                // folderClass is not applied in this branch; only the display name, permissions
                // and extended properties are set.
                n.setPermissionSet(f);
                if (extendedPropertyTypeArrayList.size() > 0) {
                    n.getExtendedProperty().addAll(extendedPropertyTypeArrayList);
                }
                request.getRelativeFolderPath().getFolderOrCalendarFolderOrContactsFolder().add(n);
            }

            CreateFolderPathResponseType response = createRequestContext().createFolderPath(request);
            ExchangeFolderInfo folderOfResponse = null;
            // Every response message is checked and the first failure throws. folderOfResponse is
            // overwritten by each successful message that carries a folder, so the last such
            // folder is returned.
            for (JAXBElement<?> el : response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                FolderInfoResponseMessageType resp = (FolderInfoResponseMessageType) el.getValue();
                if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new AsposeInvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{resp.getResponseCode(), resp.getMessageText()}));
                }

                if ((resp.getFolders() != null) && (resp.getFolders().getFolderOrCalendarFolderOrContactsFolder() != null)) {
                    if (resp.getFolders().getFolderOrCalendarFolderOrContactsFolder().size() > 0) {
                        folderOfResponse = toExchangeFolderInfo((BaseFolderType) resp.getFolders().getFolderOrCalendarFolderOrContactsFolder().get(0));
                    }
                }
            }
            // Can be null when no response message carried a folder, unlike the single-folder
            // branch, which throws in that case.
            return folderOfResponse;
        }
        // Single-folder branch, used when slash separation is off or the name has one part.
        FolderType f = new FolderType();

        if (extendedPropertyTypeArrayList.size() > 0) {
            f.getExtendedProperty().addAll(extendedPropertyTypeArrayList);
        }
        f.setDisplayName(newFolderName);

        // The folder class is sent only when one is given; otherwise it is left out of the
        // request.
        if (!StringHelper.isNullOrEmpty(folderClass)) {
            f.setFolderClass(folderClass);
        }

        if ((permissions != null) && (permissions.size() > 0)) {
            f.setPermissionSet(new PermissionSetType());
            f.getPermissionSet().setPermissions(new ArrayOfPermissionsType());
            for (int m = 0; m < permissions.size(); m++) {
                f.getPermissionSet().getPermissions().getPermission().add(toPermissionType(permissions.get_Item(m)));
            }
        }

        CreateFolderType mrq = new CreateFolderType();
        mrq.setFolders(new NonEmptyArrayOfFoldersType());
        mrq.getFolders().getFolderOrCalendarFolderOrContactsFolder().add(f);
        mrq.setParentFolderId(parentFolderId);

        // Only the first response message is examined, matching the single folder in the request.
        FolderInfoResponseMessageType resp = (FolderInfoResponseMessageType) ((JAXBElement<?>) createRequestContext().createFolder(mrq).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new AsposeInvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{resp.getResponseCode(), resp.getMessageText()}));
        }

        // A successful response with no folder falls through to the exception at the end instead
        // of returning null.
        if ((resp.getFolders() != null) && (resp.getFolders().getFolderOrCalendarFolderOrContactsFolder() != null)) {
            if (resp.getFolders().getFolderOrCalendarFolderOrContactsFolder().size() != 0) {

                return toExchangeFolderInfo((BaseFolderType) resp.getFolders().getFolderOrCalendarFolderOrContactsFolder().get(0));
            }
        }
        throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
    }

    @Override
    public Contact[] findPeople(String queryString, int maxNumberOfItems) {
        FindPeopleType req = new FindPeopleType();

        DistinguishedFolderIdType distinguishedFolderId = new DistinguishedFolderIdType();
        distinguishedFolderId.setId(DistinguishedFolderIdNameType.DIRECTORY);
        TargetFolderIdType targetFolderIdType = new TargetFolderIdType();
        targetFolderIdType.setItem(distinguishedFolderId);
        req.setParentFolderId(targetFolderIdType);

        IndexedPageViewType indexedPageView = new IndexedPageViewType();
        indexedPageView.setMaxEntriesReturned(maxNumberOfItems);
        indexedPageView.setOffset(0);
        indexedPageView.setBasePoint(IndexBasePointType.BEGINNING);
        req.setIndexedPageItemView(indexedPageView);
        req.setQueryString(queryString);

        java.util.List<PersonaType> personaTypes = createRequestContext().findPeople(req).getPeople().getPersona();
        // The result array is sized to the number of personas and filled in the order the server
        // returned them.
        Contact[] contactCollection = new Contact[personaTypes.size()];

        int index = 0;
        for (PersonaType persona : personaTypes) {
            Contact myContact = toContact(persona);
            contactCollection[index] = myContact;
            index++;
        }

        return contactCollection;
    }

    @Override
    public Contact[] findPeople(String folderUri, MailQuery mailQuery, int maxNumberOfItems) {
        FindPeopleType req = new FindPeopleType();
        TargetFolderIdType targetFolderId = new TargetFolderIdType();
        targetFolderId.setItem(toFolderId(folderUri));
        req.setParentFolderId(targetFolderId);

        IndexedPageViewType indexedPageView = new IndexedPageViewType();
        indexedPageView.setMaxEntriesReturned(maxNumberOfItems);
        indexedPageView.setOffset(0);
        indexedPageView.setBasePoint(IndexBasePointType.BEGINNING);
        req.setIndexedPageItemView(indexedPageView);
        if (mailQuery != null) {
            req.setRestriction(toRestriction(mailQuery));
        }

        java.util.List<PersonaType> personaTypes = createRequestContext().findPeople(req).getPeople().getPersona();
        // As in the directory search, one page from offset 0 is mapped one persona per Contact, in
        // response order.
        Contact[] contactCollection = new Contact[personaTypes.size()];

        int index = 0;
        for (PersonaType persona : personaTypes) {
            Contact myContact = toContact(persona);
            contactCollection[index] = myContact;
            index++;
        }

        return contactCollection;
    }

    /**
     * Maps a persona's name, company, department and file-as fields onto a new Contact; Generation
     * becomes the suffix.
     */
    private Contact toContact(PersonaType persona) {
        Contact contact = new Contact();
        // The email address is added only when the persona has one. It is marked preferred and
        // stored in the Email1 category, keeping its routing type.
        if (persona.getEmailAddress() != null) {
            EmailAddressType exchEmail = persona.getEmailAddress();
            EmailAddress contactEmail = new EmailAddress(exchEmail.getEmailAddress(), exchEmail.getName());
            contactEmail.setRoutingType(exchEmail.getRoutingType());
            contactEmail.setPrefered(true);
            contactEmail.setCategory(EmailAddressCategory.getEmail1());
            contact.getEmailAddresses().add(contactEmail);
        }
        contact.setGivenName(persona.getGivenName());
        contact.setMiddleName(persona.getMiddleName());
        contact.setSurname(persona.getSurname());
        contact.setSuffix(persona.getGeneration());
        contact.setCompanyName(persona.getCompanyName());
        contact.setFileAs(persona.getFileAs());
        contact.setNickname(persona.getNickname());
        contact.setDisplayName(persona.getDisplayName());
        contact.setDepartmentName(persona.getDepartment());
        return contact;
    }

    @Override
    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        MapiProperty mapiObjectUri = item.getProperties().get_Item(KnownPropertyList.OBJECT_URI.getTag());
        ItemIdType target = null;
        if (mapiObjectUri != null) {
            target = TimeZoneConverter.toItemId((String) mapiObjectUri.getValue());
        }
        archiveItemToFolder(sourceFolderUri, target);
    }

    @Override
    public void archiveItem(String sourceFolderUri, Appointment calendarItem) {
        // The appointment is exported to its EWS form, and only the item id of the export is used
        // as the archive target.
        AppointmentExporter exporter = new AppointmentExporter(calendarItem, 5);
        archiveItemToFolder(sourceFolderUri, exporter.exportItem().getItemId());
    }

    @Override
    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        // The task is exported using this client's time zone id, and the exported item id is
        // archived.
        ExchangeTaskExporter taskExporter = new ExchangeTaskExporter(task, getTimezoneId());
        archiveItemToFolder(sourceFolderUri, taskExporter.exportItem().getItemId());
    }

    @Override
    public void archiveItem(String sourceFolderUri, String itemUri) {
        // The item URI is converted to an item id before archiving.
        archiveItemToFolder(sourceFolderUri, TimeZoneConverter.toItemId(itemUri));
    }

    /**
     * Shared archive step: it sends one ArchiveItem request for a single item out of the given
     * source folder; the response is not inspected here.
     */
    void archiveItemToFolder(String sourceFolderUri, ItemIdType ti) {
        // A null target is rejected before a request context is created.
        if (ti == null)
            throw new AsposeArgumentNullException(StringHelper.format("Parameter can not be null", new Object[0]));

        ExchangeServiceClient client = createRequestContext();
        ArchiveItemType req = new ArchiveItemType();
        req.setArchiveSourceFolderId(new TargetFolderIdType());
        req.getArchiveSourceFolderId().setItem(toFolderId(sourceFolderUri));
        req.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        req.getItemIds().add(ti);

        client.archiveItem(req);
    }

    @Override
    public MapiContactCollection listMailboxes(String partialName) {
        MapiContactCollection list = new MapiContactCollection();

        try {
            ExchangeServiceClient client = createRequestContext();
            GetSearchableMailboxesType requestedSearchFilter = new GetSearchableMailboxesType();

            // The filter is set only when the name is non-blank after trimming, but the untrimmed
            // value is sent, so "  ab " is sent as "  ab ".
            if (!"".equals(partialName == null ? "" : partialName.trim()))
                requestedSearchFilter.setSearchFilter(partialName);

            GetSearchableMailboxesResponseMessageType uriGetSearchableMailboxesResponse = client.getSearchableMailboxes(requestedSearchFilter);

            // Only the ERROR class throws; a warning response still goes on to read the mailboxes.
            if (uriGetSearchableMailboxesResponse.getResponseClass() == ResponseClassType.ERROR) {
                throw new ExchangeException(StringHelper.format("Operation failed. Response code: {0}, Message text: {1}",
                        new Object[]{IntegerFormatter.format(uriGetSearchableMailboxesResponse.getResponseCode()), uriGetSearchableMailboxesResponse.getMessageText()}));
            }
            if ((uriGetSearchableMailboxesResponse.getSearchableMailboxes() != null) && (uriGetSearchableMailboxesResponse.getSearchableMailboxes().getSearchableMailbox() != null)) {
                for (SearchableMailboxType searchableMailbox : uriGetSearchableMailboxesResponse.getSearchableMailboxes().getSearchableMailbox()) {
                    MapiContact mapiRecipient = new MapiContact();
                    mapiRecipient.setNameInfo(new MapiContactNamePropertySet());
                    mapiRecipient.getNameInfo().setDisplayName(searchableMailbox.getDisplayName());
                    mapiRecipient.setElectronicAddresses(new MapiContactElectronicAddressPropertySet());
                    // The primary SMTP address is stored as Email1 of each contact.
                    mapiRecipient.getElectronicAddresses().setEmail1(MapiContactElectronicAddress.to_MapiContactElectronicAddress(searchableMailbox.getPrimarySmtpAddress()));

                    list.add(mapiRecipient);
                }
            }
            // Any RuntimeException from the request or the mapping discards the partly built list,
            // and the base implementation's result is returned instead.
            return list;
        } catch (RuntimeException e) {
            // fall back to the base implementation
            return super.listMailboxes(partialName);
        }
    }
}
