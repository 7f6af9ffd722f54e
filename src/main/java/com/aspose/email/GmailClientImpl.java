package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * <summary>
 * Google&#39;s client
 * </summary>
 */
class GmailClientImpl extends GmailClient implements IGmailClient {

    public GmailClientImpl(String accessToken, String defaultEmail) {
        super(accessToken, defaultEmail);
    }

    public GmailClientImpl(String accessToken, WebProxy proxyServer, String defaultEmail) {
        super(accessToken, proxyServer, defaultEmail);
    }

    public GmailClientImpl(String clientId, String clientSecret, String refreshToken, String defaultEmail) {
        super(clientId, clientSecret, refreshToken, defaultEmail);
    }

    public GmailClientImpl(String clientId, String clientSecret, String refreshToken, WebProxy proxyServer, String defaultEmail) {
        super(clientId, clientSecret, refreshToken, proxyServer, defaultEmail);
    }

    /**
     * <summary>
     * Get the list of calendars
     * </summary>
     *
     * @return An array of Calendar objects
     */
    @Override
    public ExtendedCalendar[] listCalendars() {
        return listCalendars(0, false);
    }

    /**
     * <summary>
     * Get the list of calendars
     * </summary>
     * <param name="minAccessRole">The minimum access role for the user in
     *                               the returned entries.</param>
     * <param name="showHidden">Whether to show hidden entries</param>
     * <returns>An array of Calendar objects</returns>
     */
    @Override
    public ExtendedCalendar[] listCalendars(int minAccessRole, boolean showHidden) {
        GmailCalendarListRequest request = new GmailCalendarListRequest(this);
        request.setAccessRole(minAccessRole);
        request.setShowDeleted(showHidden);
        request.execute();

        return request.getCalendars();
    }

    /**
     * <summary>
     * Create extended calendar for the account
     * </summary>
     * <param name="calendarIn">new calendar object</param>
     * <param name="useColorRgbFormat">Whether to use the RGB color format</param>
     * <returns>New <see cref="ExtendedCalendar">new extended calendar</see> object with id</returns>
     */
    public ExtendedCalendar createExtendedCalendar(ExtendedCalendar calendarIn, boolean useColorRgbFormat) {
        CalendarPayload operation = new CalendarPayload(this, calendarIn, useColorRgbFormat);
        operation.execute();
        return operation.getCalendar();
    }

    /**
     * <summary>
     * Create calendar for the account
     * </summary>
     * <param name="calendarIn">new calendar object</param>
     * <returns>New <see cref="Calendar">new calendar</see> object with id</returns>
     */
    public Calendar insertCalendar(Calendar calendarIn) {
        CalendarUpdateRequest request = new CalendarUpdateRequest(this, calendarIn);
        request.execute();

        return request.getLoadedCalendar();
    }

    @Override
    public final String createCalendar(Calendar calendar) {
        return createCalendar(calendar, false);
    }

    @Override
    public final String createCalendar(Calendar calendar, boolean useColorRgbFormat) {
        if (calendar == null) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        Calendar newCalendar = insertCalendar(calendar);
        calendar.setId(newCalendar.getId());

        ExtendedCalendar extendedIn = com.aspose.email.internal.util.IntegerFormatter.tryCast(calendar, ExtendedCalendar.class);
        if (extendedIn != null)
            createExtendedCalendar(extendedIn, useColorRgbFormat);

        return newCalendar.getId();
    }

    @Override
    public final void updateCalendar(Calendar calendar) {
        updateCalendar(calendar, false);
    }

    @Override
    public final void updateCalendar(Calendar calendar, boolean useColorRgbFormat) {
        if (calendar == null) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        patchCalendar(calendar);

        ExtendedCalendar extendedCalendar = com.aspose.email.internal.util.IntegerFormatter.tryCast(calendar, ExtendedCalendar.class);
        // Update extended data only when default reminders are set
        if (extendedCalendar != null && extendedCalendar.getDefaultReminders() != null &&
                extendedCalendar.getDefaultReminders().length > 0)
            patchExtendedCalendar(extendedCalendar, useColorRgbFormat);
    }

    /**
     * <summary>
     * Update calendar for the account
     * </summary>
     * <param name="calendarIn">new calendar object</param>
     * <returns>New <see cref="Calendar">new calendar</see> object with id</returns>
     */
    public Calendar patchCalendar(Calendar calendarIn) {
        GmailCalendarCommand command = new GmailCalendarCommand(this, calendarIn);
        command.execute();

        return command.getLoadedCalendar();
    }

    /**
     * <summary>
     * Update calendar in the account
     * </summary>
     * <param name="calendarIn">new calendar object</param>
     * <param name="useColorRgbFormat">Whether to use the RGB color format</param>
     * <returns>New <see cref="Calendar">new calendar</see> object with id</returns>
     */
    public ExtendedCalendar patchExtendedCalendar(ExtendedCalendar calendarIn, boolean useColorRgbFormat) {
        GmailExtendedCalendarCommand command = new GmailExtendedCalendarCommand(this, calendarIn, useColorRgbFormat);
        command.execute();

        return command.getCalendar();
    }

    /**
     * <summary>
     * Fetch extended data for the given calendar from the account
     * </summary>
     * <param name="calendarId">id of the calendar</param>
     * <returns>Returns an <see cref="ExtendedCalendar"/> object from the account</returns>
     */
    @Override
    public final ExtendedCalendar fetchCalendar(String calendarId) {
        return fetchExtendedCalendar(calendarId);
    }

    /**
     * <summary>
     * Fetch extended data for the given calendar from the account
     * </summary>
     * <param name="id">id of the calendar</param>
     * <returns>Returns an <see cref="ExtendedCalendar"/> object from the account</returns>
     */
    public ExtendedCalendar fetchExtendedCalendar(String id) {
        GmailCalendarRequest request = new GmailCalendarRequest(this, id);
        request.execute();

        return request.getCalendar();
    }

    /**
     * <summary>
     * Remove the calendar from the <see cref="ListCalendars"/> list.
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     */
    public void removeCalendarFromList(String calendarId) {
        ImapSubscribeCommand command = new ImapSubscribeCommand(this, calendarId);
        command.execute();
    }

    /**
     * <summary>
     * Delete the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     */
    public void deleteCalendarEntry(String calendarId) {
        ImapRootFolderCommand command = new ImapRootFolderCommand(this, calendarId);
        command.execute();
    }

    /**
     * <summary>
     * Remove and delete the calendar from the account.
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     */
    @Override
    public final void deleteCalendar(String calendarId) {
        removeCalendarFromList(calendarId);
        deleteCalendarEntry(calendarId);
    }

    /**
     * <summary>
     * Delete all appointments from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     */
    @Override
    public void clearCalendar(String calendarId) {
        GmailAccountRequest request = new GmailAccountRequest(this, calendarId);
        request.execute();
    }

    /**
     * <summary>
     * Get all appointments from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     */
    @Override
    public Appointment[] listAppointments(String calendarId) {
        GmailAppointmentListRequest request = new GmailAppointmentListRequest(this, calendarId);
        request.execute();

        return request.getAppointments();
    }

    /**
     * <summary>
     * Get all appointment instances from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="appointmentId">Id of repeating appointment</param>
     */
    @Override
    public Appointment[] listAppointmentInstances(String calendarId, String appointmentId) {
        GmailAppointmentsByEmailRequest request = new GmailAppointmentsByEmailRequest(this, calendarId, appointmentId);
        request.execute();

        return request.getAppointments();
    }

    /**
     * <summary>
     * Create appointment in the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="appointment">new appointment object</param>
     * <returns>New <see cref="Appointment">new appointment</see> object with UID</returns>
     */
    @Override
    public Appointment createAppointment(String calendarId, Appointment appointment) {
        AppointmentUpdateRequest operation = new AppointmentUpdateRequest(this, calendarId, appointment);
        operation.execute();

        return operation.getResult();
    }

    /**
     * <summary>
     * Import appointment in the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="appointment">new appointment object</param>
     * <returns>New <see cref="Appointment">new appointment</see> object with UID</returns>
     */
    @Override
    public Appointment importAppointment(String calendarId, Appointment appointment) {
        AppointmentRequestBase operation = new AppointmentRequestBase(this, calendarId, appointment);
        operation.execute();

        return operation.getResult();
    }

    /**
     * <summary>
     * Fetch the appointment from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="appointmentId">The id of the appointment</param>
     * <returns>The <see cref="Appointment"/> object from the account</returns>
     */
    @Override
    public Appointment fetchAppointment(String calendarId, String appointmentId) {
        GmailAppointmentRequest operation = new GmailAppointmentRequest(this, calendarId, appointmentId);
        operation.execute();
        return operation.getAppointment();
    }

    /**
     * <summary>
     * Move appointment to the different calendar.
     * </summary>
     * <param name="sourceCalendarId">Calendar to move event from</param>
     * <param name="destinationCalendarId">Calendar to place the event into</param>
     * <param name="appointmentId">Id of event to move</param>
     */
    @Override
    public Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId) {
        AppointmentRequest command = new AppointmentRequest(this, sourceCalendarId, destinationCalendarId, appointmentId, null);
        command.execute();

        return command.getAppointment();
    }

    /**
     * <summary>
     * Move appointment to the different calendar. Sends notifications to the attendees if any.
     * </summary>
     * <param name="sourceCalendarId">Calendar to move event from</param>
     * <param name="destinationCalendarId">Calendar to place the event into</param>
     * <param name="appointmentId">Id of event to move</param>
     */
    @Override
    public Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId, boolean sendNotifications) {
        AppointmentRequest command = new AppointmentRequest(this, sourceCalendarId, destinationCalendarId, appointmentId, sendNotifications);
        command.execute();

        return command.getAppointment();
    }

    /**
     * <summary>
     * Update the appointment from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="appointment">An <see cref="Appointment"/> object</param>
     */
    @Override
    public Appointment updateAppointment(String calendarId, Appointment appointment) {
        GmailAppointmentCommand command = new GmailAppointmentCommand(this, calendarId, appointment);
        command.execute();

        return command.getResult();
    }

    /**
     * <summary>
     * Delete the appointment from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="appointmentId">The id of the appointment</param>
     */
    @Override
    public void deleteAppointment(String calendarId, String appointmentId) {
        ImapUserFolderCommand command = new ImapUserFolderCommand(this, calendarId, appointmentId);
        command.execute();
    }

    /**
     * <summary>
     * Create access rule for the calendar
     * </summary>
     * <param name="calendarId">Id of the calendar</param>
     * <param name="role">access rule object</param>
     * <returns>New <see cref="AccessControlRule">access rule</see> object with id</returns>
     */
    @Override
    public AccessControlRule createAccessRule(String calendarId, AccessControlRule role) {
        AccessRuleUpdateRequest operation = new AccessRuleUpdateRequest(this, calendarId, role);
        operation.execute();

        return operation.getLoadedRule();
    }

    /**
     * <summary>
     * Update access rule for the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     * <param name="role">An <see cref="AccessControlRule"/> object</param>
     */
    @Override
    public AccessControlRule updateAccessRule(String calendarId, AccessControlRule role) {
        GmailAccessRuleCommand command = new GmailAccessRuleCommand(this, calendarId, role);
        command.execute();
        return command.getLoadedRule();
    }

    /**
     * <summary>
     * Fetches rule from the calendar
     * </summary>
     * <param name="calendarId">Calendar to fetch ACL from</param>
     * <param name="roleId">Id of the rule to fetch</param>
     * <returns>An <see cref="AccessControlRule"/> object</returns>
     */
    @Override
    public AccessControlRule fetchAccessRule(String calendarId, String roleId) {
        AccessRuleRequest operation = new AccessRuleRequest(this, calendarId, roleId);
        operation.execute();
        return operation.getRule();
    }

    /**
     * <summary>
     * Delete the rule from the calendar
     * </summary>
     * <param name="calendarId">Calendar to delete ACL from</param>
     * <param name="roleId">Id of the access rule object</param>
     */
    @Override
    public void deleteAccessRule(String calendarId, String roleId) {
        GmailClientRequest command = new GmailClientRequest(this, calendarId, roleId);
        command.execute();
    }

    /**
     * <summary>
     * Get the list of access rules from the calendar
     * </summary>
     * <param name="calendarId">The id of the calendar</param>
     */
    @Override
    public AccessControlRule[] listAccessRules(String calendarId) {
        GmailAclRequest command = new GmailAclRequest(this, calendarId);
        command.execute();

        return command.getAclRules();
    }

    /**
     * <summary>
     * Get the list of account settings
     * </summary>
     */
    @Override
    public Dictionary<String, String> getSettings() {
        GetSettingsOperation command = new GetSettingsOperation(this);
        command.execute();
        return command.getSettings();
    }

    /// <summary>
    /// Get the account setting
    /// </summary>
    /// <param name="setting">Name of the setting</param>
    /// <returns>Value of setting</returns>
    @Override
    public String getSetting(String setting) {
        GetSettingOperation operation = new GetSettingOperation(this, setting);
        operation.execute();

        return operation.getSettingValue();
    }

    /**
     * <summary>
     * Get the free-busy information for the specified emails
     * </summary>
     * <param name="query">free/busy query</param>
     */
    @Override
    public FreebusyResponse getFreebusyInfo(FreebusyQuery query) {
        GmailFreebusyRequest request = new GmailFreebusyRequest(this, query);
        request.execute();

        return request.getResponse();
    }

    /**
     * <summary>
     * Get the colors available
     * </summary>
     */
    @Override
    public ColorsInfo getColors() {
        GmailColorsRequest request = new GmailColorsRequest(this);
        request.execute();

        return request.getColorsInfo();
    }

    /// <summary>
    /// Loads all contact groups
    /// </summary>
    @Override
    public ContactGroupCollection getAllGroups() {
        ContactGroupListLoader contactGroupListLoader = new ContactGroupListLoader(this);
        contactGroupListLoader.execute();

        return contactGroupListLoader.getGroups();
    }

    /// <summary>
    /// Fetch contact from server
    /// </summary>
    /// <param name="contact">Partial contact</param>
    /// <returns>Full contact</returns>
    @Override
    public Contact getContact(Contact contact) {
        if (contact == null)
            throw new AsposeArgumentNullException("Parameter can not be null");
        return getContact(contact.getId().getGoogleId());
    }

    /// <summary>
    /// Fetch contact from server
    /// </summary>
    /// <param name="contactUri">Contact id</param>
    /// <returns>Full contact</returns>
    @Override
    public Contact getContact(String contactUri) {
        if (StringHelper.isNullOrEmpty(contactUri))
            throw new AsposeArgumentNullException("Parameter can not be null");

        GetContactCommand command = new GetContactCommand(this, contactUri);
        command.execute();

        Contact contact = command.getContact();
        ContactPhoto photo = contact.getPhoto();
        if (photo != null) {
            contact.setPhoto(getPhoto(photo));
        }

        return command.getContact();
    }

    /// <summary>
    /// Fetch photo for partial contact photo
    /// </summary>
    /// <param name="photo">Contact photo with photo format id</param>
    /// <returns>Contact photo with photo content</returns>
    @Override
    public ContactPhoto getPhoto(ContactPhoto photo) {
        if (photo == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        ContactPhoto fullPhoto = getPhoto(photo.getId().getGoogleId());
        if (fullPhoto != null) {
            photo.setData(fullPhoto.getData());
            photo.setPhotoImageFormat(fullPhoto.getPhotoImageFormat());
        }
        return fullPhoto;
    }

    /// <summary>
    /// Fetch formatted content for photo by url
    /// </summary>
    /// <param name="photoUri">Contact photo id</param>
    /// <returns>Contact photo</returns>
    @Override
    public ContactPhoto getPhoto(String photoUri) {
        if (StringHelper.isNullOrEmpty(photoUri))
            throw new AsposeArgumentNullException("Parameter can not be null");

        GetContactPhotoCommand operation = new GetContactPhotoCommand(this, photoUri);
        operation.execute();

        return operation.getPhoto();
    }

    /// <summary>
    /// Returns contacts from contact group
    /// </summary>
    /// <param name="groupId">contact group id</param>
    /// <returns>contact group list</returns>
    @Override
    public Contact[] getContactsFromGroup(String groupId) {
        if (StringHelper.isNullOrEmpty(groupId))
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    ResourceStringDecoder.decode(new byte[]{}));

        GetContactsFromGroupCommand operation = new GetContactsFromGroupCommand(this, groupId);
        operation.execute();

        return operation.getContacts();
    }

    /// <summary>
    /// Loads all contacts
    /// </summary>
    /// <returns>Array of contacts</returns>
    @Override
    public Contact[] getAllContacts() {
        ContactListLoader operation = new ContactListLoader(this);
        operation.execute();

        return operation.getContacts();
    }

    /// <summary>
    /// Creates a new contact
    /// </summary>
    /// <param name="contact">New contact</param>
    /// <returns>Unique id of a new contact</returns>
    /// <remarks>Partial contact will be returned with id set</remarks>
    @Override
    public String createContact(Contact contact) {
        if (StringHelper.isNullOrEmpty(getDefaultEmail()))
            throw getDefaultEmail() != null ? new AsposeArgumentException("Default email address is empty") : new AsposeArgumentNullException("Default email address is empty");

        ContactUpdateRequest request = new ContactUpdateRequest(this, contact, getDefaultEmail());
        request.execute();

        String id = request.getLoadedContact().getId().getGoogleId();
        contact.getId().setGoogleId(id);

        return id;
    }

    /// <summary>
    /// Creates a new contact
    /// </summary>
    /// <param name="contact">New contact</param>
    /// <param name="emailAddress">Email address to create the contact for</param>
    /// <returns>Unique id of a new contact</returns>
    /// <remarks>Partial contact will be returned with id set</remarks>
    @Override
    public String createContact(Contact contact, String emailAddress) {
        if (StringHelper.isNullOrEmpty(emailAddress))
            throw emailAddress != null ? new AsposeArgumentException("Email address is empty") : new AsposeArgumentNullException("Email address is empty");

        ContactUpdateRequest request = new ContactUpdateRequest(this, contact, emailAddress);
        request.execute();

        String id = request.getLoadedContact().getId().getGoogleId();
        contact.getId().setGoogleId(id);

        if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) {
            ContactPhoto photo = createContactPhoto(contact, contact.getPhoto().getData());
            contact.getPhoto().getId().setGoogleId(photo.getId().getGoogleId());
        }

        return id;
    }

    /// <summary>
    /// Delete the contact
    /// </summary>
    /// <param name="contactUri">Contact Uri to delete</param>
    @Override
    public final void deleteContact(String contactUri) {
        if (StringHelper.isNullOrEmpty(contactUri))
            throw contactUri != null ? new AsposeArgumentException("Parameter can not be null") : new AsposeArgumentNullException("Parameter can not be null");

        DeleteContactCommand deleteContactCommand = new DeleteContactCommand(this, contactUri);
        try {
            deleteContactCommand.execute();
        } catch (GoogleClientException ex) {
            // Retry with the id of the fetched contact
            if (StringHelper.contains(ex.getMessage(),
                    ResourceStringDecoder.decode(new byte[]{}))) {
                Contact contact = getContact(contactUri);
                deleteContactCommand = new DeleteContactCommand(this, contact.getId().getGoogleId());
                deleteContactCommand.execute();
            } else {
                throw ex;
            }
        }
    }

    /// <summary>
    /// Update the contact
    /// </summary>
    /// <param name="contact">Contact to update</param>
    /// <returns>Return updated contact</returns>
    @Override
    public final Contact updateContact(Contact contact) {
        if (contact == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        GmailContactLoadCommand operation = new GmailContactLoadCommand(this, contact);
        operation.execute();

        if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) {
            updateContactPhoto(contact.getPhoto());
        }

        return operation.getContact();
    }

    /// <summary>
    /// Delete the contact's photo
    /// </summary>
    /// <param name="contactPhoto">Contact photo to delete</param>
    @Override
    public final void deleteContactPhoto(ContactPhoto contactPhoto) {
        String id = contactPhoto.getId().getGoogleId();

        ImapFolderAttributeCommand operation = new ImapFolderAttributeCommand(this, id);
        operation.execute();
    }

    /// <summary>
    /// Creates the contact photo
    /// </summary>
    /// <param name="contact">Contact</param>
    /// <param name="imageData">Image data</param>
    /// <returns>New contact photo</returns>
    @Override
    public final ContactPhoto createContactPhoto(Contact contact, byte[] imageData) {
        String photoId = PhotoIdParser.fromString(contact.getId().getGoogleId()).getName();
        String name = null;
        String email = null;
        if (!StringHelper.isNullOrEmpty(photoId)) {
            String[] parts = StringHelper.split(StringHelper.replace(StringHelper.replace(StringHelper.replace(photoId,
                    ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{})),
                    ResourceStringDecoder.decode(new byte[]{}), ""), new String[]{}, 0);
            name = parts[0];
            email = parts[1];
        }

        ContactPhoto photo = new ContactPhoto();
        photo.setData(imageData);
        photo.setPhotoImageFormat(-1);

        String link = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{name, email});

        photo.getId().setGoogleId(link);

        ContactPhotoData operation = new ContactPhotoData(this, photo);
        operation.execute();

        photo.getId().setGoogleId(PhotoIdParser.format(new PhotoIdParser(link, operation.getLink())));

        contact.setPhoto(photo);
        return photo;
    }

    /// <summary>
    /// Updates the contact photo
    /// </summary>
    /// <param name="contactPhoto">Photo data</param>
    @Override
    public final void updateContactPhoto(ContactPhoto contactPhoto) {
        ContactPhotoData operation = new ContactPhotoData(this, contactPhoto);
        operation.execute();
    }
}
