/*
 * Shared layer of an Exchange Web Services client: convenience overloads for listing, appending,
 * folder lookup and deletion that all funnel into a few abstract primitives the subclasses supply,
 * plus builders that turn a field name, an operator string and a value into EWS search-expression
 * objects. Operator and field names are matched by looking them up in the static stringSwitchMap
 * and switching on the case number it returns. Deletion is the one full request assembled here:
 * item URIs become item ids, the deletion options pick the disposal type and meeting-cancellation
 * mode, and the request is sent through the client from createRequestContext, with each response
 * message checked. Calendar folder resolution falls back from an explicit folder to
 * currentCalendarFolderUri and then to the distinguished Calendar folder.
 */
package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AffectedTaskOccurrencesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * Base for EWS clients that supplies the overloads and query builders on top of abstract members
 * such as listSubFolders, appendMessages(String, Iterable), toFolderId and createRequestContext.
 */
abstract class EwsClientBase extends EWSClient {

    /**
     * Passes the service URL, credentials and proxy straight to EWSClient; no state of its own is
     * set here.
     */
    EwsClientBase(String url, ICredentials credentials, WebProxy proxy) {
        super(url, credentials, proxy);
    }

    // implemented by ExchangeClientBase3
    public abstract ExchangeMailboxInfo getMailboxInfo();

    /**
     * Turns a non-empty folder URI into an EWS folder id; resolveFolderId calls it for both the
     * explicit folder and currentCalendarFolderUri.
     */
    protected abstract BaseFolderIdType toFolderId(String folderUri);

    /**
     * Target of listMessages(String), which always passes 0 as the options value.
     */
    public abstract ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int options);

    /**
     * Target of listMessages(String, int) and listMessagesByMaxNumberOfMessages, which both pass 0
     * as the options value.
     */
    public abstract ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int maxNumberOfMessages, int options);

    /**
     * Supplies the client that carries a request to the server; deleteItems calls it once per
     * non-empty batch.
     */
    protected abstract ExchangeServiceClient createRequestContext();

    /**
     * Both folderExists overloads and listSubFolders(ExchangeFolderInfo) end up here.
     */
    public abstract ExchangeFolderInfoCollection listSubFolders(String parentFolderUri);

    /**
     * Whether the folder has a subfolder with the name (compared ignoring case); the subfolder goes to folderInfo[0].
     */
    public boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folderInfo) {
        // Cleared first so that a miss leaves null in the holder instead of a value from an
        // earlier call; folderInfo must be non-null with length at least 1.
        folderInfo[0] = null;
        // Fetches the full subfolder listing on every call, even when folderName is null, in which
        // case nothing can match and the method returns false.
        for (ExchangeFolderInfo info : listSubFolders(parentFolderUri)) {
            // The first subfolder in listing order whose display name matches wins; later folders
            // with the same name are never looked at.
            if (folderName != null && folderName.equalsIgnoreCase(info.getDisplayName())) {
                folderInfo[0] = info;
                return true;
            }
        }
        return false;
    }

    /**
     * Every appendMessage and appendMessages overload below ends in this method, which returns one
     * item id per message.
     */
    public abstract String[] appendMessages(String folder, Iterable<MailMessage> messages);

    // field and operator names of the query restrictions, by the case numbers the switches use (0 to 48)
    static final CharsetMap stringSwitchMap = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
    /**
     * Holds an impersonation setting per client instance.
     */
    private ExchangeImpersonationType impersonation;

    /**
     * Static, so a single map is shared by every client instance, keyed by property descriptor.
     */
    final static Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers =
            new Dictionary<PropertyDescriptor, PropertyIdResolver>();


    /**
     * Subclasses implement resolve to turn an item id string into an int for the descriptor they
     * are registered under in resolvers.
     */
    abstract static class PropertyIdResolver {
        abstract int resolve(String itemId);
    }


    // Builds a search expression comparing a date field with the given value.
    SearchExpressionType buildDateComparison(BasePathToElementType fieldIdentifier,
                                                     String fieldOperation,
                                                     DateTime fieldValue, int dateTimeComparisionMode) {
        // Five operator case numbers are handled; any other operator text throws
        // NotSupportedException carrying that text.
        switch (stringSwitchMap.lookup(fieldOperation)) {
            case 39:
            {
                ConstantValueType value = new ConstantValueType();
                // Mode 0 passes only year, month and day to the format, so a value at 14:30
                // compares as its date alone; any other mode also passes hour and minute.
                if (dateTimeComparisionMode == 0) {
                    value.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay())}));
                } else {
                    value.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay()),
                                    Operators.box(fieldValue.getHour()),
                                    Operators.box(fieldValue.getMinute())}));
                }

                FieldURIOrConstantType fieldURIOrConstant = new FieldURIOrConstantType();
                fieldURIOrConstant.setItem(value);

                // Case 39 yields a strict greater-than test of the field against the formatted
                // constant.
                IsGreaterThanType isGreaterThan = new IsGreaterThanType();
                isGreaterThan.setItem(fieldIdentifier);
                isGreaterThan.setFieldURIOrConstant(fieldURIOrConstant);
                return isGreaterThan;
            }
            case 38:
            {
                ConstantValueType fieldValue2 = new ConstantValueType();
                if (dateTimeComparisionMode == 0) {
                    fieldValue2.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay())}));
                } else {
                    fieldValue2.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay()),
                                    Operators.box(fieldValue.getHour()),
                                    Operators.box(fieldValue.getMinute())}));
                }

                FieldURIOrConstantType fieldConstant = new FieldURIOrConstantType();
                fieldConstant.setItem(fieldValue2);

                // Case 38 yields a less-than-or-equal test.
                IsLessThanOrEqualToType searchExpression = new IsLessThanOrEqualToType();
                searchExpression.setItem(fieldIdentifier);
                searchExpression.setFieldURIOrConstant(fieldConstant);
                return searchExpression;
            }
            case 40:
            {
                ConstantValueType fieldValue3 = new ConstantValueType();
                if (dateTimeComparisionMode == 0) {
                    fieldValue3.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay())}));
                } else {
                    fieldValue3.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay()),
                                    Operators.box(fieldValue.getHour()),
                                    Operators.box(fieldValue.getMinute())}));
                }

                FieldURIOrConstantType fieldConstant2 = new FieldURIOrConstantType();
                fieldConstant2.setItem(fieldValue3);

                // Case 40 yields a greater-than-or-equal test.
                IsGreaterThanOrEqualToType searchExpression2 = new IsGreaterThanOrEqualToType();
                searchExpression2.setItem(fieldIdentifier);
                searchExpression2.setFieldURIOrConstant(fieldConstant2);
                return searchExpression2;
            }
            case 37:
            {
                ConstantValueType fieldValue5 = new ConstantValueType();
                if (dateTimeComparisionMode == 0) {
                    fieldValue5.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay())}));
                } else {
                    fieldValue5.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay()),
                                    Operators.box(fieldValue.getHour()),
                                    Operators.box(fieldValue.getMinute())}));
                }

                FieldURIOrConstantType fieldConstant4 = new FieldURIOrConstantType();
                fieldConstant4.setItem(fieldValue5);

                // Case 37 yields a strict less-than test.
                IsLessThanType isLessThanType = new IsLessThanType();
                isLessThanType.setItem(fieldIdentifier);
                isLessThanType.setFieldURIOrConstant(fieldConstant4);
                return isLessThanType;
            }
            // Cases 41 and 42 share one block; which of the two results comes back is decided by
            // the text check further down, not by the case number.
            case 41:
            case 42:
            {
                ConstantValueType constFrom = new ConstantValueType();
                if (dateTimeComparisionMode == 0) // use only date
                {
                    constFrom.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay())}));
                } else {
                    constFrom.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay()),
                                    Operators.box(fieldValue.getHour()),
                                    Operators.box(fieldValue.getMinute())}));
                }

                FieldURIOrConstantType fieldConstant5 = new FieldURIOrConstantType();
                fieldConstant5.setConstant(constFrom);

                // Lower bound of the range: field greater than or equal to the formatted value.
                IsGreaterThanOrEqualToType ge = new IsGreaterThanOrEqualToType();
                ge.setItem(fieldIdentifier);
                ge.setFieldURIOrConstant(fieldConstant5);

                // The upper bound is formatted from the same fieldValue with the same mode as the
                // lower bound, so both ends of the range carry one value.
                ConstantValueType constTo = new ConstantValueType();
                if (dateTimeComparisionMode == 0) // use only date
                {
                    constTo.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay())}));
                } else {
                    constTo.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{
                                    Operators.box(fieldValue.getYear()),
                                    Operators.box(fieldValue.getMonth()),
                                    Operators.box(fieldValue.getDay()),
                                    Operators.box(fieldValue.getHour()),
                                    Operators.box(fieldValue.getMinute())}));
                }

                FieldURIOrConstantType fieldConstant6 = new FieldURIOrConstantType();
                fieldConstant6.setConstant(constTo);

                // Upper bound of the range: field less than or equal to the formatted value.
                IsLessThanOrEqualToType lt = new IsLessThanOrEqualToType();
                lt.setItem(fieldIdentifier);
                lt.setFieldURIOrConstant(fieldConstant6);

                // Both bounds go into one And, lower bound first, so an item matches only when
                // both tests hold.
                AndType and = new AndType();
                and.getExistsOrExcludesOrIsEqualTo().add(ge);
                and.getExistsOrExcludesOrIsEqualTo().add(lt);

                SearchExpressionType searchExpression5 = and;
                // Only the exact text "=" returns the range as is; any other operator that reached
                // this block gets the range wrapped in a Not.
                if (fieldOperation.equals("=")) {
                    return searchExpression5;
                }

                NotType notType = new NotType();
                notType.getExistsOrExcludesOrIsEqualTo().add(searchExpression5);

                return notType;
            }
            default:
                throw new NotSupportedException(StringHelper.format(
                        ResourceStringDecoder.decode(new byte[]{}), new Object[]{fieldOperation}));
        }
    }

    // Builds a search expression on an unindexed field (task status).
    SearchExpressionType buildUnindexedFieldSearch(String fieldName, String fieldOperation,
                                                           String fieldValue) {
        // These three objects are built before the field is checked; for an unsupported field name
        // they are dropped when the exception is thrown.
        PathToUnindexedFieldType fieldIndentifier = new PathToUnindexedFieldType();
        ConstantValueType constValue = new ConstantValueType();
        FieldURIOrConstantType fieldConstant = new FieldURIOrConstantType();

        // Case 35 is the only field handled; any other field name throws InvalidOperationException
        // carrying that name.
        switch (stringSwitchMap.lookup(fieldName)) {
            case 35:
            {
                fieldIndentifier.setFieldURI(UnindexedFieldURIType.TASK_STATUS);

                // fieldValue must name an ExchangeTaskStatus constant; it is parsed to that enum's
                // int value and then mapped to the EWS TaskStatusType.
                TaskStatusType status = ExchangeTaskExporter.toTaskStatus(
                        (int) com.aspose.email.system.Enum.parse(Operators.typeOf(ExchangeTaskStatus.class),
                                fieldValue));
                // The constant carries the TaskStatusType ordinal as a decimal string, e.g.
                // ordinal 2 becomes "2", so reordering that enum changes the value sent.
                constValue.setValue(status.ordinal() + "");
                fieldConstant.setItem(constValue);

                // Operator 41 gives an equality test and 42 gives the same test wrapped in Not;
                // any other operator throws NotSupportedException.
                switch (stringSwitchMap.lookup(fieldOperation)) {
                    case 41:
                    {
                        IsEqualToType eqOperator = new IsEqualToType();
                        eqOperator.setItem(fieldIndentifier);
                        eqOperator.setFieldURIOrConstant(fieldConstant);
                        return eqOperator;
                    }
                    case 42:
                    {
                        IsEqualToType eqOperator = new IsEqualToType();
                        eqOperator.setItem(fieldIndentifier);
                        eqOperator.setFieldURIOrConstant(fieldConstant);

                        NotType notOperator = new NotType();
                        notOperator.setItem(eqOperator);
                        return notOperator;
                    }
                    default:
                        throw new NotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}), new Object[]{fieldOperation}));
                }
            }
            default:
                throw new InvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(
                        new byte[]{}), new Object[]{fieldName}));
        }
    }

    /**
     * Consulted by resolveFolderId as the second choice when no explicit folder id is given; null
     * and empty both count as unset.
     */
    String currentCalendarFolderUri;

    /**
     * Picks the folder in a fixed order: the given id if non-empty, then currentCalendarFolderUri
     * if non-empty, else the distinguished Calendar folder.
     */
    protected BaseFolderIdType resolveFolderId(String folderId) {
        if (!StringHelper.isNullOrEmpty(folderId)) {
            return toFolderId(folderId);
        }

        if (!StringHelper.isNullOrEmpty(this.currentCalendarFolderUri)) {
            return toFolderId(this.currentCalendarFolderUri);
        }

        // Last fallback, used when both the argument and currentCalendarFolderUri are null or
        // empty.
        DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
        dfid.setId(DistinguishedFolderIdNameType.CALENDAR);
        return dfid;
    }


    /**
     * Returns information about sub folders.
     *
     * @param parentFolder A parent folder.
     * @return Information about sub folders.
     */
    public ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder) {
        // Uses the folder's URI; a null parentFolder fails here before any server call.
        return listSubFolders(parentFolder.getUri());
    }

    /**
     * Retrieves a list of ExchangeMessageInfo in a folder.
     *
     * @param folder Uri of a folder.
     * @return The collection of ExchangeMessageInfo.
     */
    public ExchangeMessageInfoCollection listMessages(String folder) {
        // Options value 0 is passed through to the abstract overload unchanged.
        return listMessagesByOption(folder, 0);
    }

    /**
     * Retrieves a list of ExchangeMessageInfo in a folder.
     *
     * @param folder              Uri of a folder.
     * @param maxNumberOfMessages Maximum number of messages to retrieve.
     * @return The collection of ExchangeMessageInfo.
     */
    public ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages) {
        return listMessagesByOption(folder, maxNumberOfMessages, 0);
    }

    /**
     * Retrieves a list of ExchangeMessageInfo in a folder.
     *
     * @param folder              Uri of a folder.
     * @param maxNumberOfMessages Maximum number of messages to retrieve.
     * @return The collection of ExchangeMessageInfo.
     */
    public ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(String folder,
                                                                           int maxNumberOfMessages) {
        // Same call as listMessages(String, int); both forward with options 0.
        return listMessagesByOption(folder, maxNumberOfMessages, 0);
    }


    /**
     * Checks if the specified folder exists.
     *
     * @param parentFolderUri The uri of the parent folder to check.
     * @param folderName      The name of the subfolder to check.
     * @return Return true if the folder exists and False otherwise.
     */
    public boolean folderExists(String parentFolderUri, String folderName) {
        // One-slot holder to satisfy the out-parameter overload; the found folder is discarded and
        // only the boolean is returned.
        ExchangeFolderInfo[] fi1 = new ExchangeFolderInfo[1];
        return folderExists(parentFolderUri, folderName, fi1);
    }


    /**
     * Deletes the specified item from the Microsoft Exchange server.
     *
     * @param itemUri Uri of the item to delete.
     * @param options Specified deletion options (DeletionOptions object)
     */
    public void deleteItem(String itemUri, DeletionOptions options) {
        // Null and empty URIs are both rejected before anything is sent.
        if (StringHelper.isNullOrEmpty(itemUri)) {
            throw new AsposeArgumentNullException(
                    "Parameter '{0}' can not be null",
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        // Wraps the URI in a one-element list so single deletes follow the same path, options
        // handling and response checks as batches.
        deleteItems(Array.toGenericList(new String[]{itemUri}), options);
    }

    /**
     * Deletes the specified items from the Microsoft Exchange server.
     *
     * @param itemUris Uris of the items to delete.
     * @param options  Specified deletion options. See DeletionOptions.
     */
    public void deleteItems(Iterable<String> itemUris, DeletionOptions options) {
        // A null collection is rejected, but an empty one is accepted and later returns without a
        // request.
        if (itemUris == null) {
            throw new AsposeArgumentNullException(
                    "Parameter '{0}' can not be null",
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        List<ItemIdType> itemIds = new List<ItemIdType>();
        // Every URI is parsed into an item id before the request is built; ids keep the input
        // order.
        for (String itemUri : itemUris) {
            itemIds.addItem(ExchangeClientBase3.parseItemId(itemUri));
        }

        // Nothing to delete, so no request context is created and no server call is made.
        if (itemIds.size() == 0) {
            return;
        }

        // A null options argument falls back to DeletionOptions.getDefault().
        if (options == null) {
            options = DeletionOptions.getDefault();
        }

        // The context is obtained before the option type is checked, so an out-of-range type still
        // creates one before throwing.
        ExchangeServiceClient esc = createRequestContext();

        DeleteItemType request = new DeleteItemType();
        // Type 1 moves items to Deleted Items; types 0 and 2 both hard-delete; any other value
        // throws AsposeArgumentOutOfRangeException.
        switch (options.getType()) {
            case 1: {
                request.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
                break;
            }
            case 0:
            case 2: {
                request.setDeleteType(DisposalType.HARD_DELETE);
                break;
            }
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        Operators.box(options.getType()));
        }

        request.setItemIds(itemIds.toArray(new ItemIdType[0]));

        // All occurrences are always affected, for every deletion type and option class.
        request.setAffectedTaskOccurrences(AffectedTaskOccurrencesType.ALL_OCCURRENCES);

        // Only CalendarDeletionOptions instances set meeting cancellations; plain DeletionOptions
        // leave that part of the request unset.
        CalendarDeletionOptions cOptions = Operators.as(options, CalendarDeletionOptions.class);
        if (cOptions != null) {
            // Notification 0 leaves cancellations unset, 1 sends none, 2 sends only to all, 3
            // sends to all and saves a copy; other values throw.
            switch (cOptions.getNotyficationType()) {
                case 0:
                    break;
                case 1: {
                    request.setSendMeetingCancellations(CalendarItemCreateOrDeleteOperationType.SEND_TO_NONE);
                    break;
                }
                case 2: {
                    request.setSendMeetingCancellations(CalendarItemCreateOrDeleteOperationType.SEND_ONLY_TO_ALL);
                    break;
                }
                case 3: {
                    request.setSendMeetingCancellations(CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
                    break;
                }
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                            Operators.box(cOptions.getNotyficationType()));
            }
        }

        // One DeleteItem call carries the whole batch; its response has one message per item id.
        DeleteItemResponseType response = esc.deleteItem(request);
        for (int i = 0; i < response.getResponseMessages().getItems().size(); i++) {
            ResponseMessageType msg = (ResponseMessageType) response
                    .getResponseMessages().getItems().get(i);
            // Anything other than SUCCESS counts as failure; the first such message throws, so
            // later messages are not examined and the exception reports only that one code and
            // text.
            if (msg.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(
                        "Deletion failed. Response code: {0}, Message text: {1}",
                        new Object[]{Operators.box(msg.getResponseCode()),
                        msg.getMessageText()}));
            }
        }
    }

    /**
     * Appends email message to Microsoft Exchange's Inbox folder and returns append
     * message item id.
     *
     * @param message Message object
     * @return Item ID in the mailbox.
     */
    public String appendMessage(MailMessage message) {
        // Looks up the Inbox URI through getMailboxInfo on every call, then appends there.
        return appendMessage(getMailboxInfo().getInboxUri(), message);
    }

    /**
     * Appends email message to exchange's folder and returns appended message
     * item id.
     *
     * @param folder  Folder URI where the message needs to be appended
     * @param message Message object
     * @return Item ID in the mailbox.
     */
    public String appendMessage(String folder, MailMessage message) {
        // Goes through the varargs overload with a single message, so index 0 is that message's
        // item id.
        return appendMessages(folder, message)[0];
    }

    /**
     * Appends email message to exchange's folder and returns appended message
     * item id.
     *
     * @param folder     Folder URI where the message needs to be appended
     * @param message    Message object
     * @param markAsSent Pass True to store the message as sent, False to store it as a draft.
     * @return Item ID in the mailbox.
     */
    @Deprecated
    public String appendMessage(String folder, MailMessage message, boolean markAsSent) {
        // Sets the draft flag on the caller's own message before appending, and it stays set after
        // the call returns.
        message.isDraft(!markAsSent);
        return appendMessages(folder, message)[0];
    }

    /**
     * Varargs form for the Inbox; the array is turned into a list and the Inbox URI is fetched
     * through getMailboxInfo.
     */
    public String[] appendMessages(MailMessage... messages) {
        return appendMessages(getMailboxInfo().getInboxUri(), Array.toGenericList(messages));
    }

    /**
     * Appends email messages to exchange's Inbox folder and returns appended messages
     * item ids.
     *
     * @param messages Message objects
     * @return Item IDs in the mailbox.
     */
    public String[] appendMessages(Iterable<MailMessage> messages) {
        // Fetches the Inbox URI through getMailboxInfo on each call, then hands off to the
        // abstract overload.
        return appendMessages(getMailboxInfo().getInboxUri(), messages);
    }

    /**
     * Converts the varargs array to a list so all append paths end in the one abstract method.
     */
    public String[] appendMessages(String folder, MailMessage... messages) {
        return appendMessages(folder, Array.toGenericList(messages));
    }
}
