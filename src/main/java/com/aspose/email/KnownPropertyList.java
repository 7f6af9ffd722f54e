/*
 * Keeps one shared registry of MAPI property descriptors. Each static constant below is built once
 * during class initialization and passed through add, which appends it to the private list all, so
 * the list ends up in declaration order. getValues hands out the single instance. Its find method
 * filters that list down to the named descriptors in the requested property sets, and
 * findOrGetCurrent swaps a descriptor for the registered one it equals. The UUID fields and all
 * must be initialized before the constants, and Java's textual order of static initializers
 * ensures that here.
 */
package com.aspose.email;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The MAPI properties the library reads and writes by name: tagged properties (PidTag), named properties with a
 * numeric id in a property set (PidLid) and named properties with a string name (PidName).
 */
final class KnownPropertyList {
    /**
     * Private, so the only object ever created is instance below. The registry lives in static
     * fields, so the object has no state of its own and only gives access to the lookup methods.
     */
    private KnownPropertyList() {
    }

    /**
     * Property-set UUIDs passed to the PidLid and PidName descriptors below. They sit above the
     * constants because static fields initialize in textual order; a constant declared before them
     * would be built with a null set.
     */
    private static final UUID ADDRESS = UUID.fromString("00062004-0000-0000-c000-000000000046");
    private static final UUID APPOINTMENT = UUID.fromString("00062002-0000-0000-c000-000000000046");
    private static final UUID TASK = UUID.fromString("00062003-0000-0000-c000-000000000046");
    private static final UUID COMMON = UUID.fromString("00062008-0000-0000-c000-000000000046");
    private static final UUID NOTE = UUID.fromString("0006200e-0000-0000-c000-000000000046");
    private static final UUID MEETING = UUID.fromString("6ed8da90-450b-101b-98da-00aa003f1305");
    /**
     * The only set given to the PidName descriptors, which carry a string name instead of a
     * numeric id.
     */
    private static final UUID PUBLIC_STRINGS = UUID.fromString("00020329-0000-0000-c000-000000000046");

    /**
     * Every descriptor registered through add, in declaration order. It is written only while the
     * class initializes, since add is private and called only from the static field initializers,
     * and afterwards it is only read. It is declared before the constants so that it is non-null
     * when the first add runs; declared below them, class initialization would fail with a
     * NullPointerException.
     */
    private static final ArrayList<PropertyDescriptor> all = new ArrayList<PropertyDescriptor>();

    /**
     * Registers the descriptor and returns the same object, so each constant is declared and
     * registered in one expression. The type parameter keeps the argument's own subtype, so a
     * field can be typed PidLidPropertyDescriptor or PidNamePropertyDescriptor without a cast.
     * Duplicates are not checked: adding an equal descriptor twice keeps both.
     */
    private static <T extends PropertyDescriptor> T add(T descriptor) {
        all.add(descriptor);
        return descriptor;
    }

    /**
     * Created during class initialization, before the constants are registered. The object holds
     * no list of its own and reads the static all only when its methods run, which is after
     * initialization has finished.
     */
    private static final KnownPropertyList instance = new KnownPropertyList();

    /**
     * Gets the list of the known properties.
     */
    static KnownPropertyList getValues() {
        // Returns the same eagerly built instance on every call.
        return instance;
    }

    /**
     * Gets the known named properties of the given property sets.
     */
    final PropertyDescriptor[] find(com.aspose.email.internal.core.PropertySetId[] propertySets) {
        // Matches are collected in registry order, so the returned array lists descriptors in the
        // order their constants are declared, not in the order of propertySets.
        ArrayList<PropertyDescriptor> result = new ArrayList<PropertyDescriptor>();
        for (PropertyDescriptor descriptor : all) {
            // Stays null for any descriptor that is neither PidLid nor PidName, so PidTag
            // descriptors are never returned, whatever set is asked for.
            com.aspose.email.internal.core.PropertySetId set = null;
            if (descriptor instanceof PidLidPropertyDescriptor) {
                set = ((PidLidPropertyDescriptor) descriptor).getPropertySetInternal();
            } else if (descriptor instanceof PidNamePropertyDescriptor) {
                set = ((PidNamePropertyDescriptor) descriptor).getPropertySetInternal();
            }
            // Also skips a PidLid or PidName descriptor whose getPropertySetInternal gives null,
            // so such an entry cannot match even a null element of propertySets.
            if (set == null) {
                continue;
            }
            // The requested sets are scanned once for each descriptor, so the cost grows with
            // registry size times the number of sets. An empty propertySets yields an empty array.
            // A null one throws NullPointerException at the first descriptor that has a set.
            for (com.aspose.email.internal.core.PropertySetId wanted : propertySets) {
                if (com.aspose.email.internal.core.PropertySetId.areEqual(set, wanted)) {
                    result.add(descriptor);
                    // Stops after the first matching set, so a descriptor is added once even when
                    // propertySets holds equal sets twice. For example, passing the appointment
                    // descriptors' set twice still returns each appointment entry once, starting
                    // with PidLidAppointmentEndWhole and PidLidAppointmentStartWhole, which are
                    // declared first.
                    break;
                }
            }
        }
        // Passing a zero-length array makes toArray allocate a PropertyDescriptor[] of exactly the
        // result size. The array is new on each call, so callers can change it without affecting
        // the registry.
        return result.toArray(new PropertyDescriptor[0]);
    }

    /**
     * Gets the known property equal to the given one, else the given one.
     */
    final PropertyDescriptor findOrGetCurrent(PropertyDescriptor descriptor) {
        // Scans in declaration order and returns the first registered descriptor that equals the
        // argument. What counts as the same property is therefore whatever
        // PropertyDescriptor.equals and its subclasses define. On a match the caller gets back the
        // shared constant in place of the equal descriptor it built itself.
        for (PropertyDescriptor known : all) {
            if (known.equals(descriptor)) {
                return known;
            }
        }
        // An unregistered descriptor is returned unchanged rather than replaced by null, so a
        // non-null argument always gives a non-null result.
        return descriptor;
    }

    /**
     * Each constant is created and passed through add as its initializer runs, so its place in
     * this block fixes its place in all and in the arrays find returns. PidTag descriptors take a
     * name and two int values but no property set, which is why find never returns them.
     */
    static final PidTagPropertyDescriptor ACCOUNT = add(new PidTagPropertyDescriptor("PidTagAccount", 0x3A00, 0x001f));
    /**
     * PidLid descriptors take a long id and one of the UUID sets above as their last argument, and
     * find matches on that set. The two appointment times are declared first, so they lead any
     * result for the appointment set.
     */
    static final PidLidPropertyDescriptor APPOINTMENT_END_WHOLE = add(new PidLidPropertyDescriptor("PidLidAppointmentEndWhole", 0x820EL, 0x0040, APPOINTMENT));
    static final PidLidPropertyDescriptor APPOINTMENT_START_WHOLE = add(new PidLidPropertyDescriptor("PidLidAppointmentStartWhole", 0x820DL, 0x0040, APPOINTMENT));
    static final PidTagPropertyDescriptor ASSISTANT = add(new PidTagPropertyDescriptor("PidTagAssistant", 0x3A30, 0x001f));
    static final PidTagPropertyDescriptor ASSISTANT_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagAssistantTelephoneNumber", 0x3A2E, 0x001f));
    static final PidTagPropertyDescriptor ATTACH_CONTENT_ID = add(new PidTagPropertyDescriptor("PidTagAttachContentId", 0x3712, 0x001f));
    static final PidTagPropertyDescriptor ATTACH_DATA_BINARY = add(new PidTagPropertyDescriptor("PidTagAttachDataBinary", 0x3701, 0x0102));
    static final PidTagPropertyDescriptor ATTACH_EXTENSION = add(new PidTagPropertyDescriptor("PidTagAttachExtension", 0x3703, 0x001f));
    static final PidTagPropertyDescriptor ATTACH_MIME_TAG = add(new PidTagPropertyDescriptor("PidTagAttachMimeTag", 0x370E, 0x001f));
    static final PidTagPropertyDescriptor ATTACH_SIZE = add(new PidTagPropertyDescriptor("PidTagAttachSize", 0x0E20, 0x0003));
    static final PidTagPropertyDescriptor ATTRIBUTE_HIDDEN = add(new PidTagPropertyDescriptor("PidTagAttributeHidden", 0x10F4, 0x000b));
    static final PidLidPropertyDescriptor BILLING = add(new PidLidPropertyDescriptor("PidLidBilling", 0x8535L, 0x001f, COMMON));
    static final PidTagPropertyDescriptor BIRTHDAY = add(new PidTagPropertyDescriptor("PidTagBirthday", 0x3A42, 0x0040));
    static final PidTagPropertyDescriptor BODY = add(new PidTagPropertyDescriptor("PidTagBody", 0x1000, 0x001f));
    static final PidTagPropertyDescriptor BODY_HTML = add(new PidTagPropertyDescriptor("PidTagBodyHtml", 0x1013, 0x001f));
    static final PidTagPropertyDescriptor BUSINESS_2_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagBusiness2TelephoneNumber", 0x3A1B, 0x001f));
    static final PidTagPropertyDescriptor BUSINESS_FAX_NUMBER = add(new PidTagPropertyDescriptor("PidTagBusinessFaxNumber", 0x3A24, 0x001f));
    static final PidTagPropertyDescriptor BUSINESS_HOME_PAGE = add(new PidTagPropertyDescriptor("PidTagBusinessHomePage", 0x3A51, 0x001f));
    static final PidTagPropertyDescriptor BUSINESS_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagBusinessTelephoneNumber", 0x3A08, 0x001f));
    static final PidLidPropertyDescriptor BUSY_STATUS = add(new PidLidPropertyDescriptor("PidLidBusyStatus", 0x8205L, 0x0003, APPOINTMENT));
    /**
     * PidName descriptors carry a string name in place of the numeric id, here a
     * urn:schemas:calendar name. The four PidName entries are the only ones declared with
     * PUBLIC_STRINGS, so a find for the set they report returns latitude, longitude, uid and
     * KEYWORDS, in that order.
     */
    static final PidNamePropertyDescriptor CALENDAR_GEO_LATITUDE = add(new PidNamePropertyDescriptor("PidNameCalendarGeoLatitude", "urn:schemas:calendar:geolatitude", 0x0005, PUBLIC_STRINGS));
    static final PidNamePropertyDescriptor CALENDAR_GEO_LONGITUDE = add(new PidNamePropertyDescriptor("PidNameCalendarGeoLongitude", "urn:schemas:calendar:geolongitude", 0x0005, PUBLIC_STRINGS));
    static final PidNamePropertyDescriptor CALENDAR_UID = add(new PidNamePropertyDescriptor("PidNameCalendarUid", "urn:schemas:calendar:uid", 0x001f, PUBLIC_STRINGS));
    static final PidTagPropertyDescriptor CALLBACK_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagCallbackTelephoneNumber", 0x3A02, 0x001f));
    static final PidTagPropertyDescriptor CAR_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagCarTelephoneNumber", 0x3A1E, 0x001f));
    static final PidTagPropertyDescriptor CLIENT_SUBMIT_TIME = add(new PidTagPropertyDescriptor("PidTagClientSubmitTime", 0x0039, 0x0040));
    static final PidLidPropertyDescriptor COMMON_END = add(new PidLidPropertyDescriptor("PidLidCommonEnd", 0x8517L, 0x0040, COMMON));
    static final PidLidPropertyDescriptor COMMON_START = add(new PidLidPropertyDescriptor("PidLidCommonStart", 0x8516L, 0x0040, COMMON));
    static final PidLidPropertyDescriptor COMPANIES = add(new PidLidPropertyDescriptor("PidLidCompanies", 0x8539L, 0x101f, COMMON));
    static final PidTagPropertyDescriptor COMPANY_MAIN_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagCompanyMainTelephoneNumber", 0x3A57, 0x001f));
    static final PidTagPropertyDescriptor COMPANY_NAME = add(new PidTagPropertyDescriptor("PidTagCompanyName", 0x3A16, 0x001f));
    static final PidTagPropertyDescriptor COMPUTER_NETWORK_NAME = add(new PidTagPropertyDescriptor("PidTagComputerNetworkName", 0x3A49, 0x001f));
    static final PidTagPropertyDescriptor CONVERSATION_INDEX = add(new PidTagPropertyDescriptor("PidTagConversationIndex", 0x0071, 0x0102));
    static final PidTagPropertyDescriptor CONVERSATION_TOPIC = add(new PidTagPropertyDescriptor("PidTagConversationTopic", 0x0070, 0x001f));
    static final PidTagPropertyDescriptor COUNTRY = add(new PidTagPropertyDescriptor("PidTagCountry", 0x3A26, 0x001f));
    static final PidTagPropertyDescriptor CREATION_TIME = add(new PidTagPropertyDescriptor("PidTagCreationTime", 0x3007, 0x0040));
    static final PidTagPropertyDescriptor DEPARTMENT_NAME = add(new PidTagPropertyDescriptor("PidTagDepartmentName", 0x3A18, 0x001f));
    static final PidTagPropertyDescriptor DISPLAY_NAME = add(new PidTagPropertyDescriptor("PidTagDisplayName", 0x3001, 0x001f));
    static final PidTagPropertyDescriptor DISPLAY_NAME_PREFIX = add(new PidTagPropertyDescriptor("PidTagDisplayNamePrefix", 0x3A45, 0x001f));
    /**
     * The three e-mail slots follow one id pattern within the ADDRESS set. Slot 1 uses 0x8080,
     * 0x8082, 0x8083 and 0x8085, slot 2 the same ids plus 0x10, and slot 3 plus 0x20; for example,
     * the display names are 0x8080, 0x8090 and 0x80A0. Each slot field is a separate descriptor
     * and must be looked up on its own.
     */
    static final PidLidPropertyDescriptor EMAIL_1_ADDRESS_TYPE = add(new PidLidPropertyDescriptor("PidLidEmail1AddressType", 0x8082L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_1_DISPLAY_NAME = add(new PidLidPropertyDescriptor("PidLidEmail1DisplayName", 0x8080L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_1_EMAIL_ADDRESS = add(new PidLidPropertyDescriptor("PidLidEmail1EmailAddress", 0x8083L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_1_ORIGINAL_ENTRY_ID = add(new PidLidPropertyDescriptor("PidLidEmail1OriginalEntryId", 0x8085L, 0x0102, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_2_ADDRESS_TYPE = add(new PidLidPropertyDescriptor("PidLidEmail2AddressType", 0x8092L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_2_DISPLAY_NAME = add(new PidLidPropertyDescriptor("PidLidEmail2DisplayName", 0x8090L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_2_EMAIL_ADDRESS = add(new PidLidPropertyDescriptor("PidLidEmail2EmailAddress", 0x8093L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_2_ORIGINAL_ENTRY_ID = add(new PidLidPropertyDescriptor("PidLidEmail2OriginalEntryId", 0x8095L, 0x0102, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_3_ADDRESS_TYPE = add(new PidLidPropertyDescriptor("PidLidEmail3AddressType", 0x80A2L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_3_DISPLAY_NAME = add(new PidLidPropertyDescriptor("PidLidEmail3DisplayName", 0x80A0L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_3_EMAIL_ADDRESS = add(new PidLidPropertyDescriptor("PidLidEmail3EmailAddress", 0x80A3L, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor EMAIL_3_ORIGINAL_ENTRY_ID = add(new PidLidPropertyDescriptor("PidLidEmail3OriginalEntryId", 0x80A5L, 0x0102, ADDRESS));
    static final PidLidPropertyDescriptor FILE_UNDER_ID = add(new PidLidPropertyDescriptor("PidLidFileUnderId", 0x8006L, 0x0003, ADDRESS));
    static final PidLidPropertyDescriptor FLAG_REQUEST = add(new PidLidPropertyDescriptor("PidLidFlagRequest", 0x8530L, 0x001f, COMMON));
    /**
     * FLAG_STATUS is a tagged property, while the neighbouring FLAG_REQUEST and FLAG_STRING are
     * named ones in COMMON. A find for the common set therefore returns those two but never this
     * one.
     */
    static final PidTagPropertyDescriptor FLAG_STATUS = add(new PidTagPropertyDescriptor("PidTagFlagStatus", 0x1090, 0x0003));
    static final PidLidPropertyDescriptor FLAG_STRING = add(new PidLidPropertyDescriptor("PidLidFlagString", 0x85C0L, 0x0003, COMMON));
    static final PidTagPropertyDescriptor FLAT_URL_NAME = add(new PidTagPropertyDescriptor("PidTagFlatUrlName", 0x670E, 0x001f));
    static final PidLidPropertyDescriptor FREE_BUSY_LOCATION = add(new PidLidPropertyDescriptor("PidLidFreeBusyLocation", 0x80D8L, 0x001f, ADDRESS));
    static final PidTagPropertyDescriptor FTP_SITE = add(new PidTagPropertyDescriptor("PidTagFtpSite", 0x3A4C, 0x001f));
    static final PidTagPropertyDescriptor GENDER = add(new PidTagPropertyDescriptor("PidTagGender", 0x3A4D, 0x0002));
    static final PidTagPropertyDescriptor GENERATION = add(new PidTagPropertyDescriptor("PidTagGeneration", 0x3A05, 0x001f));
    static final PidTagPropertyDescriptor GIVEN_NAME = add(new PidTagPropertyDescriptor("PidTagGivenName", 0x3A06, 0x001f));
    /**
     * GLOBAL_OBJECT_ID is the only entry declared with the MEETING set, so a find for that set
     * returns a one-element array.
     */
    static final PidLidPropertyDescriptor GLOBAL_OBJECT_ID = add(new PidLidPropertyDescriptor("PidLidGlobalObjectId", 0x0003L, 0x0102, MEETING));
    static final PidTagPropertyDescriptor HOME_2_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagHome2TelephoneNumber", 0x3A2F, 0x001f));
    /**
     * Home and other postal addresses are split across kinds. The full address and the country
     * code are PidLid entries in ADDRESS, while city, country, postal code, post office box, state
     * and street are PidTag entries, so a find for ADDRESS returns only the former.
     */
    static final PidLidPropertyDescriptor HOME_ADDRESS = add(new PidLidPropertyDescriptor("PidLidHomeAddress", 0x801AL, 0x001f, ADDRESS));
    static final PidTagPropertyDescriptor HOME_ADDRESS_CITY = add(new PidTagPropertyDescriptor("PidTagHomeAddressCity", 0x3A59, 0x001f));
    static final PidTagPropertyDescriptor HOME_ADDRESS_COUNTRY = add(new PidTagPropertyDescriptor("PidTagHomeAddressCountry", 0x3A5A, 0x001f));
    static final PidLidPropertyDescriptor HOME_ADDRESS_COUNTRY_CODE = add(new PidLidPropertyDescriptor("PidLidHomeAddressCountryCode", 0x80DAL, 0x001f, ADDRESS));
    static final PidTagPropertyDescriptor HOME_ADDRESS_POSTAL_CODE = add(new PidTagPropertyDescriptor("PidTagHomeAddressPostalCode", 0x3A5B, 0x001f));
    static final PidTagPropertyDescriptor HOME_ADDRESS_POST_OFFICE_BOX = add(new PidTagPropertyDescriptor("PidTagHomeAddressPostOfficeBox", 0x3A5E, 0x001f));
    static final PidTagPropertyDescriptor HOME_ADDRESS_STATE_OR_PROVINCE = add(new PidTagPropertyDescriptor("PidTagHomeAddressStateOrProvince", 0x3A5C, 0x001f));
    static final PidTagPropertyDescriptor HOME_ADDRESS_STREET = add(new PidTagPropertyDescriptor("PidTagHomeAddressStreet", 0x3A5D, 0x001f));
    static final PidTagPropertyDescriptor HOME_FAX_NUMBER = add(new PidTagPropertyDescriptor("PidTagHomeFaxNumber", 0x3A25, 0x001f));
    static final PidTagPropertyDescriptor HOME_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagHomeTelephoneNumber", 0x3A09, 0x001f));
    static final PidTagPropertyDescriptor IMPORTANCE = add(new PidTagPropertyDescriptor("PidTagImportance", 0x0017, 0x0003));
    static final PidTagPropertyDescriptor INITIALS = add(new PidTagPropertyDescriptor("PidTagInitials", 0x3A0A, 0x001f));
    static final PidLidPropertyDescriptor INTENDED_BUSY_STATUS = add(new PidLidPropertyDescriptor("PidLidIntendedBusyStatus", 0x8224L, 0x0003, APPOINTMENT));
    static final PidTagPropertyDescriptor INTERNET_MESSAGE_ID = add(new PidTagPropertyDescriptor("PidTagInternetMessageId", 0x1035, 0x001f));
    static final PidTagPropertyDescriptor ISDN_NUMBER = add(new PidTagPropertyDescriptor("PidTagIsdnNumber", 0x3A2D, 0x001f));
    /**
     * KEYWORDS has a bare name where the calendar entries use urn:schemas:calendar names. It is
     * the last PidName entry declared, so it ends any find result for their set.
     */
    static final PidNamePropertyDescriptor KEYWORDS = add(new PidNamePropertyDescriptor("PidNameKeywords", "Keywords", 0x101f, PUBLIC_STRINGS));
    static final PidTagPropertyDescriptor LANGUAGE = add(new PidTagPropertyDescriptor("PidTagLanguage", 0x3A0C, 0x001f));
    static final PidTagPropertyDescriptor LAST_MODIFICATION_TIME = add(new PidTagPropertyDescriptor("PidTagLastModificationTime", 0x3008, 0x0040));
    static final PidTagPropertyDescriptor LOCALITY = add(new PidTagPropertyDescriptor("PidTagLocality", 0x3A27, 0x001f));
    static final PidLidPropertyDescriptor LOCATION = add(new PidLidPropertyDescriptor("PidLidLocation", 0x8208L, 0x001f, APPOINTMENT));
    static final PidTagPropertyDescriptor MANAGER_NAME = add(new PidTagPropertyDescriptor("PidTagManagerName", 0x3A4E, 0x001f));
    static final PidTagPropertyDescriptor MESSAGE_CLASS = add(new PidTagPropertyDescriptor("PidTagMessageClass", 0x001A, 0x001f));
    static final PidTagPropertyDescriptor MESSAGE_DELIVERY_TIME = add(new PidTagPropertyDescriptor("PidTagMessageDeliveryTime", 0x0E06, 0x0040));
    static final PidTagPropertyDescriptor MESSAGE_FLAGS = add(new PidTagPropertyDescriptor("PidTagMessageFlags", 0x0E07, 0x0003));
    static final PidTagPropertyDescriptor MESSAGE_HANDLING_SYSTEM_COMMON_NAME = add(new PidTagPropertyDescriptor("PidTagMessageHandlingSystemCommonName", 0x3A0F, 0x001f));
    static final PidTagPropertyDescriptor MESSAGE_SIZE = add(new PidTagPropertyDescriptor("PidTagMessageSize", 0x0E08, 0x0003));
    static final PidTagPropertyDescriptor MIDDLE_NAME = add(new PidTagPropertyDescriptor("PidTagMiddleName", 0x3A44, 0x001f));
    static final PidLidPropertyDescriptor MILEAGE = add(new PidLidPropertyDescriptor("PidLidMileage", 0x8534L, 0x001f, COMMON));
    static final PidTagPropertyDescriptor MOBILE_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagMobileTelephoneNumber", 0x3A1C, 0x001f));
    static final PidTagPropertyDescriptor NICKNAME = add(new PidTagPropertyDescriptor("PidTagNickname", 0x3A4F, 0x001f));
    /**
     * The five NOTE entries have ids from 0x8B00 to 0x8B05, with 0x8B01 not registered, and they
     * are not declared in id order: height 0x8B03 comes before width 0x8B02. find returns them as
     * declared: color, height, width, x, y.
     */
    static final PidLidPropertyDescriptor NOTE_COLOR = add(new PidLidPropertyDescriptor("PidLidNoteColor", 0x8B00L, 0x0003, NOTE));
    static final PidLidPropertyDescriptor NOTE_HEIGHT = add(new PidLidPropertyDescriptor("PidLidNoteHeight", 0x8B03L, 0x0003, NOTE));
    static final PidLidPropertyDescriptor NOTE_WIDTH = add(new PidLidPropertyDescriptor("PidLidNoteWidth", 0x8B02L, 0x0003, NOTE));
    static final PidLidPropertyDescriptor NOTE_X = add(new PidLidPropertyDescriptor("PidLidNoteX", 0x8B04L, 0x0003, NOTE));
    static final PidLidPropertyDescriptor NOTE_Y = add(new PidLidPropertyDescriptor("PidLidNoteY", 0x8B05L, 0x0003, NOTE));
    /**
     * Code refers to this entry by the field OBJECT_URI, while the descriptor itself is named
     * PidTagUrlName. Only the descriptor's values take part in the registry; the field name plays
     * no part.
     */
    static final PidTagPropertyDescriptor OBJECT_URI = add(new PidTagPropertyDescriptor("PidTagUrlName", 0x6707, 0x001f));
    static final PidTagPropertyDescriptor OFFICE_LOCATION = add(new PidTagPropertyDescriptor("PidTagOfficeLocation", 0x3A19, 0x001f));
    static final PidTagPropertyDescriptor ORGANIZATIONAL_ID_NUMBER = add(new PidTagPropertyDescriptor("PidTagOrganizationalIdNumber", 0x3A10, 0x001f));
    static final PidTagPropertyDescriptor ORIGINAL_AUTHOR_NAME = add(new PidTagPropertyDescriptor("PidTagOriginalAuthorName", 0x004D, 0x001f));
    static final PidTagPropertyDescriptor ORIGINAL_DISPLAY_TO = add(new PidTagPropertyDescriptor("PidTagOriginalDisplayTo", 0x0074, 0x001f));
    static final PidLidPropertyDescriptor OTHER_ADDRESS = add(new PidLidPropertyDescriptor("PidLidOtherAddress", 0x801CL, 0x001f, ADDRESS));
    static final PidTagPropertyDescriptor OTHER_ADDRESS_CITY = add(new PidTagPropertyDescriptor("PidTagOtherAddressCity", 0x3A5F, 0x001f));
    static final PidTagPropertyDescriptor OTHER_ADDRESS_COUNTRY = add(new PidTagPropertyDescriptor("PidTagOtherAddressCountry", 0x3A60, 0x001f));
    static final PidLidPropertyDescriptor OTHER_ADDRESS_COUNTRY_CODE = add(new PidLidPropertyDescriptor("PidLidOtherAddressCountryCode", 0x80DCL, 0x001f, ADDRESS));
    static final PidTagPropertyDescriptor OTHER_ADDRESS_POSTAL_CODE = add(new PidTagPropertyDescriptor("PidTagOtherAddressPostalCode", 0x3A61, 0x001f));
    static final PidTagPropertyDescriptor OTHER_ADDRESS_POST_OFFICE_BOX = add(new PidTagPropertyDescriptor("PidTagOtherAddressPostOfficeBox", 0x3A64, 0x001f));
    static final PidTagPropertyDescriptor OTHER_ADDRESS_STATE_OR_PROVINCE = add(new PidTagPropertyDescriptor("PidTagOtherAddressStateOrProvince", 0x3A62, 0x001f));
    static final PidTagPropertyDescriptor OTHER_ADDRESS_STREET = add(new PidTagPropertyDescriptor("PidTagOtherAddressStreet", 0x3A63, 0x001f));
    static final PidTagPropertyDescriptor OTHER_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagOtherTelephoneNumber", 0x3A1F, 0x001f));
    static final PidTagPropertyDescriptor PAGER_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagPagerTelephoneNumber", 0x3A21, 0x001f));
    /**
     * PERCENT_COMPLETE sits alphabetically among contact fields but belongs to the TASK set. It is
     * returned with the task entries from TASK_ACTUAL_EFFORT on, and ahead of them because it is
     * declared first.
     */
    static final PidLidPropertyDescriptor PERCENT_COMPLETE = add(new PidLidPropertyDescriptor("PidLidPercentComplete", 0x8102L, 0x0005, TASK));
    static final PidTagPropertyDescriptor PERSONAL_HOME_PAGE = add(new PidTagPropertyDescriptor("PidTagPersonalHomePage", 0x3A50, 0x001f));
    static final PidTagPropertyDescriptor POSTAL_ADDRESS = add(new PidTagPropertyDescriptor("PidTagPostalAddress", 0x3A15, 0x001f));
    static final PidLidPropertyDescriptor POSTAL_ADDRESS_ID = add(new PidLidPropertyDescriptor("PidLidPostalAddressId", 0x8022L, 0x0003, ADDRESS));
    static final PidTagPropertyDescriptor POSTAL_CODE = add(new PidTagPropertyDescriptor("PidTagPostalCode", 0x3A2A, 0x001f));
    static final PidTagPropertyDescriptor POST_OFFICE_BOX = add(new PidTagPropertyDescriptor("PidTagPostOfficeBox", 0x3A2B, 0x001f));
    static final PidTagPropertyDescriptor PRIMARY_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagPrimaryTelephoneNumber", 0x3A1A, 0x001f));
    static final PidTagPropertyDescriptor PRIORITY = add(new PidTagPropertyDescriptor("PidTagPriority", 0x0026, 0x0003));
    static final PidTagPropertyDescriptor PROFESSION = add(new PidTagPropertyDescriptor("PidTagProfession", 0x3A46, 0x001f));
    static final PidTagPropertyDescriptor RADIO_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagRadioTelephoneNumber", 0x3A1D, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_BY_ADDRESS_TYPE = add(new PidTagPropertyDescriptor("PidTagReceivedByAddressType", 0x0075, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_BY_EMAIL_ADDRESS = add(new PidTagPropertyDescriptor("PidTagReceivedByEmailAddress", 0x0076, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_BY_ENTRY_ID = add(new PidTagPropertyDescriptor("PidTagReceivedByEntryId", 0x003F, 0x0102));
    static final PidTagPropertyDescriptor RECEIVED_BY_NAME = add(new PidTagPropertyDescriptor("PidTagReceivedByName", 0x0040, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_BY_SMTP_ADDRESS = add(new PidTagPropertyDescriptor("PidTagReceivedBySmtpAddress", 0x5D07, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_ADDRESS_TYPE = add(new PidTagPropertyDescriptor("PidTagReceivedRepresentingAddressType", 0x0077, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_EMAIL_ADDRESS = add(new PidTagPropertyDescriptor("PidTagReceivedRepresentingEmailAddress", 0x0078, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_ENTRY_ID = add(new PidTagPropertyDescriptor("PidTagReceivedRepresentingEntryId", 0x0043, 0x0102));
    static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_NAME = add(new PidTagPropertyDescriptor("PidTagReceivedRepresentingName", 0x0044, 0x001f));
    static final PidTagPropertyDescriptor RECEIVED_REPRESENTING_SMTP_ADDRESS = add(new PidTagPropertyDescriptor("PidTagReceivedRepresentingSmtpAddress", 0x5D08, 0x001f));
    /**
     * A find for the appointment set returns, after the two appointment times, BUSY_STATUS,
     * INTENDED_BUSY_STATUS, LOCATION, RECURRENCE_PATTERN, RECURRING, RESPONSE_STATUS and
     * TIME_ZONE_DESCRIPTION, following declaration order.
     */
    static final PidLidPropertyDescriptor RECURRENCE_PATTERN = add(new PidLidPropertyDescriptor("PidLidRecurrencePattern", 0x8232L, 0x001f, APPOINTMENT));
    static final PidLidPropertyDescriptor RECURRING = add(new PidLidPropertyDescriptor("PidLidRecurring", 0x8223L, 0x000b, APPOINTMENT));
    /**
     * The three reminder entries are in COMMON, not APPOINTMENT or TASK. A caller wanting them
     * together with appointment entries must pass both sets to find, and each descriptor still
     * comes back only once.
     */
    static final PidLidPropertyDescriptor REMINDER_DELTA = add(new PidLidPropertyDescriptor("PidLidReminderDelta", 0x8501L, 0x0003, COMMON));
    static final PidLidPropertyDescriptor REMINDER_SET = add(new PidLidPropertyDescriptor("PidLidReminderSet", 0x8503L, 0x000b, COMMON));
    static final PidLidPropertyDescriptor REMINDER_TIME = add(new PidLidPropertyDescriptor("PidLidReminderTime", 0x8502L, 0x0040, COMMON));
    static final PidTagPropertyDescriptor REPLY_RECIPIENT_ENTRIES = add(new PidTagPropertyDescriptor("PidTagReplyRecipientEntries", 0x004F, 0x0102));
    static final PidTagPropertyDescriptor REPLY_RECIPIENT_NAMES = add(new PidTagPropertyDescriptor("PidTagReplyRecipientNames", 0x0050, 0x001f));
    static final PidTagPropertyDescriptor REPLY_TIME = add(new PidTagPropertyDescriptor("PidTagReplyTime", 0x0030, 0x0040));
    static final PidTagPropertyDescriptor RESPONSE_REQUESTED = add(new PidTagPropertyDescriptor("PidTagResponseRequested", 0x0063, 0x000b));
    static final PidLidPropertyDescriptor RESPONSE_STATUS = add(new PidLidPropertyDescriptor("PidLidResponseStatus", 0x8218L, 0x0003, APPOINTMENT));
    static final PidTagPropertyDescriptor SENDER_ADDRESS_TYPE = add(new PidTagPropertyDescriptor("PidTagSenderAddressType", 0x0C1E, 0x001f));
    static final PidTagPropertyDescriptor SENDER_EMAIL_ADDRESS = add(new PidTagPropertyDescriptor("PidTagSenderEmailAddress", 0x0C1F, 0x001f));
    static final PidTagPropertyDescriptor SENDER_ENTRY_ID = add(new PidTagPropertyDescriptor("PidTagSenderEntryId", 0x0C19, 0x0102));
    static final PidTagPropertyDescriptor SENDER_NAME = add(new PidTagPropertyDescriptor("PidTagSenderName", 0x0C1A, 0x001f));
    static final PidTagPropertyDescriptor SENDER_SMTP_ADDRESS = add(new PidTagPropertyDescriptor("PidTagSenderSmtpAddress", 0x5D01, 0x001f));
    static final PidTagPropertyDescriptor SENT_REPRESENTING_ADDRESS_TYPE = add(new PidTagPropertyDescriptor("PidTagSentRepresentingAddressType", 0x0064, 0x001f));
    static final PidTagPropertyDescriptor SENT_REPRESENTING_EMAIL_ADDRESS = add(new PidTagPropertyDescriptor("PidTagSentRepresentingEmailAddress", 0x0065, 0x001f));
    static final PidTagPropertyDescriptor SENT_REPRESENTING_ENTRY_ID = add(new PidTagPropertyDescriptor("PidTagSentRepresentingEntryId", 0x0041, 0x0102));
    static final PidTagPropertyDescriptor SENT_REPRESENTING_NAME = add(new PidTagPropertyDescriptor("PidTagSentRepresentingName", 0x0042, 0x001f));
    static final PidTagPropertyDescriptor SENT_REPRESENTING_SMTP_ADDRESS = add(new PidTagPropertyDescriptor("PidTagSentRepresentingSmtpAddress", 0x5D02, 0x001f));
    static final PidTagPropertyDescriptor SPOUSE_NAME = add(new PidTagPropertyDescriptor("PidTagSpouseName", 0x3A48, 0x001f));
    static final PidTagPropertyDescriptor STATE_OR_PROVINCE = add(new PidTagPropertyDescriptor("PidTagStateOrProvince", 0x3A28, 0x001f));
    static final PidTagPropertyDescriptor STREET_ADDRESS = add(new PidTagPropertyDescriptor("PidTagStreetAddress", 0x3A29, 0x001f));
    static final PidTagPropertyDescriptor SURNAME = add(new PidTagPropertyDescriptor("PidTagSurname", 0x3A11, 0x001f));
    static final PidTagPropertyDescriptor SWAPPED_TO_DO_DATA = add(new PidTagPropertyDescriptor("PidTagSwappedToDoData", 0x0E2D, 0x0102));
    /**
     * Unlike the other PidTag fields, this one keeps a TAG_ prefix. Only the descriptor, named
     * PidTagSubject, matters to the registry.
     */
    static final PidTagPropertyDescriptor TAG_SUBJECT = add(new PidTagPropertyDescriptor("PidTagSubject", 0x0037, 0x001f));
    /**
     * The task entries have ids between 0x8101 and 0x8111 but are declared alphabetically, not by
     * id. For example, TASK_STATUS at 0x8101 comes last.
     */
    static final PidLidPropertyDescriptor TASK_ACTUAL_EFFORT = add(new PidLidPropertyDescriptor("PidLidTaskActualEffort", 0x8110L, 0x0003, TASK));
    static final PidLidPropertyDescriptor TASK_DATE_COMPLETED = add(new PidLidPropertyDescriptor("PidLidTaskDateCompleted", 0x810FL, 0x0040, TASK));
    static final PidLidPropertyDescriptor TASK_DUE_DATE = add(new PidLidPropertyDescriptor("PidLidTaskDueDate", 0x8105L, 0x0040, TASK));
    static final PidLidPropertyDescriptor TASK_ESTIMATED_EFFORT = add(new PidLidPropertyDescriptor("PidLidTaskEstimatedEffort", 0x8111L, 0x0003, TASK));
    static final PidLidPropertyDescriptor TASK_START_DATE = add(new PidLidPropertyDescriptor("PidLidTaskStartDate", 0x8104L, 0x0040, TASK));
    static final PidLidPropertyDescriptor TASK_STATUS = add(new PidLidPropertyDescriptor("PidLidTaskStatus", 0x8101L, 0x0003, TASK));
    static final PidTagPropertyDescriptor TELECOMMUNICATIONS_DEVICE_FOR_DEAF_TELEPHONE_NUMBER = add(new PidTagPropertyDescriptor("PidTagTelecommunicationsDeviceForDeafTelephoneNumber", 0x3A4B, 0x001f));
    static final PidTagPropertyDescriptor TELEX_NUMBER = add(new PidTagPropertyDescriptor("PidTagTelexNumber", 0x3A2C, 0x001f));
    static final PidLidPropertyDescriptor TIME_ZONE_DESCRIPTION = add(new PidLidPropertyDescriptor("PidLidTimeZoneDescription", 0x8234L, 0x001f, APPOINTMENT));
    static final PidTagPropertyDescriptor TITLE = add(new PidTagPropertyDescriptor("PidTagTitle", 0x3A17, 0x001f));
    static final PidTagPropertyDescriptor TO_DO_ITEM_FLAGS = add(new PidTagPropertyDescriptor("PidTagToDoItemFlags", 0x0E2B, 0x0003));
    static final PidTagPropertyDescriptor TRANSPORT_MESSAGE_HEADERS = add(new PidTagPropertyDescriptor("PidTagTransportMessageHeaders", 0x007D, 0x001f));
    static final PidTagPropertyDescriptor USER_CERTIFICATE = add(new PidTagPropertyDescriptor("PidTagUserCertificate", 0x3A22, 0x0102));
    /**
     * The last COMMON entry declared, so it closes any find result for that set.
     */
    static final PidLidPropertyDescriptor VERB_STREAM = add(new PidLidPropertyDescriptor("PidLidVerbStream", 0x8520L, 0x0102, COMMON));
    static final PidTagPropertyDescriptor WEDDING_ANNIVERSARY = add(new PidTagPropertyDescriptor("PidTagWeddingAnniversary", 0x3A41, 0x0040));
    static final PidLidPropertyDescriptor WORK_ADDRESS = add(new PidLidPropertyDescriptor("PidLidWorkAddress", 0x801BL, 0x001f, ADDRESS));
    static final PidLidPropertyDescriptor WORK_ADDRESS_COUNTRY_CODE = add(new PidLidPropertyDescriptor("PidLidWorkAddressCountryCode", 0x80DBL, 0x001f, ADDRESS));
    /**
     * The final registration. Once this initializer runs, all is complete, and every later call to
     * find or findOrGetCurrent sees the full list.
     */
    static final PidLidPropertyDescriptor WORK_ADDRESS_POST_OFFICE_BOX = add(new PidLidPropertyDescriptor("PidLidWorkAddressPostOfficeBox", 0x804AL, 0x001f, ADDRESS));
}
