/*
 * Converts one appointment between an Appointment object, a parsed calendar MessageItem of
 * components, a MAPI calendar message and an XML element read through an XmlNodeReader. Each
 * constructor records its source in sourceKind. The getters getCalendar, getAppointment,
 * getMapiCalendar and getMapiMessage switch on that value and convert again on every call instead
 * of caching a result. Reading goes through convertFromCalendar, which picks one event component,
 * resolves its start and end time zones and copies its attendees, recurrence, statuses, reminders
 * and attachments onto a new Appointment. Writing goes the other way through convertToCalendar and
 * buildTimeZoneComponent. Element, attribute and status names are matched by their position in the
 * shared typeMap, so every switch's case numbers depend on that list's order.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Int32Helper;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotImplementedException;

/**
 * Each instance is built for one source. Fields the chosen constructor does not set keep their
 * defaults, and the getters use sourceKind to know which fields are filled.
 */
class AppointmentConverter {
    static final String DEFAULT_TEXT = ResourceStringDecoder.decode(new byte[]{});
    /**
     * Replaced only by a non-empty constructor argument. convertToCalendar writes it into the
     * calendar header as the product id property.
     */
    private String productId = ResourceStringDecoder.decode(new byte[]{});
    /**
     * Written as the event's sequence property by convertToCalendar. Only the Appointment
     * constructor sets it, so every other source leaves it at 0.
     */
    private int sequence;
    /**
     * When set, convertFromCalendar takes its time zone components from here instead of reading
     * them from the calendar.
     */
    private ItemCollection events;
    /**
     * When set, convertFromCalendar takes its event components from here. When null, they are read
     * from the calendar by name.
     */
    private ItemCollection alternateEvents;
    /**
     * Method code. When loading, 0 means the method is read from the calendar itself. When
     * writing, it goes through AppointmentMethod.fromCode, with Request used if no method matches.
     */
    private int sourceFormat = 0;
    /**
     * When non-null, this overrides the event index in loadOptions; only the collection
     * constructor sets it.
     */
    private Integer eventIndex = null;
    protected MapiCalendar mapiCalendar;
    /**
     * 0 means an Appointment source, 3 a calendar or component collections, 4 an XML reader, and 2
     * is served from mapiCalendar. 1 makes every getter throw.
     */
    protected int sourceKind;
    protected Appointment appointment;
    protected MessageItem calendar;
    /**
     * A constructor may replace this with null; convertFromCalendar then substitutes a default and
     * stores it back.
     */
    protected AppointmentLoadOptions loadOptions = new AppointmentLoadOptions();
    /**
     * Read only by buildMapiMessage, so it matters only when sourceKind is 4.
     */
    protected XmlNodeReader reader = null;

    public AppointmentConverter() {
    }

    /**
     * The reader must already sit on the root element, because buildMapiMessage checks for depth 0
     * without advancing to it first.
     */
    public AppointmentConverter(XmlNodeReader reader) {
        sourceKind = 4;
        this.reader = reader;
    }


    /**
     * A null or empty productId keeps the default product id.
     */
    public AppointmentConverter(Appointment appointment, int sourceFormat, int sequence, String productId) {
        sourceKind = 0;
        if (!StringHelper.isNullOrEmpty(productId)) {
            this.productId = productId;
        }

        this.appointment = appointment;
        this.sourceFormat = sourceFormat;
        this.sequence = sequence;
    }

    /**
     * The calendar is kept as given, so getCalendar returns this same object and changes made
     * through it stay visible.
     */
    public AppointmentConverter(MessageItem calendar, AppointmentLoadOptions loadOptions) {
        sourceKind = 3;
        this.calendar = calendar;
        this.loadOptions = loadOptions;
    }

    /**
     * calendar stays null, so convertFromCalendar takes everything from the two collections and
     * uses sourceFormat as the method code. The sequence argument becomes the event index, not the
     * sequence field.
     */
    public AppointmentConverter(ItemCollection events, ItemCollection alternateEvents, int sourceFormat, int sequence, AppointmentLoadOptions loadOptions) {
        sourceKind = 3;
        this.events = events;
        this.alternateEvents = alternateEvents;
        this.sourceFormat = sourceFormat;
        this.loadOptions = loadOptions;
        this.eventIndex = sequence;
    }

    /**
     * Tries the pattern subtypes in a fixed order: daily, weekly, monthly, then yearly. The first
     * match is converted to a rule. A null pattern or any other subclass gives null, and
     * convertToCalendar then writes no recurrence rule.
     */
    static RecurrenceRuleProperty toRecurrence(RecurrencePattern pattern) {
        if (pattern != null) {
            DailyRecurrencePattern d = IntegerFormatter.tryCast(pattern, DailyRecurrencePattern.class);
            if (d != null) {
                return RecurrencePattern.toDailyRule(d);
            }
            WeeklyRecurrencePattern w = IntegerFormatter.tryCast(pattern, WeeklyRecurrencePattern.class);
            if (w != null) {
                return RecurrencePattern.toWeeklyRule(w);
            }

            MonthlyRecurrencePattern m = IntegerFormatter.tryCast(pattern, MonthlyRecurrencePattern.class);
            if (m != null) {
                return RecurrencePattern.toMonthlyRule(m);
            }
            YearlyRecurrencePattern y = IntegerFormatter.tryCast(pattern, YearlyRecurrencePattern.class);
            if (y != null) {
                return RecurrencePattern.toYearlyRule(y);
            }
            return null;
        }
        return null;
    }

    /**
     * Case 0 builds a fresh MessageItem from the appointment on every call. Case 3 returns the
     * stored calendar object itself. Case 4 is not handled here and falls to the range exception.
     */
    MessageItem getCalendar() {
        switch (sourceKind) {
            case 0:
                return getAppointmentSource();

            case 1:
                throw new NotImplementedException();

            case 2:
                return getMapiCalendarSource();

            case 3:
                return calendar;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(sourceKind));
        }
    }

    /**
     * Case 0 returns the stored object unchanged, while cases 2 and 3 build a new Appointment on
     * each call. Callers of those cases therefore get separate objects from repeated calls.
     */
    Appointment getAppointment() {
        switch (sourceKind) {
            case 0:
                return appointment;

            case 1:
                throw new NotImplementedException();

            case 2:
                return loadAppointmentFromMapi();

            case 3:
                return loadAppointment();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(sourceKind));
        }
    }

    /**
     * Case 4 builds a MapiMessage from the XML and casts the item returned by toMapiMessageItem to
     * MapiCalendar.
     */
    MapiCalendar getMapiCalendar() {
        switch (sourceKind) {
            case 0:
                return createMapiCalendar();

            case 1:
                throw new NotImplementedException();

            case 2:
                return mapiCalendar;

            case 3:
                return createMapiCalendarFromCalendar();

            case 4:
                return (MapiCalendar) buildMapiMessage().toMapiMessageItem();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(sourceKind));
        }
    }

    /**
     * Only the XML source can give a plain MapiMessage. Every other sourceKind throws
     * NotImplementedException.
     */
    MapiMessage getMapiMessage() {
        switch (sourceKind) {
            case 4:
                return buildMapiMessage();
            default:
                throw new NotImplementedException();
        }

    }

    /**
     * Returns null instead of throwing when there is no reader, or when the reader is not on the
     * expected root element. Otherwise it consumes the reader up to the end of that element.
     */
    private MapiMessage buildMapiMessage() {
        if (reader == null) {
            return null;
        }

        // Node type 1 is an element. Depth 0 together with the local-name check makes sure the
        // reader is on the root element before any content is consumed.
        if (reader.getNodeType() != 1
                || reader.getDepth() != 0
                || !ResourceStringDecoder.decode(new byte[]{}).equals(reader.getLocalName())) {
            return null;
        }

        // The message class is set before any field, so the resulting message is typed even when
        // the XML holds no recognised elements.
        MapiMessage msg = new MapiMessage(1);
        msg.setProperty(KnownPropertyList.MESSAGE_CLASS, ResourceStringDecoder.decode(new byte[]{}));

        // Reads until the stream ends or the depth drops back to 0, which is the end of the root
        // element. Elements at any inner depth are looked up by local name. A name whose typeMap
        // index has no case below is skipped without error.
        while (reader.read() && reader.getDepth() > 0) {
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (typeMap.indexOf(reader.getLocalName())) {
                case 5:
                {
                    // The start and end values are each written to two properties, so the
                    // whole-appointment and common time properties always agree.
                    DateTime value = PropertyValueReader.getDateTimeValue(reader).Clone();

                    msg.setProperty(KnownPropertyList.APPOINTMENT_END_WHOLE, value.Clone());
                    msg.setProperty(KnownPropertyList.COMMON_END, value.Clone());
                    break;
                }
                case 7:
                {
                    msg.setProperty(KnownPropertyList.TIME_ZONE_DESCRIPTION, PropertyValueReader.getStringValue(reader));
                    break;
                }
                case 9:
                {
                    DateTime value = PropertyValueReader.getDateTimeValue(reader).Clone();

                    // MinValue is taken to mean no value, so the property is left unset instead of
                    // being stored as that minimum.
                    if (DateTime.op_Inequality(value, DateTime.MinValue)) {
                        msg.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, value.Clone());
                    }
                    break;
                }
                case 10:
                {
                    // The value is read as an int and boxed, because setProperty takes an Object.
                    msg.setProperty(KnownPropertyList.REMINDER_DELTA, Integer.valueOf(PropertyValueReader.getIntValue(reader)));
                    break;
                }
                case 11:
                {
                    DateTime value = PropertyValueReader.getDateTimeValue(reader).Clone();
                    msg.setProperty(KnownPropertyList.APPOINTMENT_START_WHOLE, value.Clone());
                    msg.setProperty(KnownPropertyList.COMMON_START, value.Clone());
                    break;
                }
                case 13:
                {
                    msg.setProperty(KnownPropertyList.TAG_SUBJECT, PropertyValueReader.getStringValue(reader));
                    break;
                }
                case 15:
                {
                    msg.setProperty(KnownPropertyList.CALENDAR_UID, PropertyValueReader.getStringValue(reader));
                    break;
                }
                case 18:
                {
                    msg.setProperty(KnownPropertyList.REMINDER_SET, Boolean.valueOf(PropertyValueReader.getBooleanValue(reader)));
                    break;
                }
                case 23:
                {
                    msg.setProperty(KnownPropertyList.RECURRING, Boolean.valueOf(PropertyValueReader.getBooleanValue(reader)));
                    break;
                }
                case 25:
                {
                    msg.setProperty(KnownPropertyList.LOCATION, PropertyValueReader.getStringValue(reader));
                    break;
                }
                case 29:
                {
                    // readRecipients consumes the recipient child nodes itself. The outer loop
                    // then resumes reading after them.
                    readRecipients(reader, msg);
                    break;
                }
                case 30:
                {
                    // The text is stored as the body with format code 1.
                    msg.setBodyContent(PropertyValueReader.getStringValue(reader), 1);
                    break;
                }
            }
        }

        return msg;
    }

    /**
     * Consumes nodes only while they sit at depth 2. The first node at another depth ends the
     * loop, and that node has already been read. Elements without attributes are skipped, so a
     * recipient needs at least one attribute to be added.
     */
    private void readRecipients(XmlNodeReader reader, MapiMessage message) {
        while (reader.read()
                && reader.getDepth() == 2) {
            if (reader.getNodeType() != 1
                    || reader.getAttributeCount() <= 0) {
                continue;
            }
            // Holds a default recipient type. A type attribute whose value has typeMap index 31
            // replaces it with another fixed string, and any other type value clears it to empty.
            String fName = ResourceStringDecoder.decode(new byte[]{});
            String value = null;
            String cn = null;

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{}))) {
                switch (typeMap.indexOf(reader.getValue())) {
                    case 31:
                        fName = ResourceStringDecoder.decode(new byte[]{});
                        break;
                    default:
                        fName = "";
                        break;
                }
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{}))) {
                value = reader.getValue();
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{}))) {
                cn = reader.getValue();
            }

            // The display name stands in for a missing address. For example, a cn of "Room 1" with
            // no value attribute gives both name and address as "Room 1".
            if (cn != null && StringHelper.isNullOrEmpty(value)) {
                value = cn;
            }

            // The row index is the current recipient count, so recipients are numbered 0, 1, 2 in
            // the order they are read.
            MapiRecipient recipient = new MapiRecipient(cn, fName, value, -1, message.getRecipients().size(), 1, message.getCodePage());

            message.getRecipients().addMapiRecipient(recipient);
        }

    }

    /**
     * Converts the stored calendar. With the collection constructor that calendar is null, and the
     * collections supply everything.
     */
    protected final Appointment loadAppointment() {
        return convertFromCalendar(calendar);
    }

    /**
     * Goes through the calendar form first. It then stores the appointment's EWS identifier under
     * OBJECT_URI, which loadAppointmentFromMapi reads back into the ObjectIdentifier.
     */
    private MapiCalendar createMapiCalendar() {
        MapiMessage mapiMessage = MapiMessage.fromCalendarItem(getAppointmentSource(), 1, StringHelper.EMPTY);
        mapiMessage.setProperty(KnownPropertyList.OBJECT_URI, appointment.getObjectIdentifier().getEWSId());
        return new MapiCalendar(mapiMessage);
    }

    private MapiCalendar createMapiCalendarFromCalendar() {
        // Unlike createMapiCalendar, no OBJECT_URI is set, because a calendar source carries no
        // object identifier.
        MapiMessage mapiMessage = MapiMessage.fromCalendarItem(calendar, 1, StringHelper.EMPTY);
        return new MapiCalendar(mapiMessage);
    }

    private Appointment loadAppointmentFromMapi() {
        // The MAPI calendar is turned into calendar components first, so it goes through the same
        // convertFromCalendar path as a calendar source.
        Appointment app = convertFromCalendar(mapiCalendar.toCalendar());
        MapiProperty property = mapiCalendar.getProperties().get_Item(KnownPropertyList.OBJECT_URI.getTag());
        if (property != null) {
            app.getObjectIdentifier().setEwsId((String) property.getValue());
        }
        return app;
    }

    /**
     * A null header gives a default DateTime. A UTC-flagged value gets kind 1. A value with a time
     * zone context that is not UTC is marked kind 2 and moved to universal time through the zone
     * found by the context's name. For example, 10:00 in a zone at +02:00 becomes 08:00.
     */
    private DateTime toDateTime(DateOrAddressHeader date) {
        DateTime dt = new DateTime();

        if (date != null) {
            date.getValue2().getDate().CloneTo(dt);
            if (date.isUtc()) {
                DateTime.specifyKind(dt.Clone(), 1).CloneTo(dt);
            }
            if (date.getContext() != null && dt.getKind() != 1) {
                DateTime.specifyKind(dt.Clone(), 2).CloneTo(dt);
                com.aspose.email.TimeZoneResolver.findZoneByName(date.getContext().getName()).toUniversalTime(dt.Clone()).CloneTo(dt);
            }
        } else {
            dt = new DateTime();
        }

        return dt;
    }

    /**
     * Builds one Appointment from the event component at the target index. A null calendar is
     * allowed only when the events and alternateEvents fields supply the components. Any unknown
     * busy, intended-status, transparency or status value throws instead of being ignored.
     */
    private Appointment convertFromCalendar(MessageItem calendar) {
        boolean empty = calendar == null;
        // A null option set is replaced and stored back, so the later reads of this.loadOptions
        // for the event index and the SMTP check never see null.
        AppointmentLoadOptions loadOptions = this.loadOptions;
        loadOptions = loadOptions != null ? loadOptions : new AppointmentLoadOptions();
        this.loadOptions = loadOptions;
        // The events field takes priority over the calendar as the source of time zone components.
        Iterable timeZones = this.events;

        if (timeZones == null) {
            timeZones = empty ? null : calendar.getComponentsNamed(ResourceStringDecoder.decode(new byte[]{}));
        }

        Iterable localTimeZones = timeZones;

        if (localTimeZones == null) {
            localTimeZones = new ItemCollection();
        }

        // The alternateEvents field takes priority over the calendar as the source of event
        // components.
        ItemCollection alternativeComponents = this.alternateEvents;

        if (alternativeComponents == null) {
            alternativeComponents = empty ? null : calendar.getComponentsNamed(ResourceStringDecoder.decode(new byte[]{}));
        }

        alternativeComponents = alternativeComponents != null ? alternativeComponents : new ItemCollection();

        // At least one event component is required. A calendar with none fails here, before any
        // further work is done.
        if (alternativeComponents.size() == 0) {
            throw new AsposeInvalidOperationException("Source does not contains VEvent component.");
        }

        // The index must be below the component count. For example, two events with index 2 throw
        // the exception below.
        int targetId = eventIndex != null ? eventIndex.intValue() : this.loadOptions.getEventIndex();

        if (targetId >= alternativeComponents.size()) {
            throw new AsposeInvalidOperationException("Source does not contains VEvent with index: {0}.", Integer.valueOf(targetId));
        }

        // With a calendar and sourceFormat 0, the method comes from the calendar's own line.
        // Otherwise sourceFormat is used as given.
        int source = calendar != null && sourceFormat == 0
                ? AppointmentMethod.toCode(calendar.getInnerLine())
                : sourceFormat;

        // Zones defined inside the calendar, keyed by id. They are the last lookup step for a TZID
        // value that the resolver does not know.
        Dictionary<String, TimeZoneDefinition> timeZoneRegistry = new Dictionary<String, TimeZoneDefinition>();

        for (Object component : localTimeZones) {
            TimeZoneDefinition zone = TimeZoneDefinition.fromComponent((ItemEntry) component);

            if (zone != null) {
                timeZoneRegistry.addItem(zone.getId(), zone);
            }
        }

        MessageHeader ev = (MessageHeader) alternativeComponents.get_Item(targetId);
        // An event without this value gets an empty uid. The same uid is used below to collect the
        // related exception events.
        String uid = ev.getReferences() != null ? ev.getReferences().getValue() : StringHelper.EMPTY;
        TextProperty title = ev.getSender();
        SummaryProperty description = ev.getDates();
        StringPropertyItem category = null;
        if (ev.getContentType() != null) {
            // The category text has one substring replaced before it is wrapped again with its
            // original parameters.
            String s = StringHelper.replace(ev.getContentType().getValue(), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            category = new StringPropertyItem(ev.getContentType().getParameters(), s);
        }
        StartDateProperty dtStart = ev.getEncoding();
        EndDateProperty dtEnd = (EndDateProperty) ev.getValue(ResourceStringDecoder.decode(new byte[]{}));
        DateTime dateTimeStart = ((((toDateTime(dtStart)))).Clone());
        DateTime dateTimeEnd = ((((toDateTime(dtEnd)))).Clone());
        MailAddressHolder organizer = ev.getFlags();

        if (DateTime.op_Equality(dateTimeEnd, DateTime.MinValue) && DateTime.op_Inequality(dateTimeStart, DateTime.MinValue)
                && organizer != null && organizer.getAddress() != null) {
            organizer.getAddress().offsetDate(dateTimeStart.Clone()).CloneTo(dateTimeEnd);
        }

        // With no time zone components in the source, a start whose kind is not 0 forces both
        // start and end to kind 1 (UTC), even if the end had a different kind.
        if (timeZoneRegistry.size() == 0 && dateTimeStart.getKind() != 0) {
            DateTime.specifyKind(dateTimeStart.Clone(), 1).CloneTo(dateTimeStart);
            DateTime.specifyKind(dateTimeEnd.Clone(), 1).CloneTo(dateTimeEnd);
        }

        boolean allDayAppointment = false;

        // An explicit all-day value decides the flag when it is present and non-empty. Otherwise
        // the value-type parameters of both the start and the end date must match a fixed type,
        // compared with the shared string comparison.
        BaseOption option = ev.getValue(ResourceStringDecoder.decode(new byte[]{}));

        if (option == null || StringHelper.isNullOrEmpty(option.getValue())) {
            if (dtStart != null && dtEnd != null) {
                HeaderKeys startTime = dtStart.getParameter(ResourceStringDecoder.decode(new byte[]{}));
                HeaderKeys endTime = dtEnd.getParameter(ResourceStringDecoder.decode(new byte[]{}));

                if (startTime != null && StringHelper.equalsWithComparison(startTime.getValue(), ResourceStringDecoder.decode(new byte[]{}), StringComparisonHelper.getComparison())
                        && endTime != null && StringHelper.equalsWithComparison(endTime.getValue(), ResourceStringDecoder.decode(new byte[]{}), StringComparisonHelper.getComparison())) {
                    allDayAppointment = true;
                }
            }
        } else if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toUpperInvariant(option.getValue()))) {
            allDayAppointment = true;
        }

        TimeZoneDefinition timeZoneStart = null;

        // The zone is resolved in three steps: the resolver by exact name, then by name or alias,
        // then the calendar's own registry. An unspecified kind 0 start is then marked local (kind
        // 2).
        HeaderKeys tz = dtStart != null ? dtStart.getParameter(ResourceStringDecoder.decode(new byte[]{})) : null;

        if (tz != null) {
            timeZoneStart = com.aspose.email.TimeZoneResolver.findZoneByName(tz.getValue());

            if (timeZoneStart == null) {
                timeZoneStart = com.aspose.email.TimeZoneResolver.findZoneOrAlias(tz.getValue());
            }

            if (timeZoneStart == null) {
                timeZoneStart = timeZoneRegistry.get_Item(tz.getValue());
            }

            if (dateTimeStart.getKind() == 0) {
                DateTime.specifyKind(dateTimeStart.Clone(), 2).CloneTo(dateTimeStart);
            }
        } else if (dateTimeStart.getKind() != 1) {
            timeZoneStart = com.aspose.email.TimeZoneResolver.getDefaultZone();
        }

        TimeZoneDefinition timeZoneEnd = null;

        // The end time zone follows exactly the same resolution and fallback rules as the start.
        tz = dtEnd != null ? dtEnd.getParameter(ResourceStringDecoder.decode(new byte[]{})) : null;

        if (tz != null) {
            timeZoneEnd = com.aspose.email.TimeZoneResolver.findZoneByName(tz.getValue());

            if (timeZoneEnd == null) {
                timeZoneEnd = com.aspose.email.TimeZoneResolver.findZoneOrAlias(tz.getValue());
            }

            if (timeZoneEnd == null) {
                timeZoneEnd = timeZoneRegistry.get_Item(tz.getValue());
            }

            if (dateTimeEnd.getKind() == 0) {
                DateTime.specifyKind(dateTimeEnd.Clone(), 2).CloneTo(dateTimeEnd);
            }
        } else if (dateTimeEnd.getKind() != 1) {
            timeZoneEnd = com.aspose.email.TimeZoneResolver.getDefaultZone();
        }

        // Both times are moved to UTC and then into the default zone. This holds even for values
        // that were already UTC, so the loaded appointment reports the default zone for both ends.
        if (loadOptions.getApplyLocalTZ()) {
            if (dateTimeStart.getKind() != 1) {
                DateTime.specifyKind(dateTimeStart.Clone(), 2).CloneTo(dateTimeStart);
                // without a start time zone the value is treated as local time
                DateTime startTime = dateTimeStart.Clone();

                (((timeZoneStart != null) ? timeZoneStart : TimeZoneResolver.getDefaultZone()))
                        .toUniversalTime(startTime.Clone()).CloneTo(dateTimeStart);
            }

            if (dateTimeEnd.getKind() != 1) {
                DateTime.specifyKind(dateTimeEnd.Clone(), 2).CloneTo(dateTimeEnd);
                // without an end time zone the value is treated as local time
                DateTime endTime = dateTimeEnd.Clone();

                (((timeZoneEnd != null) ? timeZoneEnd : TimeZoneResolver.getDefaultZone()))
                        .toUniversalTime(endTime.Clone()).CloneTo(dateTimeEnd);
            }

            // Both zone variables are overwritten, so the zones resolved above are dropped and the
            // default zone is stored on the appointment instead.
            timeZoneStart = timeZoneEnd = TimeZoneResolver.getDefaultZone();
            DateTime startTime = dateTimeStart.Clone();
            timeZoneStart.fromUniversalTime(startTime.Clone()).CloneTo(dateTimeStart);
            DateTime endTime = dateTimeEnd.Clone();
            timeZoneEnd.fromUniversalTime(endTime.Clone()).CloneTo(dateTimeEnd);
        }

        MailAddress mailTo = null;

        // A substring is stripped from the organizer value before the address is checked. A valid
        // address gets the CN as display name only when the CN differs. An invalid address with a
        // non-empty CN becomes a name-only address with an empty address part.
        if (ev.getRecipients() != null) {
            HeaderKeys parameterCn = ev.getRecipients().getParameter("");
            String address = StringHelper.replace(ev.getRecipients().getValue(), ResourceStringDecoder.decode(new byte[]{}), "");

            if (MapiPropertyWriter.isValidAddress(address)) {
                mailTo = parameterCn != null && !StringHelper.areEqual(parameterCn.getValue(), address)
                        ? new MailAddress(address, parameterCn.getValue())
                        : new MailAddress(address);
            } else if (parameterCn != null && !StringHelper.isNullOrEmpty(parameterCn.getValue())) {
                mailTo = new MailAddress(StringHelper.EMPTY, parameterCn.getValue(), true);
            }
        }

        Iterable attendees = ev.getConfig().filterByName(ResourceStringDecoder.decode(new byte[]{}));

        MailAddressCollection requiredPersons = new MailAddressCollection();
        MailAddressCollection optionalPersons = new MailAddressCollection();

        if (attendees != null) {
            for (Object entry : attendees) {
                BaseOption option2 = (BaseOption) entry;
                HeaderKeys parameterCN = option2.getParameter("");
                HeaderKeys person = option2.getParameter(ResourceStringDecoder.decode(new byte[]{}));
                // Two fixed substrings are removed from the attendee value before it is used as an
                // address.
                String address = StringHelper.replace(StringHelper.replace(option2.getValue(), ResourceStringDecoder.decode(new byte[]{}), ""), ResourceStringDecoder.decode(new byte[]{}), "");
                MailAddress participant;

                // When the SMTP address check is ignored, create and parse are used. Otherwise the
                // MailAddress constructors are used.
                if (this.loadOptions.getIgnoreSmtpAddressCheck()) {
                    participant = parameterCN != null && !StringHelper.areEqual(parameterCN.getValue(), address)
                            ? MailAddress.create(address, parameterCN.getValue())
                            : MailAddress.parse(address);
                } else {
                    participant = parameterCN != null && !StringHelper.areEqual(parameterCN.getValue(), address)
                            ? new MailAddress(address, parameterCN.getValue())
                            : new MailAddress(address);
                }

                // Every attendee parameter is copied onto the address. convertToCalendar writes
                // these back as they are, which keeps the attendee's role and status parameters
                // through a round trip.
                for (HeaderKeys pair : option2.getParameters().getItems()) {
                    participant.getProperties().add(pair);
                }

                // Attendees whose role parameter equals one fixed value are optional. Every other
                // attendee, including one with no role parameter, is required.
                if (person != null && ResourceStringDecoder.decode(new byte[]{}).equals(person.getValue())) {
                    optionalPersons.addMailAddress(participant);
                } else {
                    requiredPersons.addMailAddress(participant);
                }
            }
        }

        RecurrenceRuleProperty rp = IntegerFormatter.tryCast(ev.getValue(ResourceStringDecoder.decode(new byte[]{})), RecurrenceRuleProperty.class);
        // Only with a recurrence rule does the constructor taking a RecurrencePattern get used, so
        // a non-recurring appointment gets no pattern.
        Appointment appointment = rp == null
                ? new Appointment(title, description, category,
                ((((dateTimeStart)))).Clone(),
                ((((dateTimeEnd)))).Clone(), mailTo, requiredPersons, uid)
                : new Appointment(title, description, category,
                ((((dateTimeStart)))).Clone(),
                ((((dateTimeEnd)))).Clone(), mailTo, requiredPersons, uid, RecurrencePattern.fromRule(rp));

        // This flag tells convertToCalendar not to add default attendee parameters when the
        // appointment is written out again.
        appointment.loadedFromCalendar = true;

        // Collects every event component that has a non-empty id value and whose references value
        // equals uid. The chosen event itself is included when it carries such an id.
        List collection = new List();

        for (Object entry : alternativeComponents) {
            MessageHeader em = (MessageHeader) entry;
            FileHeaderField id = em.getPriority();

            if (id != null && !StringHelper.isNullOrEmpty(id.getValue())) {
                if (em.getReferences() != null && StringHelper.areEqual(em.getReferences().getValue(), uid)) {
                    collection.addItem(em);
                }
            }
        }

        appointment.exceptionEvents = collection;
        // Each date of every recurrence-date property is added to the appointment's list of extra
        // dates.
        Iterable options = ev.getConfig().filterByName(BaseOption.RECURRENCE_DATES);
        if (options != null) {
            for (Object entry : options) {
                RecurrenceDateProperty rdate = (RecurrenceDateProperty) entry;

                for (Object dateEntry : rdate.getDates()) {
                    DefaultDateTime rdateTime = (DefaultDateTime) dateEntry;
                    appointment.dates.addItem(rdateTime.getDate().Clone());
                }
            }
        }
        CategoriesProperty categoryProperty = IntegerFormatter.tryCast(ev.getValue(BaseOption.CATEGORIES), CategoriesProperty.class);

        if (categoryProperty != null) {
            for (String item : categoryProperty.getList().getItems()) {
                appointment.categoriesName.addItem(item);
            }
        }
        // A missing timestamp is stored as MinValue. convertToCalendar later replaces MinValue
        // with the current UTC time.
        TimestampProperty updated = (TimestampProperty) ev.getValue(BaseOption.TIMESTAMP);
        (updated != null ? updated.getValue2().getDate() : DateTime.MinValue).CloneTo(appointment.timestamp);
        option = ev.getValue(BaseOption.IMPORTANCE);
        // The array is seeded with the current importance, so when the value is missing no parse
        // runs and the importance stays unchanged. The raw text is kept only when parsing
        // succeeds.
        int[] result = new int[1];
        result[0] = appointment.importance;
        boolean parseSucceeded = option != null && Int32Helper.tryParse(option.getValue(), result);
        appointment.importance = result[0];
        if (parseSucceeded) {
            appointment.importanceText = option.getValue();
        }

        option = ev.getValue(BaseOption.ALT_DESCRIPTION);

        // Any non-empty alternate description switches the appointment to an HTML description.
        if (option != null && !StringHelper.isNullOrEmpty(option.getValue())) {
            appointment.setDescriptionHtml(true);
            appointment.htmlDescription = option.getValue();
        }

        // -1 means that no busy status is present. Lower-cased names at typeMap indices 32 to 35
        // map to 0 to 3, and any other text throws.
        int micBusyStatus = -1;

        option = ev.getValue(BaseOption.BUSY_STATUS);

        if (option != null && !StringHelper.isNullOrEmpty(option.getValue())) {
            switch (typeMap.indexOf(StringHelper.toLowerInvariant(option.getValue()))) {
                case 32:
                    micBusyStatus = 0;
                    break;
                case 33:
                    micBusyStatus = 1;
                    break;
                case 34:
                    micBusyStatus = 2;
                    break;
                case 35:
                    micBusyStatus = 3;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", option.getValue());
            }
        }

        appointment.setMicrosoftBusyStatus(micBusyStatus);

        // The intended status uses the same four names and the same 0 to 3 codes as the busy
        // status.
        int micIntendedBusyStatus = -1;

        option = ev.getValue(BaseOption.INTENDED_STATUS);

        if (option != null && !StringHelper.isNullOrEmpty(option.getValue())) {
            switch (typeMap.indexOf(StringHelper.toLowerInvariant(option.getValue()))) {
                case 32:
                    micIntendedBusyStatus = 0;
                    break;
                case 33:
                    micIntendedBusyStatus = 1;
                    break;
                case 34:
                    micIntendedBusyStatus = 2;
                    break;
                case 35:
                    micIntendedBusyStatus = 3;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", option.getValue());
            }
        }

        appointment.setMicrosoftIntendedStatus(micIntendedBusyStatus);

        // Index 36 maps to 2 and index 37 to 0. These are the same two codes that
        // convertToCalendar maps back to opaque and transparent.
        int transparency = -1;

        option = ev.getValue(BaseOption.TRANSPARENCY);
        if (option != null && !StringHelper.isNullOrEmpty(option.getValue())) {
            switch (typeMap.indexOf(StringHelper.toLowerInvariant(option.getValue()))) {
                case 36:
                    transparency = 2;
                    break;
                case 37:
                    transparency = 0;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", option.getValue());
            }
        }

        appointment.setTransparency(transparency);

        // Index 33, which is also one of the busy status names, maps to 1 here. Index 38 maps to 0
        // and index 39 to 2.
        int status = -1;
        option = ev.getValue(BaseOption.STATUS);

        if (option != null && !StringHelper.isNullOrEmpty(option.getValue())) {
            switch (typeMap.indexOf(StringHelper.toLowerInvariant(option.getValue()))) {
                case 33:
                    status = 1;
                    break;
                case 38:
                    status = 0;
                    break;
                case 39:
                    status = 2;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", option.getValue());
            }
        }

        appointment.setStatus(status);

        if (allDayAppointment) {
            appointment.setFlags(1);
        }
        // The optional attendee collection on the appointment is replaced only when at least one
        // optional attendee was found.
        if (optionalPersons.size() != 0) {
            appointment.optionalAttendees = optionalPersons;
        }
        // A null zone is never set, so an appointment that is UTC on both ends keeps whatever zone
        // entries it had by default.
        if (timeZoneStart != null) {
            appointment.setStartTimeZoneEntry(timeZoneStart);
        }
        if (timeZoneEnd != null) {
            appointment.setEndTimeZoneEntry(timeZoneEnd);
        }
        // The method is the code worked out earlier from either the calendar line or sourceFormat.
        appointment.method = source;

        // Each alarm subcomponent of the event becomes one reminder, kept in the same order.
        for (Object entry : ev.getHeaders()) {
            NullNode alarm = (NullNode) entry;
            appointment.getReminders().addItem(new AppointmentReminder(alarm));
        }

        // Encoded bodies that cannot be turned into an attachment are skipped.
        for (Object entry : ev.getConfig().filterByName(ResourceStringDecoder.decode(new byte[]{}))) {
            EncodedBody p = (EncodedBody) entry;
            Attachment at = p.toAttachment();
            if (at != null) {
                appointment.getAttachments().addItem(at);
            }
        }

        // A missing created or last-modified header gives a default DateTime through toDateTime.
        appointment.setCreatedDateValue(((((toDateTime(ev.getAttributes()))))).Clone());
        appointment.setLastModifiedDateValue(((((toDateTime(ev.getSubject())))).Clone()));

        return appointment;
    }

    private MessageItem getMapiCalendarSource() {
        // Each call converts the MAPI calendar again, so changes to mapiCalendar are always picked
        // up.
        return mapiCalendar.toCalendar();
    }

    private MessageItem getAppointmentSource() {
        return convertToCalendar(appointment);
    }

    /**
     * Builds one event section, then wraps it with the header section, time zone components,
     * alarms and exception events into a new MessageItem. It changes the appointment as a side
     * effect: it may assign a uid, and it adds time zone parameters to the stored exception
     * events.
     */
    private MessageItem convertToCalendar(Appointment appointment) {
        ConfigSection ev = new ConfigSection();

        // All categories go into a single categories property, and the property is written only
        // when there is at least one.
        if (appointment.categoriesName.size() > 0) {
            CategoryList categoryList = new CategoryList();

            for (String cat : appointment.categoriesName) {
                categoryList.add(cat);
            }

            ev.add(new CategoriesProperty(categoryList));
        }

        // The organizer's name parameter falls back to the address when there is no display name.
        // The value is the address put into a fixed format.
        if (appointment.getOrganizer() != null) {
            OrganizerProperty organizerProperty = new OrganizerProperty();
            String organizerName = appointment.getOrganizer().getAddress();
            if (!StringHelper.isNullOrEmpty(appointment.getOrganizer().getDisplayName()))
                organizerName = appointment.getOrganizer().getDisplayName();
            TextHeader localName = new TextHeader(organizerName);
            organizerProperty.getParameters().add(localName);
            organizerProperty.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{appointment.getOrganizer().getAddress()}));
            ev.add(organizerProperty);
        }

        ElementContext props;

        if (appointment.getAttendees() != null) {
            for (MailAddress attendee : appointment.getAttendees()) {
                props = new ElementContext();

                // Default role and status parameters are added only to attendees of an appointment
                // not read from a calendar and only when the attendee has no parameters. Loaded
                // attendees keep exactly the parameters copied from the source.
                if (!appointment.loadedFromCalendar
                        && attendee.getProperties().size() == 0) {
                    props.add(RoleKind.SECOND);
                    props.add(FlagKind.FIRST);
                    props.add(ToggleOption.ENABLED);
                }

                for (HeaderKeys header : attendee.getProperties().getItems()) {
                    props.add(header);
                }

                // addOrReplace makes sure the name parameter written is the current display name,
                // or the address when the name is empty, even if a copied parameter held an older
                // one.
                props.addOrReplace(attendee.getDisplayName().length() > 0
                        ? new TextHeader(attendee.getDisplayName())
                        : new TextHeader(attendee.getAddress()));
                ev.add(new SimpleBody(props, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{attendee.getAddress()})));
            }
        }

        if (appointment.getOptionalAttendees() != null) {
            // Optional attendees always get the same fixed role and toggle parameters, and any
            // parameters they carry are not copied.
            for (MailAddress attendee : appointment.getOptionalAttendees()) {
                props = new ElementContext();
                props.add(RoleKind.THIRD);
                props.add(ToggleOption.ENABLED);
                props.add(StringHelper.isNullOrEmpty(attendee.getDisplayName()) ? new TextHeader(attendee.getAddress()) : new TextHeader(attendee.getDisplayName()));

                ev.add(new SimpleBody(props, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{attendee.getAddress()})));
            }

        }

        ev.add(new StringPropertyItem(appointment.getDescription()));

        ev.add(new SummaryProperty(appointment.getSummary()));

        // All-day events write bare dates with no time zone parameter. Other events go through
        // applyTimeZone, which adds the zone id to non-UTC values.
        if ((appointment.getFlags() & 1) == 1) {
            ev.add(new AllDayEventProperty(ResourceStringDecoder.decode(new byte[]{})));

            StartDateProperty tmpDTStart = new StartDateProperty();

            tmpDTStart.setValue(new DefaultDateTime(appointment.startDateValue().Clone()));

            ev.add(tmpDTStart);

            EndDateProperty tmpDTEnd = new EndDateProperty();

            tmpDTEnd.setValue(new DefaultDateTime(appointment.endDateValue().Clone()));

            ev.add(tmpDTEnd);
        } else {
            ev.add(applyTimeZone(new StartDateProperty(new DefaultDateTime(appointment.startDateValue().Clone()))
                    , appointment.getStartTimeZoneEntry()));

            ev.add(applyTimeZone(new EndDateProperty(new DefaultDateTime(appointment.endDateValue().Clone())), appointment.getEndTimeZoneEntry()));
        }

        // The created time is written only when it is set, and it is flagged UTC only for a kind 1
        // value.
        if (DateTime.op_Inequality(appointment.createdDateValue(), DateTime.MinValue)) {
            JsonDateTime date = appointment.createdDateValue().getKind() == 1
                    ? new JsonDateTime(appointment.createdDateValue().Clone(), true)
                    : new JsonDateTime(appointment.createdDateValue().Clone(), false);

            ev.add(new CreatedProperty(date));
        }

        if (DateTime.op_Inequality(appointment.lastModifiedDateValue(), DateTime.MinValue)) {
            JsonDateTime date = appointment.lastModifiedDateValue().getKind() == 1
                    ? new JsonDateTime(appointment.lastModifiedDateValue().Clone(), true)
                    : new JsonDateTime(appointment.lastModifiedDateValue().Clone(), false);

            ev.add(new LastModifiedProperty(date));
        }

        // A missing uid is generated and stored on the appointment, so later conversions of the
        // same appointment reuse it.
        if (appointment.getUniqueId() == null) {
            appointment.setUniqueId(PropertySetId.newId().toString());
        }

        ev.add(new UidProperty(appointment.getUniqueId()));

        ev.add(EventClassProperty.DEFAULT);

        // The reverse of the loading map: 0 and 1 go to the first two tags, while 2 maps to FOURTH
        // and 3 to THIRD. A code other than 0 to 3 or -1 throws.
        if (appointment.getMicrosoftBusyStatus() != -1) {
            PrimaryTag tag;

            switch (appointment.getMicrosoftBusyStatus()) {
                case 0:
                    tag = PrimaryTag.FIRST;
                    break;
                case 1:
                    tag = PrimaryTag.SECOND;
                    break;
                case 2:
                    tag = PrimaryTag.FOURTH;
                    break;
                case 3:
                    tag = PrimaryTag.THIRD;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(appointment.getMicrosoftBusyStatus()));
            }

            ev.add(tag);
        }

        // Uses the same mapping as the busy status, but with the secondary tag set.
        if (appointment.getMicrosoftIntendedStatus() != -1) {
            SecondaryTag tag;

            switch (appointment.getMicrosoftIntendedStatus()) {
                case 0:
                    tag = SecondaryTag.FIRST;
                    break;
                case 1:
                    tag = SecondaryTag.SECOND;
                    break;
                case 2:
                    tag = SecondaryTag.FOURTH;
                    break;
                case 3:
                    tag = SecondaryTag.THIRD;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(appointment.getMicrosoftIntendedStatus()));
            }

            ev.add(tag);
        }

        // The priority property is always written as 5, whatever the appointment's importance.
        ev.add(new PriorityProperty(5));

        // An unset timestamp becomes the current UTC time, so every written event carries one.
        DateTime timeStamp = (DateTime.op_Equality(appointment.timestamp, DateTime.MinValue) ? DateTime.getNow().toUniversalTime() : appointment.timestamp).Clone();

        ev.add(new TimestampProperty(((((timeStamp))).Clone())));

        // Only codes 0 and 2 can be written. Any other code except -1 throws.
        if (appointment.getTransparency() != -1) {
            TransparencyProperty transp;
            switch (appointment.getTransparency()) {
                case 0:
                    transp = TransparencyProperty.TRANSPARENT;
                    break;
                case 2:
                    transp = TransparencyProperty.OPAQUE;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(appointment.getTransparency()));
            }

            ev.add(transp);
        }

        // Codes 0, 1 and 2 map to three fixed keywords, and -1 writes nothing.
        if (appointment.getStatus() != -1) {
            ImapKeyword state;
            switch (appointment.getStatus()) {
                case 0:
                    state = ImapKeyword.FLAGGED;
                    break;
                case 1:
                    state = ImapKeyword.SEEN;
                    break;
                case 2:
                    state = ImapKeyword.ANSWERED;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(appointment.getStatus()));
            }

            ev.add(state);
        }

        ev.add(new SequenceProperty(sequence));
        ev.add(new TextProperty(appointment.getLocation()));
        // No property is written when toRecurrence returns null.
        RecurrenceRuleProperty recurrencePattern = toRecurrence(appointment.getRecurrence());

        if (recurrencePattern != null) {
            ev.add(recurrencePattern);
        }

        // The HTML description gets a format parameter and is written as an alternate description
        // alongside the plain one.
        if (!StringHelper.isNullOrEmpty(appointment.htmlDescription)) {
            ElementContext dHeaders = new ElementContext();
            dHeaders.add(new FormatHeader(ResourceStringDecoder.decode(new byte[]{})));
            ev.add(new AltDescriptionProperty(dHeaders, appointment.htmlDescription));
        }

        for (Attachment attachmentS : appointment.getAttachments()) {
            EncodedBody body = attachmentS.toMessageBody();
            if (body != null) {
                ev.add(body);
            }
        }

        // Each extra date is written as its own recurrence-date property holding a single date.
        for (DateTime rule : appointment.dates) {
            DateList rdate = new DateList();
            rdate.add(new DefaultDateTime(rule.Clone()));
            ev.add(new RecurrenceDateProperty(rdate));
        }

        ConfigSection schEntry = new ConfigSection();
        // An unknown method code falls back to Request.
        AppointmentMethod method = AppointmentMethod.fromCode(sourceFormat);

        if (method == null) {
            method = AppointmentMethod.Request;
        }

        schEntry.add(method);
        schEntry.add(new ProductIdProperty(productId));
        schEntry.add(ScopedValue.EMPTY);

        ItemCollection localTimeZones = new ItemCollection();

        // The start zone is written only when there is a start date to pick its offset rule from.
        if (appointment.getStartTimeZoneEntry() != null
                && DateTime.op_Inequality(appointment.startDateValue(), DateTime.MinValue)) {
            localTimeZones.addItem(buildTimeZoneComponent(appointment.getStartTimeZoneEntry(), ((((appointment.startDateValue()))).Clone())));
        }

        // The end zone is written only when it differs from the start zone by id, so a shared zone
        // appears once.
        if (appointment.getStartTimeZoneEntry() != null && appointment.getEndTimeZoneEntry() != null
                && !StringHelper.areEqual(appointment.getStartTimeZoneEntry().getId(), appointment.getEndTimeZoneEntry().getId())
                && DateTime.op_Inequality(appointment.endDateValue(), DateTime.MinValue)) {
            localTimeZones.addItem(buildTimeZoneComponent(appointment.getEndTimeZoneEntry(),
                    ((((appointment.endDateValue()))).Clone())));
        }

        ItemCollection alternativeComponents = new ItemCollection();

        // Reminders become alarm subcomponents nested inside the event.
        for (AppointmentReminder reminder : appointment.getReminders()) {
            alternativeComponents.addItem(reminder.toAlarm());
        }

        // Component order is fixed: time zones first, then the main event, then its exception
        // events.
        localTimeZones.addItem(new MessageHeader(ev, alternativeComponents));

        if (appointment.exceptionEvents != null) {
            for (MessageHeader e : appointment.exceptionEvents) {
                // These calls change the stored exception events in place, adding time zone
                // parameters to their start, id and end dates.
                applyTimeZone(e.getEncoding(), appointment.getStartTimeZoneEntry());
                applyTimeZone(e.getPriority(), appointment.getStartTimeZoneEntry());
                applyTimeZone(e.getCharset(), appointment.getEndTimeZoneEntry());

                localTimeZones.addItem(e);
            }
        }

        MessageItem m = new MessageItem(schEntry, localTimeZones);

        // The finished calendar text is written to the debug log before it is returned.
        DebugLog.write(m.toString());

        return m;
    }

    // adds the zone id as a parameter unless the date is in UTC
    private DateOrAddressHeader applyTimeZone(DateOrAddressHeader dt, TimeZoneDefinition zone) {
        // The date is read and then set back on the header, so the header's parameters are all
        // that change.
        DateTime datetime = ((((dt.getValue2().getDate()))).Clone());

        if (datetime.getKind() != 1 && zone != null) {
            dt.getParameters().add(new CharsetParameter(zone.getId()));
        }

        dt.setDate(datetime.Clone());

        return dt;
    }

    /**
     * First looks for a predefined zone component that matches the hour part of the zone's offset
     * at the given time and resolves to the same zone id. Only when none matches does it build a
     * component from the zone's transition period.
     */
    private static ItemEntry buildTimeZoneComponent(TimeZoneDefinition zone, DateTime utcTime) {
        ItemEntry item;

        // An unspecified kind 0 value is marked local (kind 2) so that the zone can convert it to
        // universal time.
        if (utcTime.getKind() == 0) {
            DateTime.specifyKind(utcTime.Clone(), 2).CloneTo(utcTime);
        }

        DateTime date = ((zone.toUniversalTime(utcTime.Clone())).Clone());
        TimeZoneDefinition.OffsetRule rule = zone.getOffsetRule(date.Clone());
        TimeSpan o = rule.offsetInfo.getUtcOffset().Clone();
        String nameFormat = ResourceStringDecoder.decode(new byte[]{});
        // Only whole hours go into the lookup name. For example, an offset of -05:00 gives "-05",
        // and +05:30 gives "+05" because the minutes are dropped.
        ItemCollection config = ItemFactory.buildCase(TimeSpan.op_LessThan(o, TimeSpan.Zero)
                ? StringHelper.format(nameFormat, new Object[]{StringHelper.concat(new String[]{"-", Int32Helper.format(o.negate().getHours(), "00")})}) :
                StringHelper.format(nameFormat, new Object[]{StringHelper.concat(new String[]{"+", Int32Helper.format(o.getHours(), "00")})})
        );

        TimeZoneDefinition zoneFound = null;

        // Each candidate's id is resolved by exact name and then by name or alias. The first
        // candidate that resolves to the same zone id wins.
        for (int i = 0; i < config.size(); i++) {
            item = (ItemEntry) config.get_Item(i);
            String name = item.getIdProperty().getValue();
            zoneFound = com.aspose.email.TimeZoneResolver.findZoneByName(name);

            if (zoneFound == null) {
                zoneFound = com.aspose.email.TimeZoneResolver.findZoneOrAlias(name);
            }

            if (zoneFound != null && StringHelper.areEqual(zoneFound.getId(), zone.getId())) {
                // A candidate matched through an alias gets its id rewritten to the zone's own id,
                // so that event TZID parameters match it.
                if (!StringHelper.areEqual(item.getIdProperty().getValue(), zone.getId())) {
                    item.getIdProperty().setValue(zone.getId());
                }

                return item;
            }
        }

        //create time zone definition
        ConfigSection standard = new ConfigSection();
        // Builds two subcomponents, each with a start date and a pair of offset properties. The
        // two subcomponents hold the same two offsets in opposite order.
        ConfigSection daylight = new ConfigSection();

        TimeSpan daylightOffset = rule.offsetInfo.getUtcOffset().Clone();
        // This is the rule's offset plus its daylight delta. For example, +01:00 plus 01:00 gives
        // +0200.
        TimeSpan standardOffset = TimeSpan.op_Addition(rule.offsetInfo.getUtcOffset(), rule.daylightDelta).Clone();
        TimeZoneDefinition.TransitionPeriod period = zone.getTransitionPeriod(rule.getRuleKey(), ((date).Clone()));
        // A transition boundary equal to MinValue is written as 1601-01-01 00:00 instead.
        DateTime start = (DateTime.op_Equality(period.start, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0)
                : period.start).Clone();

        daylight.add(new StartDateProperty(null, start.toString(ResourceStringDecoder.decode(new byte[]{}))));

        DateTime end = (DateTime.op_Equality(period.end, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0)
                : period.end).Clone();

        standard.add(new StartDateProperty(null, end.toString(ResourceStringDecoder.decode(new byte[]{}))));

        standard.add(new LocatorOption(formatUtcOffset(standardOffset.Clone())));
        standard.add(new LocatorListOption(formatUtcOffset(daylightOffset.Clone())));

        daylight.add(new LocatorOption(formatUtcOffset(daylightOffset.Clone())));
        daylight.add(new LocatorListOption(formatUtcOffset(standardOffset.Clone())));

        SimpleCommand standardTime = new SimpleCommand(standard);
        NullLiteralNode daylightTime = new NullLiteralNode(daylight);
        ConfigSection timeZoneData = new ConfigSection();
        // The component carries the zone's own id, which matches the parameter that applyTimeZone
        // adds to event dates.
        timeZoneData.add(new TimeZoneIdProperty(zone.getId()));
        config = new ItemCollection();
        config.addItem(standardTime);
        config.addItem(daylightTime);
        item = new ItemEntry(timeZoneData, config);

        return item;
    }

    /**
     * Formats the offset as a sign followed by two-digit hours and minutes. For example, -05:30
     * gives "-0530" and +09:00 gives "+0900". A negative argument is negated in place, so callers
     * pass a clone.
     */
    private static String formatUtcOffset(TimeSpan utcOffset) {
        if (TimeSpan.op_LessThan(utcOffset, TimeSpan.Zero)) {
            utcOffset.negate().CloneTo(utcOffset);

            return StringHelper.concat(
                    new String[]
                    {
                            "-",
                            Int32Helper.format(utcOffset.getHours(), "00"),
                            Int32Helper.format(utcOffset.getMinutes(), "00"),
                    });
        }
        return StringHelper.concat(
                new String[]
                {
                        "+",
                        Int32Helper.format(utcOffset.getHours(), "00"),
                        Int32Helper.format(utcOffset.getMinutes(), "00"),
                });
    }

    /**
     * Lookup table for element, attribute and status names. Every switch above uses positions in
     * this list, so inserting or reordering entries shifts every case number.
     */
    private static final CharsetMap typeMap;

    static {
        typeMap = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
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
                ResourceStringDecoder.decode(new byte[]{}), "0", ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}));
    }
}
