package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateFolderPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegatePermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

// Delegate management and backup of Exchange folders to personal storage.
abstract class ExchangeClientBase3 extends EWSClient {
    static abstract class PropertyIdResolver {
        abstract int resolve(String uniqueID);
    }

    private ExchangeImpersonationType impersonation;

    private ExchangeDelegateUser ToDelegateUser(DelegateUserType from) {
        if (from == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegateUser to = new ExchangeDelegateUser();
        if (from.getUserId() != null) {
            to.setUserInfo(ToExchangeFolderUserInfo(from.getUserId()));
        }

        if (from.getDelegatePermissions() != null) {
            to.setFolderPermissions(ToDelegatePermissions(from.getDelegatePermissions()));
        }

        if (from.getReceiveCopiesOfMeetingMessagesSpecified() && from.getReceiveCopiesOfMeetingMessages()) {
            to.setOptions(to.getOptions() | 1);
        }

        if (from.getViewPrivateItemsSpecified() && from.getViewPrivateItems()) {
            to.setOptions(to.getOptions() | 2);
        }

        return to;
    }

    private ExchangeDelegatePermissions ToDelegatePermissions(DelegatePermissionsType from) {
        if (from == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegatePermissions to = new ExchangeDelegatePermissions();
        if (from.getCalendarFolderPermissionLevelSpecified()) {
            to.setCalendarFolderPermissionLevel(ToPermissionLevel(from.getCalendarFolderPermissionLevel()));
        }

        if (from.getContactsFolderPermissionLevelSpecified()) {
            to.setContactsFolderPermissionLevel(ToPermissionLevel(from.getContactsFolderPermissionLevel()));
        }

        if (from.getInboxFolderPermissionLevelSpecified()) {
            to.setInboxFolderPermissionLevel(ToPermissionLevel(from.getInboxFolderPermissionLevel()));
        }

        if (from.getJournalFolderPermissionLevelSpecified()) {
            to.setJournalFolderPermissionLevel(ToPermissionLevel(from.getJournalFolderPermissionLevel()));
        }

        if (from.getNotesFolderPermissionLevelSpecified()) {
            to.setNotesFolderPermissionLevel(ToPermissionLevel(from.getNotesFolderPermissionLevel()));
        }

        if (from.getTasksFolderPermissionLevelSpecified()) {
            to.setTasksFolderPermissionLevel(ToPermissionLevel(from.getTasksFolderPermissionLevel()));
        }

        return to;
    }

    private int ToPermissionLevel(DelegateFolderPermissionLevelType from) {
        switch (from) {
            case REVIEWER:
                return 1;
            case AUTHOR:
                return 2;
            case EDITOR:
                return 3;
            case NONE:
                return 0;
            case CUSTOM:
                return 4;
            default:
                throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(from)}));
        }
    }

    /** 
 Updates delegate in the Exchange mailbox.
 
 @param newDelegate The delegate.
 @param mailbox The mailbox.
*/
    public void updateDelegate(ExchangeDelegateUser newDelegate, String mailbox) {
        if (newDelegate == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegateUserCollection newDelegates = new ExchangeDelegateUserCollection();
        newDelegates.addItem(newDelegate);
        updateDelegates(newDelegates, mailbox);
    }

    /** 
 Updates delegates in the Exchange mailbox.
 
 @param newDelegates The delegates.
 @param mailbox The mailbox.
*/
    public void updateDelegates(ExchangeDelegateUserCollection newDelegates, String mailbox) {
        if (newDelegates == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (newDelegates.size() == 0) {
            return;
        }

        if (createRequestContext().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        UpdateDelegateType request = new UpdateDelegateType();
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setDelegateUsers(new DelegateUserType[newDelegates.size()]);
        for (int i = 0; i < newDelegates.size(); i++) {
            request.getDelegateUsers().add(ToDelegateUserType(newDelegates.get_Item(i)));
        }

        UpdateDelegateResponseMessageType response = createRequestContext().updateDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(response.getResponseCode()), response.getMessageText()}));
        }

        checkDelegateResponses(response.getResponseMessagesArray(), request.getDelegateUsersArray());
    }

    private void checkDelegateResponses(DelegateUserResponseMessageType[] responseMessages, DelegateUserType[] requestData) {
        com.aspose.email.internal.text.StringAccumulator error = new com.aspose.email.internal.text.StringAccumulator();
        if (responseMessages != null && responseMessages.length > 0) {
            for (int i = 0; i < responseMessages.length; i++) {
                DelegateUserResponseMessageType message = responseMessages[i];
                if (message.getResponseClass() == ResponseClassType.ERROR) {
                    DelegateUserType delegateUser = message.getDelegateUser() == null ? requestData[i] : message.getDelegateUser();

                    String identifier = !StringHelper.isNullOrEmpty(delegateUser.getUserId().getPrimarySmtpAddress()) ? delegateUser.getUserId().getPrimarySmtpAddress() : (!StringHelper.isNullOrEmpty(delegateUser.getUserId().getDisplayName()) ? delegateUser.getUserId().getDisplayName() : (!StringHelper.isNullOrEmpty(delegateUser.getUserId().getSID()) ? delegateUser.getUserId().getSID() : (delegateUser.getUserId().getDistinguishedUserSpecified() ? delegateUser.getUserId().getDistinguishedUser().value() : StringHelper.empty)));

                    error.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{identifier, IntegerFormatter.format(i)});
                    error.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(message.getResponseCode()), message.getMessageText()});
                }
            }
        }

        if (error.getLength() > 0) {
            throw new ExchangeException(error.toString());
        }
    }

    private DelegateUserType ToDelegateUserType(ExchangeDelegateUser newDelegate) {
        DelegateUserType result = new DelegateUserType();
        result.setUserId(newDelegate.getUserInfo() == null ? null : ToUserIdType(newDelegate.getUserInfo()));
        result.setDelegatePermissions(newDelegate.getFolderPermissions() == null ? null : ToDelegatePermissionsType(newDelegate.getFolderPermissions()));
        result.setReceiveCopiesOfMeetingMessages((newDelegate.getOptions() & 1) == 1);
        result.setViewPrivateItems((newDelegate.getOptions() & 2) == 2);
        return result;
    }

    private DelegatePermissionsType ToDelegatePermissionsType(ExchangeDelegatePermissions folderPermissions) {
        if (folderPermissions.getCalendarFolderPermissionLevel() == -1 && folderPermissions.getContactsFolderPermissionLevel() == -1 && folderPermissions.getInboxFolderPermissionLevel() == -1 && folderPermissions.getJournalFolderPermissionLevel() == -1 && folderPermissions.getNotesFolderPermissionLevel() == -1 && folderPermissions.getTasksFolderPermissionLevel() == -1) {
            return null;
        }

        DelegatePermissionsType result = new DelegatePermissionsType();
        if (folderPermissions.getCalendarFolderPermissionLevel() != -1) {
            result.setCalendarFolderPermissionLevel(ToPermissionLevelType(folderPermissions.getCalendarFolderPermissionLevel()));
        }

        if (folderPermissions.getContactsFolderPermissionLevel() != -1) {
            result.setContactsFolderPermissionLevel(ToPermissionLevelType(folderPermissions.getContactsFolderPermissionLevel()));
        }

        if (folderPermissions.getInboxFolderPermissionLevel() != -1) {
            result.setInboxFolderPermissionLevel(ToPermissionLevelType(folderPermissions.getInboxFolderPermissionLevel()));
        }

        if (folderPermissions.getJournalFolderPermissionLevel() != -1) {
            result.setJournalFolderPermissionLevel(ToPermissionLevelType(folderPermissions.getJournalFolderPermissionLevel()));
        }

        if (folderPermissions.getNotesFolderPermissionLevel() != -1) {
            result.setNotesFolderPermissionLevel(ToPermissionLevelType(folderPermissions.getNotesFolderPermissionLevel()));
        }

        if (folderPermissions.getTasksFolderPermissionLevel() != -1) {
            result.setTasksFolderPermissionLevel(ToPermissionLevelType(folderPermissions.getTasksFolderPermissionLevel()));
        }

        return result;
    }

    private DelegateFolderPermissionLevelType ToPermissionLevelType(int permissionLevel) {
        switch (permissionLevel) {
            case 1:
                return DelegateFolderPermissionLevelType.REVIEWER;
            case 2:
                return DelegateFolderPermissionLevelType.AUTHOR;
            case 3:
                return DelegateFolderPermissionLevelType.EDITOR;
            case 0:
            case -1:
                return DelegateFolderPermissionLevelType.NONE;
            case 4:
                return DelegateFolderPermissionLevelType.CUSTOM;
            default:
                throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(permissionLevel)}));
        }
    }

    /** 
 Closes the delegate access in the Exchange mailbox.
 
 @param delegateSmtpAddress The SMTP address of the delegate.
 @param mailbox The mailbox.
*/
    public void closeAccess(String delegateSmtpAddress, String mailbox) {
        if (StringHelper.isNullOrEmpty(delegateSmtpAddress)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeFolderUserInfo delegateInfo = new ExchangeFolderUserInfo();
        delegateInfo.setPrimarySmtpAddress(delegateSmtpAddress);
        closeAccess(delegateInfo, mailbox);
    }

    /** 
 Closes the delegate access in the Exchange mailbox.
 
 @param delegateInfo The delegate user info.
 @param mailbox The mailbox.
*/
    public void closeAccess(ExchangeFolderUserInfo delegateInfo, String mailbox) {
        if (delegateInfo == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegateUser delegate = new ExchangeDelegateUser();
        delegate.setUserInfo(delegateInfo);
        closeAccess(delegate, mailbox);
    }

    /** 
 Closes the delegate access in the Exchange mailbox.
 
 @param delegate The delegate.
 @param mailbox The mailbox.
*/
    public void closeAccess(ExchangeDelegateUser delegate, String mailbox) {
        if (delegate == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegateUserCollection delegates = new ExchangeDelegateUserCollection();
        delegates.addItem(delegate);
        closeAccess(delegates, mailbox);
    }

    /** 
 Closes the delegate access in the Exchange mailbox.
 
 @param delegates The delegates.
 @param mailbox The mailbox.
*/
    public void closeAccess(ExchangeDelegateUserCollection delegates, String mailbox) {
        if (delegates == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (delegates.size() == 0) {
            return;
        }

        if (createRequestContext().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        RemoveDelegateType request = new RemoveDelegateType();
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setUserIds(new UserIdType[delegates.size()]);
        for (int i = 0; i < delegates.size(); i++) {
            request.getUserIds().add(ToUserIdType(delegates.get_Item(i).getUserInfo()));
        }

        RemoveDelegateResponseMessageType response = createRequestContext().removeDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(response.getResponseCode()), response.getMessageText()}));
        }
    }

    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();

    /** 
 Backs up the messages of the given folders to a personal storage file.
 
 @param folders The folders to back up.
 @param fileName The name of the personal storage file.
 @param backupOptions The backup options.
*/
    public void backup(ExchangeFolderInfoCollection folders, String fileName, int backupOptions) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.create(fileName, 0);
        try {
            backupFolders(folders, pst, backupOptions);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    private void backupFolders(ExchangeFolderInfoCollection folders, PersonalStorage pst, int backupOptions) {
        if (folders == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folders.size() == 0) {
            return;
        }

        for (ExchangeFolderInfo folder : folders) {
            backupFolder(folder, pst, null, backupOptions);
        }
    }

    /** 
 Backs up the messages of the given folders to the specified stream.
 
 @param folders The folders to back up.
 @param stream The stream to write the personal storage to.
 @param backupOptions The backup options.
*/
    public void backup(ExchangeFolderInfoCollection folders, OutputStream stream, int backupOptions) {
        StreamOperations.execute(new StreamAction(stream) {
            @Override
            public void process(Stream stream) {
                backupToStream(folders, stream, backupOptions);
            }
        });
    }

    public void backupToStream(ExchangeFolderInfoCollection folders, Stream stream, int backupOptions) {
        if (folders == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!stream.canWrite()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.create2(stream, 0);
        try {
            backupFolders(folders, pst, backupOptions);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

private void backupFolder(ExchangeFolderInfo folder, PersonalStorage pst, FolderInfo parentFolder, int backupOptions) {
    if (folder == null) {
        throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
    }

    if (pst == null) {
        throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
    }

    FolderInfo destFolder;
    StringCollection path = new StringCollection();
    if (parentFolder == null) {
        path.addItem(folder.getDisplayName());
        ExchangeFolderInfo tempFolder = folder;
        String root = getMailboxInfo().getRootUri();
        while (!StringHelper.isNullOrEmpty(tempFolder.getParentUri())) {
            String prevFolder = tempFolder.getParentUri();
            tempFolder = getFolderInfo(tempFolder.getParentUri());
            if (StringHelper.areEqual(root, tempFolder.getUri()) || StringHelper.areEqual(tempFolder.getUri(), tempFolder.getParentUri()) || StringHelper.areEqual(prevFolder, tempFolder.getParentUri())) {
                break;
            }

            path.addItem(tempFolder.getDisplayName());
        }

        // Create folders hierarchy.
        destFolder = pst.getRootFolder();
        for (int i = path.size() - 1; i >= 0; i--) {
            FolderInfo child = destFolder.getSubFolder(path.get_Item(i));
            if (child == null) {
                child = destFolder.addSubFolder(path.get_Item(i));
            }

            destFolder = child;
        }
    }
    else {
        destFolder = parentFolder.getSubFolder(folder.getDisplayName());
        if (destFolder == null) {
            destFolder = parentFolder.addSubFolder(folder.getDisplayName());
        }
    }

    // Copy messages in pages of 100 messages each.
    int chunk = 100;
    ExchangeMessagePageInfo pageInfo = listMessagesByPage(folder.getUri(), chunk);
    while (true) {
        // Extract messages.
        if (pageInfo.getItems() != null && pageInfo.getItems().size() > 0) {
            for (MailMessage mailMessage : fetchMessagesByInfos(pageInfo.getItems())) {
                destFolder.addMessage(MapiMessage.fromMailMessage(mailMessage, MapiConversionOptions.getUnicodeFormat()));
            }
        }

        // Check if we finished all the messages.
        if (pageInfo.getLastPage()) {
            break;
        }

        // Get next chunk.
        pageInfo = listMessagesByPage(folder.getUri(), chunk, pageInfo.getPageOffset() + 1);
    }

    // Copy subfolders when the first option bit is set.
    if ((backupOptions & 1) == 1) {
        for (ExchangeFolderInfo subfolder : listSubFolders(folder.getUri())) {
            backupFolder(subfolder, pst, destFolder, backupOptions);
        }
    }
}
}
