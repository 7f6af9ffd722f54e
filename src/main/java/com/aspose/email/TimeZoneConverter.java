/*
 * Creates, updates and cancels meetings on an Exchange server through EWS requests, resolves
 * partial names to mailbox contacts, and offers static conversions of item ids, extended
 * properties and times. createAppointment and updateAppointment both go through saveAppointment,
 * which wraps the appointment in a MailMessage, saves that as EML, base64-encodes it into the MIME
 * content of a CalendarItemType and sends it in a CreateItem request that also sends invitations.
 * setFolderProperty sends a DeleteItem request that sends cancellations. Each request is made
 * through createRequestContext, and a response message whose class is not success is thrown as an
 * ExchangeException. Each static method only forwards to another method under a different name.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.io.MemoryStream;

/**
 * The Exchange Web Services client of Exchange 2007 servers; the clients of later versions extend it.
 * Its statics convert EWS ids, properties and times for the item converters.
 */
class TimeZoneConverter extends ExchangeTaskClient implements IEWSClient {

    /**
     * Keeps the connection settings in fields that this class does not declare, so the inherited
     * request code can read them.
     */
    TimeZoneConverter(String mailboxUri, ICredentials credentials, WebProxy proxy, boolean formsAuthRequired,
                      String formsAuthCookies, ServerVersionInfo versionInfo, ItemHolder cookieContainer) {
        super(mailboxUri, credentials, proxy);
        this.impersonationEnabled = formsAuthRequired;
        this.impersonatedUser = formsAuthCookies;
        this.serverVersion = versionInfo;
        this.cookieContainer = cookieContainer;
    }

    /**
     * Creates the appointment in the folder (the calendar when folderId is empty), sending the invitations.
     *
     * @return The uri of the new calendar item.
     */
    @Override
    public String createAppointment(Appointment appointment, String folderId) {
        // The view returned by requestApointment becomes the calendar part of the uploaded
        // message. The uri returned is formatted from the id that the CreateItem response gives
        // back.
        return saveAppointment(appointment, folderId, appointment.requestApointment());
    }

    /**
     * Sends the appointment's update (same UID, next sequence) into the folder, where the server applies it
     * to the calendar item it belongs to.
     */
    @Override
    public void updateAppointment(Appointment appointment, String folderId) {
        // Follows the same path as creation, with the view from updateAppointment in its place.
        // The id of the created item is discarded.
        saveAppointment(appointment, folderId, appointment.updateAppointment());
    }

    /**
     * Cancels the meeting with the identifier: the calendar item is deleted and the cancellations are sent.
     */
    @Override
    protected void setFolderProperty(ObjectIdentifier identifier, String propertyName, String value) {
        // A null identifier and an identifier with an empty EWS id are both rejected as a null
        // argument before any request is sent.
        if (identifier == null || StringHelper.isNullOrEmpty(identifier.getEWSId())) {
            throw new AsposeArgumentNullException("identifier");
        }
        DeleteItemType request = new DeleteItemType();
        request.setItemIds(new BaseItemIdType[]{parseItemId(identifier.getEWSId())});
        // The item is moved to Deleted Items rather than removed outright, and cancellations go to
        // all attendees with a copy saved.
        request.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
        request.setSendMeetingCancellations(CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
        DeleteItemResponseType response = createRequestContext().deleteItem(request);
        // Every response message is checked, and the first one that is not a success throws with
        // its response code and message text.
        for (ResponseMessageType message : response.getResponseMessages().getItems()) {
            if (message.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException("Operation failed. Response code: {0}, Message text: {1}",
                        message.getResponseCode(), message.getMessageText());
            }
        }
    }

    private String saveAppointment(Appointment appointment, String folderId, AlternateView calendarView) {
        if (appointment == null) {
            throw new AsposeArgumentNullException("appointment");
        }
        // The appointment travels as a MIME message. The subject comes from the summary, From is
        // set only when there is an organizer, every attendee goes into To, and the calendar view
        // is added as an alternate view.
        MailMessage message = new MailMessage();
        message.setSubject(appointment.getSummary());
        if (appointment.getOrganizer() != null) {
            message.setFrom(appointment.getOrganizer());
        }
        for (MailAddress attendee : appointment.getAttendees()) {
            message.getTo().addMailAddress(attendee);
        }
        message.getAlternateViews().addItem(calendarView);

        CalendarItemType item = new CalendarItemType();
        MemoryStream ms = new MemoryStream();
        // The finally block disposes the stream even when saveAsEml or the encoding step throws.
        try {
            message.saveAsEml(ms);
            item.setMimeContent(new MimeContentType());
            item.getMimeContent().setValue(NumberUtil.toBase64String(ms.toArray()));
        } finally {
            ms.dispose();
        }

        CreateItemType request = new CreateItemType();
        request.setSavedItemFolderId(new TargetFolderIdType());
        // A null or empty folderId falls back to the calendar uri from getMailboxInfo.
        request.getSavedItemFolderId().setItem(toFolderId(StringHelper.isNullOrEmpty(folderId)
                ? getMailboxInfo().getCalendarUri() : folderId));
        // Invitations go to all attendees, and a copy is saved in the target folder.
        request.setSendMeetingInvitations(CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
        request.setItems(new NonEmptyArrayOfAllItemsType());
        request.getItems().setItems(new ItemType[]{item});

        CreateItemResponseType response = createRequestContext().createItem(request);
        // Only the first response message is read, and it is cast to ItemInfoResponseMessageType.
        // On success, the id of its first item is the one returned.
        ItemInfoResponseMessageType message0 = (ItemInfoResponseMessageType) response.getResponseMessages().getItems().get(0);
        if (message0.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException("Operation failed. Response code: {0}, Message text: {1}",
                    message0.getResponseCode(), message0.getMessageText());
        }
        return formatItemId(message0.getItems().getItems()[0].getItemId());
    }

    /**
     * The mailboxes whose name or address resolves from the partial name (EWS ResolveNames).
     */
    public MapiContactCollection listMailboxes(String partialName) {
        ResolveNamesType request = new ResolveNamesType();
        // Full contact data is requested, although only the mailbox name and address are copied
        // out below.
        request.setReturnFullContactData(true);
        request.setUnresolvedEntry(partialName);
        ResolveNamesResponseMessageType response = (ResolveNamesResponseMessageType) createRequestContext()
                .resolveNames(request).getResponseMessages().getItems().get(0);
        MapiContactCollection result = new MapiContactCollection();
        // With no resolution set, or no resolutions in it, the result is an empty collection
        // rather than null.
        if (response.getResolutionSet() == null || response.getResolutionSet().getResolution() == null) {
            return result;
        }
        for (ResolutionType resolution : response.getResolutionSet().getResolution()) {
            // Resolutions that carry no mailbox are skipped, so the result can hold fewer contacts
            // than there are resolutions.
            if (resolution.getMailbox() == null) {
                continue;
            }
            MapiContact contact = new MapiContact();
            contact.setNameInfo(new MapiContactNamePropertySet());
            // Each contact gets only a display name and Email1. Its other property sets are left
            // unset.
            contact.getNameInfo().setDisplayName(resolution.getMailbox().getName());
            contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet());
            contact.getElectronicAddresses().setEmail1(
                    MapiContactElectronicAddress.to_MapiContactElectronicAddress(resolution.getMailbox().getEmailAddress()));
            result.add(contact);
        }
        return result;
    }

    /**
     * Same as parseItemId under another name.
     */
    static ItemIdType toItemId(String itemUri) {
        return parseItemId(itemUri);
    }

    /**
     * Same as formatItemId. It is the inverse direction of toItemId.
     */
    static String toObjectUri(ItemIdType itemId) {
        return formatItemId(itemId);
    }

    static PropertyDescriptor toDescriptor(PathToExtendedFieldType path) {
        return toPropertyDescriptor(path);
    }

    /**
     * Behaves exactly like toValue, since both forward the same three arguments to
     * convertPropertyValue.
     */
    static Object getPropertyValue(PropertyDescriptor descriptor, Object value, String timeZone) {
        return convertPropertyValue(descriptor, value, timeZone);
    }

    static Object toValue(PropertyDescriptor descriptor, Object value, String timeZone) {
        return convertPropertyValue(descriptor, value, timeZone);
    }

    /**
     * Forwards to createExtendedProperty, which builds the EWS form of a descriptor and its value.
     */
    static ExtendedPropertyType toExtendedProperty(PropertyDescriptor descriptor, Object value) {
        return createExtendedProperty(descriptor, value);
    }

    /**
     * The time in the time zone with the id (see convertToLocalTime).
     */
    static DateTime convertTime(DateTime time, String timeZoneId) {
        // Forwards to convertToLocalTime with the id unchanged.
        return convertToLocalTime(time, timeZoneId);
    }

    static DateTime convert(DateTime time, TimeZoneDefinitionType timeZone) {
        // A null definition leaves the time unchanged. Otherwise only the definition's id is used,
        // passed through convertTime.
        return timeZone == null ? time : convertTime(time, timeZone.getId());
    }
}
