/*
 * Holds an appointment or meeting request as typed fields on top of the base message item's
 * property bag, and converts it between MAPI messages and a text calendar document. The
 * MapiMessageItemBase constructor reads named properties into these fields. toMapiMessage writes
 * them back into a MapiMessage, and toCalendar builds the text calendar component by component
 * through buildAppointment and addRecurrenceExceptions. save picks the target by format: 1
 * serializes toMapiMessage as an MSG stream, and 0 writes the toCalendar text as UTF-8. Recurrence
 * is shared state: getRecurrence creates it lazily, setRecurrence checks that the appointment
 * length fits the pattern period, and writeRecurrence copies the pattern's start and end into
 * startDate and endDate, so converting can change this object.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.streams.StreamWriteAction;
import com.aspose.email.internal.streams.StreamWriteRunner;
import com.aspose.email.internal.text.CharacterEncoding;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Iterator;

/**
 * Represents appointment or meeting request object.
 */
public final class MapiCalendar extends MapiMessageItemBase
{
	/**
	 * Message class that the parameterless constructor applies.
	 */
	private static final String defaultMessageClass = ResourceStringDecoder.decode(new byte[]{});

	/**
	 * Message class that the meeting-request constructor applies in place of defaultMessageClass.
	 */
	private static final String organizerMessageClass = ResourceStringDecoder.decode(new byte[]{});


	
	/**
	 * Round-tripped through named property 0x8205; buildAppointment maps values 0 to 3 to calendar
	 * entries, and any other value adds nothing.
	 */
	private int busyStatus;

	private String location;

	/**
	 * Written to the MAPI message, to the main calendar component and to every exception
	 * component.
	 */
	private int sequence;

	/**
	 * Only read from and written back to named property 0x8207; nothing else in this class
	 * interprets it.
	 */
	private int stateFlags;

	/**
	 * Mutated in place through CloneTo by the constructors and setters rather than reassigned,
	 * except where specifyKind replaces it while loading; DateTime.MinValue counts as unset and is
	 * not written to MAPI.
	 */
	private DateTime startDate = new DateTime();

	/**
	 * Null means no zone; calendar output then uses startDate unchanged instead of converting it
	 * from UTC.
	 */
	private MapiCalendarTimeZone startDateTimeZone;

	private DateTime endDate = new DateTime();

	private MapiCalendarTimeZone endDateTimeZone;

	/**
	 * Loaded by named-property name rather than id, and written to the calendar as one categories
	 * entry.
	 */
	private String keyWords;
	
	/**
	 * When true, toMapiMessage forces the sub type to 0 and the calendar writes date-only start
	 * and end values.
	 */
	private boolean allDay;

	/**
	 * Bit 0x1 decides whether buildAppointment writes attendees.
	 */
	private int appointmentSubType;

	/**
	 * Null means not recurring; only the message-loading constructor or
	 * getRecurrence/setRecurrence fill it.
	 */
	private MapiCalendarEventRecurrence recurrence;

	private MapiCalendarAttendees attendees;

	/**
	 * Raw id bytes behind getUid/setUid; when null, toMapiMessage writes a freshly generated id
	 * without storing it here.
	 */
	private byte[] globalObjectId;

	/**
	 * Final, so it is only ever filled in place through CloneTo.
	 */
	private final DateTime dateStamp = new DateTime();

	private int clientIntent;

	/**
	 * Only chooses between two method values in toCalendar; it is never read from or written to
	 * MAPI properties.
	 */
	private boolean appointmentCounterProposal;

	private boolean reminderSet;
	
	/**
	 * Minutes before the start; setReminderDelta keeps it non-negative, and the calendar output
	 * splits it into days, hours and minutes.
	 */
	private int reminderDelta;
	
	/**
	 * When non-empty, toMapiMessage writes it with two true flags, and buildAppointment attaches
	 * it as a URI to the reminder entry.
	 */
	private String reminderFileParameter;

	/**
	 * Organizer text, possibly of the form "name <mailbox>"; buildAppointment splits it at the
	 * first '<'.
	 */
	private String organizer;

	private String senderName;
	
	/**
	 * Sets the long property 873267203L to the same value the meeting-request constructor uses,
	 * then applies the default message class with empty remaining members.
	 */
	public MapiCalendar() 
	{
        setPropertyLong(873267203L, 265849L);
		setsIMapiMessageItemMembers(defaultMessageClass, StringHelper.EMPTY, StringHelper.EMPTY);
	}

	public MapiCalendar(String location, String summary, String description, java.util.Date startDate, java.util.Date endDate)
	{
		// Converts the java.util.Date values to DateTime and delegates to the package constructor.
		this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate));
	}
	
	/**
	 * Chains to this() first so that the message class and base property exist before subject and
	 * body are set; the dates are copied into the existing fields through CloneTo.
	 */
	MapiCalendar(String location, String summary, String description, DateTime startDate, DateTime endDate) 
	{
		this();
		this.location = location;
		setSubject(summary);
		setBody(description);
		startDate.CloneTo(this.startDate);
		endDate.CloneTo(this.endDate);
	}
	
	/**
	 * Initializes a new instance of the {@link MapiCalendar} class for a Meeting request.
	 *
	 * @param Location Location
	 * @param StartDate Start date
	 * @param EndDate EndDate
	 * @param organizer organizer
	 * @param attendees attendees
	 */
	MapiCalendar(String Location, DateTime StartDate, DateTime EndDate, String organizer, MapiRecipientCollection attendees) 
	{
		// Does not chain to this(), so it repeats the property setup but with the organizer
		// message class instead of the default one.
		setPropertyLong(873267203L, 265849L);
		setsIMapiMessageItemMembers(organizerMessageClass, StringHelper.EMPTY, StringHelper.EMPTY);

    	this.organizer = organizer;
        location = Location;
		StartDate.CloneTo(startDate);
        EndDate.CloneTo(endDate);
        // The given recipient collection is wrapped in a new MapiCalendarAttendees rather than
        // kept as is.
        this.attendees = new MapiCalendarAttendees();
        this.attendees.setAppointmentRecipients(attendees);
	}
	
	/**
	 * Initializes a new instance of the {@link MapiCalendar} class for a Meeting request.
	 *
	 * @param Location Location
	 * @param summary summary
	 * @param description description
	 * @param startDate Start date
	 * @param endDate End date
	 * @param organizer organizer
	 * @param attendees attendees
	 */
	public MapiCalendar(String Location,String summary, String description, java.util.Date startDate, java.util.Date endDate,String organizer, MapiRecipientCollection attendees)
	{
		this(Location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees);
	}
	
	MapiCalendar(String Location, String summary, String description, DateTime Start, DateTime End,String organizer, MapiRecipientCollection attendees)
	{
		// Passes clones of the start and end so the delegate's CloneTo calls work on separate
		// instances, then sets subject and body on top.
		this(Location ,Start.Clone(),End.Clone(), organizer, attendees);
		setSubject(summary);
		setBody(description);
		
	}
	
	/**
	 * Loads Calendar object from MapiMessage.
	 * 
	 * @param msg MapiMessage instance to load from
	 */
	MapiCalendar(MapiMessage msg) 
	{
		// Loads with the message-class check enabled.
		this(msg, true);
	}

	MapiCalendar(MapiMessageItemBase msg, boolean check_class) 
	{
		// The null test inside the super call keeps a null msg from failing there, so checkNotNull
		// on the next line is what reports it.
		super(msg == null ? null : msg.getProperties());
        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));
        codePage = msg.getCodePage();
        // Accepts the message only if its class starts with one value or equals either of two
        // others, compared in mode 5; any other class throws ArgumentException before any field is
        // read.
        if (check_class)
        {
            if (StringHelper.startsWith(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) ||
                StringHelper.areEqual(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) ||
                StringHelper.areEqual(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                ;
            } else {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            }
        }
		setNamedPropertyMapping(msg.getNamedPropertyMapping());
        organizer = msg.tryGetPropertyString(203358238L);
        senderName = msg.tryGetPropertyString(203030558L);
        // One shared out-array; busyStatus, stateFlags, appointmentSubType and clientIntent are
        // only overwritten when the matching try call returns true.
        int[] intValue = {0};
        if (msg.tryGetPropertyInt32(msg.getNamedPropertyTag(0x8205), intValue))
            busyStatus = intValue[0];
		location = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8208));

		// The array is seeded with the current field value, and its content is taken back
		// regardless of the try result; reminderDelta below follows the same pattern.
		int[] sequenceValue = {sequence};
		msg.tryGetPropertyInt32(msg.getNamedPropertyTag(0x8201), sequenceValue);
		sequence = sequenceValue[0];
		if (msg.tryGetPropertyInt32(msg.getNamedPropertyTag(0x8207), intValue))
			stateFlags = intValue[0];

		// The out-array starts with the field itself, and whatever it holds afterwards is copied
		// back into startDate in place; endDate and dateStamp follow the same pattern.
		DateTime[] startValue = {startDate};
		msg.tryGetPropertyTime(msg.getNamedPropertyTag(0x820d), startValue);
		startValue[0].CloneTo(startDate);
		DateTime[] endValue = {endDate};
		msg.tryGetPropertyTime(msg.getNamedPropertyTag(0x820e), endValue);
		endValue[0].CloneTo(endDate);

		keyWords = msg.getPropertyString(msg.getNamedPropertyTagByName(ResourceStringDecoder.decode(new byte[]{})));
                        
        // A missing property yields null and therefore false, both here and for the reminder and
        // recurring flags.
        Boolean allDayValue = msg.getPropertyBoolean(msg.getNamedPropertyTag(0x8215));
        allDay = allDayValue != null && allDayValue.booleanValue();
		Boolean reminderSetValue = msg.getPropertyBoolean(msg.getNamedPropertyTag(0x8503));
		reminderSet = reminderSetValue != null && reminderSetValue.booleanValue();
		int[] reminderDeltaValue = {reminderDelta};
		msg.tryGetPropertyInt32(msg.getNamedPropertyTag(0x8501), reminderDeltaValue);
		reminderDelta = reminderDeltaValue[0];
        // this stored value is read as a 15 minute reminder
        if (reminderDelta == 0x5AE980E1)
            reminderDelta = 15;

        reminderFileParameter = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x851F));
        if (msg.tryGetPropertyInt32(msg.getNamedPropertyTag(0x8217), intValue))
            appointmentSubType = intValue[0];

        // A recurrence object is built only when the recurring flag 0x8223 is true; otherwise
        // recurrence stays null and no recurrence data is read.
        Boolean recurringValue = msg.getPropertyBoolean(msg.getNamedPropertyTag(0x8223));
        boolean is_recurring = recurringValue != null && recurringValue.booleanValue();

        if (is_recurring)
            recurrence = new MapiCalendarEventRecurrence(msg);
		
		attendees = new MapiCalendarAttendees(msg);

		globalObjectId = msg.tryGetPropertyData(msg.getNamedPropertyTag(3));

		DateTime[] stampValue = {dateStamp};
		msg.tryGetPropertyTime(msg.getNamedPropertyTag(0x1a), stampValue);
		stampValue[0].CloneTo(dateStamp);

		// Without a stored start zone blob the zone stays null and the start date is re-tagged
		// with kind 2L instead; the end date is handled the same way through 0x825F.
		byte[] startTzStruct = msg.tryGetPropertyData(msg.getNamedPropertyTag(0x825E));
		if (startTzStruct != null)
			startDateTimeZone = MapiCalendarTimeZone.fromBytes(startTzStruct);
		else
            startDate = DateTime.specifyKind(startDate, 2L);

		byte[] endTzStruct = msg.tryGetPropertyData(msg.getNamedPropertyTag(0x825F));
        if (endTzStruct != null)
			endDateTimeZone = MapiCalendarTimeZone.fromBytes(endTzStruct);
		else
            endDate = DateTime.specifyKind(endDate, 2L);
		

		if (msg.tryGetPropertyInt32(msg.getNamedPropertyTag(0x15), intValue))
			clientIntent = intValue[0];

        // Copies of the source message's attachments go into this item's own collection, which
        // toMapiMessage later copies out again.
        for (MapiAttachment att : msg.getAttachments())
        {
            attachments.addMapiAttachment(att.copy());
        }
	}

    /**
     * Creates new empty MapiCalendar
     * @param storeSupportMask store support mask
     */
	MapiCalendar(long storeSupportMask)
	{
		// Sets only the long property to the given mask; no message class or other members are
		// applied here.
		setPropertyLong(873267203L, storeSupportMask);
	}
	
	/**
	 * Hooks validateRecurrence to the current recurrence's patternChanged event, so each pattern
	 * change rechecks the appointment length; does nothing when recurrence is null.
	 */
	private void subscribeRecurrence()
	{
		if (recurrence != null)
		{
			recurrence.patternChanged.add(new EventHandler(){
				@Override
				public void invoke(Object sender, EventArgs e){
					validateRecurrence(sender, e);
				}
			});			
		}		
	}

	/**
	 * Throws when the appointment lasts longer than one pattern period. For example, with start
	 * 10:00 and end 11:30 the length is 90 minutes, so a period of 60 throws while a period of 90
	 * passes; a missing recurrence or pattern skips the check.
	 */
	private void validateRecurrence(Object sender, EventArgs e)
	{
		if (recurrence == null)
			return;
		
		if (recurrence.getRecurrencePattern() == null)
			return;
		
		int rpDuration = recurrence.getRecurrencePattern().periodInMinutes();
        int appDuration = getDurationMinutes();
        if (appDuration > rpDuration)
        {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }		
	}
	
	/**
	 * Called before setRecurrence replaces the recurrence and from dispose.
	 */
	private void unsubscribeRecurrence()
	{
		if (recurrence != null)
		{
			recurrence.patternChanged.remove(new EventHandler(){
				@Override
				public void invoke(Object sender, EventArgs e){
					validateRecurrence(sender, e);
				}
			});			
		}		
		
	}
	
	/**
	 * Starts from the base conversion and layers the calendar fields onto it as named properties.
	 * writeRecurrence can overwrite startDate and endDate from the pattern, and the sub-type step
	 * can overwrite appointmentSubType, so the call changes this object as well as producing the
	 * message.
	 */
	@Override
	MapiMessage toMapiMessage()
	{
		MapiMessage doc = super.toMapiMessage();
		// Added to string property tags to pick their variant: 203358238L is 0x0C1F001E and
		// becomes 0x0C1F001F when isStoreUnicodeOk is true.
		int unicode = doc.isStoreUnicodeOk() ? 1 : 0;

		for (MapiAttachment a : attachments)
			doc.getAttachments().addMapiAttachment(a.copy());

        // Flags always include 1 and gain 16 when the message has attachments, so a message with
        // attachments gets 17.
        long flags = 1;
        if (doc.getAttachments().size() != 0)
        {
            doc.setPropertyLong(236650507L, 1L);
            flags |= 16;
        }

        doc.setMessageFlags(flags);

        if (!StringHelper.isNullOrEmpty(senderName))
            doc.setSenderName(senderName);

        doc.setPropertyString(235143198L, "");
        
        
        long EmailProperty = 203358238L + unicode;

        // When neither the organizer field nor an existing property holds a value, the tag is set
        // to an empty byte array; the name tag below follows the same rule with senderName.
        if (StringHelper.isNullOrEmpty(organizer) && StringHelper.isNullOrEmpty(tryGetPropertyString(EmailProperty)))
            doc.setPropertyBytes(EmailProperty, new byte[]{});

        EmailProperty = 203030558L + unicode;
        if (StringHelper.isNullOrEmpty(senderName) && StringHelper.isNullOrEmpty(tryGetPropertyString(EmailProperty)))
            doc.setPropertyBytes(EmailProperty, new byte[]{});

		// Recipients are rebuilt from attendees only. Recipients of type 0 are not added as
		// recipients; instead their address and name are written into the sender-side properties
		// by addRecipientAddresses.
		doc.getRecipients().clear();

        if (attendees != null && attendees.getAppointmentRecipients() != null)
        {
            for (MapiRecipient r : attendees.getAppointmentRecipients())
            {
                if (r.getRecipientType() == 0)
                    addRecipientAddresses(doc, r);
                else
                    doc.getRecipients().addMapiRecipient(r);
            }

            // Written only when attendees and their recipient list exist, as 1 or 0.
            doc.setPropertyLong(6488075L, attendees.getResponseRequested() ? 1 : 0);
        }

		doc.setInt64Property(busyStatus, 0x8205, MapiDefaults.APPOINTMENT.getGuid());
		if (!StringHelper.isNullOrEmpty(location))
			doc.setNamedProperty(location, 0x8208, MapiDefaults.APPOINTMENT.getGuid());

        doc.setInt64Property(sequence, 0x8201, MapiDefaults.APPOINTMENT.getGuid());
        

		doc.setInt64Property(stateFlags, 0x8207, MapiDefaults.APPOINTMENT.getGuid());

        // Start and end are written only when set, keeping their own DateTime kind.
        if (DateTime.op_Inequality(startDate, DateTime.MinValue))
            doc.setDateTimeProperty(DateTime.specifyKind(startDate.Clone(), startDate.getKind()).Clone(), 0x820d, MapiDefaults.APPOINTMENT.getGuid());

        if (DateTime.op_Inequality(endDate, DateTime.MinValue))
            doc.setDateTimeProperty(DateTime.specifyKind(endDate.Clone(), endDate.getKind()).Clone(), 0x820e, MapiDefaults.APPOINTMENT.getGuid());

		doc.setBooleanProperty(isAllDay(), 0x8215, MapiDefaults.APPOINTMENT.getGuid());
		doc.setBooleanProperty(reminderSet, 0x8503, MapiDefaults.COMMON.getGuid());
		doc.setInt64Property(reminderDelta, 0x8501, MapiDefaults.COMMON.getGuid());
		// A non-empty file parameter adds two true flags and the parameter itself as type 31,
		// encoded with the Unicode encoding.
		if (!StringHelper.isNullOrEmpty(reminderFileParameter))
		{
			doc.setBooleanProperty(true, 0x851E, MapiDefaults.COMMON.getGuid());
			doc.setBooleanProperty(true, 0x851C, MapiDefaults.COMMON.getGuid());
			doc.setNamedProperty(31, CharacterEncoding.getUnicode().getBytes(reminderFileParameter), 0x851FL, MapiDefaults.COMMON.getGuid());
		}

		// A sub type already present on the converted message overrides the field first; all-day
		// items then always write 0, whatever the field holds.
		int[] subTypeValue = {0};
		if (doc.tryGetPropertyInt32(doc.getNamedPropertyTag(0x8217), subTypeValue))
			appointmentSubType = subTypeValue[0];
		doc.setInt64Property(isAllDay() ? 0L : appointmentSubType, 0x8217, MapiDefaults.APPOINTMENT.getGuid());
        
		// The same id bytes are written under both 0x23 and 3 of the meeting property set; when no
		// id exists a new one is generated on each call.
		byte[] gid = globalObjectId != null ? globalObjectId : MapiPropertyWriter.createGlobalObjectId();
		doc.setBinaryProperty(gid, 0x23, MapiDefaults.MEETING.getGuid());
		doc.setBinaryProperty(gid, 3, MapiDefaults.MEETING.getGuid());
        if (DateTime.op_Inequality(dateStamp, DateTime.MinValue))
            doc.setDateTimeProperty(dateStamp.Clone(), 0x1a, MapiDefaults.MEETING.getGuid());

		doc.setInt64Property(clientIntent, 0x15, MapiDefaults.CALENDAR_ASSISTANT.getGuid());
		
		// Recurrence is written before the zone blobs and after start and end, so any start and
		// end it copies from the pattern reach serializePattern but not the 0x820d/0x820e values
		// already written.
		writeRecurrence(doc);
		
		if (getStartDateTimeZone() != null)
		{
			doc.setBinaryProperty(getStartDateTimeZone().toBytes(), 0x825E, MapiDefaults.APPOINTMENT.getGuid());
		}
		
		if (getEndDateTimeZone() != null)
		{
			doc.setBinaryProperty(getEndDateTimeZone().toBytes(), 0x825F, MapiDefaults.APPOINTMENT.getGuid());
		}
        
		return doc;
	}

	/**
	 * Writes nothing unless a pattern exists. It marks the item recurring, stores the rule's
	 * friendly text when parsing succeeds, and moves the pattern's set start and end into this
	 * item's dates. It then serializes the pattern against those dates and lets each exception
	 * write its own properties, plus the first time zone rule and the whole zone struct when
	 * present.
	 */
	private void writeRecurrence(MapiMessage doc)
	{
        if (recurrence == null || recurrence.getRecurrencePattern() == null)
            return;

        doc.setBooleanProperty(true, 0x8223, MapiDefaults.COMMON.getGuid());

        ParameterHeader prop = recurrence.getRecurrencePattern().buildRule();
        // Formats the pattern's built rule into a template and parses it back; a null result or
        // empty friendly text skips 0x8232.
        RecurrenceRule rr = RecurrenceRule.parse(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{prop}));

        if (rr != null && !StringHelper.isNullOrEmpty(rr.getFriendlyText()))
            doc.setNamedProperty(rr.getFriendlyText(), 0x8232, MapiDefaults.APPOINTMENT.getGuid());

        MapiCalendarRecurrencePattern rp = recurrence.getRecurrencePattern();
        if (DateTime.op_Inequality(rp.getStartDateTime(), DateTime.MinValue))
        {
            rp.getStartDateTime().CloneTo(startDate);
        }
        if (DateTime.op_Inequality(rp.getEndDateTime(), DateTime.MinValue))
            rp.getEndDateTime().CloneTo(endDate);
        
		
		// Reads the dates after the pattern copy above, so the serialized pattern uses the
		// pattern's own start and end whenever these are set.
		byte[] value = MapiCalendarRecurrencePatternFactory.serializePattern(rp, getStartDateTime().Clone(), getEndDateTime().Clone(), recurrence.getAppointmentTimeZoneDefinitionRecur(), allDay);

        if (value != null)
            doc.setBinaryProperty(value, 0x8216, MapiDefaults.APPOINTMENT.getGuid());

        for (MapiCalendarExceptionInfo ex : rp.getExceptions())
		{
            ex.writeTo(this, doc);
		}

        if (recurrence.getTimeZoneStruct() != null && recurrence.getTimeZoneStruct().getTimeZoneRules().size() > 0)
			doc.setBinaryProperty(recurrence.getTimeZoneStruct().getTimeZoneRules().get_Item(0).toFixedBytes(), 0x8233, MapiDefaults.APPOINTMENT.getGuid());

        if (recurrence.getTimeZoneStruct() != null)
            doc.setBinaryProperty(recurrence.getTimeZoneStruct().toBytes(), 0x8260, MapiDefaults.APPOINTMENT.getGuid());

	}
	
	/**
	 * Gets reminder delta in minutes
	 * @return reminder delta in minutes
	 */
	public final int getReminderDelta() 
	{
		return reminderDelta;
	}

	/**
	 * Sets reminder delta in minutes.
	 * 
	 * @param value Reminder delta in minutes.
	 */
	public final void setReminderDelta(int value) 
	{
        // Stored as an absolute value, so -30 becomes 30.
        reminderDelta = MathUtil.abs(value);
	}

	/**
	 * Indicates whether reminder is set for an appointment.
	 * 
	 * @return <code>TRUE</code> if reminder is set for an appointment or meeting request, <code>FALSE</code> otherwise.
	 */
	public final boolean getReminderSet() 
	{
		return reminderSet;
	}

	/**
	 * Indicates whether reminder is set for an appointment.
	 * 
	 * @param value <code>TRUE</code> if reminder is set for an appointment or meeting request, <code>FALSE</code> otherwise.
	 */
	public final void setReminderSet(boolean value) 
	{
        reminderSet = value;
	}
	
	public final String getReminderFileParameter() {
		return reminderFileParameter;
	}

	public final void setReminderFileParameter(String value) {
        reminderFileParameter = value;
	}
	
	/**
	 * Indicates if the original appointment was sent with a request for a counter proposal
	 * @return true if original calendar item was sent with a request for a counter proposal
	 */
	public final boolean getAppointmentCounterProposal() 
	{
		return appointmentCounterProposal;
	}

	/**
	 * Indicates if the original appointment was sent with a request for a counter proposal
	 * @param value true if original calendar item was sent with a request for a counter proposal
	 */
	public final void setAppointmentCounterProposal(boolean value) 
	{
        appointmentCounterProposal = value;
	}
	
	/**
	 * Gets client intent
	 * @return client intent
	 */
	public final int getClientIntent() 
	{
		return clientIntent;
	}

	/**
	 * Sets client intent
	 * @param value client intent
	 */
	public final void setClientIntent(int value) 
	{
        clientIntent = value;
	}

	/**
	 * Gets start date time zone information.
	 * @return start date time zone information
	 */
	public final MapiCalendarTimeZone getStartDateTimeZone() 
	{
		return startDateTimeZone;
	}

	/**
	 * Sets start date time zone information.
	 * @param value start date time zone information
	 */
	public final void setStartDateTimeZone(MapiCalendarTimeZone value) 
	{
        startDateTimeZone = value;
	}

	/**
	 * Gets end date time zone information.
	 * @return end date time zone information
	 */
	public final MapiCalendarTimeZone getEndDateTimeZone() 
	{
		return endDateTimeZone;
	}

	/**
	 * Sets end date time zone information.
	 * @param value end date time zone information
	 */
	public final void setEndDateTimeZone(MapiCalendarTimeZone value) 
	{
        endDateTimeZone = value;
	}
	
	/**
	 * Gets information about attendees.
	 * @return information about attendees
	 */
	public final MapiCalendarAttendees getAttendees() 
	{
		return attendees;
	}

	/**
	 * Sets information about attendees.
	 * @param value information about attendees
	 */
	public final void setAttendees(MapiCalendarAttendees value) 
	{
        attendees = value;
	}

    /** Gets information about meeting/appointment recurrence.*/
	public final MapiCalendarEventRecurrence getRecurrence() 
	{
		// Creating the recurrence on first read means a later toCalendar call calls
		// writeRecurrenceTo even though no pattern was set; MAPI output still skips it because
		// writeRecurrence needs a pattern.
		if (recurrence == null)
		{
            recurrence = new MapiCalendarEventRecurrence();
			subscribeRecurrence();
		}
		return recurrence;
	}

	public final void setRecurrence(MapiCalendarEventRecurrence value) 
	{
		// Detaches from the old recurrence, attaches to the new one and validates at once; when
		// validation throws, the new value is already assigned.
		unsubscribeRecurrence();
        recurrence = value;
		subscribeRecurrence();
		validateRecurrence(null, null);
	}

	/**
	 * Indicates whether an appointment is for all day.
	 * @return <code>true</code> if an appointment is for all day, <code>false</code> otherwise.
	 */
	public final boolean isAllDay() 
	{
		return allDay;
	}

	/**
	 * Indicates whether an appointment is for all day.
	 * @param value <code>true</code> if an appointment is for all day, <code>false</code> otherwise.
	 */
	public final void setAllDay(boolean value) 
	{
        allDay = value;
	}

	/**
	 * Gets keywords for the item.
	 * @return keywords for the item
	 */
	public final String getKeyWords() 
	{
		return keyWords;
	}

	/**
	 * Sets keywords for the item.
	 * @param value keywords for the item
	 */
	public final void setKeyWords(String value) 
	{
        keyWords = value;
	}

	/**
	 * Gets start date.
	 * @return start date
	 */
	public final java.util.Date getStartDate() 
	{
		// Converts the internal DateTime through DateConverter; the setter goes the other way
		// through DateTime.fromJava.
		return DateConverter.toDate(getStartDateTime());
	}
	

	/**
	 * Returns start date value as {@link DateTime}
	 * @return start date
	 */
	DateTime getStartDateTime() 
	{
		// Returns the field itself, so changes to the returned object change this calendar.
		return startDate;
	}

	/**
	 * Sets start date.
	 * @param value start date
	 */
	public final void setStartDate(java.util.Date value) 
	{
		setStartDateTime(DateTime.fromJava(value));
	}

	void setStartDateTime(DateTime value) 
	{
        // Copies into the existing field instead of replacing it, so references obtained from
        // getStartDateTime keep tracking the current start.
        value.CloneTo(startDate);
	}
		
	/**
	 * Gets end date.
	 * @return end date
	 */
	public final java.util.Date getEndDate() 
	{
		return DateConverter.toDate(getEndDateTime());
	}
	
	/**
	 * Returns end date value as {@link DateTime}
	 * @return end date
	 */
	DateTime getEndDateTime() {
		return endDate;
	}

	/**
	 * Sets end date.
	 * @param value end date
	 */
	public final void setEndDate(java.util.Date value) 
	{
		setEndDateTime(DateTime.fromJava(value));
	}
	
	void setEndDateTime(DateTime value) 
	{
        value.CloneTo(endDate);
	}

	/**
	 * Gets last modification count.
	 * @return last modification count
	 */
	public final int getSequence() 
	{
		return sequence;
	}

	/**
	 * Sets last modification count.
	 * @param value last modification count
	 */
	public final void setSequence(int value) 
	{
        sequence = value;
	}

	/**
	 * Gets busy status.
	 * @return busy status
	 */
	public final int getBusyStatus() 
    {
		return busyStatus;
	}

	/**
	 * Sets busy status.
	 * @param value busy status
	 */
	public final void setBusyStatus(int value) 
	{
        busyStatus = value;
	}

	/**
	 * Gets location of an appointment or meeting request.
	 * @return location of an appointment or meeting request
	 */
	public final String getLocation() 
	{
		return location;
	}

	/**
	 * Sets location of an appointment or meeting request.
	 * @param value location of an appointment or meeting request
	 */
	public final void setLocation(String value) 
	{
        location = value;
	}



	/**
	 * Gets collection of {@link MapiAttachment} items.
     * {@link MapiMessageItemBase#getAttachments()}
	 */
	@Deprecated
	public final MapiAttachmentCollection getAttachments_MapiCalendar_New() 
	{
		return attachments;
	}


	
	/**
	 * Gets unique identifier of an appointment or meeting request.
	 * 
	 * @return Unique identifier of an appointment or meeting request
	 */
	public final String getUid() 
	{
		// Hex text of the id bytes that toMapiMessage writes under both meeting-set ids.
		return NumberUtil.toHexString(globalObjectId);
	}

	/**
	 * Sets unique identifier of an appointment or meeting request.
	 * 
	 * @param value Unique identifier of an appointment or meeting request
	 */
	public final void setUid(String value) 
	{
        // Parses the hex text and stores the bytes both in the field and in the base property list
        // under GLOBAL_OBJECT_ID.
        globalObjectId = NumberUtil.fromHexString(value);
		setProperty(KnownPropertyList.GLOBAL_OBJECT_ID, globalObjectId);
	}
		
	
	/**
	 * Bit 0x1 of this value makes buildAppointment write attendees.
	 */
	final int getAppointmentSubType()
	{
		return appointmentSubType;
	}
	

	final void setAppointmentSubType(int value)
	{
		appointmentSubType = value;
	}
	
	/**
	*  Gets appointment size in minutes
	*
	* @return appointment size in minutes
	 */	
	private int getDurationMinutes() 
	{
		// End minus start in total minutes, converted to int; 10:00 to 11:30 gives 90, and an end
		// before the start gives a negative value.
		return IntegerFormatter.toInt32(Double.valueOf(DateTime.op_Subtraction(endDate, startDate).getTotalMinutes()), 14);
	}
	
	/**
	 * Writes this {@link MapiCalendar} object to file in the default format.
	 * 
	 * @param fileName File location.
	 */
	public final void save(String fileName) 
	{
		// Format 0, which writes the text calendar form.
		save(fileName, 0);
	}

	/**
	 * Writes this {@link MapiCalendar} object to file of specified format.
	 * 
	 * @param fileName File location.
	 * @param saveFormat Saving format.
	 */
	public final void save(String fileName, int saveFormat) 
	{
        // An empty or null name is rejected before the file is opened; the stream is disposed in
        // finally even if writing throws.
        if (StringHelper.isNullOrEmpty(fileName))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));

		FileStream fs = new FileStream(fileName, 2, 2);
		try
		{
            writeToStreamWithFormat(fs, saveFormat);
            Metered.reportStreamUsage(fs);
		}
		finally
		{
            if (fs != null)
				fs.dispose();
		}
	}
	
	/**
	 * Writes this {@link MapiCalendar} object to output stream.
	 * 
	 * @param stream Stream.
	 */
	public final void save(final OutputStream stream) 
	{
        // StreamWriteRunner adapts the OutputStream to the internal Stream type and runs
        // writeToStream, which uses format 0.
        StreamWriteRunner.run(new StreamWriteAction(stream)
        {
            @Override
            public void write(Stream s)
            {
                writeToStream(s);
            }
        });
	}

    void writeToStream(Stream stream)
    {
        writeToStreamWithFormat(stream, 0);
    }

	public final void save(final OutputStream stream, final int format) 
	{
        // Same as the single-argument overload but passes the chosen format through.
        StreamWriteRunner.run(new StreamWriteAction(stream)
        {
            @Override
            public void write(Stream s)
            {
                writeToStreamWithFormat(s, format);
            }
        });
	}
	
	void writeToStreamWithFormat(Stream stream, int saveFormat)
	{
		// UTF-8 when the store accepts Unicode, otherwise the encoding of a positive code page,
		// otherwise the platform default.
		CharacterEncoding charset = CharacterEncoding.getDefault();

        if (isStoreUnicodeOk())
			charset = CharacterEncoding.getUtf8();
		else if (getCodePage() > 0)
			charset = CodePages.getEncoding(getCodePage());
		writeToStreamWithCharset(stream, saveFormat, charset);
	}

	/**
	 * Validates the stream, then dispatches on format: 1 serializes toMapiMessage as an MSG
	 * stream, 0 writes the toCalendar text, and anything else throws NotSupportedException.
	 */
	final void writeToStreamWithCharset(Stream stream, int saveFormat, CharacterEncoding charset)
	{
		if (stream == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		if (!stream.canWrite())
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));

		switch (saveFormat)
		{
			case 1:
				toMapiMessage().writeMsgStream(stream);
				break;
			case 0:
                // The text is always encoded as UTF-8 here, and the stream is rewound to position
                // 0 afterwards, so the stream must support seek.
                String text = toCalendar().toString();

                byte[] data = CharacterEncoding.getUtf8().getBytes(text);
				stream.write(data, 0, data.length);
				stream.seek(0, 0);
				break;
			
			default:
				throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{saveFormat}));
		}
	}
	
	/**
	 * Builds the calendar document in a fixed order: an empty leading entry, the method, the
	 * product id, the main component, then the recurrence and exception components.
	 * addRecurrenceExceptions reparses the text written so far, so it must run after
	 * writeRecurrenceTo.
	 */
	final MessageItem toCalendar()
	{
        MessageItem doc = new MessageItem();
        ConfigSection defh = doc.getLines();

        defh.add(ScopedValue.EMPTY);

        String MessageType = null;

        // The lower-cased message class is looked up in messageClassMap; indexes 0 to 4 select a
        // method value, and a class not in the map falls to the default method. Cases 1, 2 and 4
        // also set MessageType, which changes how buildAppointment writes the body.
        switch (messageClassMap.indexOf(StringHelper.toLower(getMessageClass())))
        {
            case 3:
                defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));
                break;
            case 0:
                defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));
                break;
            case 1:
                defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));
                MessageType = ResourceStringDecoder.decode(new byte[]{});
                break;
            case 2:
                defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));
                MessageType = ResourceStringDecoder.decode(new byte[]{});
                break;
            case 4:
                // The counter-proposal flag selects between two method values for index 4.
                if (appointmentCounterProposal)
                    defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));
                else
                    defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));

                MessageType = ResourceStringDecoder.decode(new byte[]{});
                break;

            default:
                defh.add(new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{})));
                break;
        }

        defh.add(new ProductIdProperty(ResourceStringDecoder.decode(new byte[]{})));

        // The returned main component supplies a fallback id for exception components.
        MessageHeader placeHolder = this.buildAppointment(doc, MessageType);

		// Exception components are added only when the pattern lists at least one exception.
		if (recurrence != null)
        {
            recurrence.writeRecurrenceTo(doc);

			if (recurrence.getRecurrencePattern() != null
				&& recurrence.getRecurrencePattern().getExceptions().size() != 0)
            {
				addRecurrenceExceptions(doc, placeHolder);
            }
        }

		return doc;
	}
	
	/**
	 * Adds one component per exception, each with its own recurrence id, sequence, dates,
	 * location, attachments, subject, transparency, id and reminder. Occurrences are computed from
	 * a CalendarRecurrence parsed from the text written so far.
	 */
	private void addRecurrenceExceptions(MessageItem doc, MessageHeader placeHolder)
    {

        CalendarRecurrence recur = new CalendarRecurrence(doc.toString());

		for (MapiCalendarExceptionInfo ex : getRecurrence().getRecurrencePattern().getExceptions())
		{
			MessageHeader ei = new MessageHeader();
            ConfigSection cei = ei.getConfig();

			// Override flag 512 decides whether the exception carries its own body.
			if (ex.hasOverrideFlag(512))
                cei.add(new StringPropertyItem(ex.getBody()));

            // Uses the last occurrence up to the exception start. When it falls earlier, the
            // exception's day is combined with the series' time of day: an exception moved to
            // 14:00 on day D of a 09:00 series gets a recurrence id of day D at 09:00.
            DateCollection values = recur.generateOccurrencesUntil(ex.getStartDateTime().Clone());

            if (values.size() > 0)
            {
                DateTime seqDate = values.get_Item(values.size() - 1).Clone();
                DateTime newDate;

                if (DateTime.op_LessThan(seqDate, ex.getStartDateTime()))
                    newDate = new DateTime(ex.getStartDateTime().getYear(), ex.getStartDateTime().getMonth(), ex.getStartDateTime().getDay(), seqDate.getHour(), seqDate.getMinute(), seqDate.getSecond(),
                                                    seqDate.getMillisecond(), seqDate.getKind());

                else
                    newDate = seqDate.Clone();

                DateTime value = newDate;
                cei.add(new FileHeaderField(new JsonDateTime(value.Clone(), false)));
            }
            else
            {
                // With no generated occurrence, the exception's own start becomes the recurrence
                // id.
                DateTime value = ex.getStartDateTime().Clone();
                cei.add(new FileHeaderField(new JsonDateTime(value.Clone(), false)));
            }
			
			cei.add(new SequenceProperty(sequence));

            // All-day exceptions convert their dates from UTC through the item's zones when
            // present and write date-only values; timed exceptions write the dates unchanged.
            if (isAllDay())
            {
                DateTime value = startDateTimeZone != null ? startDateTimeZone.convertFromUtc(ex.getStartDateTime().Clone()) : ex.getStartDateTime().Clone();
                cei.add(new StartDateProperty(new DefaultDateTime(value.Clone())));

                value = endDateTimeZone != null ? endDateTimeZone.convertFromUtc(ex.getEndDateTime().Clone()) : ex.getEndDateTime().Clone();
                cei.add(new EndDateProperty(new DefaultDateTime(value.Clone())));
            }
            else
            {
                StartDateProperty dt1 = new StartDateProperty();
                dt1.setValue(ex.getStartDateTime().Clone(), false);
                cei.add(dt1);

                EndDateProperty dt2 = new EndDateProperty();
                dt2.setValue(ex.getEndDateTime().Clone(), false);
                cei.add(dt2);
            }

            if (!StringHelper.isNullOrEmpty(ex.getLocation()))
                cei.add(new TextProperty(ex.getLocation()));

            // Each exception attachment is embedded inline with its long file name as a parameter.
            if (ex.getAttachments() != null)
			{
                for (MapiAttachment at : ex.getAttachments())
				{
                    byte[] data = at.getBinaryData();
                    EncodedBody fa = new EncodedBody(new ElementContext(), data);
					
					fa.addParameter(new EncodedStringItem(ResourceStringDecoder.decode(new byte[]{}), at.getLongFileName()));
					
					fa.addParameter(new TokenKind(ResourceStringDecoder.decode(new byte[]{})));
					fa.addParameter(new FeatureFlags(ResourceStringDecoder.decode(new byte[]{})));
                    cei.add(fa);
                }
            }

            if (!StringHelper.isNullOrEmpty(ex.getSubject()))
                cei.add(new SummaryProperty(ex.getSubject()));

            // Only when override flag 32 is set: status 0 maps to one transparency value and 1 to
            // 3 to another; other values add nothing.
            if (ex.hasOverrideFlag(32))
            {
                switch (ex.getBusyStatus())
                {
                    case 0:
                        cei.add(new TransparencyProperty(ResourceStringDecoder.decode(new byte[]{})));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        cei.add(new TransparencyProperty(ResourceStringDecoder.decode(new byte[]{})));
                        break;
                }
            }

            // Without an item id, exceptions reuse the value from the main component's references,
            // which buildAppointment set, so both parts share one id.
            String uid = getUid();
            if (StringHelper.isNullOrEmpty(uid))
                uid = placeHolder.getReferences().getValue();
            
            cei.add(new UidProperty(uid));

            if (ex.getReminderSet())
			{
                // Splits the delta without negating, unlike the main reminder: 1500 minutes gives
                // 1 day, 1 hour and 0 minutes.
                int days = (int)(ex.getReminderDelta() / 1440);
                int hour = (int)(ex.getReminderDelta() / 60) % 24;
                int minute = (int)(ex.getReminderDelta() % 60);

                ei.getHeaders().add(new NullNode(new MailAddress2(days, hour, minute, 0)));
			}
			
            doc.getComponents().add(ei);
        }
	}

	/**
	 * Builds the main component: attendees, inline attachments, body, organizer, categories, start
	 * and end, excluded dates, location, sequence, summary, busy mapping, all-day marker, id and
	 * reminder. It adds the component to doc and returns it.
	 */
	private MessageHeader buildAppointment(MessageItem doc, String MessageType)
	{
		MessageHeader ph = new MessageHeader();

        // Attendees are written only when bit 0x1 of the sub type is set and attendees exist.
        if ((getAppointmentSubType() & 0x1) == 0x1)
            if (attendees != null)
                attendees.writeAttendeesTo(ph);

        ConfigSection hdrs = ph.getConfig();

		// Each item attachment becomes an inline binary entry carrying its long file name.
		for (MapiAttachment attachment : attachments)
		{
            ElementContext header = new ElementContext();
			header.add(TokenKind.BINARY);
			header.add(StateKind.FIFTH);
			header.add(HeaderFieldRegistry.getInstance().create(ResourceStringDecoder.decode(new byte[]{}), attachment.getLongFileName()));
			hdrs.add(new EncodedBody(header, attachment.getBinaryData()));
		}
		
		// With a message type, every SimpleBody in the ALWAYS section gets its format parameter
		// replaced by MessageType, and the body is written as an alternate description; without
		// one, a plain body entry is used.
		if (!StringHelper.isNullOrEmpty(MessageType))
        {
			ConfigSection targetHeaders = ph.getSection(ConfigEntry.ALWAYS);

			if (targetHeaders != null && targetHeaders.size() > 0)
			{
				Iterator iterator = targetHeaders.iterator();
				while (iterator.hasNext())
				{
					SimpleBody h = TypeHelper.asType(iterator.next(), SimpleBody.class);
					if (h != null)
                    {
						h.getParameters().removeByName(HeaderKeys.formatName);
                        h.getParameters().add(new FormatHeader(MessageType));
                    }
                }
            }
            
			hdrs.add(new AltDescriptionProperty(null, getBody()));
		}
		else
		{
			hdrs.add(new StringPropertyItem(getBody()));
        }
		
		if (!StringHelper.isNullOrEmpty(organizer))
        {
            OrganizerProperty from = new OrganizerProperty();

            // The display name is the part before the first '<' of senderName, or of organizer
            // when senderName is empty; the mailbox is organizer from the '<' on, trimmed. "Desk
            // <box>" yields "Desk " and the text starting at "<box>".
            String temp = !StringHelper.isNullOrEmpty(senderName) ? senderName : organizer;

            int pos = StringHelper.indexOf(temp, '<');

            String sn = (pos >= 0 && pos < temp.length()) ? StringHelper.substring(temp, 0, pos) : temp;

            pos = StringHelper.indexOf(organizer, '<');

            String mailbox = (pos >= 0 && pos < organizer.length()) ?
                StringHelper.trimChars(StringHelper.substringFrom(organizer, pos), new char[]{}) : organizer;

            from.getParameters().add(new StringSetting(sn));
            from.setValue(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{mailbox}));
            hdrs.add(from);
        }
       
        if (!StringHelper.isNullOrEmpty(keyWords))
			hdrs.add(new CategoriesProperty(new CategoryList(keyWords)));

        // All-day items write date-only values; timed items also attach a zone context when the
        // zone's key name resolves. In both branches the dates are converted from UTC only when
        // the matching zone is set.
        if (isAllDay())
        {
            DateTime value = startDateTimeZone != null ? startDateTimeZone.convertFromUtc(startDate.Clone()) : startDate.Clone();
            hdrs.add(new StartDateProperty(new DefaultDateTime(value.Clone())));

            value = endDateTimeZone != null ? endDateTimeZone.convertFromUtc(endDate.Clone()) : endDate.Clone();
            hdrs.add(new EndDateProperty(new DefaultDateTime(value.Clone())));
        }
        else
        {
            DateTime value = startDateTimeZone != null ? startDateTimeZone.convertFromUtc(startDate.Clone()) : startDate.Clone();

            StartDateProperty dt1 = new StartDateProperty();
            dt1.setValue(value.Clone(), false);

            if (startDateTimeZone != null)
            {
                TimeZoneResolver tt = TimeZoneResolver.resolve(startDateTimeZone.getKeyName());

                if (tt != null)
                    dt1.setContext(new MimeHeader2(tt));
            }

            hdrs.add(dt1);

            value = endDateTimeZone != null ? endDateTimeZone.convertFromUtc(endDate.Clone()) : endDate.Clone();

            EndDateProperty dt2 = new EndDateProperty();
            dt2.setValue(value.Clone(), false);

            if (endDateTimeZone != null)
            {
                TimeZoneResolver tt = TimeZoneResolver.resolve(endDateTimeZone.getKeyName());

                if (tt != null)
                    dt2.setContext(new MimeHeader2(tt));
            }

            hdrs.add(dt2);
        }

        // Each deleted instance date becomes its own excluded-date entry.
        if (recurrence != null && recurrence.getRecurrencePattern() != null)
        {
            for (DateTime date : getRecurrence().getRecurrencePattern().getDeletedInstanceDateList())
            {
                MailAddressList addr = new MailAddressList();
                addr.add(new DefaultDateTime(date.Clone()));

                hdrs.add(new ExcludedDateProperty(addr));
            }
        }

        if (!StringHelper.isNullOrEmpty(location))
            hdrs.add(new TextProperty(location));

		// Subject null is written as an empty summary, so a summary entry is always present.
		hdrs.add(new SequenceProperty(sequence));
		String subject = getSubject();
		if (subject == null)
			subject = StringHelper.EMPTY;

        hdrs.add(new SummaryProperty(subject));

        // Statuses 0 to 3 each add a transparency entry and a tag entry; any other value adds
        // neither.
        switch (busyStatus)
        {
            case 0:
				hdrs.add(new TransparencyProperty(ResourceStringDecoder.decode(new byte[]{})));
                hdrs.add(new PrimaryTag(ResourceStringDecoder.decode(new byte[]{})));
				break;
            case 1:
                hdrs.add(new TransparencyProperty(ResourceStringDecoder.decode(new byte[]{})));
				hdrs.add(new PrimaryTag(ResourceStringDecoder.decode(new byte[]{})));
				break;
            case 2:
                hdrs.add(new TransparencyProperty(ResourceStringDecoder.decode(new byte[]{})));
                hdrs.add(new PrimaryTag(ResourceStringDecoder.decode(new byte[]{})));
				break;
            case 3:
                hdrs.add(new TransparencyProperty(ResourceStringDecoder.decode(new byte[]{})));
                hdrs.add(new PrimaryTag(ResourceStringDecoder.decode(new byte[]{})));
                break;
        }

		if (isAllDay())
            hdrs.add(new StringProperty2(ResourceStringDecoder.decode(new byte[]{})));

        String uid = getUid();

        // Without a stored id, each call generates a new one, so repeated exports of such an item
        // carry different ids.
        if (StringHelper.isNullOrEmpty(uid))
            uid = PropertySetId.generate().toString();

        hdrs.add(new UidProperty(uid));

        if (reminderSet)
        {
            // Unary minus binds before %, which for the non-negative delta gives the same as
            // negating the remainder: 1500 yields -1 day, -1 hour and 0 minutes, and 15 yields 0,
            // 0 and -15.
            int days = -(int)(reminderDelta / 1440);
            int hour = -(int)(reminderDelta / 60) % 24;
            int minute = -(int)reminderDelta % 60;
            NullNode p = new NullNode(new MailAddress2(days, hour, minute, 0));

            // With a file parameter, the reminder carries one constant plus the parameter as a
            // URI; otherwise it carries the other constant.
            if (!StringHelper.isNullOrEmpty(reminderFileParameter))
            {
                p.getPropertyList().add(NamedStringConstant.one);
                p.getPropertyList().add(new EncodedBody(new UriHelper(reminderFileParameter)));
            }
            else
                p.getPropertyList().add(NamedStringConstant.two);

            ph.getHeaders().add(p);

        }

		doc.getComponents().add(ph);
		return ph;
	}
	
	/**
	 * Writes a recipient's address under two tags and its display name under one tag plus the
	 * sent-representing name, each only when non-empty, using the store's Unicode setting.
	 */
	private void addRecipientAddresses(MapiMessage message, MapiRecipient r)
    {
        if (!StringHelper.isNullOrEmpty(r.getEmailAddress()))
        {
            message.setPropertyStringCodePage(203358238L, r.getEmailAddress(), isStoreUnicodeOk() ? 1 : 0);
            message.setPropertyStringCodePage(6619166L, r.getEmailAddress(), isStoreUnicodeOk() ? 1 : 0);
        }
			
		if (!StringHelper.isNullOrEmpty(r.getDisplayName()))
		{
            message.setPropertyStringCodePage(203030558L, r.getDisplayName(), isStoreUnicodeOk() ? 1 : 0);
            message.setSentRepresentingName(r.getDisplayName());
		}
	}
	
	
	@Override
	public void dispose()
	{
		// Detaches from the recurrence before the base releases its resources.
		unsubscribeRecurrence();
		super.dispose();
	}
	
	/**
	 * Five message classes whose positions 0 to 4 select the method cases in toCalendar; lookups
	 * use the lower-cased message class.
	 */
	private static final CharsetMap messageClassMap = new CharsetMap(
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}));

}
