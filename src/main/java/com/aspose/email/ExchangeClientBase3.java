package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.net.CookieCollection;
import com.aspose.email.internal.net.CookieContainer;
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
import com.aspose.email.internal.EnumConverters;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectingSIDType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetFolderFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateFolderPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegatePermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FreeBusyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DayOfWeekType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.Duration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyViewOptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MeetingAttendeeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZone;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZoneTime;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.WorkingPeriod;
import com.aspose.email.system.TimeSpan;
import java.io.InputStream;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactsFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SmartResponseType;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.core.Converter;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentComparisonType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentModeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainsExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExistsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OrType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import java.util.Iterator;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.transform.Base64Encoder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import javax.xml.bind.JAXBElement;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfPermissionsType;
import com.aspose.email.internal.core.NumberExtensions;
import com.aspose.email.internal.crypto.Base64Transform;
import com.aspose.email.internal.lang.TypeInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindItemParentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.internal.helpers.StaticUtils;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotificationEventTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PullSubscriptionRequestType;
import com.aspose.email.internal.core.Int32Helper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsReadFlagType;
import com.aspose.email.internal.b.IntParser;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.internal.core.CurrencyConverter;
import com.aspose.email.internal.core.DescriptorFormatter;
import com.aspose.email.internal.core.NumericConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseNotificationEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseObjectChangedEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.system.EventHandler;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class ExchangeClientBase3 extends EwsClientBase {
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
                return LegacyFreeBusyType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.INTENDED_BUSY_STATUS, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return LegacyFreeBusyType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.RESPONSE_STATUS, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return ResponseTypeType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.FILE_UNDER_ID, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return FileAsMappingType.fromValue(s).ordinal();
            }
        });
        resolvers.addItem(KnownPropertyList.POSTAL_ADDRESS_ID, new PropertyIdResolver() {
            @Override
            int resolve(String s) {
                return PhysicalAddressIndexType.fromValue(s).ordinal();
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
        synchronized (syncLock) {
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
        synchronized (syncLock) {
            encoding = value;
        }
    }

    /**
     * Gets the uri for the current calendar folder.
     */
    public String getCurrentCalendarFolderUri() {
        String result;
        synchronized (syncLock) {
            result = currentCalendarFolderUri;
        }
        return result;
    }

    /**
     * Sets the uri for the current calendar folder.
     */
    public void setCurrentCalendarFolderUri(String value) {
        synchronized (syncLock) {
            currentCalendarFolderUri = value;
        }
    }

    public boolean getUseSlashAsFolderSeparator() {
        boolean result;
        synchronized (syncLock) {
            result = useSlashAsFolderSeparator;
        }
        return result;
    }

    public void setUseSlashAsFolderSeparator(boolean value) {
        synchronized (syncLock) {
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
        synchronized (syncLock) {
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
        synchronized (syncLock) {
            enableDecompression = value;
        }
    }

    private ExchangeImpersonationType getImpersonation() {
        ExchangeImpersonationType result;
        synchronized (syncLock) {
            result = impersonation;
        }
        return result;
    }

    private void setImpersonation(ExchangeImpersonationType value) {
        synchronized (syncLock) {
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
        synchronized (syncLock) {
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
        service.setContext(this.cookieContainer);
        service.setCredentials(this.getCredentials());

        service.setUrl(getMailboxUri());

        service.setTimeout(this.getTimeout());
        service.setRequestServerVersion(this.buildRequestServerVersion(this.getServerVersion2()));
        if (this.getProxy() != null) {
            service.setProxy(this.getProxy());
        }

        service.setImpersonation(this.getImpersonation());
        service.setUseAlternateHeaders(enableDecompression);

        if (timeZone != null) {
            TimeZoneContextType context = new TimeZoneContextType();
            context.setTimeZoneDefinition(timeZone);
            service.setTimeZoneContext(context);
        }
        if (impersonationEnabled) {
            CookieCollection authCookies = this.getFormsAuthCookies(impersonatedUser, this.getCredentials().getCredential(null, null));
            CookieContainer container = new CookieContainer();
            container.add(authCookies);
            service.setContext(new ItemHolder());
            service.getContext().setItem(container);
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
        synchronized (syncLock) {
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
        return CreateItemType(message, isDraft, 2);
    }	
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
			temp = MapiMessage.loadFromTnefStream(new MemoryStream(message.attachments.get_Item(0).getContent()));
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
			String s2 = EnumConverters.IntegerFormatter.tryCast(message.getHeaders().get(s), String.class);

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

		ExchangeServiceClient ctx = createRequestContext();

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
		ExchangeMailboxFolderInfo[] errors = { null };
		long[] sizes = { size };
		fetchFolderUris(mailbox, errors, sizes);
		ExchangeMailboxFolderInfo errorMessage = errors[0];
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

		if (StringHelper.isNullOrEmpty(info.mailMessage.getSubject()))
		{
			info.mailMessage.setSubject(item.getSubject());
		}

		MessageType message = (MessageType)EnumConverters.IntegerFormatter.tryCast(item, MessageType.class);
		PostItemType post = (PostItemType)EnumConverters.IntegerFormatter.tryCast(item, PostItemType.class);

		info.setUniqueUri(EnumConverters.IntegerFormatter.isInstance(item, TaskType.class) ? formatItemId(item.getItemId()) : item.getItemId().getId());
		info.setChangeKey(item.getItemId().getChangeKey());
		info.setHasAttachments(item.hasAttachmentsSpecified() && item.hasAttachments());
		info.setSize(item.getSizeSpecified() ? item.getSize().intValue() : 0L);
		info.setTimestamp(item.getLastModifiedTimeSpecified() ? DateConverter2.toDateTime(item.getLastModifiedTime()) : DateTime.MinValue.Clone());

		if (EnumConverters.IntegerFormatter.isInstance(item, TaskType.class))
		{
			info.setMessageInfoType(3);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, CalendarItemType.class))
		{
			info.setMessageInfoType(2);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, MessageType.class))
		{
			info.setMessageInfoType(1);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, PostItemType.class))
		{
			info.setMessageInfoType(4);
		}
		else if (EnumConverters.IntegerFormatter.isInstance(item, ContactItemType.class))
		{
			info.setMessageInfoType(5);
		}
		else
		{
			info.setMessageInfoType(0);
		}
		
		if (message != null)
		{
			if (message.getFrom() != null)
			{
				info.mailMessage.setFrom(new MailAddress(message.getFrom().getItem().getEmailAddress(), message.getFrom().getItem().getName(), true));
			}

			info.mailMessage.setCC(convertRecipients(message.getCcRecipientsArray(), message.getDisplayCc()));
			info.mailMessage.setBcc(convertRecipients(message.getBccRecipientsArray(), (String)null));
			info.mailMessage.setTo(convertRecipients(message.getToRecipientsArray(), message.getDisplayTo()));

			if (message.getSender() != null && message.getSender().getItem() != null)
			{
				info.mailMessage.setSender(MailAddress.to_MailAddress(convertRecipient(message.getSender().getItem(), (String)null)));
			}

			info.mailMessage.setRawDate(message.getDateTimeSentSpecified() ? DateConverter2.toDateTime(message.getDateTimeSent()) : DateTime.MinValue.Clone());
			info.setInternalDateTime(message.getDateTimeReceivedSpecified() ? DateConverter2.toDateTime(message.getDateTimeReceived()) : DateTime.MinValue.Clone());
			info.mailMessage.setMessageId(message.getInternetMessageId());
			info.setRead(message.isRead());
			info.setEnabled(message.isSubmitted());
			info.setVisible(message.isDraft());
			info.setLocked(message.isFromMe());
			info.setArchived(message.isResend());
			info.setDeleted(message.isUnmodified());
		}
		else if (post != null)
		{
			if (post.getFrom() != null && post.getFrom().getItem() != null)
			{
				info.mailMessage.setFrom(new MailAddress(post.getFrom().getItem().getEmailAddress(), post.getFrom().getItem().getName(), true));
			}

			info.mailMessage.setCC(convertRecipients(EnumConverters.IntegerFormatter.cast((Object)null, EmailAddressType[].class), post.getDisplayCc()));
			info.mailMessage.setTo(convertRecipients(EnumConverters.IntegerFormatter.cast((Object)null, EmailAddressType[].class), post.getDisplayTo()));
			info.mailMessage.setRawDate(DateConverter2.toDateTime(post.getDateTimeSent()));
			info.mailMessage.setMessageId(post.getInternetMessageId());
			info.setRead(post.isRead());
			info.setEnabled(post.isSubmitted());
			info.setVisible(post.isDraft());
			info.setLocked(post.isFromMe());
			info.setArchived(post.isResend());
			info.setDeleted(post.isUnmodified());
		}

		if (item.getExtendedProperty() != null && item.getExtendedProperty().size() > 0)
		{
			for (ExtendedPropertyType p : item.getExtendedProperty())
			{
				PropertyDescriptor d = toPropertyDescriptor(p.getExtendedFieldURI());
				Object val = convertPropertyValue(d, p.getItem(), encoding);
				info.getPropertyValues().addItem(d, val);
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
					photo.setData(((MemoryStream)pair.getValue().getStream()).toArray());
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
					photo.setData(((MemoryStream)pair.getValue().getStream()).toArray());
			}

			for (MapiAttachment attachment : attachments)
			{
				if (StringHelper.areEqual(pair.getKey(), attachment.getItemId()))
				{
					MemoryStream ms = new MemoryStream();
					byte[] buf = new byte[1024 * 1024];
					int len = 0;
					while ((len = pair.getValue().getStream().read(buf, 0, buf.length)) > 0)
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
		request.getFolderShape().setAdditionalProperties(new BasePathToElementType[] { toPathToExtendedField(KnownPropertyList.MESSAGE_SIZE) });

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
			request.getDelegateUsers().add(ToDelegateUserType(delegateUsers.get_Item(i)));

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
					users.addItem(ToDelegateUser(responseMessage.getDelegateUser()));
				}
			}
		}

		return users;
	}

    private ExchangeDelegateUser ToDelegateUser(DelegateUserType from) {
        if (from == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegateUser to = new ExchangeDelegateUser();
        if (from.getUserId() != null) {
            to.setUserInfo(toExchangeFolderUserInfo(from.getUserId()));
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
        result.setUserId(newDelegate.getUserInfo() == null ? null : toUserIdType(newDelegate.getUserInfo()));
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
            request.getUserIds().add(toUserIdType(delegates.get_Item(i).getUserInfo()));
        }

        RemoveDelegateResponseMessageType response = createRequestContext().removeDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(response.getResponseCode()), response.getMessageText()}));
        }
    }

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
	// Parsers turning a property's string value into an int, keyed by property
	static final Dictionary<PropertyDescriptor, PropertyParser> propertyParsers = new Dictionary<>();

	abstract static class PropertyParser
	{
		abstract int parse(String value);
	}

	public boolean folderExists ( String parentFolderUri , String folderName, ExchangeFolderInfo []folder)
	{
		if(StringHelper.isNullOrEmpty(parentFolderUri))		
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		
		if (StringHelper.isNullOrEmpty(folderName))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		
		ExchangeFolderInfoCollection subFolders = this.listSubFoldersPath(parentFolderUri, folderName);
		folder[0] = subFolders.size() == 0 ? null : subFolders.get_Item(0);
		return subFolders.size() > 0;
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstFilePath PST file path.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( String pstFilePath , int options)
	{
		if(StringHelper.isNullOrEmpty(pstFilePath))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		PersonalStorage pst = PersonalStorage.fromFile(pstFilePath, false);
		try
		{
			this.restore(pst, options);
		}
		finally
		{
			if (pst != null)
			{
				pst.dispose();
			}
		}
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstStream A <see cref="Stream"/> object that contains PST file contents.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( InputStream pstStream , int options)
	{
		this.restoreFromStream( Stream.fromJava(pstStream), options);
	}
	
	/**
	 <p>Restores contents of PST file wrapped into a stream to the Exchange server (deprecated).</p>
	 
	 @param pstStream A <see cref="Stream"/> object that contains PST file contents.
	 @param options Restore options.
	*/
	@Deprecated
	public void restoreFromStream ( Stream pstStream , int options)
	{
		if (pstStream == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (!pstStream.canRead())
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		PersonalStorage pst = PersonalStorage.open(pstStream, false);
		try
		{
			this.restore(pst, options);
		}
		finally
		{
			if (pst != null)
			{
				pst.dispose();
			}
		}
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pst <see cref="PersonalStorage"/> object that contains mail archive to restore.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( PersonalStorage pst , int options)
	{
		RestoreSettings settings = new RestoreSettings();
		settings.setOptions(options);
		this.restore(pst, settings);
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstFilePath PST file path.
	 @param folders The list of folders to restore. If it is set to <c>null</c> the files are restored to same folders as in PST file.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( String pstFilePath , ExchangeFolderInfoCollection folders , int options)
	{
		if(StringHelper.isNullOrEmpty(pstFilePath))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		PersonalStorage pst = PersonalStorage.fromFile(pstFilePath, false);
		try
		{
			this.restore(pst, folders, options);
		}
		finally
		{
			if (pst != null)
			{
				pst.dispose();
			}
		}
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstStream A <see cref="Stream"/> object that contains PST file contents.
	 @param folders Ignored by this overload.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( InputStream pstStream , ExchangeFolderInfoCollection folders , int options)
	{
		this.restoreFromStream( Stream.fromJava(pstStream), options);
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pst <see cref="PersonalStorage"/> object that contains mail archive to restore.
	 @param folders The list of folders to restore. If it is set to <c>null</c> the files are restored to same folders as in PST file.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( PersonalStorage pst , ExchangeFolderInfoCollection folders , int options)
	{
		RestoreSettings settings = new RestoreSettings();
		settings.setFolders(folders);
		settings.setOptions(options);
		this.restore(pst, settings);
	}
	
	/**
	 <p>Restores contents of PST file or folder to the Exchange server.</p>
	 
	 @param pst <see cref="PersonalStorage"/> object that contains mail archive to restore.
	 @param settings Restore settings.
	*/
	public void restore ( PersonalStorage pst , RestoreSettings settings)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (settings == null)
		{
			settings = new RestoreSettings();
		}
		if (settings.getFolders() != null)
		{
			for (ExchangeFolderInfo folder : settings.getFolders())
			{
				this.restoreFolder(pst, folder, settings.getOptions(), settings.getBeforeItemCallback());
			}
		}
		else
		{
			for (FolderInfo folder : pst.getRootFolder().getSubFolders())
			{
				if (!StringHelper.equalsByComparison(folder.getDisplayName(),
						ResourceStringDecoder.decode(new byte[]{})
						, (short)5))
				{
					this.restoreFolderInto(pst, folder, this.getMailboxInfo().getRootUri(), settings.getOptions(), 
							settings.getBeforeItemCallback());
				}
			}
		}
	}
	
	private void restoreFolder ( PersonalStorage pst , ExchangeFolderInfo destinationFolder , int options , BeforeItemCallback beforeItem)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		StringCollection path = new StringCollection();
		path.addItem(destinationFolder.getDisplayName());
		// Cut the rooted folder name from the path since it is handled explicitly
		ExchangeFolderInfo ancestor = destinationFolder;
		String rootFolderUri = this.getMailboxInfo().getRootUri();
		while (!StringHelper.isNullOrEmpty(ancestor.getParentUri()))
		{
			ancestor = this.getFolderInfo(ancestor.getParentUri());
			if (StringHelper.equals(rootFolderUri, ancestor.getUri()))break;
			path.addItem(ancestor.getDisplayName());
		}
		// Find source folder by name
		FolderInfo sourceFolder = pst.getRootFolder();
		for (int i = path.size() - 1; i >= 0; i--)
		{
			sourceFolder = sourceFolder.getSubFolder(path.get_Item(i));
			if (sourceFolder == null)return; // The folder to be restored does not exist in source PST file
		}
		this.restoreFolderContents(pst, sourceFolder, destinationFolder, options, false, beforeItem);
	}
	
	private void restoreFolderInto ( PersonalStorage pst , FolderInfo mapiFolder , String destinationFolderUri , int options , BeforeItemCallback beforeItem)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (mapiFolder == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		ExchangeFolderInfo []folderHolder = new ExchangeFolderInfo[]{null};
		boolean isMissing = !folderExists(destinationFolderUri, mapiFolder.getDisplayName(), folderHolder);
		ExchangeFolderInfo restoreFolder = folderHolder[0];
		if (isMissing)
		{
			this.createFolder(destinationFolderUri, mapiFolder.getDisplayName());
			folderHolder[0] = restoreFolder;
			this.folderExists(destinationFolderUri, mapiFolder.getDisplayName(), folderHolder);restoreFolder=folderHolder[0];
		}
		this.restoreFolderContents(pst, mapiFolder, restoreFolder, options, true, beforeItem);
	}
	
	private void restoreFolderContents ( PersonalStorage pst , FolderInfo mapiFolder , ExchangeFolderInfo exchangeFolder , int options , boolean deep, BeforeItemCallback beforeItem)
{
		if (pst == null)throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (mapiFolder == null)throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (beforeItem != null)
		{
			beforeItem.invoke(new ItemCallbackArgs(mapiFolder));
		}
		// Restore sub folders
		FolderInfoCollection mapiSubFolders = mapiFolder.getSubFolders();
		if ((options&2) == 2)
		{
			this.deleteMissingFolders(mapiSubFolders, this.listSubFolders(exchangeFolder.getUri()));
		}
		if (deep || (options&1) == 1)
		{
			for (FolderInfo mapiSubFolder : mapiSubFolders)
			{
				this.restoreFolderInto(pst, mapiSubFolder, exchangeFolder.getUri(), options, beforeItem);
			}
		}
		// Restore messages
		MessageInfoCollection mapiItems = mapiFolder.getContents();
		ExchangeMessageInfoCollection exchangeItems = this.listMessages(exchangeFolder.getUri());
		for (MessageInfo mapiItem : mapiItems)
		{
			boolean doAppend = true;
			MapiMessage mapiMsg = pst.extractMessage(mapiItem);
			for (ExchangeMessageInfo exchangeItem : exchangeItems)
			{
				if (StringHelper.equals(exchangeItem.getSubject(), mapiMsg.getSubject()) &&
						(DateTime.op_Equality(exchangeItem.getDateTime().toUniversalTime(), mapiMsg.getClientSubmitDateTime().toUniversalTime()) ||
						DateTime.op_Equality(exchangeItem.getDateTime(), DateTime.MinValue)))
				{
					doAppend = false;
					break;
				}
			}
			MailConversionOptions opts = new MailConversionOptions();
			opts.setConvertAsTnef(true);
			if (doAppend)
			{
				MailMessage msg = mapiMsg.toMailMessage(opts);
				if (beforeItem != null)
				{
					beforeItem.invoke(new ItemCallbackArgs(msg));
				}
				this.appendMessage(exchangeFolder.getUri(), msg);
			}
		}
		if ((options&4) == 4)
		{
			// Delete Exchange messages which are missing in PST file
			ExchangeMessageInfoCollection msgCol = new ExchangeMessageInfoCollection();
			for (ExchangeMessageInfo ei : exchangeItems)
			{
				boolean doDelete = true;
				for (MessageInfo mi : mapiItems)
				{
					MapiMessage msg = pst.extractMessage(mi);
					if (StringHelper.equals(ei.getSubject(), msg.getSubject()) &&
							(DateTime.op_Equality(ei.getDateTime().toUniversalTime(), msg.getClientSubmitDateTime().toUniversalTime()) ||
							DateTime.op_Equality(ei.getDateTime(), DateTime.MinValue)))
					{
						doDelete = false;
						break;
					}
				}
				if (doDelete)
				{
					msgCol.addItem(ei);
				}
			}
			this.deleteMessages(msgCol);
		}
	}
	
	private void deleteMissingFolders ( FolderInfoCollection mapiSubFolders , ExchangeFolderInfoCollection exFolderCol)
	{
		ExchangeFolderInfoCollection sfcol = new ExchangeFolderInfoCollection();
		for (ExchangeFolderInfo sf : exFolderCol)
		{
			boolean doDelete = true;
			for (FolderInfo fi : mapiSubFolders)
			{
				if (StringHelper.equals(sf.getDisplayName(), fi.getDisplayName()))
				{
					doDelete = false;
					break;
				}
			}
			if (doDelete)
			{
				sfcol.addItem(sf);
			}
		}
		this.deleteFolders(sfcol, true);
	}
	
	public ExchangeUserAvailability checkUserAvailability ( String user , DateRange timeWindow)
	{
		if(StringHelper.isNullOrEmpty(user))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), 
					ResourceStringDecoder.decode(new byte[]{}));
		StringCollection smptAddresses = new StringCollection();
		smptAddresses.addItem(user);
		// Return availability information for 1st user
		return this.checkUserAvailability(smptAddresses, timeWindow).get_Item(0);
	}
	
	/**
	 <summary>
	 Returns availability information for a collection of SMTP addresses.
	 The method uses MS Exchange GetUserAvailability EWS operation.
	 </summary>
	 <param name="users">A collection of SMTP addresses.</param>
	 <param name="timeWindow">The date range for which the availability information should be returned.</param>
	 <returns>A collection of user availabilities.</returns>
	*/
	public ExchangeUserAvailabilityCollection checkUserAvailability ( StringCollection users , DateRange timeWindow)
	{
		if (users == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (timeWindow == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (users.size() == 0)
		{
			return new ExchangeUserAvailabilityCollection();
		}
		// Set up request parameters for each user
		GetUserAvailabilityRequestType req = new GetUserAvailabilityRequestType();
		req.setMailboxDataArray(new MailboxData[users.size()]);
		for (int i = 0; i < users.size(); i++)
		{
			MailboxData md = new MailboxData();
			req.getMailboxDataArray().add(md);
			md.setEmail(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddress() );
			md.getEmail().setAddress(users.get_Item(i));
			md.getEmail().setRoutingType(ResourceStringDecoder.decode(new byte[]{}));
			md.setAttendeeType(MeetingAttendeeType.ORGANIZER);
		}
		req.setTimeZone(new SerializableTimeZone() );
		req.getTimeZone().setDaylightTime(new SerializableTimeZoneTime() );
		req.getTimeZone().getDaylightTime().setTime(ResourceStringDecoder.decode(new byte[]{}));
		req.getTimeZone().getDaylightTime().setDayOfWeek(DayOfWeekType.SUNDAY);
		req.getTimeZone().setStandardTime(new SerializableTimeZoneTime() );
		req.getTimeZone().getStandardTime().setTime(ResourceStringDecoder.decode(new byte[]{}));
		req.getTimeZone().getStandardTime().setDayOfWeek(DayOfWeekType.SUNDAY);
		req.setFreeBusyViewOptions(new FreeBusyViewOptionsType() );
		req.getFreeBusyViewOptions().setTimeWindow(this.toDuration(timeWindow));
		req.getFreeBusyViewOptions().getRequestedView().add(ResourceStringDecoder.decode(new byte[]{}));
		// Send it
		GetUserAvailabilityResponseType resp = this.createRequestContext().getUserAvailability(req);
		// Parse response for each user
		if (resp.getFreeBusyResponseArray() == null || resp.getFreeBusyResponseArray().size() < 1)
			throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
		StringAccumulator errorMessage = null;
		ExchangeUserAvailabilityCollection availabilityCol = new ExchangeUserAvailabilityCollection();
		for (int i = 0; i < resp.getFreeBusyResponseArray().size(); i++)
		{
			FreeBusyResponseType fbr = (FreeBusyResponseType) resp.getFreeBusyResponseArray().getFreeBusyResponse().get( i);
			if (fbr != null)
			{
				if (fbr.getResponseMessage().getResponseClass() != ResponseClassType.SUCCESS)
				{
					if (errorMessage == null)
					{
						errorMessage = new StringAccumulator(ResourceStringDecoder.decode(new byte[]{}));
					}
					errorMessage.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
							new Object[]{IntegerFormatter.format(fbr.getResponseMessage().getResponseCode()), fbr.getResponseMessage().getMessageText()});
				}
				else
				{
					availabilityCol.addItem( toUserAvailability(users.get_Item(i), fbr.getFreeBusyView()));
				}
			}
		}
		if (errorMessage != null)
			throw new ExchangeException(errorMessage.toString());
		return availabilityCol;
	}
	
	private ExchangeUserAvailability toUserAvailability(String smtpAddress , FreeBusyView freeBusyView)
	{
		ExchangeUserAvailability availability = new ExchangeUserAvailability();
		if (StringHelper.isNullOrEmpty(smtpAddress))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), 
					ResourceStringDecoder.decode(new byte[]{}));
		if (freeBusyView == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		availability.setUser(smtpAddress);
		// Copy appointments
		if (freeBusyView.getCalendarEventArray() != null)
		{
			for (CalendarEvent evt : freeBusyView.getCalendarEventArray().getCalendarEvent())
			{
				availability.getCalendarAppointments().addItem (toCalendarEvent(evt));
			}
		}
		if (freeBusyView.getWorkingHours() != null)
		{
			SerializableTimeZone tz = freeBusyView.getWorkingHours().getTimeZone();
			availability.setDaylightTimeRule(new TimeZoneTransitionRule(
					tz.getStandardTime().getBias(),
					tz.getStandardTime().getTime(),
					tz.getStandardTime().getDayOrder(),
					tz.getStandardTime().getMonth(),
					tz.getStandardTime().getDayOfWeek().value(),
					tz.getStandardTime().getYear()));
			availability.setStandardTimeRule(new TimeZoneTransitionRule(
					tz.getDaylightTime().getBias(),
					tz.getDaylightTime().getTime(),
					tz.getDaylightTime().getDayOrder(),
					tz.getDaylightTime().getMonth(),
					tz.getDaylightTime().getDayOfWeek().value(),
					tz.getDaylightTime().getYear()));
			availability.setBias(tz.getBias());
			for (WorkingPeriod wp : freeBusyView.getWorkingHours().getWorkingPeriodArray().getWorkingPeriod())
			{
				TimeSpan startTime = TimeSpan.fromMinutes(wp.getStartTimeInMinutes()).Clone();
				TimeSpan endTime = TimeSpan.fromMinutes(wp.getEndTimeInMinutes()).Clone();
				for (DayOfWeekType d : wp.getDayOfWeek())
				{
					// Expand each day-of-week value into working hours per day index
					switch (operatorNames.indexOf(StringHelper.toLowerInvariant(d.value())))							  
					{
						case 0:
							for (int day = 0; day <= 6; day++)
							{
								availability.getWorkingHours().addItem(
										new ExchangeUserWorkingHours(day, startTime.Clone(), endTime.Clone()));
							}
							break;
						case 1:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(5, startTime.Clone(), endTime.Clone()));
							break;
						case 2:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(1, startTime.Clone(), endTime.Clone()));
							break;
						case 3:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(6, startTime.Clone(), endTime.Clone()));
							break;
						case 4:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(0, startTime.Clone(), endTime.Clone()));
							break;
						case 5:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(4, startTime.Clone(), endTime.Clone()));
							break;
						case 6:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(2, startTime.Clone(), endTime.Clone()));
							break;
						case 7:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(3, startTime.Clone(), endTime.Clone()));
							break;
						case 8:
							for (int day = 1; day < 6; day++)
							{
								availability.getWorkingHours().addItem(
										new ExchangeUserWorkingHours(day, startTime.Clone(), endTime.Clone()));
							}
							break;
						case 9:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(6, startTime.Clone(), endTime.Clone()));
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(0, startTime.Clone(), endTime.Clone()));
							break;
					}
				}
			}
		}
		return availability;
	}
	
	private ExchangeCalendarEvent toCalendarEvent(CalendarEvent calendarEvent)
	{
		if (calendarEvent == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		ExchangeCalendarEvent evt = new ExchangeCalendarEvent();
		evt.setDuration(new DateRange() );
		evt.getDuration().setStartTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getStartTime()), 1L) .toLocalTime().Clone());
		evt.getDuration().setEndTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getEndTime()), 1L).toLocalTime().Clone());
		evt.setBusyType(toBusyTypeCode(calendarEvent.getBusyType()));
		if (calendarEvent.getCalendarEventDetails() != null)
		{
			evt.setSubject(calendarEvent.getCalendarEventDetails().getSubject());
			evt.setLocation(calendarEvent.getCalendarEventDetails().getLocation());
		}
		return evt;
	}
	
	private int toBusyTypeCode(LegacyFreeBusyType type)
	{
		switch (type)
		{
			case FREE:
				return 1;
			case TENTATIVE:
				return 4;
			case BUSY:
				return 0;
			case OOF:
				return 3;
			case WORKING_ELSEWHERE:
				return 5;
			case NO_DATA:
				return 2;
			default:
				throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
						new Object[]{IntegerFormatter.format(type)}));
		}
	}
	
	private Duration toDuration(DateRange duration)
	{
		Duration d = new Duration();
		d.setStartTime(DateConverter2.fromDateTime(duration.getStart().toUniversalTime().Clone()));
		d.setEndTime(DateConverter2.fromDateTime(duration.getEnd().toUniversalTime().Clone()));
		return d;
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
			Object val = message.getHeaders().get(key);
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
		ItemInfoResponseMessageType createResponse = (ItemInfoResponseMessageType)service.createItem(createRequest).getResponseMessages().getItems().get(0);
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
					attachment.writeTo(ms);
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
			attachmentRequest.setParentItemId(createResponse.getItems().getItems()[0].getItemId());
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
			item = createResponse.getItems().getItems()[0].getItemId();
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
		PathToExtendedFieldType fieldURIType = new PathToExtendedFieldType();
		fieldURIType.setPropertyTag(ResourceStringDecoder
				.decode(new byte[] {}));
		fieldURIType.setPropertyType(MapiPropertyTypeType.BINARY);
		request.getFolderShape().setAdditionalProperties(new BasePathToElementType[] { fieldURIType });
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

    static final Dictionary<PropertyDescriptor, PropertyValueParser> propertyValueParsers = new Dictionary<>();

    abstract static class PropertyValueParser {
        abstract int parse(String value);
    }

    // Converts a search restriction node into an Exchange search expression, with one helper
    // per kind of comparison; grouping nodes are converted recursively.
    SearchExpressionType buildSearchExpression(SignedData restriction) {
        if (restriction == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SearchExpressionType expression = null;
        if (restriction.getAttributes() != null) {
            if (restriction.getAttributes().get(ImapKeywords.fetchKeyword) != null) {
                String operation = restriction.getAttributes().get(ImapKeywords.fetchKeyword).getValue();
                com.aspose.email.system.collections.generic.List<SearchExpressionType> expressions = new com.aspose.email.system.collections.generic.List<SearchExpressionType>();
                if (ImapKeywords.searchKeyword.equals(operation)) {
                    expression = new AndType();
                    Iterator iterator = restriction.getChildren().iterator();
                    while (iterator.hasNext()) {
                        expressions.addItem(buildSearchExpression((SignedData) iterator.next()));
                    }

                    ((AndType) expression).setItems(expressions.toArray(new SearchExpressionType[0]));
                }

                if ("".equals(operation)) {
                    expression = new OrType();
                    Iterator iterator = restriction.getChildren().iterator();
                    while (iterator.hasNext()) {
                        expressions.addItem(buildSearchExpression((SignedData) iterator.next()));
                    }

                    ((OrType) expression).setItems(expressions.toArray(new SearchExpressionType[0]));
                }
            } else if (restriction.getAttributes().get(ImapKeywords.selectKeyword) != null) {
                expression = buildPropertyComparison(restriction);
                if (expression == null) {
                    throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                }
            }
        }

        return expression;
    }

    private SearchExpressionType buildPropertyComparison(SignedData restriction) {
        if (restriction == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (restriction.getAttributes() != null) {
            String property = StringHelper.EMPTY;
            String operation = StringHelper.EMPTY;
            String value = StringHelper.EMPTY;
            boolean isCaseSensitive = true;

            if (restriction.getAttributes().get(ImapKeywords.listKeyword) != null) {
                boolean[] tempVar = new boolean[]{isCaseSensitive};
                BooleanParser.tryParse(restriction.getAttributes().get(ImapKeywords.listKeyword).getValue(),
                        tempVar);
                isCaseSensitive = tempVar[0];
            }

            if (restriction.getAttributes().get(ImapKeywords.selectKeyword) != null) {
                property = restriction.getAttributes().get(ImapKeywords.selectKeyword).getValue();
            }

            if (restriction.getAttributes().get(ImapKeywords.examineKeyword) != null) {
                operation = restriction.getAttributes().get(ImapKeywords.examineKeyword).getValue();
            }

            if (restriction.getAttributes().get(ImapKeywords.statusKeyword) != null) {
                value = restriction.getAttributes().get(ImapKeywords.statusKeyword).getValue();
            }

            if (StringHelper.isNullOrEmpty(property) || StringHelper.isNullOrEmpty(operation)) {
                return null;
            }

            switch (stringSwitchMap.indexOf(property)) {
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 48:
                    return buildStringPropertyComparison(property, operation, value, isCaseSensitive);
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 47:
                    DateTime date = DateTime.parse(value, CultureInfoProvider.getCulture()).Clone();
                    int withTime = value.length() > 12 ? 1 : 0;
                    return buildDateComparison(property, operation, date.Clone(), withTime);
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                    return buildCalendarFlagComparison(property, operation, value);
                case 35:
                    return buildUnindexedFieldSearch(property, operation, value);
                case 36:
                    return buildItemSizeComparison(property, operation, value);
                default:
                    if (StringHelper.startsWith(property,
                            ExtendedPropertiesComparisonField.namePrefix)) {
                        byte[] extendedPropId = Converter.toByteArray(FieldNameHelper.normalize(StringHelper.replace(
                                property, ExtendedPropertiesComparisonField.namePrefix, "")));

                        String propertyId = CodePage.getInstance().getString(extendedPropId);
                        PropertyDescriptor propDescriptor = PropertyDescriptor.parse(propertyId);

                        PathToExtendedFieldType propertyPath = toPathToExtendedField(propDescriptor);

                        if (QuerySymbols.markerF.equals(operation)) {
                            ExistsType existsType = new ExistsType();
                            existsType.setItem(ObjectFactory.getFactoryPath(propertyPath));
                            if (ResourceStringDecoder.decode(new byte[]{})
                                    .equals(value)) {
                                return existsType;
                            }

                            NotType notType = new NotType();
                            notType.setItem(existsType);
                            return notType;
                        }

                        switch (propDescriptor.getDataType()) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 20:
                                return buildElementComparison(propertyPath, operation, value);
                            case 64:
                                DateTime compareDate = DateTime.parse(value, CultureInfoProvider.getCulture())
                                        .Clone();
                                int flag = value.length() > 12 ? 1 : 0;
                                return buildDateComparison(propertyPath, operation, compareDate.Clone(),
                                        flag);
                            case 30:
                            case 31:
                                return buildContainsExpression(propertyPath, operation, value,
                                        isCaseSensitive);
                            case 258:
                                return buildEqualityOrNotEqual(propertyPath, operation, value);
                            case 11:
                                return buildBooleanFlagEquals(propertyPath, operation, value);

                            default:
                                throw new AsposeNotSupportedException();

                        }
                    } else {
                        throw new InvalidOperationException(StringHelper.format(
                                        ResourceStringDecoder.decode(new byte[]{}),
                                        new Object[]{property}));
                    }
            }
        }

        return null;
    }

    private SearchExpressionType buildItemSizeComparison(String property, String operation,
                                                         String value) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();
        switch (stringSwitchMap.indexOf(property)) {
            case 36:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_SIZE);
                break;
            default:
                throw new InvalidOperationException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{property}));
        }

        return buildElementComparison(resultType, operation, value);
    }

    private SearchExpressionType buildElementComparison(BasePathToElementType propertyPath,
                                                        String operator, String value) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(value);
        FieldURIOrConstantType queryValuePath = new FieldURIOrConstantType();
        queryValuePath.setItem(queryValue);

        switch (stringSwitchMap.indexOf(operator)) {
            case 37:
                IsLessThanType ltExpression = new IsLessThanType();
                ltExpression.setItem(propertyPath);
                ltExpression.setFieldURIOrConstant(queryValuePath);
                return ltExpression;
            case 38:
                IsLessThanOrEqualToType leExpression = new IsLessThanOrEqualToType();
                leExpression.setItem(propertyPath);
                leExpression.setFieldURIOrConstant(queryValuePath);
                return leExpression;
            case 39:
                IsGreaterThanType gtExpression = new IsGreaterThanType();
                gtExpression.setItem(propertyPath);
                gtExpression.setFieldURIOrConstant(queryValuePath);
                return gtExpression;
            case 40:
                IsGreaterThanOrEqualToType geExpression = new IsGreaterThanOrEqualToType();
                geExpression.setItem(propertyPath);
                geExpression.setFieldURIOrConstant(queryValuePath);
                return geExpression;
            case 41:
                return buildEqualityExpression(operator, propertyPath, queryValuePath);
            case 42:
                return negateIfPresent(null, operator, propertyPath, queryValuePath);
            default:
                throw new AsposeNotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{operator}));
        }
    }

    private SearchExpressionType negateIfPresent(SearchExpressionType toNegate, String operation,
                                                 BasePathToElementType propertyPath, FieldURIOrConstantType queryValuePath) {
        if (toNegate == null) {
            return buildEqualityExpression(operation, propertyPath, queryValuePath);
        }

        NotType result = new NotType();
        result.setItem(toNegate);
        return result;
    }

    private SearchExpressionType buildEqualityExpression(String operation,
                                                         BasePathToElementType propertyPath, FieldURIOrConstantType queryValuePath) {
        IsEqualToType eqExpression = new IsEqualToType();
        eqExpression.setItem(propertyPath);
        eqExpression.setFieldURIOrConstant(queryValuePath);
        return "=".equals(operation)
                ? eqExpression
                : negateIfPresent(eqExpression, operation, propertyPath, queryValuePath);
    }

    private SearchExpressionType buildCalendarFlagComparison(String property, String operation,
                                                             String value) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();
        switch (stringSwitchMap.indexOf(property)) {
            case 27:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_RECURRING);
                break;
            case 28:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_CANCELLED);
                break;
            case 29:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ORGANIZER);
                break;
            case 30:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ALL_DAY_EVENT);
                break;
            case 31:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_MEETING);
                break;
            case 32:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
                break;
            case 33:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
                break;
            case 34:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
                break;
            default:
                throw new InvalidOperationException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{property}));
        }

        return buildBooleanFlagEquals(resultType, operation, value);
    }

    private SearchExpressionType buildBooleanFlagEquals(BasePathToElementType propertyPath,
                                                        String operator, String value) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(StringHelper
                .areEqual(ResourceStringDecoder.decode(new byte[]{}), value,
                        CodePages.getIgnoreCaseComparison()) ? "1" : "0");

        switch (stringSwitchMap.indexOf(operator)) {
            case 41:
                IsEqualToType eqQueryExpression = new IsEqualToType();
                eqQueryExpression.setItem(propertyPath);
                FieldURIOrConstantType qfValuePath = new FieldURIOrConstantType();
                qfValuePath.setItem(queryValue);
                eqQueryExpression.setFieldURIOrConstant(qfValuePath);

                return eqQueryExpression;

            default:
                throw new NotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{operator}));
        }
    }

    private SearchExpressionType buildEqualityOrNotEqual(BasePathToElementType propertyPath,
                                                         String operator, String value) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(value);
        FieldURIOrConstantType qfValuePath = new FieldURIOrConstantType();
        qfValuePath.setItem(queryValue);

        switch (stringSwitchMap.indexOf(operator)) {
            case 41:
                IsEqualToType eqQueryExpression = new IsEqualToType();
                eqQueryExpression.setItem(propertyPath);
                eqQueryExpression.setFieldURIOrConstant(qfValuePath);

                return eqQueryExpression;
            case 42:
                IsEqualToType eqQueryExpressionIfNotExists = new IsEqualToType();
                eqQueryExpressionIfNotExists.setItem(propertyPath);
                eqQueryExpressionIfNotExists.setFieldURIOrConstant(qfValuePath);
                NotType notQueryExpression = new NotType();
                notQueryExpression.setItem(eqQueryExpressionIfNotExists);
                return notQueryExpression;
            default:
                throw new AsposeNotSupportedException("Operation '{0}' is not supported",
                        operator);
        }
    }

    private SearchExpressionType buildStringPropertyComparison(String property, String operation,
                                                               String value, boolean caseInsensitive) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();

        switch (stringSwitchMap.indexOf(property)) {
            case 13:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
                break;
            case 14:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_DISPLAY_TO);
                break;
            case 15:
            case 17:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_BODY);
                break;
            case 18:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
                break;
            case 19:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_FROM);
                break;
            case 20:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_SUBJECT);
                break;
            case 16:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
                break;
            case 21:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
                break;
            case 48:
                resultType.setFieldURI(UnindexedFieldURIType.PERSONA_DISPLAY_NAME);
                break;
            case 12:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_LOCATION);
                break;
            case 10:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_START_TIME_ZONE_ID);
                break;
            case 11:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_END_TIME_ZONE_ID);
                break;
            default:
                throw new InvalidOperationException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{property}));
        }

        return buildContainsExpression(resultType, operation, value, caseInsensitive);
    }

    private SearchExpressionType buildContainsExpression(BasePathToElementType propertyPath,
                                                         String operation, String value, boolean caseInsensitive) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(value);

        switch (stringSwitchMap.indexOf(operation)) {
            case 41:
                ContainsExpressionType containsQueryExpression = new ContainsExpressionType();
                containsQueryExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                containsQueryExpression.setConstant(queryValue);
                containsQueryExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                containsQueryExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                return containsQueryExpression;

            case 42:
                ContainsExpressionType negatedContainsExpression = new ContainsExpressionType();
                negatedContainsExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                negatedContainsExpression.setConstant(queryValue);
                negatedContainsExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                negatedContainsExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                NotType notContains = new NotType();
                notContains.setItem(negatedContainsExpression);
                return notContains;

            case 43:
                ContainsExpressionType likeQueryExpression = new ContainsExpressionType();
                likeQueryExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                likeQueryExpression.setConstant(queryValue);
                likeQueryExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                likeQueryExpression.setContainmentMode(ContainmentModeType.SUBSTRING);
                return likeQueryExpression;

            case 44:
                ContainsExpressionType notLikeQueryExpression = new ContainsExpressionType();
                notLikeQueryExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                notLikeQueryExpression.setConstant(queryValue);
                notLikeQueryExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                notLikeQueryExpression.setContainmentMode(ContainmentModeType.SUBSTRING);
                NotType notLike = new NotType();
                notLike.setItem(notLikeQueryExpression);
                return notLike;
            case 45:
                queryValue.setValue(StringHelper.EMPTY);
                ContainsExpressionType containsMarkerNAExpression = new ContainsExpressionType();
                containsMarkerNAExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                containsMarkerNAExpression.setConstant(queryValue);
                containsMarkerNAExpression.setContainmentComparison(
                        ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
                containsMarkerNAExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                return containsMarkerNAExpression;
            case 46:
                queryValue.setValue(StringHelper.EMPTY);
                ContainsExpressionType containsNotEmptyMarkerNAExpression = new ContainsExpressionType();
                containsNotEmptyMarkerNAExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                containsNotEmptyMarkerNAExpression.setConstant(queryValue);
                containsNotEmptyMarkerNAExpression.setContainmentComparison(
                        ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
                containsNotEmptyMarkerNAExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                NotType notEmptyMarkerNA = new NotType();
                notEmptyMarkerNA.setItem(containsNotEmptyMarkerNAExpression);
                return notEmptyMarkerNA;

            default:
                throw new NotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{operation}));
        }
    }

    private SearchExpressionType buildDateComparison(String property, String operation,
                                                     DateTime date, int withTime) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();

        switch (stringSwitchMap.indexOf(property)) {
            case 25:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
                break;
            case 26:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
                break;
            case 22:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_START);
                break;
            case 23:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_ORIGINAL_START);
                break;
            case 24:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_END);
                break;
            case 47:
                resultType.setFieldURI(UnindexedFieldURIType.PERSONA_CREATION_TIME);
                break;
            default:
                break;
        }

        return buildDateComparison(resultType, operation, date.Clone(), withTime);
    }

    static ExtendedPropertyType toExtendedProperty(PropertyDescriptor pd, Object val, String timeZone) {
        PathToExtendedFieldType ext = toPathToExtendedField(pd);
        ExtendedPropertyType type = new ExtendedPropertyType();
        com.aspose.email.system.collections.generic.List<String> items = new com.aspose.email.system.collections.generic.List<String>();
        type.setExtendedFieldURI(ext);

        int dataType = 999999;
        NonEmptyArrayOfPropertyValuesType value = new NonEmptyArrayOfPropertyValuesType();

        if (val == null) {
            return type;
        }

        switch (pd.getDataType()) {
            case 0:
            case 1:
            case 10:
            case 13:
            case 251:
            case 253:
            case 254:
                type.setItem(val.toString());
                break;
            case 2:
            case 3:
            case 20:
                type.setItem(val == null ? null : val.toString());
                break;
            case 4:
            case 5:
            {
                double d = NumberUtil.toDouble(val);
                type.setItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(d)}), ',', '.'));
            }
            break;
            case 6:
                type.setItem(NumberFormatter.format(IntegerFormatter.convertDecimalTo(Decimal.multiply(NumberUtil.toDecimal(val).Clone(),
                        IntegerFormatter.convertTo(Integer.valueOf(10000), 9)), 15)));
                break;
            case 7:
            {
                double oleDate = 0.0;
                double d;
                if (!IntegerFormatter.isInstance(val, String.class)
                        && !IntegerFormatter.isInstance(val, Float.class)
                        && !IntegerFormatter.isInstance(val, Double.class)
                        && !IntegerFormatter.isInstance(val, Decimal.class)) {
                    if (!IntegerFormatter.isInstance(val, DateTime.class)) {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(val));
                    }
                    d = OleDateConverter.toOleDate(IntegerFormatter.unboxAs(val, DateTime.class).Clone());
                } else {
                    d = NumberUtil.toDouble(val);
                }
                type.setItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(d)}), ',', '.'));
            }
            break;
            case 11:
                type.setItem(NumberUtil.toBoolean(val) ? "1" : "0");
                break;
            case 258:
                // if this value is binary type only
            {
                if (IntegerFormatter.isInstance(val, String.class)) {
                    type.setItem((String) val);
                }
                // if this value is binary array type
                else if (IntegerFormatter.isInstance(val, byte[].class)) {
                    byte[] byteArray = IntegerFormatter.castTo(val, byte[].class);
                    type.setItem(NumberUtil.toBase64String(byteArray));
                }
                // if this value is binary list type
                else if (firstElementIsInstance(val, Byte.class)) {
                    // turn binary array list into byte array
                    Iterable<Byte> l = (Iterable<Byte>) val;
                    java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream();

                    for (byte b : l) {
                        bs.write(b);
                    }

                    byte[] byteArray = bs.toByteArray();

                    // convert the array into base64 string
                    type.setItem(NumberUtil.toBase64String(byteArray));
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }
            }
            break;
            case 64:
            {
                DateTime d = new DateTime();
                if (IntegerFormatter.isInstance(val, String.class)) {
                    String aString = IntegerFormatter.tryCast(val, String.class);
                    DateTime.parse(aString).CloneTo(d);
                } else if (IntegerFormatter.isInstance(val, DateTime.class)) {
                    IntegerFormatter.unboxAs(val, DateTime.class).CloneTo(d);
                } else {
                    throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(val));
                }
                d = convertToUniversalTime(d.Clone(), timeZone);
                type.setItem(d.toString(ResourceStringDecoder.decode(new byte[]{})));
            }
            break;
            case 72:
            {
                PropertySetId propertySetId = new PropertySetId();
                String aString = IntegerFormatter.tryCast(val, String.class);
                if (aString != null) {
                    propertySetId = new PropertySetId(aString);
                } else if (IntegerFormatter.isInstance(val, PropertySetId.class)) {
                    PropertySetId aPropertySetId = IntegerFormatter.unboxAs(val, PropertySetId.class);
                    aPropertySetId.CloneTo(propertySetId);
                } else {
                    throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(val));
                }

                type.setItem(propertySetId.toString());
            }
            break;

            case 30:
            case 31:
                type.setItem(val == null ? null : encodeText(val.toString()));
                break;

            // Multiple values
            case 4098:
            case 4099:
            case 4116:
            {
                // integer vectors come either as primitive arrays or as boxed iterables
                if (IntegerFormatter.isInstance(val, long[].class)) {
                    for (long entry : (long[]) val) {
                        items.addItem(entry + ("")); // long value to string
                    }
                } else if (IntegerFormatter.isInstance(val, int[].class)) {
                    for (long entry : (int[]) val) {
                        items.addItem(entry + ("")); // int value to string
                    }
                } else if (IntegerFormatter.isInstance(val, short[].class)) {
                    for (short entry : (short[]) val) {
                        items.addItem(entry + ("")); // short value to string
                    }
                } else if (firstElementIsInstance(val, Long.class) || firstElementIsInstance(val, Integer.class) || firstElementIsInstance(val, Short.class)) {
                    for (Object entry : IntegerFormatter.tryCast(val, Iterable.class)) {
                        items.addItem(entry.toString());
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4126:
            case 4127:
            {
                if (firstElementIsInstance(val, String.class)) {
                    for (String item : (Iterable<String>) val) {
                        items.add(encodeText(item));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4100:
            {
                if (firstElementIsInstance(val, Float.class)) {
                    for (float item : (Iterable<Float>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(item)}), ',', '.'));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4101:
            {
                if (firstElementIsInstance(val, Double.class)) {
                    for (double item : (Iterable<Double>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(item)}), ',', '.'));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4102:
            {
                if (firstElementIsInstance(val, Decimal.class)) {
                    for (Decimal item : (Iterable<Decimal>) val) {
                        items.addItem(NumberFormatter.format(IntegerFormatter.convertDecimalTo(Decimal.multiply(item,
                                IntegerFormatter.convertTo(Integer.valueOf(10000), 9)), 15)));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4103:
            {
                if (firstElementIsInstance(val, DateTime.class)) {
                    for (DateTime item : (Iterable<DateTime>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(OleDateConverter.toOleDate(item.Clone()))}), ',', '.'));
                    }
                } else if (firstElementIsInstance(val, Double.class)) {
                    for (double item : (Iterable<Double>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(item)}), ',', '.'));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }
                return withItems(items, type);
            }

            case 4107:
            {
                if (firstElementIsInstance(val, Boolean.class)) {
                    for (Boolean item : (Iterable<Boolean>) val) {
                        items.addItem(item.booleanValue() ? "1" : "0");
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4160:
            {
                if (firstElementIsInstance(val, DateTime.class)) {
                    for (DateTime item : (Iterable<DateTime>) val) {
                        item = convertToUniversalTime(item.Clone(), timeZone);
                        items.addItem(item.toString(ResourceStringDecoder.decode(new byte[]{})));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4168:
            {
                if (firstElementIsInstance(val, PropertySetId.class)) {
                    for (PropertySetId guid : (Iterable<PropertySetId>) val) {
                        items.addItem(guid.toString());
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4354:
            {
                // if this value is binary array list type
                if (firstElementIsInstance(val, byte[].class)) {
                    Iterable<byte[]> binaryArrayList = (Iterable<byte[]>) val;
                    for (byte[] byteArray : binaryArrayList) {
                        java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream();

                        for (byte b : byteArray) {
                            bs.write(b);
                        }

                        byte[] ba = bs.toByteArray();

                        items.addItem(NumberUtil.toBase64String(ba));
                    }
                }
                // if this value is binary array type
                else if (IntegerFormatter.isInstance(val, byte[].class)) {
                    byte[] byteArray = IntegerFormatter.tryCast(val, byte[].class);
                    items.addItem(NumberUtil.toBase64String(byteArray));
                }
                // if this value is binary type
                else if (IntegerFormatter.isInstance(val, String.class)) {
                    items.addItem(IntegerFormatter.tryCast(val, String.class));
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }
                return withItems(items, type);
            }

            case 999999: {
                return withItems(items, type);
            }

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(pd.getDataType()));
        }

        return type;
    }

    private static String encodeText(String text) {
        // removes every match of the pattern from the text
        StringFormatter sb = new StringFormatter(ResourceStringDecoder.decode(new byte[]{}));

        return sb.replace(text, "");
    }

    private static ExtendedPropertyType withItems(com.aspose.email.system.collections.generic.List<String> items, ExtendedPropertyType type) {
        NonEmptyArrayOfPropertyValuesType value = new NonEmptyArrayOfPropertyValuesType();
        value.setItems(items.toArray(new String[0]));
        type.setItem(value);

        return type;
    }

    /**
     * Function to convert MAPI type into EWS type.
     *
     * @param type MAPI type.
     * @return EWS type.
     */
    static MapiPropertyTypeType toMapiPropertyType(int type) {
        switch (type) {
            case 30:
            case 31:
                return MapiPropertyTypeType.STRING;
            case 258:
                return MapiPropertyTypeType.BINARY;
            case 11:
                return MapiPropertyTypeType.BOOLEAN;
            case 6:
                return MapiPropertyTypeType.CURRENCY;
            case 7:
                return MapiPropertyTypeType.APPLICATION_TIME;
            case 1:
                return MapiPropertyTypeType.NULL;
            case 10:
                return MapiPropertyTypeType.ERROR;
            case 4:
                return MapiPropertyTypeType.FLOAT;
            case 64:
                return MapiPropertyTypeType.SYSTEM_TIME;
            case 13:
                return MapiPropertyTypeType.OBJECT;
            case 2:
                return MapiPropertyTypeType.SHORT;
            case 3:
                return MapiPropertyTypeType.INTEGER;
            case 4100:
                return MapiPropertyTypeType.FLOAT_ARRAY;
            case 4103:
                return MapiPropertyTypeType.APPLICATION_TIME_ARRAY;
            case 4102:
                return MapiPropertyTypeType.CURRENCY_ARRAY;
            case 72:
                return MapiPropertyTypeType.CLSID;
            case 4099:
                return MapiPropertyTypeType.INTEGER_ARRAY;
            case 4098:
                return MapiPropertyTypeType.SHORT_ARRAY;
            case 20:
                return MapiPropertyTypeType.LONG;
            case 4126:
            case 4127:
                return MapiPropertyTypeType.STRING_ARRAY;
            case 5:
                return MapiPropertyTypeType.DOUBLE;
            case 4101:
                return MapiPropertyTypeType.DOUBLE_ARRAY;
            case 4354:
                return MapiPropertyTypeType.BINARY_ARRAY;
            case 4168:
                return MapiPropertyTypeType.CLSID_ARRAY;
            case 4116:
                return MapiPropertyTypeType.LONG_ARRAY;
            case 4160:
                return MapiPropertyTypeType.SYSTEM_TIME_ARRAY;
            case 0:
            case 251:
            case 253:
            case 254:
            case 4107:
                throw new AsposeArgumentException("Value '{0}' do not supported.", IntegerFormatter.box(type));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(type));
        }
    }

    static int toDataType(MapiPropertyTypeType type) {
        switch (type) {
            case NULL:
                return 1;
            case BINARY:
                return 258;
            case BINARY_ARRAY:
                return 4354;
            case BOOLEAN:
                return 11;
            case OBJECT:
                return 13;
            case STRING:
                return 31;
            case STRING_ARRAY:
                return 4127;
            case SHORT_ARRAY:
                return 4098;
            case DOUBLE_ARRAY:
                return 4101;
            case APPLICATION_TIME_ARRAY:
                return 4103;
            case FLOAT_ARRAY:
                return 4100;
            case LONG_ARRAY:
                return 4116;
            case INTEGER_ARRAY:
                return 4099;
            case CURRENCY_ARRAY:
                return 4102;
            case CLSID_ARRAY:
                return 4168;
            case ERROR:
                return 10;
            case SYSTEM_TIME_ARRAY:
                return 4160;
            case FLOAT:
                return 4;
            case DOUBLE:
                return 5;
            case SHORT:
                return 2;
            case INTEGER:
                return 3;
            case LONG:
                return 20;
            case CURRENCY:
                return 6;
            case APPLICATION_TIME:
                return 7;
            case CLSID:
                return 72;
            case SYSTEM_TIME:
                return 64;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(type));
        }
    }

    /**
     * Function to convert a property descriptor into path element.
     *
     * @param pds Property descriptors.
     * @return EWS path to extended field.
     */
    static BasePathToElementType[] toPathElements(Iterable<PropertyDescriptor> pds) {
        return mergePaths(pds, null, null);
    }

    /**
     * Function to merge two
     * <c>BasePathToElementType</c> list.
     *
     * @param basePathToElements1 List of EWS path to element.
     * @param basePathToElements2 List of EWS path to element.
     * @return EWS path to element list.
     */
    static BasePathToElementType[] mergePathElements(Iterable<BasePathToElementType> basePathToElements1, Iterable<BasePathToElementType> basePathToElements2, int whatever) {
        return mergePaths(null, basePathToElements1, basePathToElements2);
    }

    /**
     * Function to merge a property descriptor list into
     * <c>BasePathToElementType</c> list.
     *
     * @param pds                - Property list of parent.
     * @param basePathToElements - BasePathToElementType list to merge
     * @return EWS path list.
     */
    static BasePathToElementType[] mergeIntoPathElements(Iterable<PropertyDescriptor> pds, Iterable<BasePathToElementType> basePathToElements) {
        return mergePaths(pds, basePathToElements, null);
    }

    static BasePathToElementType[] mergePaths(Iterable<PropertyDescriptor> pds, Iterable<BasePathToElementType> basePathToElements,
                                              Iterable<BasePathToElementType> basePathToElements2) {
        com.aspose.email.system.collections.generic.List<PropertyDescriptor> tmpPropertyDescriptors = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();

        com.aspose.email.system.collections.generic.List<BasePathToElementType> baseElementList = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
        if (basePathToElements != null) {
            for (BasePathToElementType bf : basePathToElements) {
                PathToExtendedFieldType pe = IntegerFormatter.tryCast(bf, PathToExtendedFieldType.class);

                if (pe != null) {
                    PropertyDescriptor pd = toPropertyDescriptor(pe);

                    if (tmpPropertyDescriptors.indexOf(pd) == -1) {
                        baseElementList.addItem(pe);
                        tmpPropertyDescriptors.addItem(pd);
                    }
                } else {
                    baseElementList.addItem(bf);
                }
            }
        }

        if (basePathToElements2 != null) {
            for (BasePathToElementType bf : basePathToElements2) {
                PathToExtendedFieldType pe = IntegerFormatter.tryCast(bf, PathToExtendedFieldType.class);

                if (pe != null) {
                    PropertyDescriptor pd = toPropertyDescriptor(pe);

                    if (tmpPropertyDescriptors.indexOf(pd) == -1) {
                        baseElementList.addItem(pe);
                        tmpPropertyDescriptors.addItem(pd);
                    }
                } else {
                    baseElementList.addItem(bf);
                }
            }
        }

        if (pds != null) {
            for (PropertyDescriptor pd : pds) {
                if (tmpPropertyDescriptors.indexOf(pd) == -1) {
                    baseElementList.addItem(toPathToExtendedField(pd));
                    tmpPropertyDescriptors.addItem(pd);
                }
            }
        }

        return baseElementList.size() > 0 ? baseElementList.toArray(new BasePathToElementType[0]) : null;
    }

    /**
     * Checks whether the property id lies in one of the ranges treated as named properties.
     *
     * @param propertyDescriptor property to check
     * @return true for ids in a named range
     */
    static boolean isNamedProperty(PidTagPropertyDescriptor propertyDescriptor) {
        if (propertyDescriptor.getId() >= 0x1 && propertyDescriptor.getId() <= 0xBFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0xC00 && propertyDescriptor.getId() <= 0xDFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0xE00 && propertyDescriptor.getId() <= 0xFFF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x1000 && propertyDescriptor.getId() <= 0x2FFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3000 && propertyDescriptor.getId() <= 0x33FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3400 && propertyDescriptor.getId() <= 0x35FF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x3600 && propertyDescriptor.getId() <= 0x36FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3700 && propertyDescriptor.getId() <= 0x38FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3900 && propertyDescriptor.getId() <= 0x39FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3A00 && propertyDescriptor.getId() <= 0x3BFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3C00 && propertyDescriptor.getId() <= 0x3CFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3D00 && propertyDescriptor.getId() <= 0x3DFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3E00 && propertyDescriptor.getId() <= 0x3EFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x4000 && propertyDescriptor.getId() <= 0x57FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x5800 && propertyDescriptor.getId() <= 0x5FFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x6000 && propertyDescriptor.getId() <= 0x65FF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x6600 && propertyDescriptor.getId() <= 0x67FF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x6800 && propertyDescriptor.getId() <= 0x7BFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x7C00 && propertyDescriptor.getId() <= 0x7FFF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x8000 && propertyDescriptor.getId() <= 0xFFFF) {
            return true;
        }

        return false;
    }

	/** 
	 Fetches a detailed MailMessage version of message from an Exchange server.
	 
	 @param messageUri URI of message to fetch
	 @return MailMessage detailed version of message
	*/
	public MailMessage fetchMessage(String messageUri)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			MailMessageCollection collection = fetchMessages(Array.toGenericList(new String[] { messageUri }), null);
			if (collection.size() >= 1)
			{
				return collection.get_Item(0);
			}
			else
			{
				return null;
			}
		}
	}
	
	/** 
	 Fetches a detailed MailMessage version of message from an Exchange server.
	 
	 @param messageUri URI of message to fetch
	 @param extendedProperties List of extended properties to add to MailMessage
	 @return MailMessage detailed version of message
	*/
	public MailMessage fetchMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
	{
		MailMessageCollection collection = fetchMessages(Array.toGenericList(new String[] { messageUri }), extendedProperties);
		if (collection.size() >= 1)
		{
			return collection.get_Item(0);
		}
		else
		{
			return null;
		}
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageInfos ExchangeMessageInfo collection that contains the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(ExchangeMessageInfoCollection messageInfos)
	{
		return fetchMessagesByInfos(messageInfos);
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageInfos ExchangeMessageInfo collection that contains the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessagesByInfos(Iterable<ExchangeMessageInfo> messageInfos)
	{
		if (messageInfos == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
			
		com.aspose.email.system.collections.generic.List<String> uris = new com.aspose.email.system.collections.generic.List<String>();
		for (ExchangeMessageInfo messageInfo : messageInfos)
		{
			uris.addItem(messageInfo.getUniqueUri());
		}
			
		if (uris.size() == 0)
		{
			return new MailMessageCollection();
		}
		else
		{
			return fetchMessages(uris);
		}
	}
	
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(StringCollection messageUris)
	{
		if (messageUris == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
			
		if (messageUris.size() == 0)
		{
			return new MailMessageCollection();
		}
		else
		{
			return fetchMessages(Array.toGenericList((String[]) IntegerFormatter.castTo(new ArrayList(messageUris)
					.toArray(IntegerFormatter.toType(String.class)), String[].class)));
		}
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(Iterable<String> messageUris)
	{
		return fetchMessages(messageUris, Array.toGenericList(new PropertyDescriptor[] {  }));
	}
	
	/** 
	 Get an array of all path elements for the given property set.
	 
	 @param properties PathToElements property
	 @return The path elements, or an empty list when no property set is given.
	*/
	protected Iterable<com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType> getPathElements(NonEmptyArrayOfPathsToElementType properties)
	{
		java.util.List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType> list = new com.aspose.email.system.collections.generic.List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType>();
		if (properties == null)
		{
			return list;
		}
		
		for (JAXBElement p : properties.getPath())
		{
			list.add(((com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType)p.getValue()));
		}
		
		return list;
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @param extendedProperties List of extended properties to add to result MailMessages
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(Iterable<String> messageUris, Iterable<PropertyDescriptor> extendedProperties)
	{
		if (messageUris == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
			
		com.aspose.email.system.collections.generic.List<ItemIdType> messages = new com.aspose.email.system.collections.generic.List<ItemIdType>();
		for (String uri : messageUris)
		{
			ItemIdType m = new ItemIdType();
			m.setId(uri);
			messages.addItem(m);
		}
			
		if (messages.size() == 0)
		{
			return new MailMessageCollection();
		}
			
		com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType[] headersEl = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType[] { toPathToUnindexedField(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS), toPathToUnindexedField(UnindexedFieldURIType.ITEM_IS_DRAFT) };
		if (extendedProperties == null)
		{
			Array.toGenericList(new PropertyDescriptor[] {  });
		}
		
		//Declaring properties for the further use
		com.aspose.email.system.collections.generic.List<PropertyDescriptor> extendedPropertiesList = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
		if (extendedProperties != null)
		{
			for (PropertyDescriptor extendedProperty : extendedProperties)
			{
				extendedPropertiesList.add(extendedProperty);
			}
		}
		extendedPropertiesList.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ORIGINAL_DISPLAY_TO, KnownPropertyList.VERB_STREAM, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS }));
		GetItemType getItem = new GetItemType();
		getItem.setItemIds(messages.toArray(new BaseItemIdType[]{}));
		getItem.setItemShape(new ItemResponseShapeType());
		getItem.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		getItem.getItemShape().setIncludeMimeContent(true);
		getItem.getItemShape().setAdditionalProperties(mergePaths(extendedPropertiesList, getPathElements(getItem.getItemShape().getAdditionalProperties()), Array.toGenericList(headersEl)));
		GetItemResponseType response = createRequestContext().getItem(getItem);
		MailMessageCollection mailMessages = new MailMessageCollection();
		for (ItemInfoResponseMessageType r : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
		{
			if (r.getResponseClass() != ResponseClassType.SUCCESS)
			{
				throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.boxEnum(r.getResponseCode()), r.getMessageText() }));
			}
			
			if (r.getItems().getItems() != null)
			{
				for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType item : r.getItems().getItems())
				{
					MessageType mt = IntegerFormatter.asType(item, MessageType.class);
					PostItemType mt1 = IntegerFormatter.asType(item, PostItemType.class);
					MailAddressCollection recipients = new MailAddressCollection();
					recipients.setEncoding(CodePage.getDefault());
					String originalDisplayTo = null;
					String verbStream = null;
					//Set extendedPropertiesList again
					List<PropertyDescriptor> properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
					if (extendedProperties != null)
					{
						for (PropertyDescriptor extendedProperty : extendedProperties)
						{
							properties.add(extendedProperty);
						}
					}
						//Initializing extended properties of MessageType object
						Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<PropertyDescriptor, Object>();
						if (item.getExtendedProperty().size() > 0)
						{
							for (ExtendedPropertyType p : item.getExtendedProperty())
							{
								PropertyDescriptor pd = toPropertyDescriptor(p.getExtendedFieldURI());
								Object value = convertPropertyValue(pd, p.getItem(), encoding);
								if (properties.indexOf(pd) != -1)
								{
									propertyValues.addItem(pd, value);
								}
								
								if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS))
								{
									byte[] b = CodePage.getDefault().getBytes(value.toString());
									MimeStreamPart mp = new MimeEntityParser(new MemoryStream(b)).parseDocument();
									HeaderAddressReader reader = new HeaderAddressReader(mp != null ? mp.getHeaders() : new HeaderCollection());
									if (reader.getAddresses() != null)
									{
										for (MailAddress addr : reader.getAddresses())
										{
											recipients.addMailAddress(addr);
										}
									}
								}
								else if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.ORIGINAL_DISPLAY_TO))
								{
									originalDisplayTo = StringHelper.decodeString(p.getItem().toString());
								}
								else if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.VERB_STREAM))
								{
									byte[] b = (byte[])value;
									FollowUpOptions fuo = new FollowUpOptions();
									fuo.setData(b);
									verbStream = fuo.getVotingButtons();
								}
							}
						}
						
						MimeContentType mimeContent = null;
						if (mt != null)
						{
							mimeContent = mt.getMimeContent();
						}
						else if (mt1 != null)
						{
							mimeContent = mt1.getMimeContent();
						}
						
						if (mimeContent != null)
						{
							MailMessage mail = null;
							try
							{
								byte[] b = NumberUtil.decodeBase64(mimeContent.getValue());
								mail = MailMessage.parseStream(new MemoryStream(b));
							}
							catch (OutOfMemoryError ex)
							{
								//try to decode in hard way...
								String fileName = PathHelper.getTempFileName();
								try
								{
									FileStream s = FileHelper.open(fileName);
									try
									{
										int read = 0;
										Base64Encoder b64 = new Base64Encoder(0);
										byte[] buf = new byte[256];
										byte[] b1 = new byte[buf.length];
										int offset = 0;
										while (offset + b1.length < mimeContent.getValue().length())
										{
											for (int i = 0; i < b1.length; i++, offset++)
											{
												b1[i] = NumberUtil.toByte(Character.valueOf(mimeContent.getValue().charAt(offset)));
											}
											
											read = b64.encodeBlock(b1, 0, b1.length, buf, 0);
											s.write(buf, 0, read);
										}
										
										int c = 0;
										while (offset < mimeContent.getValue().length() && c < b1.length)
										{
											b1[c++] = NumberUtil.toByte(Character.valueOf(mimeContent.getValue().charAt(offset++)));
										}
										
										b1 = b64.encodeFinalBlock(b1, 0, c);
										s.write(b1, 0, b1.length);
										b64.flush();
									}
									finally
									{
										if (s != null)
										{
											s.dispose();
										}
									}
									
									FileStream st = FileHelper.openRead(fileName);
									try
									{
										mail = MailMessage.parseStream(st);
										mail.setTextEncoding(CodePage.getDefault());
									}
									finally
									{
										if (st != null)
										{
											st.dispose();
										}
									}
								}
								finally
								{
									FileHelper.delete(fileName);
								}
							}
							
							if (mail != null)
							{
								Iterator<PropertyDescriptor> iterator = propertyValues.getKeys().iterator();
								while (iterator.hasNext())
								{
									PropertyDescriptor key = iterator.next();
									Object prop = propertyValues.get_Item(key);
									mail.getPropertyValues().addItem(key, prop);
								}
								
								if (recipients != null)
								{
									if (mail.getTo() == null)
									{
										mail.setTo(recipients);
									}
									else if (mail.getTo().size() <= recipients.size())
									{
										mail.setTo(recipients);
									}
								}
								
								if (verbStream != null)
								{
									mail.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), verbStream);
								}
								
								if (item.getInternetMessageHeaders() != null)
								{
									//copy headers from envelope to mail object
									if (item.getInternetMessageHeaders().size() > 0)
									{
										for (InternetHeaderType h : item.getInternetMessageHeaders().getInternetMessageHeader())
										{
											if (h != null)
											{
												if (!StringHelper.isNullOrEmpty(h.getHeaderName()))
												{
													if (!mail.getHeaders().contains(h.getHeaderName()))
													{
														mail.getHeaders().set_Item(h.getHeaderName(), h.getValue());
													}
												}
											}
										}
									}
								}
								
								if (!StringHelper.isNullOrEmpty(item.getItemClass()))
								{
									mail.getHeaders().add(ResponseCodeTable.nameOf(39), item.getItemClass());
								}
								
								if (!StringHelper.isNullOrEmpty(originalDisplayTo))
								{
									mail.getHeaders().add(ResponseCodeTable.nameOf(40), originalDisplayTo);
								}
								
								if (mt != null)
								{
									mail.isDraft(mt.isDraftSpecified() && mt.isDraft());
									mail.setHeaderNames(mt.getCategoriesArray());
								}
								
								mailMessages.addItem(mail);
							}
						}
					
					
				}
			}
		}
		
		return mailMessages;
	}
	
	
	/** 
	 Fetches a MapiMessage from an Exchange server.
	 
	 @param messageUri URI of message from to fetch
	 @return MapiMessage messages of the messages fetched from the Exchange server
	*/
	@Deprecated()
	public MapiMessage fetchMapiMessage(String messageUri)
	{
		return fetchMapiMessage(messageUri, null);
	}
	
	/** 
	 Fetches a MapiMessage from an Exchange server.
	 
	 @param messageUri URI of message from to fetch
	 @param extendedProperties List of extended properties to add to result MailMessage
	 @return MapiMessage messages of the messages fetched from the Exchange server
	*/
	@Deprecated()
	public MapiMessage fetchMapiMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
	{
		MapiMessage[] messages = fetchMapiMessages(Array.toGenericList(new String[] { messageUri }), extendedProperties);
		return (messages == null || messages.length == 0) ? null : messages[0];
	}
	
	
	/** 
	 Fetches a set of MapiMessage objects from an exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @return MapiMessage objects
	*/
	public MapiMessage[] fetchMapiMessages(Iterable<String> messageUris)
	{
		return fetchMapiMessages(messageUris, null);
	}
    /**
     * MAPI data type resolvers for Exchange Web Services property types
     */
    final static Dictionary<PropertyDescriptor, PropertyIdResolver> _resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
    /**
     * Exchange impersonation information
     */
    private ExchangeImpersonationType _impersonation;

    /**
     * Fetches MAPI messages.
     * 
     * @param uris The identifiers of messages within MAPI store.
     * @param extendedProperties The list of messages MAPI properties to load.
     * @return Returns the array of the loaded messages.
     */
    @SuppressWarnings("unchecked")
    public MapiMessage[] fetchMapiMessages(Iterable<String> uris, Iterable<PropertyDescriptor> extendedProperties){
        if (uris == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<ItemIdType> ids = new com.aspose.email.system.collections.generic.List<ItemIdType>();
        for (String messageId : uris) {
            ItemIdType id = new ItemIdType();
            id.setId(messageId);
            ids.addItem(id);
        }

        if (ids.size() == 0) {
            return new MapiMessage[]{};
        }

        BasePathToElementType[] additionalProps =  new BasePathToElementType[] {
            toPathToUnindexedField(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
            toPathToUnindexedField(UnindexedFieldURIType.ITEM_IS_DRAFT)
            };

        PropertyDescriptor[] commonProps_PropDesk = KnownPropertyList.getValues().find(
            new PropertySetId[] { KnownPropertySets.COMMON.getPropertySetId() });
        com.aspose.email.system.collections.generic.List<PropertyDescriptor> userProps = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        if (extendedProperties != null) {
            for (PropertyDescriptor prop : extendedProperties){
                userProps.add(prop);
            }
        }

        userProps.addRange(Array.toGenericList(commonProps_PropDesk));
        userProps.addRange(Array.toGenericList(new PropertyDescriptor[] {KnownPropertyList.ORIGINAL_DISPLAY_TO, 
                                                KnownPropertyList.VERB_STREAM, 
                                                KnownPropertyList.TRANSPORT_MESSAGE_HEADERS}));

        GetItemType request= new GetItemType();
        request.setItemIds(ids.toArray(new BaseItemIdType[0]));
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getItemShape().setIncludeMimeContent(true);
        request.getItemShape().setAdditionalProperties(mergePaths(userProps, getPathElements(request.getItemShape().getAdditionalProperties()), Array.toGenericList(additionalProps)));

        GetItemResponseType response = createRequestContext().getItem(request);

        com.aspose.email.system.collections.generic.List<MapiMessage> itemsCollection = new com.aspose.email.system.collections.generic.List<MapiMessage>();
        for (ItemInfoResponseMessageType respMsg : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
            if (respMsg.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {IntegerFormatter.enumToString(respMsg.getResponseCode()), respMsg.getMessageText()}));
            }

            if (respMsg.getItems().getItems() != null) {
                for (ItemType item : respMsg.getItems().getItems()){
                    MessageType tempVar = null;
                    if (IntegerFormatter.isType(item, MessageType.class))
                        tempVar = (MessageType) item;
                    MessageType message =  tempVar;
                    PostItemType tempVar2 = null;
                    if (IntegerFormatter.isType(item, PostItemType.class))
                        tempVar2 = (PostItemType) item;
                    PostItemType post = tempVar2;

                    MailAddressCollection originalRecipients = new MailAddressCollection();
                    originalRecipients.setEncoding(CodePage.getBANNER()); 
                    String originalTo = null;
                    String votingButtons = null;

                    com.aspose.email.system.collections.generic.List<PropertyDescriptor> propDesists = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
                    if (extendedProperties != null) {
                        for (PropertyDescriptor desc : extendedProperties){
                            propDesists.add(desc);
                        }
                    }

                    Dictionary<PropertyDescriptor, Object> internEmailPropDescripts = new Dictionary<PropertyDescriptor, Object>();
                    if (item.getExtendedProperty() != null) {
                        for (ExtendedPropertyType extProp : item.getExtendedProperty()){
                            PropertyDescriptor desc = toPropertyDescriptor(extProp.getExtendedFieldURI());
                            Object value = convertPropertyValue(desc, extProp.getItem(), this.encoding);
                            if (propDesists.indexOf(desc) != -1) {
                                internEmailPropDescripts.addItem(desc, value);
                            }
                            if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS)) {
                                byte[] data = CodePage.getBANNER().getBytes(value.toString());
                                MemoryStream stream = new MemoryStream(data);

                                MimeEntityParser parser = new MimeEntityParser(stream);
                                MimeStreamPart entity = parser.parseDocument();

                                HeaderAddressReader reader = new HeaderAddressReader(entity != null ? entity.getHeaders() : new HeaderCollection());
                                if (reader.getAddresses() != null) {
                                    Iterator iterator = reader.getAddresses().iterator();
                                    while (iterator.hasNext()) {
                                        originalRecipients.addMailAddress((MailAddress) iterator.next());
                                    }
                                }
                            }
                            else if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.ORIGINAL_DISPLAY_TO)) {
                                originalTo = StringHelper.trimExtraSpaces(extProp.getItem().toString());
                            }
                            else if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.VERB_STREAM)) {
                                byte[] verbStream = (byte[]) value;
                                FollowUpOptions options = new FollowUpOptions();
                                options.setData(verbStream);
                                votingButtons = options.getVotingButtons();
                            }
                        }
                    }

                    MimeContentType mime = null;
                    if (message != null) {
                        mime = message.getMimeContent();
                    }
                    else if (post != null) {
                        mime = post.getMimeContent();
                    }

                    if (mime != null) {
                        MailMessage eMailMessage = null;
                        try{
                            byte[] mimeContent = NumberExtensions.fromBase64String(mime.getValue());
                            eMailMessage = MailMessage.parseStream(new MemoryStream(mimeContent));
                        }
                        catch (OutOfMemoryError e){
                            // Decode the content through a temporary file when it does not fit into memory
                            String tempFileName = PathHelper.getTempFileName();
                            try {
                                FileStream fs = FileHelper.create(tempFileName);

                                try {
                                    // Creating the streaming converter and define conversion arrays
                                    Base64Transform conv = new Base64Transform(0);
                                    byte[] inpBuffer = new byte[256];
                                    byte[] outBuffer = new byte[256];

                                    int read = 0;
                                    int inOff = 0;
                                    while (inOff + outBuffer.length < mime.getValue().length()) {
                                        // Filling out array
                                        read = 0;
                                        while (read < outBuffer.length)
                                        {
                                            outBuffer[read] = NumberExtensions.toByte(mime.getValue().charAt(inOff)); read++; inOff++;
                                        }

                                        // Data transformation
                                        read = conv.transformBlock(outBuffer, 0, read, inpBuffer, 0);

                                        // Writing to the stream
                                        fs.write(inpBuffer, 0, read);
                                    }

                                    // Converting remaining chars to byte array
                                    read = 0;
                                    while (inOff < mime.getValue().length() && read < outBuffer.length){
                                        outBuffer[read] = NumberExtensions.toByte(mime.getValue().charAt(inOff)); read++; inOff++;
                                    }

                                    byte[] puffer = conv.transformFinalBlock(outBuffer, 0, read);
                                    fs.write(puffer, 0, puffer.length);

                                    conv.clear();
                                }
                                finally {
                                    if (fs != null) {
                                        fs.dispose();
                                    }
                                }

                                fs = FileHelper.openRead(tempFileName);

                                try {
                                    eMailMessage = MailMessage.parseStream(fs);
                                    eMailMessage.setTextEncoding(CodePage.getBANNER());
                                }
                                finally {
                                    if (fs != null) {
                                        fs.dispose();
                                    }
                                }
                            }
                            finally {
                                FileHelper.delete(tempFileName);
                            }
                        }

                        if (eMailMessage != null) {
                            for (PropertyDescriptor key : internEmailPropDescripts.getKeys()){
                                Object value = internEmailPropDescripts.get_Item(key);
                                eMailMessage.getPropertyValues().addItem(key, value);
                            }

                            if (originalRecipients != null && (eMailMessage.getTo() == null || eMailMessage.getTo().size() <= originalRecipients.size())) {
                                eMailMessage.setTo(originalRecipients);
                            }

                            if (votingButtons != null) {
                                eMailMessage.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), votingButtons);
                            }

                            if (item.getInternetMessageHeaders() != null && item.getInternetMessageHeaders().size() > 0) {
                                for (InternetHeaderType h : item.getInternetMessageHeaders().getInternetMessageHeader()){
                                    if (h != null && !(StringHelper.isNullOrEmpty(h.getHeaderName())) && !eMailMessage.getHeaders().contains(h.getHeaderName())) {
                                        eMailMessage.getHeaders().set_Item(h.getHeaderName(), h.getValue());
                                    }
                                }
                            }

                            if (!StringHelper.isNullOrEmpty(item.getItemClass())) {
                                eMailMessage.getHeaders().add(ResponseCodeTable.nameOf(39), item.getItemClass());
                            }
                            if (!StringHelper.isNullOrEmpty(originalTo)) {
                                eMailMessage.getHeaders().add(ResponseCodeTable.nameOf(40), originalTo);
                            }

                            if (message != null) {
                                eMailMessage.isDraft(message.isDraftSpecified() && message.isDraft());
                                eMailMessage.setHeaderNames(message.getCategoriesArray());
                            }

                            MapiMessage mapiMessage = MapiMessage.fromMailMessage(eMailMessage);
                            MapiItemConverter.copyMessageProperties(message, mapiMessage);
                            itemsCollection.addItem(mapiMessage);
                        }
                    }
                }
            }
        }

        return itemsCollection.toArray(new MapiMessage[0]);
    }

    /**
     * Fetches the item message by unique identifier.
     * 
     * @param uri The message unique identifier.
     * @return The fetched message object.
     */
    public MapiMessage fetchItem(String uri){
        if (StringHelper.isNullOrEmpty(uri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        return convertItem(fetchItemsFromRequest(createItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null)).get(0), (Iterable<PropertyDescriptor>)null);
    }

    /**
     * Fetches the item message by unique identifier and extra properties.
     * 
     * @param uri The message unique identifier.
     * @param extendedProperties Extra properties to fetch.
     * @return The fetched message object.
     */
    public MapiMessage fetchItem(String uri, Iterable<PropertyDescriptor> extendedProperties){
        if (StringHelper.isNullOrEmpty(uri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        return convertItem(fetchItemsFromRequest(createItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null)).get(0), extendedProperties);
    }

    private GetItemType createItemRequest(String uniqueId, DefaultShapeNamesType shape, BasePathToElementType[] properties)
    {
        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(shape);
        request.getItemShape().setAdditionalProperties(properties);

        ItemIdType id = parseItemId(uniqueId);
        id.setChangeKey(null);
        request.setItemIds(new BaseItemIdType[] { id });
        return request;
    }

    @SuppressWarnings("unchecked")
    private com.aspose.email.system.collections.generic.List<ItemType> fetchItemsFromRequest(GetItemType request)
    {
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        GetItemResponseType resp = createRequestContext().getItem(request);
        List messageList = resp.getResponseMessages().getItems();
        if (messageList == null || messageList.size() == 0) {
            throw new ExchangeException("Object(s) retrieving failed.");
        }
        for (ResponseMessageType respMsg : (List<ResponseMessageType>) messageList){
            if (respMsg.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
                        respMsg.getResponseCode() != null ? respMsg.getResponseCode().toString() : "-",
                        respMsg.getMessageText());
            }
            ItemInfoResponseMessageType messageType = null;
            if (IntegerFormatter.isType(respMsg, ItemInfoResponseMessageType.class))
                messageType = (ItemInfoResponseMessageType) respMsg;
            ItemInfoResponseMessageType response = messageType;
            if (response != null)
            {
                items.addRange(response.getItems().getItems());
            }
        }
        return items;
    }

    private MapiMessage convertItem(ItemType item, Iterable<PropertyDescriptor> extendedProperties) {
        String uniqueId = item.getItemId().getId();

        com.aspose.email.system.collections.generic.List<ItemType> items = fetchItemsFromRequest(createItemRequest(uniqueId, DefaultShapeNamesType.ALL_PROPERTIES,
                mergeIntoPathElements(extendedProperties, getAdditionalPropertyPaths(com.aspose.email.internal.reflection.ObjectHelper.getType(item)))));

        fetchAttachments(items.get(0));

        return MapiItemConverter.toMapiMessage(items.get(0), this);
    }

    private void fetchAttachments(ItemType item)
    {
        if (item.getAttachments() != null && item.getAttachments().size() > 0)
        {
            RequestAttachmentIdType[] attachmentIds = new RequestAttachmentIdType[item.getAttachments().size()];
            for (int i = 0; i < item.getAttachments().size(); i++)
            {
                AttachmentType attachmentType = (AttachmentType) item.getAttachmentsEx().get(i);
                RequestAttachmentIdType requestData = new RequestAttachmentIdType();
                requestData.setId(attachmentType.getAttachmentId().getId());
                attachmentIds[i] = requestData;
            }

            GetAttachmentType getAttachmentEntity = new GetAttachmentType();
            getAttachmentEntity.setAttachmentIds(attachmentIds);
            getAttachmentEntity.setAttachmentShape(new AttachmentResponseShapeType());

            List messages = createRequestContext().getAttachment(getAttachmentEntity).getResponseMessages().getItems();

            for (int i = 0; i < messages.size(); i++)
            {
                AttachmentInfoResponseMessageType tempVar = null;
                if (IntegerFormatter.isType(messages.get(i), AttachmentInfoResponseMessageType.class))
                    tempVar = (AttachmentInfoResponseMessageType) messages.get(i);
                AttachmentInfoResponseMessageType messageInfo = tempVar;

                if (messageInfo != null && messageInfo.getAttachments().getItemAttachmentOrFileAttachment().size() > 0)
                {
                    FileAttachmentType fileAttachment = null;
                    if (IntegerFormatter.isType(messageInfo.getAttachments().get(0), FileAttachmentType.class))
                        fileAttachment = (FileAttachmentType) messageInfo.getAttachments().get(0);
                    if (fileAttachment != null)
                    {
                        ((FileAttachmentType) item.getAttachmentsEx().get(i)).setContent(fileAttachment.getContent());
                    }

                    ItemAttachmentType item_attachments = null;
                    if (IntegerFormatter.isType(messageInfo.getAttachments().get(0), ItemAttachmentType.class))
                        item_attachments = (ItemAttachmentType) messageInfo.getAttachments().get(0);
                    if (item_attachments != null)
                    {
                        ((ItemAttachmentType) item.getAttachmentsEx().get(i)).setItem(item_attachments.getItem());
                        fetchAttachments(item_attachments.getItem());
                    }
                }
            }
        }
    }

    /**
     * List item identifiers in the specified item collection.
     * 
     * @param folder The item collection identifier.
     * @return The collection of item identifiers that can be for subsequent requests.
     */
    public String[] listItems(String folder){
        return listItems(folder, (MailQuery)null, false);
    }

    /**
     * List item identifiers in the specified item collection.
     * 
     * @param folder The item collection identifier.
     * @param query The query to match and filter results.
     * @return The collection of the identifiers.
     */
    public String[]  listItems(String folder, MailQuery query){
        return listItems(folder, query, false);
    }

    /**
     * List item identifiers in the specified item collection.
     * 
     * @param folder The item collection identifier.
     * @param query The query to match and filter results.
     * @param recursive List the items from subfolders, if set to True.
     * @return The array of item unique identifiers.
     */
    public String[]  listItems(String folder, MailQuery query, boolean recursive){
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        com.aspose.email.system.collections.generic.List<String> itemIds = new com.aspose.email.system.collections.generic.List<String>();
        collectItems(items, null, folder, 0, query, recursive);

        for (ItemType item : items){
            String id = IntegerFormatter.isType(item, TaskType.class) ? formatItemId(item.getItemId()) : item.getItemId().getId();
            itemIds.addItem(id);
        }

        return itemIds.toArray(new String[0]);
    }

    protected com.aspose.email.system.collections.generic.List<ItemType> listFolderItems(String folderUri, int maxCount, MailQuery query, boolean withSubFolders){
        com.aspose.email.system.collections.generic.List<ItemType> itemsCollection = new com.aspose.email.system.collections.generic.List<ItemType>();
	 	collectItems(itemsCollection, null, folderUri, maxCount, query, withSubFolders);
	 	return itemsCollection;
    }

    protected com.aspose.email.system.collections.generic.List<ItemType> listPageItems(PageInfo page, MailQuery query, String folderUri){
        com.aspose.email.system.collections.generic.List<ItemType> itemsCollection = new com.aspose.email.system.collections.generic.List<ItemType>();
        collectItems(itemsCollection, page, folderUri, 0, query, false);
        return itemsCollection;
    }

    protected com.aspose.email.system.collections.generic.List<ItemType> listPageItemsFromFolder(PageInfo page, String folderUri, MailQuery query){
        com.aspose.email.system.collections.generic.List<ItemType> itemsCollection = new com.aspose.email.system.collections.generic.List<ItemType>();
        collectItems(itemsCollection, page, folderUri, 0, query, false);
        return itemsCollection;
    }

    protected void collectItems(com.aspose.email.system.collections.generic.List<ItemType> result, PageInfo page, String folderUri, int maxCount, MailQuery query, boolean withSubFolders){
        if (page != null && withSubFolders) {
            throw new AsposeException(StringHelper.concat(new String[] {"Inadmissible combination of parameters. ", ResourceStringDecoder.decode(new byte[]{})}));
        }

        result.addRange(Array.toGenericList(findItems(page, folderUri, maxCount, query)));

        if (page == null && (maxCount <= 0 || result.size() < maxCount) && withSubFolders) {
            Iterator iterator = listSubFolders(folderUri).iterator();
            while (iterator.hasNext()){
                ExchangeFolderInfo folderInfo = (ExchangeFolderInfo) iterator.next();
                collectItems(result, page, folderInfo.getUri(), maxCount - result.size(), query, withSubFolders);
                if (maxCount > 0 && result.size() >= maxCount) {
                    break;
                }
            }
        }
    }
	
	protected ItemType[] findItems(PageInfo pageInfo, String folderUri, int maxItems, MailQuery query)
	{
		ItemType[] items = new ItemType[0];
		ExchangeServiceClient client = createRequestContext();
		if (pageInfo != null)
		{
			// Set paging
			IndexedPageViewType paging = new IndexedPageViewType();
			paging.setMaxEntriesReturned(pageInfo.getItemsPerPage());
			paging.setOffset(pageInfo.getPageOffset() * pageInfo.getItemsPerPage());
			paging.setBasePoint(IndexBasePointType.BEGINNING);

			// Setup Request
			FindItemType request = new FindItemType();
			request.setTraversal(ItemQueryTraversalType.SHALLOW);
			request.setItemShape(new ItemResponseShapeType());
			request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
			request.setParentFolderIds(new BaseFolderIdType[1]);
			request.getParentFolderIds().add(toFolderId(folderUri));
			request.setItem(paging);

			// Add restriction
			if (query != null)
			{
				request.setRestriction(toRestriction(query));
			}

			FindItemResponseType response = client.findItem(request);

			if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1)
			{
				return items;
			}

			// Get Response
			FindItemResponseMessageType message = (FindItemResponseMessageType)response.getResponseMessages().getItems().get(0);
			if (message.getRootFolder() == null || message.getRootFolder().getItems() == null)
			{
				return items;
			}

			// Add items
			FindItemParentType root = message.getRootFolder();
			items = root.getItems().getItems();
			if (items == null)
			{
				items = new ItemType[0];
			}

			// Set page information
			if (root.getIncludesLastItemInRangeSpecified())
			{
				pageInfo.setLastPage(root.isIncludesLastItemInRange());
			}
			if (root.getTotalItemsInViewSpecified())
			{
				pageInfo.setTotalCount(root.getTotalItemsInView());

				if (paging.getOffset() + items.length >= pageInfo.getTotalCount())
				{
					pageInfo.setLastPage(true);
				}
			}
		}
		else
		{

			if (maxItems <= 0)
			{
				maxItems = Integer.MAX_VALUE;
			}

			int itemsPerPage = maxItems;
			int offset = 0;
			com.aspose.email.system.collections.generic.List<ItemType> matchedItems = new com.aspose.email.system.collections.generic.List<ItemType>();
			while (true)
			{
				// Set paging
				IndexedPageViewType paging = new IndexedPageViewType();
				paging.setMaxEntriesReturned(itemsPerPage);
				paging.setOffset(offset);
				paging.setBasePoint(IndexBasePointType.BEGINNING);

				// Setup Request
				FindItemType request = new FindItemType();
				request.setTraversal(ItemQueryTraversalType.SHALLOW);
				request.setItemShape(new ItemResponseShapeType());
				request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
				request.setParentFolderIds(new BaseFolderIdType[]{toFolderId(folderUri)});
				request.setItem(paging);

				// Add restriction
				if (query != null)
				{
					request.setRestriction(toRestriction(query));
				}

				FindItemResponseType response = client.findItem(request);

				if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1)
				{
					return new ItemType[0];
				}

				// Get Response
				FindItemResponseMessageType message = (FindItemResponseMessageType)response.getResponseMessages().getItems().get(0);
				if (message.getRootFolder() == null || message.getRootFolder().getItems() == null)
				{
					return new ItemType[0];
				}

				// Add items
				FindItemParentType root = message.getRootFolder();
				items = root.getItems().getItems();
				if (items == null)
				{
					items = new ItemType[0];
				}

				for (ItemType item : items)
				{
					if (matchedItems.size() < maxItems)
					{
						matchedItems.addItem(item);
					}
				}

				if (matchedItems.size() == maxItems
					|| root.getTotalItemsInViewSpecified() && matchedItems.size() == root.getTotalItemsInView().intValue()
					|| root.getIncludesLastItemInRangeSpecified() && root.isIncludesLastItemInRange())
				{
					break;
				}

				offset = root.getIndexedPagingOffset();
				itemsPerPage = items.length;
			}



			ItemType[] buffer = new ItemType[0];
			items = (ItemType[])matchedItems.toArray(buffer);
			return items;
		}

		return items;
	}

	/**
	 * Lists messages in the folder with the specified URI.
	 * @param uri The URI of the folder for which to list messages.
	 * @return The collection of resulting messages.
	 */
	@Deprecated
	public ExchangeMessageInfoCollection findMessages(String uri)
	{
		// Validate arguments
		if (StringHelper.isNullOrEmpty(uri))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		return listMessagesInternal(uri, 0, null, false, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Not used.
	 * @param extendedProperties Extra properties to fetch.
	 * @return The collection of messages.
	 */
	@Deprecated
	public ExchangeMessageInfoCollection listMessages(String folderUri, int options, Iterable<String> extendedProperties)
	{
		java.util.List<PropertyDescriptor> properties = new java.util.ArrayList<PropertyDescriptor>();
		if(extendedProperties != null)
		{
			for(String extendedProperty : extendedProperties)
				properties.add(PropertyDescriptor.parse(extendedProperty));
		}
		return listMessagesInternal(folderUri, 0, null, false, properties);
	}

	/**
	 * Lists messages in the Inbox folder.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages()
	{
		// Get mailbox info
		ExchangeMailboxInfo info = getMailboxInfo();

		return listMessagesInternal(info.getInboxUri(), 0, null, false, null);
	}

	/**Lists messages in the specified folder.
	 * 
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Indicates whether to list inner folders.
	 * @param extendedProperties Extra properties to fetch. 
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessagesByPropertyDescriptor(String folderUri, int options,
		Iterable<PropertyDescriptor> extendedProperties)
	{
		return listMessagesWithOptions(folderUri, 0, null, options, extendedProperties);
	}

	/**
	 * Lists messages with the specified message IDs.
	 * @param messageIds The IDs of messages to list.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(Iterable<String> messageIds)
	{
		// Validate arguments
		if (messageIds == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Convert IDs
		java.util.List<ItemType> itemIds = new java.util.ArrayList<ItemType>();
		for(String messageId : messageIds)
		{
			ItemType item = new ItemType();
			item.setItemId(new ItemIdType());
			item.getItemId().setId(messageId);
			itemIds.add(item);
		}

		return toMessageInfoCollection(itemIds, Array.toGenericList(new PropertyDescriptor[0]));
	}
	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessagesFromPublicFolder(String folderUri)
	{
		return listMessagesInternal(folderUri, 0, null, false, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderInfo The folder for which to list messages.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessagesFromPublicFolder(ExchangeFolderInfo folderInfo)
	{
		return listMessagesInternal(folderInfo.getUri(), 0, null, false, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Indicates whether to list inner folders.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int options)
	{
		return listMessagesWithOptions(folderUri, 0, null, options, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param maxNumberOfMessages The maximum number of messages to list. 0 or less
	 * means all messages.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Indicates whether to list inner folders.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int maxNumberOfMessages, int options)
	{
		return listMessagesWithOptions(folderUri, maxNumberOfMessages, null, options, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param recursive If true, the inner folders are included into the result;
	 * if false, the inner folders are not included into the result.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessages(String folderUri, boolean recursive)
	{
		return listMessagesInternal(folderUri, 0, null, recursive, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery query)
	{
		return listMessagesInternal(folderUri, 0, query, false, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @param recursive If true, the inner folders are included into the result;
	 * if false, the inner folders are not included into the result.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery query, boolean recursive)
	{
		return listMessagesInternal(folderUri, 0, query, recursive, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param maxNumberOfMessages The maximum number of messages to list. 0 or less
	 * means all messages.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, int maxNumberOfMessages, MailQuery query)
	{
		return listMessagesInternal(folderUri, maxNumberOfMessages, query, false, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param maxNumberOfMessages The maximum number of messages to list. 0 or less
	 * means all messages.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @param recursive If true, the inner folders are included into the result;
	 * if false, the inner folders are not included into the result.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, int maxNumberOfMessages, MailQuery query,
		boolean recursive)
	{
		return listMessagesInternal(folderUri, maxNumberOfMessages, query, recursive, null);
	}

	/**
	 * Lists messages in the specified folder for specified page.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int itemsPerPage)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page.
	 * @param query The query used to filter messages and get messages which matches.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery query, int itemsPerPage)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage);
		addMessagesFromPage(pageInfo.getItems(), query, pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageOffset The value of page offset.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int itemsPerPage, int pageOffset)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param query The query used to filter messages and get messages which matches.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageOffset The value of page offset.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery query, int itemsPerPage,
		int pageOffset)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
		addMessagesFromPage(pageInfo.getItems(), query, pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageOffset The value of page offset.
	 * @param options Not used.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int itemsPerPage, int pageOffset,
		int options)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageInfo The specified page info message.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, PageInfo pageInfo)
	{
		return listMessagesByPage(folderUri, pageInfo, 0);
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageInfo_ The specified page info message.
	 * @param options Not used.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, PageInfo pageInfo_, int options)
	{
		ExchangeMessagePageInfo pageInfo = com.aspose.email.internal.runtime.Operators.castAs(pageInfo_, ExchangeMessagePageInfo.class);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	// Lists messages in the specified folder matching the specified query
	// URI: The URI of the folder for which to list messages.
	// numberOfMessages: The maximum number of messages to list. 0 or less means all messages.
	// query: The query used to filter the results.
	// recursive: If true, the inner folders are included into the result; if false, the inner folders are not included into the result.
	// extendedProperties: Extra properties to fetch.
	private ExchangeMessageInfoCollection listMessagesInternal(String folderUri, int numberOfMessages, MailQuery query,
		boolean recursive, Iterable<PropertyDescriptor> extendedProperties)
	{
		// Validate arguments
		if (StringHelper.isNullOrEmpty(folderUri))
		{
			throw new AsposeArgumentException(
				ResourceStringDecoder.decode(new byte[]{}));
		}

		// Get items
		Iterable<ItemType> items = listFolderItems(folderUri, numberOfMessages, query, recursive);

		return toMessageInfoCollection(items, extendedProperties);
	}

	// Lists messages in the specified folder matching the specified query
	// URI: The URI of the folder for which to list messages.
	// numberOfMessages: The maximum number of messages to list. 0 or less means all messages.
	// query: The query used to filter the results.
	// options: If bit 1 is set, the inner folders are included into the result.
	// extendedProperties: Extra properties to fetch.
	private ExchangeMessageInfoCollection listMessagesWithOptions(String folderUri, int numberOfMessages, MailQuery query,
		int options, Iterable<PropertyDescriptor> extendedProperties)
	{
		if (folderUri == null)
		{
			throw new AsposeArgumentNullException(
				ResourceStringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(folderUri))
		{
			throw new AsposeArgumentException(
				ResourceStringDecoder.decode(new byte[]{}));
		}

		// Get items
		Iterable<ItemType> items = listFolderItems(folderUri, numberOfMessages, query, (options & 1) == 1);

		return toMessageInfoCollection(items, extendedProperties);
	}

	private void addPageMessages(ExchangeMessageInfoCollection messages, PageInfo pageInfo, String folderUri)
	{
		addMessagesFromPage(messages, null, pageInfo, folderUri);
	}

	private void addMessagesFromPage(ExchangeMessageInfoCollection messages, MailQuery query, PageInfo pageInfo,
		String folderUri)
	{
		Iterable<ItemType> items = listPageItems(pageInfo, query, folderUri);
		ExchangeMessageInfoCollection newMessages = toMessageInfoCollection(items,
			Array.toGenericList(new PropertyDescriptor[0]));
		
		for(Object newMessage : newMessages)
			messages.addItem((ExchangeMessageInfo)newMessage);

	}

	private ExchangeMessageInfoCollection toMessageInfoCollection(Iterable<ItemType> items, Iterable<PropertyDescriptor> extendedProperties)
	{
		if (items == null)
		{
			return new ExchangeMessageInfoCollection();
		}

		com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> allMpType
			= groupItemsForBatch(items);

		if(allMpType.size() == 0 || allMpType.get_Item(0).size() == 0)
		{
			return new ExchangeMessageInfoCollection();
		}

		// Create additional properties
		java.util.List<PropertyDescriptor> additionalProperties = new java.util.ArrayList<PropertyDescriptor>();
		if(extendedProperties != null) 
		for(PropertyDescriptor extendedProperty : extendedProperties)
			additionalProperties.add(extendedProperty);
			
		// Get full items
		java.util.List<ItemType> fullItems = new java.util.ArrayList<ItemType>();
		for (com.aspose.email.system.collections.generic.List<ItemType> mptype : allMpType)
		{
			while (mptype.size() > 0)
			{
				GetItemType request = new GetItemType();
				request.setItemIds(new BaseItemIdType[mptype.size()]);
				for(ItemType item : mptype)
				{
					ItemIdType itemId = new ItemIdType();
					itemId.setId(item.getItemId().getId());
					request.getItemIds().add(itemId);
				}

				request.setItemShape(new ItemResponseShapeType());
				request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
				request.getItemShape().setAdditionalProperties(
					mergeIntoPathElements(additionalProperties, getAdditionalPropertyPaths(com.aspose.email.internal.reflection.ObjectHelper.getType(mptype.get_Item(0)))));

				// Ok, get items
				for(ItemInfoResponseMessageType message : (List<ItemInfoResponseMessageType>)(List)createRequestContext().getItem(request)
					.getResponseMessages().getItems())
				{
					if (message.getResponseClass() == ResponseClassType.SUCCESS)
					{
						ItemType fullItem = (ItemType)message.getItems().getItemOrMessageOrCalendarItem().get(0);
						fullItems.add(fullItem);
						removeItemById(mptype, fullItem.getItemId().getId());
					}
					else if (message.getResponseCode() == ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR)
					{
						// The item stays in the batch and is requested again
					}
					else
					{
						throw new ExchangeException(StringHelper.format(
							ResourceStringDecoder.decode(new byte[]{}),
							new Object[]{ message.getResponseCode(), message.getMessageText() }));
					}
				}
			}
		}

		// Store in resulting collection
		ExchangeMessageInfoCollection col = new ExchangeMessageInfoCollection();
		for (ItemType fullItem : fullItems)
		{
			col.addItem(createMessageInfo(fullItem));
		}

		return col;
	}

	// Splits items into batches of consecutive items of the same type, at most 1000 per batch
	private com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> groupItemsForBatch(Iterable<ItemType> items)
	{
		com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> allMpType
			= new com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>>();
		com.aspose.email.system.collections.generic.List<ItemType> current = new com.aspose.email.system.collections.generic.List<ItemType>();
		int count = 0;
		Iterator<ItemType> iterator = items.iterator();
		TypeInfo type = iterator.hasNext() ? com.aspose.email.internal.reflection.ObjectHelper.getType(iterator.next()) : null;
		for(ItemType item : items)
		{
			if (count >= 1000 || !com.aspose.email.internal.reflection.ObjectHelper.getType(item).equals(type))
			{
				count = 0;
				allMpType.addItem(current);
				current = new com.aspose.email.system.collections.generic.List<ItemType>();
			}

			count++;
			current.addItem(item);
			type = com.aspose.email.internal.reflection.ObjectHelper.getType(item);
		}

		allMpType.addItem(current);
		return allMpType;
	}

	// the paths a shape already asks for
	static com.aspose.email.system.collections.generic.List<BasePathToElementType> getAdditionalPropertyPaths(NonEmptyArrayOfPathsToElementType paths)
	{
		com.aspose.email.system.collections.generic.List<BasePathToElementType> list = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
		if (paths != null)
		{
			for (JAXBElement<? extends BasePathToElementType> path : paths.getPath())
			{
				list.addItem(path.getValue());
			}
		}
		return list;
	}

	private com.aspose.email.system.collections.generic.List<BasePathToElementType> getAdditionalPropertyPaths(TypeInfo mailItemType)
	{
		com.aspose.email.system.collections.generic.List<BasePathToElementType> list = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
		list.addItem(attachmentsPath);
		if ((new TypeInfo(MessageType.class).equals(mailItemType)))
		{
			list.addRange(Array.toGenericList(new BasePathToElementType[]{
					dateTimeCreatedPath,
					dateTimeReceivedPath,
					dateTimeSentPath,
					isDraftPath,
					isFromMePath,
					hasAttachmentsPath,
					isUnmodifiedPath,
					itemClassPath,
					isSubmittedPath,
					isResendPath,
					displayCcPath,
					displayToPath,
					attachmentsPath,
					lastModifiedTimePath,
					sizePath,
					subjectPath,
					internetMessageHeadersPath,
					isReadPath,
					internetMessageIdPath,
					senderPath,
					ccRecipientsPath,
					toRecipientsPath,
					bccRecipientsPath,
					fromPath}));
		}
		else if ((new TypeInfo(PostItemType.class).equals(mailItemType)))
		{
			list.addRange(Array.toGenericList(new BasePathToElementType[]{
					dateTimeCreatedPath,
					dateTimeReceivedPath,
					dateTimeSentPath,
					isDraftPath,
					isFromMePath,
					hasAttachmentsPath,
					isUnmodifiedPath,
					itemClassPath,
					isSubmittedPath,
					isResendPath,
					displayCcPath,
					displayToPath,
					attachmentsPath,
					lastModifiedTimePath,
					sizePath,
					subjectPath,
					internetMessageHeadersPath,
					isReadPath,
					internetMessageIdPath,
					fromPath}));

		}
		else
		{
			list.addRange(Array.toGenericList(new BasePathToElementType[]{
					dateTimeCreatedPath,
					dateTimeReceivedPath,
					dateTimeSentPath,
					isDraftPath,
					isFromMePath,
					hasAttachmentsPath,
					isUnmodifiedPath,
					itemClassPath,
					isSubmittedPath,
					isResendPath,
					displayCcPath,
					displayToPath,
					attachmentsPath,
					lastModifiedTimePath,
					sizePath,
					subjectPath,
					internetMessageHeadersPath}));
		}
		return list;
	}

	private void removeItemById(com.aspose.email.system.collections.generic.List<ItemType> list, String id)
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (StringHelper.equals(list.get_Item(i).getItemId().getId(), id))
			{
				list.removeAt(i);
				return;
			}
		}
	}

	private static PathToUnindexedFieldType createFieldPath(UnindexedFieldURIType fieldUri)
	{
		PathToUnindexedFieldType path = new PathToUnindexedFieldType();
		path.setFieldURI(fieldUri);
		return path;
	}

	private static final PathToUnindexedFieldType isReadPath = createFieldPath(UnindexedFieldURIType.MESSAGE_IS_READ);
	private static final PathToUnindexedFieldType isDraftPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT);
	private static final PathToUnindexedFieldType isFromMePath = createFieldPath(UnindexedFieldURIType.ITEM_IS_FROM_ME);
	private static final PathToUnindexedFieldType dateTimeCreatedPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_CREATED);
	private static final PathToUnindexedFieldType dateTimeReceivedPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
	private static final PathToUnindexedFieldType dateTimeSentPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
	private static final PathToUnindexedFieldType hasAttachmentsPath = createFieldPath(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
	private static final PathToUnindexedFieldType isUnmodifiedPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_UNMODIFIED);
	private static final PathToUnindexedFieldType itemClassPath = createFieldPath(UnindexedFieldURIType.ITEM_ITEM_CLASS);
	private static final PathToUnindexedFieldType isSubmittedPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
	private static final PathToUnindexedFieldType isResendPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_RESEND);
	private static final PathToUnindexedFieldType internetMessageIdPath = createFieldPath(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
	private static final PathToUnindexedFieldType ccRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
	private static final PathToUnindexedFieldType displayCcPath = createFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_CC);
	private static final PathToUnindexedFieldType toRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_TO_RECIPIENTS);
	private static final PathToUnindexedFieldType displayToPath = createFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_TO);
	private static final PathToUnindexedFieldType bccRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
	private static final PathToUnindexedFieldType fromPath = createFieldPath(UnindexedFieldURIType.MESSAGE_FROM);
	private static final PathToUnindexedFieldType lastModifiedTimePath = createFieldPath(UnindexedFieldURIType.ITEM_LAST_MODIFIED_TIME);
	private static final PathToUnindexedFieldType sizePath = createFieldPath(UnindexedFieldURIType.ITEM_SIZE);
	private static final PathToUnindexedFieldType subjectPath = createFieldPath(UnindexedFieldURIType.ITEM_SUBJECT);
	private static final PathToUnindexedFieldType internetMessageHeadersPath = createFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS);
	private static final PathToUnindexedFieldType senderPath = createFieldPath(UnindexedFieldURIType.MESSAGE_SENDER);
	private static final PathToUnindexedFieldType attachmentsPath = createFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);

	private ExchangeServiceClient serviceClient;
	protected NotificationState cancellation;
	protected AsyncWorker notificationPoller;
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

        com.aspose.email.system.collections.generic.List<PropertyDescriptor> properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN }));

        findFolderRequest.getFolderShape().setAdditionalProperties(mergeIntoPathElements(properties,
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
        BaseFolderIdType parentId = toFolderId(parentFolderUri);
        return listFoldersByPath(parentId, subfolderPath);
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
            com.aspose.email.system.collections.generic.List<PropertyDescriptor> properties;

            properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();

            properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN, KnownPropertyList.MESSAGE_SIZE }));


            findFolderRequest.getFolderShape().setAdditionalProperties(mergeIntoPathElements(properties,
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
            com.aspose.email.system.collections.generic.List<PropertyDescriptor> properties;

            properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();

            properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN }));


            findFolderRequest.getFolderShape().setAdditionalProperties(mergeIntoPathElements(properties,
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
            cancellation = new NotificationState();
            notificationPoller = new AsyncWorker(new Callback<Object>() {
					@Override
					public void call(Object state) { ExchangeClientBase3.this.pollNotifications((Object)ExchangeClientBase3.this.folderKeys); }
				}, cancellation.getToken(), 0, 2);
            notificationPoller.start();
        }
    }

    private SubscribeType buildSubscribeRequest()
    {
        com.aspose.email.system.collections.generic.List<BaseFolderIdType> folderIds = new com.aspose.email.system.collections.generic.List<BaseFolderIdType>();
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
        com.aspose.email.system.collections.generic.List<NotificationEventTypeType> events = new com.aspose.email.system.collections.generic.List<NotificationEventTypeType>();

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

    public SyncFolderResult syncFolder(SyncState syncState) {
        BaseFolderIdType targetFolderId = toFolderId(syncState.getFolderUri());
        SyncFolderResult result = new SyncFolderResult();
        result.setSyncObject(new SyncState());
        result.getSyncObject().setFolderUri(syncState.getFolderUri());
        result.getSyncObject().getItemIds().addRange(syncState.getItemIds());
        result.getSyncObject().setSyncType(syncState.getSyncType());
        ExchangeMessageInfoCollection createdItems = new ExchangeMessageInfoCollection();
        ExchangeMessageInfoCollection updatedItems_ = new ExchangeMessageInfoCollection();
        Dictionary<String, Boolean> readFlags_ = new Dictionary<String, Boolean>();
        com.aspose.email.system.collections.generic.List<String> deletedItemIds_
                = new com.aspose.email.system.collections.generic.List<String>();
        ExchangeFolderInfoCollection createdFolders = new ExchangeFolderInfoCollection();
        ExchangeFolderInfoCollection updatedFolders_ = new ExchangeFolderInfoCollection();
        com.aspose.email.system.collections.generic.List<String> deletedFolderIds_
                = new com.aspose.email.system.collections.generic.List<String>();
        ExchangeServiceClient client = createRequestContext();
        // item changes
        if ((syncState.getSyncType() & 1) == 1) {
            com.aspose.email.system.collections.generic.List<ItemIdType> ignoredItemIds
                    = new com.aspose.email.system.collections.generic.List<ItemIdType>();
            for (String itemId : syncState.getItemIds()) {
                ItemIdType iit = new ItemIdType();
                iit.setId(itemId);
                ignoredItemIds.addItem(iit);
            }
            if (ignoredItemIds.size() > 0) {
                // keep only the ids the server still knows, with their current ids
                GetItemType gitRequest = new GetItemType();
                gitRequest.setItemShape(new ItemResponseShapeType());
                gitRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
                gitRequest.setItemIds((BaseItemIdType[]) ignoredItemIds.toArray(new ItemIdType[0]));
                GetItemResponseType gitResponse = client.getItem(gitRequest);
                ignoredItemIds.clear();
                for (ItemInfoResponseMessageType im : (List<ItemInfoResponseMessageType>) (List) gitResponse
                        .getResponseMessages().getItems()) {
                    if (im.getResponseClass() == ResponseClassType.SUCCESS && im.getItems() != null) {
                        if (im.getItems().getItems() != null && im.getItems().getItems().length > 0) {
                            ignoredItemIds.addItem(im.getItems().getItems()[0].getItemId());
                        }
                    }
                }
            }
            SyncFolderItemsResponseMessageType sitResponse = null;
            SyncFolderItemsType sitRequest = new SyncFolderItemsType();
            sitRequest.setItemShape(new ItemResponseShapeType());
            sitRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            sitRequest.setSyncFolderId(new TargetFolderIdType());
            sitRequest.getSyncFolderId().setItem(targetFolderId);
            sitRequest.setMaxChangesReturned(512);
            if (ignoredItemIds.size() > 0)
                sitRequest.setIgnore((ItemIdType[]) ignoredItemIds.toArray(new ItemIdType[0]));
            if (!StringHelper.isNullOrEmpty(syncState.getItemsSyncState()))
                sitRequest.setSyncState(syncState.getItemsSyncState());
            boolean lastRange;
            do {
                SyncFolderItemsResponseType sitResponse_ = client.syncFolderItems(sitRequest);
                sitResponse = sitResponse_.getResponseMessages().getItems() != null
                        && sitResponse_.getResponseMessages().getItems().size() > 0
                        ? (SyncFolderItemsResponseMessageType) sitResponse_.getResponseMessages().getItems().get(0)
                        : null;
                if (sitResponse == null)
                    throw new AsposeException(
                            ResourceStringDecoder.decode(new byte[]{}));
                if (sitResponse.getResponseClass() != ResponseClassType.SUCCESS) {
                    if (sitResponse.getResponseCodeSpecified())
                        throw new AsposeException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.format(sitResponse.getResponseCode()),
                                        sitResponse.getMessageText()}));
                    else
                        throw new AsposeException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{sitResponse.getMessageText()}));
                }
                lastRange = false;
                if (sitResponse.getIncludesLastItemInRangeSpecified()
                        && sitResponse.isIncludesLastItemInRange())
                    lastRange = true;
                if ((sitResponse.getChanges() != null) && (sitResponse.getChanges().getItems() != null)) {
                    for (int i = 0; i < sitResponse.getChanges().getItems().size(); i++) {
                        String tn = sitResponse.getChanges().getItemsElementName(i);
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{})))
                            deletedItemIds_.addItem(
                                    ((SyncFolderItemsDeleteType) sitResponse.getChanges().getItems(i))
                                            .getItemId().getId());
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                            SyncFolderItemsReadFlagType readFlagType = (SyncFolderItemsReadFlagType) sitResponse.getChanges().getItems(i);
                            readFlags_.addItem(readFlagType.getItemId().getId(), Boolean.valueOf(readFlagType.isIsRead()));
                        }
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{})))
                            createdItems.addItem(
                                    createMessageInfo(
                                            ((SyncFolderItemsCreateOrUpdateType) sitResponse
                                                    .getChanges().getItems(i)).getItemEx()));
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{})))
                            updatedItems_.addItem(
                                    createMessageInfo(
                                            ((SyncFolderItemsCreateOrUpdateType) sitResponse
                                                    .getChanges().getItems(i)).getItemEx()));
                    }
                }
                if (lastRange) {
                    result.getSyncObject().setItemsSyncState(sitResponse.getSyncState());
                } else {
                    sitRequest.setSyncState(sitResponse.getSyncState());
                }
            } while (!lastRange);
        }
        // folder hierarchy changes
        if ((syncState.getSyncType() & 2) == 2) {
            SyncFolderHierarchyType sfhRequest = new SyncFolderHierarchyType();
            SyncFolderHierarchyResponseMessageType sfhResponse = null;
            sfhRequest.setFolderShape(new FolderResponseShapeType());
            sfhRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            sfhRequest.setSyncFolderId(new TargetFolderIdType());
            sfhRequest.getSyncFolderId().setItem(targetFolderId);
            if (!StringHelper.isNullOrEmpty(syncState.getFoldersSyncState()))
                sfhRequest.setSyncState(syncState.getFoldersSyncState());

            SyncFolderHierarchyResponseType sfhResponse_ = client.syncFolderHierarchy(sfhRequest);
            sfhResponse = sfhResponse_.getResponseMessages().getItems() != null
                    && sfhResponse_.getResponseMessages().getItems().size() > 0
                    ? (SyncFolderHierarchyResponseMessageType) sfhResponse_.getResponseMessages().getItems().get(0)
                    : null;
            if (sfhResponse == null)
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));

            if (sfhResponse.getResponseClass() != ResponseClassType.SUCCESS) {
                if (sfhResponse.getResponseCodeSpecified())
                    throw new AsposeException(StringHelper.format(
                            ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.format(sfhResponse.getResponseCode()),
                                    sfhResponse.getMessageText()}));
                else
                    throw new AsposeException(StringHelper.format(
                            ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{sfhResponse.getMessageText()}));
            }
            if ((sfhResponse.getChanges() != null) && (sfhResponse.getChanges().getItems() != null)) {
                for (int i = 0; i < sfhResponse.getChanges().getItems().size(); i++) {
                    String tn = sfhResponse.getChanges().getItemsElementName(i);
                    if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                        deletedFolderIds_.addItem(formatFolderId(((SyncFolderHierarchyDeleteType) sfhResponse.getChanges().getItems(i)).getFolderId()));
                    }
                    if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                        createdFolders.addItem(
                                toExchangeFolderInfo(
                                        ((SyncFolderHierarchyCreateOrUpdateType) sfhResponse.getChanges().getItems(i)).getItem()));
                    }
                    if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                        updatedFolders_.addItem(
                                toExchangeFolderInfo(
                                        ((SyncFolderHierarchyCreateOrUpdateType) sfhResponse.getChanges().getItems(i)).getItem()));
                    }
                }
            }
            result.getSyncObject().setFoldersSyncState(sfhResponse.getSyncState());
        }
        result.setCreatedFolders(createdFolders);
        result.setUpdatedFolders(updatedFolders_);
        result.setDeletedFolderIds((String[]) deletedFolderIds_.toArray(new String[0]));
        result.setCreatedItems(createdItems);
        result.setUpdatedItems(updatedItems_);
        result.setReadFlags(readFlags_);
        result.setDeletedItemIds((String[]) deletedItemIds_.toArray(new String[0]));
        return result;
    }

    static String formatItemId(ItemIdType item) {
        if ((item == null) || (StringHelper.isNullOrEmpty(item.getId())))
            return null;
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.format(item.getId().length()),
                        item.getId(),
                        item.getChangeKey()});
    }

    static boolean tryParseItemId(String itemId, ItemIdType[] result) {
        result[0] = null;
        if (StringHelper.isNullOrEmpty(itemId))
            return false;
        result[0] = new ItemIdType();
        int ix = StringHelper.indexOf(itemId, ':');
        if (ix < 0)
            result[0].setId(itemId);
        else {
            // the part before ':' holds the length of the id
            int[] outValue = {0};
            boolean success = Int32Helper.tryParse(StringHelper.substring(itemId, 0, ix), outValue)
                    && (outValue[0] >= 0) && (outValue[0] < itemId.length());
            int length = outValue[0];
            if (!success)
                return false;
            result[0].setId(StringHelper.substring(itemId, ix + 1, length));
            result[0].setChangeKey(StringHelper.substring(itemId, ix + 1 + length));
        }
        return true;
    }

    static ItemIdType parseItemId(String itemId) {
        if (StringHelper.isNullOrEmpty(itemId))
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        ItemIdType[] result = {null};
        if (!tryParseItemId(itemId, result))
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        return result[0];
    }

    static DateTime convertToLocalTime(DateTime dt, String timeZoneId) {
        if (DateTime.op_Equality(dt, DateTime.MinValue))
            return DateTime.MinValue.Clone();
        DateTime utcTime = dt.Clone();
        if (dt.getKind() == 2L) {
            if (StringHelper.isNullOrEmpty(timeZoneId))
                return dt;
            TimeZoneResolver.getLocalZone().convertToUtc(dt.Clone()).CloneTo(utcTime);
        }
        if (dt.getKind() != 2L && dt.getKind() != 1L)
            return dt;
        if (StringHelper.isNullOrEmpty(timeZoneId))
            return dt.toLocalTime();
        TimeZoneResolver tz;
        if ((tz = TimeZoneResolver.findById(timeZoneId)) == null)
            tz = TimeZoneResolver.findByName(timeZoneId);
        DateTime utcKindTime = DateTime.specifyKind(utcTime, 1L);
        if (tz == null)
            return dt;
        return DateTime.specifyKind(tz.convertToZone(utcKindTime).Clone(), 0L);
    }

    static DateTime convertToUniversalTime(DateTime dt, String timeZoneId) {
        if (DateTime.op_Equality(dt, DateTime.MinValue))
            return DateTime.MinValue;
        else if (timeZoneId == null)
            return dt.toUniversalTime();
        TimeZoneResolver tz;
        if ((tz = TimeZoneResolver.findById(timeZoneId)) == null)
            tz = TimeZoneResolver.findByName(timeZoneId);
        if (dt.getKind() == 0L)
            DateTime.specifyKind(dt.Clone(), 2L).CloneTo(dt);
        return tz != null ? tz.convertToUtc(dt.Clone()) : dt.toUniversalTime();
    }

    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public void archiveItem(String sourceFolderUri, Appointment appointment) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public void archiveItem(String sourceFolderUri, String uniqueId) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public Contact[] findPeople(String queryString, int maxNumberOfItems) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public Contact[] findPeople(String folderUri, MailQuery query, int maxNumberOfItems) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    private static final CharsetMap operatorNames = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "<",
            "<=",
            ">",
            ">=",
            "=",
            "!=",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{})
    );

	/**
	 Creates messages in the specified folder from source message collection.
	 
	 @param folder Mailbox folder uri.
	 @param messages Source message collection.
	 @return Array of resulting message uris
	*/
	public String[] appendMessages(String folder, Iterable<MailMessage> messages)
	{
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[] {}));
		if (messages == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

		com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
		com.aspose.email.system.collections.generic.List<MailMessage> temp = new com.aspose.email.system.collections.generic.List<MailMessage>();
		com.aspose.email.system.collections.generic.List<MailMessage> msg = new com.aspose.email.system.collections.generic.List<MailMessage>();
		for (MailMessage m : messages)
		{
			msg.add(m);
		}
		com.aspose.email.system.collections.generic.List<String> result = new com.aspose.email.system.collections.generic.List<String>();
   		int numberOfMessages = 500;

		// messages are sent in batches of at most numberOfMessages items
		for (int index = 0; index < msg.size(); index++)
		{
			MailMessage message = msg.get_Item(index);
			
			temp.addItem(message);
			if (temp.size() < numberOfMessages && index + 1 < msg.size())
			{
				continue;
			}

			CreateItemType request = newCreateItemRequest(folder);
			for (Iterator i1 = temp.iterator(); i1.hasNext();)
			{
				MailMessage message2 = (MailMessage)i1.next();
				
				ItemType item = convertMessage(message2, false);
				java.util.List list = item.getExtendedProperty();
				if (list == null)
					list = new java.util.ArrayList();
				com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedProperty = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
				extendedProperty.addAll(list);

				long messageFlags = message2.isDraft() ? 8L : 4L;
				extendedProperty.addItem(createExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, NumberFormatter.format(messageFlags)));

				DateTime cal = (DateTime.op_Inequality( message2.getRawDate(), DateTime.MinValue)) ? message2.getRawDate() : DateTime.getNow();
				String deliveryTime = cal.toUniversalTime().toString(ResourceStringDecoder.decode(new byte[] {}));
				extendedProperty.addItem(createExtendedProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime));
				
				item.setExtendedProperty(extendedProperty.toArray(new ExtendedPropertyType[0]));

				items.addItem(item);
				request.getItems().setItems(items.toArray(new ItemType[0]));
			}

			CreateItemResponseType response = createRequestContext().createItem(request);
			StringAccumulator errors = new StringAccumulator();
			for (Iterator i1 = ((List)response.getResponseMessages().getItems()).iterator(); i1.hasNext();)
			{
				ItemInfoResponseMessageType responseMessage = (ItemInfoResponseMessageType)i1.next();
				
				if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS)
				{
					errors.appendFormat(StringHelper.concat(new String[] { "Operation failed. Response code: {0}, Message text: {1}", ResourceStringDecoder.decode(new byte[] {}) }), new Object[] { IntegerFormatter.format(responseMessage.getResponseCode()), responseMessage.getMessageText() });
				}
				else
				{
					result.addItem(responseMessage.getItems().getItems()[0].getItemId().getId());
				}
			}

			if (errors.length() > 0)
				throw new ExchangeException(StringHelper.trim(errors.toString()));

			temp.clear();
			items.clear();
		}

		return result.toArray(new String[0]);
	}
	
	/**
	 Creates message in the Inbox folder from source mapi message.
	 
	 @param mapiMessage Source mapi message.
	 @return Resulting message uri
	*/
	public String appendMessage(MapiMessage mapiMessage)
	{
		return appendMessage(this.getMailboxInfo().getInboxUri(), mapiMessage, false);
	}

	/**
		 Creates message in the Inbox folder from source mapi message.
		 
		 @param mapiMessage Source mapi message.
		 @param markAsSent Determines whether the message is stored as sent or as a draft.
		 @return Resulting message uri
	*/
	public String appendMessage(MapiMessage mapiMessage, boolean markAsSent)
	{
		return appendMessage(this.getMailboxInfo().getInboxUri(), mapiMessage, markAsSent);
	}

	/**
	 Creates message in the specified folder from source mapi message.
	 
	 @param folder Mailbox folder uri.
	 @param mapiMessage Source mapi message.
	 @param markAsSent Determines whether the message is stored as sent or as a draft.
	 @return Resulting message uri
	*/
	public String appendMessage(String folder, MapiMessage mapiMessage, boolean markAsSent)
	{
		if( StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[] {}));
		if(mapiMessage==null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

		MailMessage msg = mapiMessage.toMailMessage( new MailConversionOptions());
		if(msg.isDraft() == markAsSent )
		{
			msg = msg.deepClone();
			msg.isDraft( !markAsSent );
		}
		
		ItemType item = convertMessage( msg, false );
		MapiItemConverter.copyProperties( mapiMessage, null, item ,
			new PropertyFilterDelegate() 
			{
				public String getDelegateId() { return ResourceStringDecoder.decode(new byte[] {}); }
				@Override
				public boolean accept(PropertyDescriptor prop)
				{
					return isCoreMessageProperty(prop);
				}
			});

		long messageFlags = markAsSent ? 4L : 8L;
		toExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, NumberFormatter.format( messageFlags ), encoding );

		DateTime cal = (DateTime.op_Inequality(msg.getRawDate(), DateTime.MinValue))?msg.getRawDate():DateTime.getNow();

		String deliveryTime = cal.toUniversalTime().toString(ResourceStringDecoder.decode(new byte[] {})); 
		this.createExtendedProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime);

		CreateItemType request = this.newCreateItemRequest(folder);
		request.getItems().setItems(new ItemType[]{item});
		
		CreateItemResponseType response = this.createRequestContext().createItem(request);
		if ( ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS )
		{
			throw new ExchangeException(StringHelper.format( ResourceStringDecoder.decode(new byte[] {}), new Object[] { IntegerFormatter.format(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()) ,(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText()) }));
		}

		return ((ItemInfoResponseMessageType)response.getResponseMessages().getItems().get(0)).getItems().getItems()[0].getItemId().getId();
	}

	protected final boolean isCoreMessageProperty(PropertyDescriptor tag)
	{
		return  ( PropertyDescriptor.op_Equality( tag , KnownPropertyList.MESSAGE_CLASS )
			|| PropertyDescriptor.op_Equality( tag , KnownPropertyList.TAG_SUBJECT )
			|| PropertyDescriptor.op_Equality( tag , KnownPropertyList.BODY )
			|| PropertyDescriptor.op_Equality( tag , KnownPropertyList.BODY_HTML) );
	}
	
	private CreateItemType newCreateItemRequest(String folderUri)
	{
		CreateItemType request = new CreateItemType();
		request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
		request.setSavedItemFolderId(new TargetFolderIdType());
		request.getSavedItemFolderId().setItem(toFolderId(folderUri));
		request.setItems(new NonEmptyArrayOfAllItemsType());
		return request;
	}
	/**
	 * Converts a folder uri to an id.
	 * 
	 * @param folderUri Folder uri. A default folder name or a full qualified id separated by a colon.
	 * @return Folder id object <see cref="FolderIdType">FolderIdType</see>.
	**/
	protected BaseFolderIdType toFolderId(String folderUri)
	{
		if (StringHelper.isNullOrEmpty(folderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		folderUri = StringHelper.replace( folderUri, " ", "");
		if(StringHelper.areEqual(StringHelper.toLowerInvariant( folderUri ), ResourceStringDecoder.decode(new byte[] {})))
		{
			DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
			folder.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
			return folder;
		}

		if (DistinguishedFolderIdNameType.isDefined(StringHelper.toLowerInvariant( folderUri )))
		{
			DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
			DistinguishedFolderIdNameType type = DistinguishedFolderIdNameType.fromValue(folderUri.toLowerCase());
			folder.setId(type);
			return folder;
		}

		FolderIdType folder = new FolderIdType();
		int index = StringHelper.indexOf(folderUri, ':');
		if (index < 0) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		// the part before the colon holds the length of the id; the change key follows the id
		int[] length = new int[] { 0 };
		if( !IntParser.tryParse(StringHelper.substring(folderUri, 0, index ),length ))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		
		folder.setId(StringHelper.substring(folderUri, index + 1, length[0]));// FolderId
		folder.setChangeKey( StringHelper.substring(folderUri, index + 1 + length[0]) );

		return folder;
	}


	/**
	 * Converts a folder id to an uri.
	 * 
 	 * @param value Folder id object <see cref="FolderIdType">FolderIdType</see>.
 * @return Folder uri.
	**/
	protected String formatFolderId(FolderIdType value)
	{
		if (value == null || StringHelper.isNullOrEmpty(value.getId())) return null;
		return StringHelper.format( ResourceStringDecoder.decode(new byte[] {}), new Object[] { IntegerFormatter.format(value.getId().length()) ,(value.getId()) ,(value.getChangeKey()) });
	}
	/**
        Creates a public folder.
        
        @param name Folder name.
        @param permissions Folder permission collection.
        @return Resulting folder.
    */
	public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions)
	{
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (permissions == null) throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		
		DistinguishedFolderIdType pid = new DistinguishedFolderIdType();
		pid.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);
		return getOrCreateFolder( pid, name, permissions, null );
	}

	/**
        Creates a public folder.
        
        @param name Folder name.
        @param permissions Folder permission collection.
        @param folderType Folder type.
        @return Resulting folder.
    */
	public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions, int folderType){
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (permissions == null) throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		
		DistinguishedFolderIdType pid = new DistinguishedFolderIdType();
		pid.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);
		return getOrCreateFolder( pid, name, permissions, folderTypeToFolderClass(folderType) );
	}

	/**
	 Creates a public folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @param permissions Folder permission collection.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createPublicFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions)
	{
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (permissions == null ) throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return getOrCreateFolder( toFolderId(parentFolderUri), name, permissions, null);
	}

	/**
	 Creates a top level folder.
	 
	 @param name Folder name.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String name)
	{
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(this.getMailboxInfo().getRootUri(), name, null);
	}
	/**
        Creates a top level folder.
        
        @param name Folder name.
        @param folderType Folder type.
        @return Resulting <see cref="ExchangeFolderInfo"/> object.
    */
	public ExchangeFolderInfo createFolder(String name, int folderType) {
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(this.getMailboxInfo().getRootUri(), name, null, folderTypeToFolderClass(folderType));
	}

	/**
	 Creates a folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name)
	{

		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(parentFolderUri, name, null, null);
	}
/**
        Creates a folder.
        
        @param parentFolderUri Parent Mailbox folder uri.
        @param name Folder name.
        @param folderType Folder type.
        @return Resulting <see cref="ExchangeFolderInfo"/> object.
    */
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name, int folderType) 
	{
		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(parentFolderUri, name, null, folderTypeToFolderClass(folderType));
	}

	/**
	 Creates a folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @param permissions Folder permission collection.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions)
	{

		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return getOrCreateFolder(toFolderId(parentFolderUri), name, permissions, null);
	}

	/**
	 Creates a folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @param permissions Folder permission collection.
	 @param folderClass Folder class.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions, String folderClass){

		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return getOrCreateFolder(toFolderId(parentFolderUri), name, permissions, folderClass);
	}

	ExchangeFolderInfo getOrCreateFolder(BaseFolderIdType parentUri, String folderName, ExchangeFolderPermissionCollection permissions, String folderClass) {
		if (parentUri == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}

		ExchangeFolderInfo resultFolder = null;
		ExtendedPropertyType patrentPathProperty = null;

		int dilimIndex = StringHelper.indexOf(folderName, "/");
		String firstPart = getUseSlashAsFolderSeparator() && dilimIndex > -1 ? StringHelper
				.substring(folderName, 0, dilimIndex) : folderName;
		String nextParts = getUseSlashAsFolderSeparator() && dilimIndex > -1 ? StringHelper.substring(
				folderName, dilimIndex + 1) : null;
		com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extProperties = new com.aspose.email.system.collections.generic.List<>();
		extProperties.addRange(Array.toGenericList(new ExtendedPropertyType[] {}));

		if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(nextParts)) {
			ExchangeFolderInfoCollection pretFolders = listFoldersByPath(parentUri, firstPart);
			resultFolder = pretFolders.size() == 0 ? null : pretFolders.get_Item(0);
		}

		if (resultFolder == null) {
			FolderType folderType = new FolderType();

			folderType.setExtendedProperty((extProperties.size() > 0) ? extProperties.toArray(new ExtendedPropertyType[] {}) : null);

			folderType.setDisplayName(firstPart);
			if (!StringHelper.isNullOrEmpty(folderClass)) {
				folderType.setFolderClass(folderClass);
			}

			if (permissions != null && permissions.size() > 0) {
				folderType.setPermissionSet(new PermissionSetType());
				folderType.getPermissionSet().setPermissions(new ArrayOfPermissionsType());
				for (int i = 0 ; i < permissions.size() ; i++)
				{
					folderType.getPermissionSet().getPermissions().getPermission().add(toPermissionType(permissions.get_Item(i)));
				}
			}

			TargetFolderIdType targetFolderId = new TargetFolderIdType();
			targetFolderId.setItem(parentUri);

			CreateFolderType request = new CreateFolderType();
			request.setFolders(new NonEmptyArrayOfFoldersType());
			request.getFolders().getFolderOrCalendarFolderOrContactsFolder().add(folderType);
			request.setParentFolderId(targetFolderId);

			ExchangeServiceClient serviceClient = createRequestContext();
			CreateFolderResponseType response = serviceClient.createFolder(request);
			
			// An unsuccessful Exchange 2007 request against a newer server is sent once more
			if ((serviceClient.getRequestServerVersion() == null || serviceClient.getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
					&& (response.getResponseMessages() == null || response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1 || ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
					&& getServerVersion2() != null && getServerVersion2().getMajorVersionSpecified() 
					&& (getServerVersion2().getMajorVersion().intValue() > 8 || (getServerVersion2().getMajorVersion().intValue() == 8 && getServerVersion2().getMinorVersion().intValue() > 0)))
			{
				response = serviceClient.createFolder(request);
			}

			for (FolderInfoResponseMessageType item : (List<FolderInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
				if (item.getResponseClass() != ResponseClassType.SUCCESS) {
					throw new AsposeInvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { IntegerFormatter.box(item.getResponseCode()), item.getMessageText() }));
				}
				if (item.getFolders() != null && item.getFolders().size() > 0) {
					resultFolder = toExchangeFolderInfo(item.getFolders().get(0));
				}
			}
		}

		if (resultFolder == null) {
			throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(nextParts)) {
			return getOrCreateFolder(toFolderId(resultFolder.getUri()), nextParts, permissions, folderClass);
		} else {
			return resultFolder;
		}
	}

    @Deprecated
    public void deleteMessage(String messageUri) {
        deleteMessage(messageUri, false);
    }

    @Deprecated
    public void deleteMessage(String messageUri, boolean deletePermanently) {
        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[] {}));
        }
        com.aspose.email.system.collections.generic.List<String> items = new com.aspose.email.system.collections.generic.List<>();
        items.addItem(messageUri);
        deleteItems(items, deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
    }

    @Deprecated
    public void deleteMessages(ExchangeMessageInfoCollection messages) {
        deleteMessages(messages, false);
    }

    @Deprecated
    public void deleteMessages(ExchangeMessageInfoCollection messages, boolean deletePermanently) {
        if (messages == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        com.aspose.email.system.collections.generic.List<String> items = new com.aspose.email.system.collections.generic.List<>();
        for (ExchangeMessageInfo item : messages) {
            items.addItem(item.getUniqueUri());
        }
        deleteItems(items, deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
    }

    @Deprecated
    public void deleteMessages(StringCollection messageUris) {
        deleteMessages(messageUris, false);
    }

    @Deprecated
    public void deleteMessages(StringCollection messageUris, boolean deletePermanently) {
        String[] items = new String[messageUris.size()];
        messageUris.copyTo(items, 0);
        DeletionOptions options = deletePermanently ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems();
        deleteItems(Array.toGenericList(items), options);
    }
    
    @Deprecated
    public void deleteMessages(StringCollection messageUris, boolean deletePermanently, int notyficationType) {
    	CalendarDeletionOptions options = new CalendarDeletionOptions();
    	options.setNotyficationType(notyficationType);
    	options.setType(deletePermanently ? 2 : 1);
        String[] items = new String[messageUris.size()];
        messageUris.copyTo(items, 0);
        deleteItems(Array.toGenericList(items), options);
    }

    static PropertyDescriptor toPropertyDescriptor(PathToExtendedFieldType path) {
        int type = toDataType(path.getPropertyType());

        PropertyDescriptor propertyDescriptor = null;
        if (path.getPropertyIdSpecified()) {
            propertyDescriptor = new PidLidPropertyDescriptor(path.getPropertyId(), type, path.getDistinguishedPropertySetIdSpecified() ? toPropertySet(path.getDistinguishedPropertySetId()) : new PropertySetId(path.getPropertySetId()).copy());
        } else if (!StringHelper.isNullOrEmpty(path.getPropertyName())) {
            propertyDescriptor = new PidNamePropertyDescriptor(path.getPropertyName(), type, path.getDistinguishedPropertySetIdSpecified() ? toPropertySet(path.getDistinguishedPropertySetId()) : new PropertySetId(path.getPropertySetId()).copy());
        } else {
            // 515 allows hexadecimal digits with leading and trailing white space
            int pid = NumericConverter.parse(StringHelper.replace(StringHelper.toLowerInvariant(path.getPropertyTag()), "", ""), 515);
            propertyDescriptor = new PidTagPropertyDescriptor(pid, type);
        }
        return knownProperties.findOrGetCurrent(propertyDescriptor);
    }

	static PropertySetId toPropertySet(DistinguishedPropertySetType type) {
		switch (type) {
			case ADDRESS:
				return KnownPropertySets.ADDRESS;
			case APPOINTMENT:
				return KnownPropertySets.APPOINTMENT;
			case CALENDAR_ASSISTANT:
				return KnownPropertySets.CALENDAR_ASSISTANT;
			case COMMON:
				return KnownPropertySets.COMMON;
			case INTERNET_HEADERS:
				return KnownPropertySets.INTERNET_HEADERS;
			case MEETING:
				return KnownPropertySets.MEETING;
			case PUBLIC_STRINGS:
				return KnownPropertySets.PUBLIC_STRINGS;
			case SHARING:
				return KnownPropertySets.SHARING;
			case TASK:
				return KnownPropertySets.TASK;
			case UNIFIED_MESSAGING:
				return KnownPropertySets.UNIFIED_MESSAGING;
		}
		throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(type));
	}

	static PathToExtendedFieldType toPathToExtendedField(PropertyDescriptor descriptor) {
		PathToExtendedFieldType type = new PathToExtendedFieldType();
		type.setPropertyType(toMapiPropertyType(descriptor.getDataType()));

		PidLidPropertyDescriptor pidLidDescriptor = IntegerFormatter.asType(descriptor, PidLidPropertyDescriptor.class);
		if (pidLidDescriptor != null) {
			type.setPropertyId(IntegerFormatter.castToType(pidLidDescriptor.getLongId(), 11));
			type.setPropertySetId(pidLidDescriptor.getPropertySetInternal().toString(""));

			return type;
		}

		PidNamePropertyDescriptor pidNameDescriptor = IntegerFormatter.asType(descriptor, PidNamePropertyDescriptor.class);
		if (pidNameDescriptor != null) {
			type.setPropertyName(pidNameDescriptor.getName());
			type.setPropertySetId(pidNameDescriptor.getPropertySetInternal().toString(""));

			return type;
		}

		PidTagPropertyDescriptor pidTagDescriptor = IntegerFormatter.asType(descriptor, PidTagPropertyDescriptor.class);
		if (pidTagDescriptor != null) {
			type.setPropertyTag(StringHelper.concat(new String[] { "", NumericConverter.format(pidTagDescriptor.getId(), "") }));

			return type;
		}

		throw new AsposeArgumentException("Value '{0}' do not supported.", DescriptorFormatter.format(descriptor));
	}

	static PathToUnindexedFieldType toPathToUnindexedField(UnindexedFieldURIType uri) {
		PathToUnindexedFieldType field = new PathToUnindexedFieldType();
		field.setFieldURI(uri);

		return field;
	}

	// Converts an EWS extended property value to a value of the descriptor's MAPI type
	static Object convertPropertyValue(PropertyDescriptor descriptor, Object value, String timeZone) {
		try {
			CultureHelper culture = CultureHelper.getCurrentCulture();
			String stringValue = IntegerFormatter.asType(value, String.class);
			NonEmptyArrayOfPropertyValuesType mapiArray = IntegerFormatter.asType(value, NonEmptyArrayOfPropertyValuesType.class);
			String[] strArray = null;
			if (mapiArray != null)
			{
				strArray = mapiArray.getValue() == null ? new String[0] : mapiArray.getValue().toArray(new String[0]);
			}

			if (resolvers.containsKey(descriptor)) {
				if (stringValue != null) {
					try {
						value = IntegerFormatter.box(resolvers.get_Item(descriptor).resolve(stringValue));
					} catch (RuntimeException e) {
						;
					}
				} else if (strArray != null) {
					PropertyIdResolver resolver = resolvers.get_Item(descriptor);
					com.aspose.email.system.collections.generic.List<Integer> newlist = new com.aspose.email.system.collections.generic.List<>();
					for (String item : strArray) {
						try {
							newlist.addItem(resolver.resolve(item));
						} catch (RuntimeException e) {
							;
						}
					}

					if (newlist.size() > 0) {
						value = newlist.toArray(new Integer[0]);
					}
				}
			}

			Object result;
			switch (descriptor.getDataType()) {
				case 0:
				case 1:
				case 10:
				case 13:
				case 251:
				case 253:
				case 254:
					return stringValue;

				case 2: //16bit signed integer
					return IntegerFormatter.box(NumberUtil.toInt16(value));

				case 3: //32bit signed integer
					return IntegerFormatter.box(NumberUtil.toInt32(value));

				case 4: //Single Real
					return IntegerFormatter.box(NumberUtil.toSingle(StringHelper.replace(StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",", culture.getNumberFormat().getNumberDecimalSeparator())));

				case 5: //Real64
					return IntegerFormatter.box(NumberUtil.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",", culture.getNumberFormat().getNumberDecimalSeparator())));

				case 6: //Int64 scaled by 10,000
					return IntegerFormatter.box(CurrencyConverter.divide(NumberUtil.toDecimal(value), IntegerFormatter.convertToType(10000, 9)));

				case 7: //Real64
					return IntegerFormatter.box(OleDateConverter.fromOleDate(NumberUtil.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".", culture.getNumberFormat().getNumberDecimalSeparator()), ",", culture.getNumberFormat().getNumberDecimalSeparator()))));

				case 11: //Boolean
					if (IntegerFormatter.isInstance(value, String.class))
					{
						boolean[] optBoolResult = new boolean[] { false };
						boolean parsed = BooleanParser.tryParse(stringValue, optBoolResult);
						boolean sourceValue = optBoolResult[0];
						
						return parsed ? IntegerFormatter.box(sourceValue) : IntegerFormatter.box(NumberUtil.toBoolean(NumericConverter.parse(stringValue)));
					}
					
					return IntegerFormatter.box(NumberUtil.toBoolean(value));

				case 20: //64bit signed integer
					return IntegerFormatter.box(NumberUtil.toInt64(value));

				case 30:
				case 31:
					return stringValue;

				case 64: //Date and time
					result = IntegerFormatter.box(convertToLocalTime(DateTime.parse(stringValue).Clone(), timeZone));
					break;

				case 72: //GUID
					return IntegerFormatter.box(new PropertySetId((String)value));

				case 258: //Binary
					return NumberUtil.fromBase64String((String)value);

				//Multi-value
				case 4098:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.toInt16(element));
						}
					}

					return values;
				}

				case 4099:
				{
					com.aspose.email.system.collections.generic.List<Integer> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.toInt32(element));
						}
					}

					return values;
				}

				case 4100:
				{
					com.aspose.email.system.collections.generic.List<Float> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							element = StringHelper.replace(element, ".", culture.getNumberFormat().getNumberDecimalSeparator());
							element = StringHelper.replace(element, ",", culture.getNumberFormat().getNumberDecimalSeparator());
							values.addItem(NumberUtil.toSingle(element));
						}
					}

					return values;
				}

				case 4101:
				{
					com.aspose.email.system.collections.generic.List<Double> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							element = StringHelper.replace(element, ".", culture.getNumberFormat().getNumberDecimalSeparator());
							element = StringHelper.replace(element, ",", culture.getNumberFormat().getNumberDecimalSeparator());
							values.addItem(NumberUtil.toDouble(element));
						}
					}

					return values;
				}

				case 4102:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String s : strArray) {
							values.addItem(CurrencyConverter.divide(NumberUtil.parseDecimal(s), IntegerFormatter.convertToType(10000, 9)).copy());
						}
					}

					return values;
				}

				case 4103:
				{
					com.aspose.email.system.collections.generic.List<DateTime> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							element = StringHelper.replace(element, ".", culture.getNumberFormat().getNumberDecimalSeparator());
							element = StringHelper.replace(element, ",", culture.getNumberFormat().getNumberDecimalSeparator());
							values.addItem(OleDateConverter.fromOleDate(NumberUtil.toDouble(element)).Clone());
						}
					}

					return values;
				}

				case 4107:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.toBoolean(element));
						}
					}

					return values;
				}

				case 4116:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.parseInt64(element));
						}
					}

					return values;
				}

				case 4126:
				case 4127:
					return strArray;

				case 4160:
				{
					com.aspose.email.system.collections.generic.List<DateTime> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(convertToLocalTime(DateTime.parse(element).Clone(), timeZone).Clone());
						}
					}

					return values;
				}

				case 4168:
				{
					com.aspose.email.system.collections.generic.List<PropertySetId> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String item : strArray) {
							values.addItem(new PropertySetId(item));
						}
					}

					return values;
				}

				case 4354:
				{
					com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<>();
					if (strArray != null) {
						for (String element : strArray) {
							values.addItem(NumberUtil.fromBase64String(element));
						}
					}

					return values;
				}

				default:
					throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(descriptor.getDataType()));
			}
			return result;
		} catch (FormatException e) {
			throw new ExchangeException("MapiProperty [{0}] has invalid value: {1}", descriptor, value);
		}
	}

	static ExtendedPropertyType createExtendedProperty(PropertyDescriptor propertyDescriptor, Object propertyValue) {
		return toExtendedProperty(propertyDescriptor, propertyValue, null);
	}

    static boolean firstElementIsInstance(Object newValue, Class<?> forClass) {
		if (newValue instanceof Iterable) {
			int count = 0;
			for (Object element : ((Iterable)newValue)) {
				if (element != null) {
					return forClass.isInstance(element);
				}
				count++;
			}
			
			return count == 0;
		}
		
		return false;
	}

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
