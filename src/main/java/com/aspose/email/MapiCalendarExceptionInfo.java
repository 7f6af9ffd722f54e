package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.DateTime;

/**
 * <p>Represents an exception of a recurring appointment: the ExceptionInfo of the recurrence blob ([MS-OXOCAL] 2.2.1.44.2),
 * the overridden occurrence and the values that differ from those of the series.</p>
 */
public final class MapiCalendarExceptionInfo
{
	// override flags of [MS-OXOCAL] 2.2.1.44.2
	private static final int SUBJECT = 0x0001;
	private static final int MEETING_TYPE = 0x0002;
	private static final int REMINDER_DELTA = 0x0004;
	private static final int REMINDER = 0x0008;
	private static final int LOCATION = 0x0010;
	private static final int BUSY_STATUS = 0x0020;
	private static final int ATTACHMENT = 0x0040;
	private static final int SUB_TYPE = 0x0080;
	private static final int APPOINTMENT_COLOR = 0x0100;
	/**
	 * The reader constructor never reads EXCEPTIONAL_BODY; populateFrom sets it when a body is
	 * present.
	 */
	private static final int EXCEPTIONAL_BODY = 0x0200;

	private DateTime startDateTime = new DateTime();
	private DateTime endDateTime = new DateTime();
	private DateTime originalDateTime = new DateTime();
	private int overrideFlags;
	private String subject;
	private int meetingType;
	private int reminderDelta;
	private boolean reminderSet;
	private String location;
	private int busyStatus;
	private int subType;
	private String body;
	private MapiAttachmentCollection attachments;

	/**
	 * <p>Initializes a new instance of the {@link MapiCalendarExceptionInfo} class.</p>
	 */
	public MapiCalendarExceptionInfo()
	{
	}

	/** Reads an ExceptionInfo structure: the times in minutes since 1601, the override flags and the overridden values. */
	MapiCalendarExceptionInfo(DataReader reader)
	{
		// Times are unsigned minutes since 1601-01-01. For example, 1440 gives 1601-01-02. The
		// mask keeps values of 2^31 and above positive.
		DateTime baseDate = new DateTime(1601, 1, 1);
		startDateTime = baseDate.addMinutes(reader.readUInt32() & 0xFFFFFFFFL);
		endDateTime = baseDate.addMinutes(reader.readUInt32() & 0xFFFFFFFFL);
		originalDateTime = baseDate.addMinutes(reader.readUInt32() & 0xFFFFFFFFL);
		overrideFlags = reader.readUInt16() & 0xFFFF;

		// The optional fields follow in flag-bit order. Reading them in another order, or skipping
		// a read for a set flag, misaligns every later field.
		if (isFlagSet(SUBJECT))
			subject = readAnsiString(reader);
		if (isFlagSet(MEETING_TYPE))
			meetingType = reader.readInt32();
		if (isFlagSet(REMINDER_DELTA))
			reminderDelta = reader.readInt32();
		if (isFlagSet(REMINDER))
			reminderSet = reader.readInt32() != 0;
		if (isFlagSet(LOCATION))
			location = readAnsiString(reader);
		if (isFlagSet(BUSY_STATUS))
			busyStatus = reader.readInt32();
		if (isFlagSet(ATTACHMENT))
			reader.readInt32();
		if (isFlagSet(SUB_TYPE))
			subType = reader.readInt32();
		if (isFlagSet(APPOINTMENT_COLOR))
			reader.readInt32();
	}

	// a length with the terminating null, the length without it, then the 8-bit characters
	private static String readAnsiString(DataReader reader)
	{
		// The first length counts the terminating null and is discarded. The second gives the byte
		// count; 0 yields an empty string.
		reader.readUInt16();
		int length = reader.readUInt16() & 0xFFFF;
		// Decoded with the ANSI code page: one byte per character.
		return CodePage.getAnsi().decode(reader.readBytes(length), 0, length);
	}

	/** <p>Gets the start of the exception occurrence.</p> */
	public final DateTime getStartDateTime()
	{
		return startDateTime;
	}

	public final void setStartDateTime(DateTime value)
	{
		startDateTime = value;
	}

	/** <p>Gets the end of the exception occurrence.</p> */
	public final DateTime getEndDateTime()
	{
		return endDateTime;
	}

	public final void setEndDateTime(DateTime value)
	{
		endDateTime = value;
	}

	/** <p>Gets the original start of the occurrence the exception replaces.</p> */
	public final DateTime getOriginalDateTime()
	{
		return originalDateTime;
	}

	public final void setOriginalDateTime(DateTime value)
	{
		originalDateTime = value;
	}

	/** <p>Gets the flags of the values the exception overrides.</p> */
	public final int getOverrideFlags()
	{
		return overrideFlags;
	}

	public final void setOverrideFlags(int value)
	{
		overrideFlags = value;
	}

	final boolean isFlagSet(int flag)
	{
		// All bits of the argument must be set. SUBJECT | LOCATION (0x11) is true only when both
		// are overridden.
		return (overrideFlags & flag) == flag;
	}

	/** <p>Tells whether the exception overrides the value of the given flag.</p> */
	public final boolean hasOverrideFlag(int flag)
	{
		return isFlagSet(flag);
	}

	/** <p>Gets the subject of the exception.</p> */
	public final String getSubject()
	{
		return subject;
	}

	public final void setSubject(String value)
	{
		subject = value;
	}

	public final int getMeetingType()
	{
		return meetingType;
	}

	public final int getReminderDelta()
	{
		return reminderDelta;
	}

	public final boolean getReminderSet()
	{
		return reminderSet;
	}

	/** <p>Gets the location of the exception.</p> */
	public final String getLocation()
	{
		return location;
	}

	public final void setLocation(String value)
	{
		location = value;
	}

	public final int getBusyStatus()
	{
		return busyStatus;
	}

	public final int getSubType()
	{
		return subType;
	}

	/** <p>Gets the body of the exception.</p> */
	public final String getBody()
	{
		return body;
	}

	public final void setBody(String value)
	{
		body = value;
	}

	/** <p>Gets the attachments of the exception.</p> */
	public final MapiAttachmentCollection getAttachments()
	{
		return attachments;
	}

	public final void setAttachments(MapiAttachmentCollection value)
	{
		attachments = value;
	}

	/**
	 * Completes the exception from the series it belongs to: the values it does not set are those of the series,
	 * and the override flags name the values that differ.
	 */
	final void populateFrom(MapiCalendar calendar, MapiMessageItemBase item)
	{
		// Flags are only added here, never cleared. A flag read from the blob stays even when the
		// value now equals the series value.
		int flags = overrideFlags;

		if (subject != null && !StringHelper.equals(subject, calendar.getSubject()))
			flags |= SUBJECT;
		else
			subject = calendar.getSubject();

		if (location != null && !StringHelper.equals(location, calendar.getLocation()))
			flags |= LOCATION;
		else
			location = calendar.getLocation();

		// Body and attachments only raise flags; they are never filled from the series.
		if (!StringHelper.isNullOrEmpty(body))
			flags |= EXCEPTIONAL_BODY;

		if (attachments != null && attachments.size() > 0)
			flags |= ATTACHMENT;

		// Values whose flag is clear take the series values, so the getters give the effective
		// value either way. The meeting type is left as read.
		if ((flags & BUSY_STATUS) == 0)
			busyStatus = calendar.getBusyStatus();
		if ((flags & REMINDER) == 0)
			reminderSet = calendar.getReminderSet();
		if ((flags & REMINDER_DELTA) == 0)
			reminderDelta = calendar.getReminderDelta();
		if ((flags & SUB_TYPE) == 0)
			subType = calendar.getAppointmentSubType();

		overrideFlags = flags;
	}

	/**
	 * Writes the exception into the message of the series as an exception attachment ([MS-OXOCAL] 2.2.10): a hidden
	 * attachment holding the exception as an embedded message, with the exception start and end times.
	 */
	final void writeTo(MapiCalendar calendar, MapiMessage doc)
	{
		MapiMessage exception = new MapiMessage();
		exception.setMessageClass("IPM.OLE.CLASS.{00061055-0000-0000-C000-000000000046}");
		exception.setSubject(subject != null ? subject : calendar.getSubject());
		if (!StringHelper.isNullOrEmpty(body))
			exception.setBody(body);

		String place = location != null ? location : calendar.getLocation();
		if (place != null)
			exception.setNamedProperty(place, 0x8208, MapiDefaults.APPOINTMENT);
		exception.setDateTimeProperty(startDateTime, 0x820D, MapiDefaults.APPOINTMENT);
		exception.setDateTimeProperty(endDateTime, 0x820E, MapiDefaults.APPOINTMENT);
		exception.setDateTimeProperty(originalDateTime, 0x8228, MapiDefaults.APPOINTMENT);
		// These are written unconditionally. Without a prior populateFrom they carry 0 or false
		// rather than the series values.
		exception.setInt64Property(busyStatus, 0x8205, MapiDefaults.APPOINTMENT);
		exception.setBooleanProperty(reminderSet, 0x8503, MapiDefaults.COMMON);
		exception.setInt64Property(reminderDelta, 0x8501, MapiDefaults.COMMON);

		if (attachments != null)
			for (MapiAttachment attachment : attachments)
				exception.getAttachments().addMapiAttachment(attachment);

		doc.getAttachments().add(exception.getSubject(), exception);
		// add appends, so the last attachment is the one just created for this exception.
		MapiAttachment holder = doc.getAttachments().get_Item(doc.getAttachments().size() - 1);
		// The low 16 bits of each tag are the MAPI type: 0x0040 time, 0x000B boolean, 0x0003
		// 32-bit integer.
		holder.setProperty(MapiProperty.createMapiPropertyFromFileTime(0x7FFB0040L, startDateTime));
		holder.setProperty(MapiProperty.createMapiPropertyFromFileTime(0x7FFC0040L, endDateTime));
		holder.setProperty(MapiProperty.createMapiPropertyFromLong(0x7FFE000BL, 1L));
		holder.setProperty(MapiProperty.createMapiPropertyFromLong(0x7FFD0003L, 2L));
	}
}
