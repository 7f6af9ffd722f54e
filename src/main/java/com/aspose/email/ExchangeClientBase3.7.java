package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.util.CloseableFlag;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactsFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import com.aspose.email.system.collections.generic.Dictionary;

abstract class ExchangeClientBase3 extends EWSClient {
    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers;
    abstract static class PropertyIdResolver {
        abstract int resolve(String uri);
    }

    /// <summary>
    /// Returns collection of Exchange permissions set on the specified folder.
    /// </summary>
    /// <param name="folderUrl">Exchange folder Url.</param>
    /// <returns>Exchange permission collection.</returns>
    public ExchangePermissionCollection getFolderPermissions(String folderUrl)
    {
    	if (StringHelper.isNullOrEmpty(folderUrl)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
    	}
		ExchangePermissionCollection permissions = new ExchangePermissionCollection();
		GetFolderType request = new GetFolderType();
    	request.setFolderIds(new BaseFolderIdType[] { toFolderId(folderUrl) });
    	request.setFolderShape(new FolderResponseShapeType());
    	request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
    	GetFolderResponseType response = this.createRequestContext().getFolder(request);
    	if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
    	}
    	FolderInfoResponseMessageType folderInfo = (FolderInfoResponseMessageType)response.getResponseMessages().getItems().get(0);
    	if (folderInfo.getFolders() == null || folderInfo.getFolders().size() == 0) {
    		return permissions;
    	}
    	if (IntegerFormatter.isInstanceOf(folderInfo.getFolders().get(0), FolderType.class) || IntegerFormatter.isInstanceOf(folderInfo.getFolders().get(0), ContactsFolderType.class))
    	{
    		PermissionSetType permissionSet = null;
    		if (IntegerFormatter.isInstanceOf(folderInfo.getFolders().get(0), FolderType.class))
    		{
    			permissionSet = IntegerFormatter.castOrNull(folderInfo.getFolders().get(0), FolderType.class).getPermissionSet();
    		}
    		if (permissionSet == null && IntegerFormatter.isInstanceOf(folderInfo.getFolders().get(0), ContactsFolderType.class))
    		{
    			permissionSet = IntegerFormatter.castOrNull(folderInfo.getFolders().get(0), ContactsFolderType.class).getPermissionSet();
    		}
    		if (permissionSet != null && permissionSet.getPermissions() != null)
    		{
    			for (PermissionType permission : permissionSet.getPermissions().getPermission())
    			{
    				permissions.addItem(this.toExchangeFolderPermission(permission));
    			}
    		}
    	}
    	else if (IntegerFormatter.isInstanceOf(folderInfo.getFolders().get(0), CalendarFolderType.class))
    	{
    		CalendarPermissionSetType permissionSet = IntegerFormatter.castOrNull(folderInfo.getFolders().get(0), CalendarFolderType.class).getPermissionSet();
    		if (permissionSet != null && permissionSet.getCalendarPermissions() != null)
    		{
    			for (CalendarPermissionType calendarPermission : permissionSet.getCalendarPermissions().getCalendarPermission())
    			{
    				permissions.addItem(this.toExchangeCalendarPermission(calendarPermission));
    			}
    		}
    	}
    	return permissions;
    }

    // Numeric permission level for a calendar level; unknown levels map to the custom value.
    private int calendarLevelToValue(CalendarPermissionLevelType level) {
        switch (level) {
        case AUTHOR:
            return 47;
        case CONTRIBUTOR:
            return 5;
        case EDITOR:
            return 87;
        case NONE:
            return 0;
        case NONEDITING_AUTHOR:
            return 15;
        case OWNER:
            return 983;
        case FREE_BUSY_TIME_ONLY:
            return 1024;
        case FREE_BUSY_TIME_AND_SUBJECT_AND_LOCATION:
            return 2048;
        case PUBLISHING_AUTHOR:
            return 175;
        case PUBLISHING_EDITOR:
            return 215;
        case REVIEWER:
            return 3;
        default:
            return 1073741824;
        }
    }

    private ExchangeCalendarPermission toExchangeCalendarPermission(CalendarPermissionType calendarPermission) {
        if (calendarPermission == null) return null;
        ExchangeFolderUserInfo userInfo = (calendarPermission.getUserId() != null) ? toExchangeFolderUserInfo(calendarPermission.getUserId()) : new ExchangeFolderUserInfo();
        ExchangeCalendarPermission permission = new ExchangeCalendarPermission(userInfo);
        permission.setPermissionLevel(calendarLevelToValue(calendarPermission.getCalendarPermissionLevel()));
        if (calendarPermission.canCreateItemsSpecified()) permission.canCreateItems(calendarPermission.canCreateItems());
        if (calendarPermission.canCreateSubFoldersSpecified()) permission.canCreateSubFolders(calendarPermission.canCreateSubFolders());
        if (calendarPermission.getDeleteItemsSpecified()) permission.setDeleteItems(actionToValue(calendarPermission.getDeleteItems()));
        if (calendarPermission.getEditItemsSpecified()) permission.setEditItems(actionToValue(calendarPermission.getEditItems()));
        if (calendarPermission.isFolderContactSpecified()) permission.setFolderContact(calendarPermission.isFolderContact());
        if (calendarPermission.isFolderOwnerSpecified()) permission.setFolderOwner(calendarPermission.isFolderOwner());
        if (calendarPermission.isFolderVisibleSpecified()) permission.setFolderVisible(calendarPermission.isFolderVisible());
        if (calendarPermission.getReadItemsSpecified()) permission.setReadItems(calendarReadAccessToValue(calendarPermission.getReadItems()));
        return permission;
    }

    private int calendarReadAccessToValue(CalendarPermissionReadAccessType calendarReadAccessType) {
        switch (calendarReadAccessType)
        {
            case FULL_DETAILS:
            	return 1;
            case NONE:
            	return 0;
            case TIME_AND_SUBJECT_AND_LOCATION:
            	return 4;
            case TIME_ONLY:
            	return 2;
            default:
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    @Override
	protected void dispose(boolean disposing) {
        stopNotifications();
        this.closeGuard.close();
        super.dispose(disposing);
	}

    private int readAccessToValue(PermissionReadAccessType permissionReadAccessType) {
        switch (permissionReadAccessType)
        {
            case FULL_DETAILS:
            	return 1;
            case NONE:
            	return 0;
            default:
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    // Numeric permission level for a folder level; unknown levels map to the custom value.
    private int permissionLevelToValue(PermissionLevelType permissionLevelType) {
        switch (permissionLevelType)
        {
            case AUTHOR:
            	return 47;
            case CONTRIBUTOR:
            	return 5;
            case EDITOR:
            	return 87;
            case NONE:
            	return 0;
            case NONEDITING_AUTHOR:
            	return 15;
            case OWNER:
            	return 983;
            case PUBLISHING_AUTHOR:
            	return 175;
            case PUBLISHING_EDITOR:
            	return 215;
            case REVIEWER:
            	return 3;
            default:
                return 1073741824;
        }
    }

    public ExchangeFolderPermission toExchangeFolderPermission(PermissionType permission) {
        if (permission == null) return null;
        ExchangeFolderUserInfo userInfo = (permission.getUserId() != null) ? toExchangeFolderUserInfo(permission.getUserId()) : new ExchangeFolderUserInfo();
        ExchangeFolderPermission folderPermission = new ExchangeFolderPermission(userInfo);
        folderPermission.setPermissionLevel(permissionLevelToValue(permission.getPermissionLevel()));
        if (permission.canCreateItemsSpecified()) folderPermission.canCreateItems(permission.canCreateItems());
        if (permission.canCreateSubFoldersSpecified()) folderPermission.canCreateSubFolders(permission.canCreateSubFolders());
        if (permission.getDeleteItemsSpecified()) folderPermission.setDeleteItems(actionToValue(permission.getDeleteItems()));
        if (permission.getEditItemsSpecified()) folderPermission.setEditItems(actionToValue(permission.getEditItems()));
        if (permission.isFolderContactSpecified()) folderPermission.setFolderContact(permission.isFolderContact());
        if (permission.isFolderOwnerSpecified()) folderPermission.setFolderOwner(permission.isFolderOwner());
        if (permission.isFolderVisibleSpecified()) folderPermission.setFolderVisible(permission.isFolderVisible());
        if (permission.getReadItemsSpecified()) folderPermission.setReadItems(readAccessToValue(permission.getReadItems()));
        return folderPermission;
    }

    private int actionToValue(PermissionActionType permissionActionType) {
        switch (permissionActionType)
        {
            case ALL:
            	return 2;
            case NONE:
            	return 0;
            case OWNED:
            	return 1;
            default:
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));

        }
    }

    protected PermissionType toPermissionType(ExchangeFolderPermission folderPermission) {
        PermissionType permission = new PermissionType();
        permission.setUserId(toUserIdType(folderPermission.getUserInfo()));
        switch (folderPermission.getPermissionLevel()) {
            case 0:
                permission.setPermissionLevel(PermissionLevelType.NONE);
                break;
            case 983:
                permission.setPermissionLevel(PermissionLevelType.OWNER);
                break;
            case 215:
                permission.setPermissionLevel(PermissionLevelType.PUBLISHING_EDITOR);
                break;
            case 87:
                permission.setPermissionLevel(PermissionLevelType.EDITOR);
                break;
            case 175:
                permission.setPermissionLevel(PermissionLevelType.PUBLISHING_AUTHOR);
                break;
            case 47:
                permission.setPermissionLevel(PermissionLevelType.AUTHOR);
                break;
            case 15:
                permission.setPermissionLevel(PermissionLevelType.NONEDITING_AUTHOR);
                break;
            case 3:
                permission.setPermissionLevel(PermissionLevelType.REVIEWER);
                break;
            case 5:
                permission.setPermissionLevel(PermissionLevelType.CONTRIBUTOR);
                break;
            default:
                permission.setPermissionLevel(PermissionLevelType.CUSTOM);
                permission.setCanCreateItems(folderPermission.canCreateItems());
                permission.setCanCreateSubFolders(folderPermission.canCreateSubFolders());
                permission.setDeleteItems(valueToAction(folderPermission.getDeleteItems()));
                permission.setEditItems(valueToAction(folderPermission.getEditItems()));
                permission.setIsFolderContact(folderPermission.isFolderContact());
                permission.setIsFolderOwner(folderPermission.isFolderOwner());
                permission.setIsFolderVisible(folderPermission.isFolderVisible());
                permission.setReadItems(valueToReadAccess(folderPermission.getReadItems()));
                break;
        }
        return permission;
    }

    private PermissionActionType valueToAction(int value) {
        switch (value)
        {
            case 2:
            	return PermissionActionType.ALL;
            case 0:
            	return PermissionActionType.NONE;
            case 1:
            	return PermissionActionType.OWNED;
            default:
            	return PermissionActionType.NONE;
        }
    }

    private PermissionReadAccessType valueToReadAccess(int value) {
        switch (value)
        {
            case 1:
            	return PermissionReadAccessType.FULL_DETAILS;
            case 0:
            	return PermissionReadAccessType.NONE;
            default:
            	return PermissionReadAccessType.NONE;
        }
    }

    private ExchangeFolderUserInfo toExchangeFolderUserInfo(UserIdType userId) {
        if (userId == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        ExchangeFolderUserInfo userInfo = new ExchangeFolderUserInfo();
        if (userId.getDistinguishedUserSpecified()) {
            userInfo.setUserAccountType(distinguishedUserToValue(userId.getDistinguishedUser()));
        }

        userInfo.setSid(userId.getSID());
        userInfo.setPrimarySmtpAddress(userId.getPrimarySmtpAddress());
        userInfo.setDisplayName(userId.getDisplayName());
        return userInfo;
    }

    private int distinguishedUserToValue(DistinguishedUserType distinguishedUserType) {
        switch (distinguishedUserType)
        {
            case ANONYMOUS:
            	return 1;
            case DEFAULT:
            	return 0;
            default:
            	return 0;
        }
    }

    private DistinguishedUserType valueToDistinguishedUser(int value) {
        switch (value)
        {
            case 1:
            	return DistinguishedUserType.ANONYMOUS;
            case 0:
            	return DistinguishedUserType.DEFAULT;
            default:
            	return DistinguishedUserType.DEFAULT;
        }
    }

    private UserIdType toUserIdType(ExchangeFolderUserInfo userInfo) {
        UserIdType userId = new UserIdType();
        switch (userInfo.getUserAccountType())
        {
            case 1:
            case 0:
            	userId.setDistinguishedUser(valueToDistinguishedUser(userInfo.getUserAccountType()));
            	break;
            default:
            	break;
        }
        if (!StringHelper.isNullOrEmpty(userInfo.getDisplayName())) userId.setDisplayName(userInfo.getDisplayName());
        if (!StringHelper.isNullOrEmpty(userInfo.getPrimarySmtpAddress())) userId.setPrimarySmtpAddress(userInfo.getPrimarySmtpAddress());
        if (!StringHelper.isNullOrEmpty(userInfo.getSid())) userId.setSID(userInfo.getSid());
        return userId;
    }

    protected ExchangeFolderInfo toExchangeFolderInfo(BaseFolderType folder) {
    	ExchangeFolderInfo folderInfo = new ExchangeFolderInfo();
        if (folder == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (folder.getFolderId() == null) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        folderInfo.setDisplayName(folder.getDisplayName());
        folderInfo.setFolderType(folderClassToFolderType(folder.getFolderClass()));
        folderInfo.setChildFolderCount(folder.getChildFolderCountEx().intValue());
        folderInfo.setTotalCount(folder.getTotalCountEx());
        folderInfo.setUri(formatFolderId(folder.getFolderId()));
        folderInfo.setParentUri(folder.getParentFolderId() != null ? formatFolderId(folder.getParentFolderId()) : StringHelper.EMPTY);
        FolderType targetFolder = IntegerFormatter.castOrNull(folder, FolderType.class);
        if (targetFolder != null) {
            folderInfo.setUnreadCount((targetFolder.getUnreadCountSpecified() ? targetFolder.getUnreadCount().intValue() : -1));
        }

        if (folder.getExtendedProperty() != null) {
            for (ExtendedPropertyType extendedProperty : folder.getExtendedProperty()) {
                PropertyDescriptor intellisenseDescriptor = toPropertyDescriptor(extendedProperty.getExtendedFieldURI());
                Object value = convertPropertyValue(intellisenseDescriptor, extendedProperty.getItem(), this.encoding);
                if (PropertyDescriptor.op_Equality(intellisenseDescriptor, KnownPropertyList.ATTRIBUTE_HIDDEN))
                    folderInfo.setHidden(NumberUtil.toBoolean(value));

                if (PropertyDescriptor.op_Equality(intellisenseDescriptor, KnownPropertyList.MESSAGE_SIZE))
                    folderInfo.setSize(NumberUtil.toLong(value));
            }
        }
        return folderInfo;
    }

    public UnifiedMessagingConfiguration getUMConfiguration()
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String playOnPhone(String messageId, String dialString)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void disconnectPhoneCall(String callId)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public CallInformation getCallInfo(String callId)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds()
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds(String ...timeZoneIds)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds(Iterable<String> timeZoneIds)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, String ...messageUriEn)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, boolean moveItem, String ...messageUriEn)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, Iterable<String> messageUriEn)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn, String[][] movedMessageIds, String[][] failedMessageIds, String[][] errorMessages)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead()
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsUnread() {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead(String ...folderIds)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsUnread(String ...folderIds)
    {
       	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead(Iterable<String> folderIds)
    {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsUnread(Iterable<String> folderIds) {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItems(boolean read, String ...folderIds) {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItems(boolean read, boolean suppressReadReceipts, String ...folderIds) {
    	throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }
    static {
        resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
    }


    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();
    protected CloseableFlag closeGuard = new CloseableFlag(false);
    String encoding;

}
