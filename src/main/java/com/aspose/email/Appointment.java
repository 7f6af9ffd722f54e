package com.aspose.email;

import com.aspose.email.internal.io.File;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 Represents a calendar appointment.
*/
public class Appointment
{
	/**
	 Initializes a new instance of the Appointment class.
	 
	 @param location The appointment location.
	 @param startDate The start date and time.
	 @param endDate The end date and time.
	 @param organizer The appointment organizer.
	 @param attendees The appointment attendees.
	*/
	public Appointment(String location, java.util.Date startDate, java.util.Date endDate, MailAddress organizer,
			MailAddressCollection attendees)
	{
		this(location, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees);
	}
	
	
	Appointment(String location, DateTime startDate, DateTime endDate, MailAddress organizer,
			MailAddressCollection attendees) {
		this(location, StringHelper.Empty, StringHelper.Empty, startDate.Clone(), endDate.Clone(), organizer, attendees);
	}

	
	/**
	 Initializes a new instance of the Appointment class.
	 
	 @param location The appointment location.
	 @param summary The appointment summary.
	 @param description The appointment description.
	 @param startDate The start date and time.
	 @param endDate The end date and time.
	 @param organizer The appointment organizer.
	 @param attendees The appointment attendees.
	*/
	public Appointment(String location, String summary, String description, java.util.Date startDate,
			java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees)
	{
		this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer,
				attendees);
	}
	
	
	Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
			MailAddress organizer, MailAddressCollection attendees) {
		this(location, summary, description, startDate.Clone(), endDate.Clone(), organizer, attendees, (String)null);
	}

	
	/**
	 Initializes a new instance of the Appointment class.
	 
	 @param location The appointment location.
	 @param summary The appointment summary.
	 @param description The appointment description.
	 @param startDate The start date and time.
	 @param endDate The end date and time.
	 @param organizer The appointment organizer.
	 @param attendees The appointment attendees.
	 @param uid The appointment identifier.
	*/
	public Appointment(String location, String summary, String description, java.util.Date startDate,
			java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees, String uid)
	{
		this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer,
				attendees, uid);
	}
	
	
	Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
			MailAddress organizer, MailAddressCollection attendees, String uid) {
		this();
		this.location = new TextProperty(location);
		this.summary = new SummaryProperty(summary);
		this.description = new StringPropertyItem(description);
		startDate.CloneTo(this.startDate);
		endDate.CloneTo(this.endDate);
		this.organizer = organizer;
		this.attendees = attendees;
		recurrence = null;
		setUniqueId(uid);
	}
	
	
	Appointment(TextProperty location, SummaryProperty summary, StringPropertyItem description, DateTime startDate,
			DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid) {
		this();
		if (location == null)
			location = new TextProperty();
		this.location = location;
		if (summary == null)
			summary = new SummaryProperty();

		this.summary = summary;
		if (description == null)
			description = new StringPropertyItem();
		this.description = description;
		startDate.CloneTo(this.startDate);
		endDate.CloneTo(this.endDate);
		this.organizer = organizer;
		this.attendees = attendees;
		recurrence = null;
		setUniqueId(uid);
	}
	
	
	/**
	 Initializes a new instance of the Appointment class.
	 
	 @param location The appointment location.
	 @param summary The appointment summary.
	 @param description The appointment description.
	 @param startDate The start date and time.
	 @param endDate The end date and time.
	 @param organizer The appointment organizer.
	 @param attendees The appointment attendees.
	 @param recurrencePattern The appointment recurrence pattern.
	*/
	public Appointment(String location, String summary, String description, java.util.Date startDate,
			java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees,
			RecurrencePattern recurrencePattern)
	{
		this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer,
				attendees, recurrencePattern);
	}
	
	
	Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
			MailAddress organizer, MailAddressCollection attendees, RecurrencePattern recurrencePattern) {
		this(location, summary, description, startDate.Clone(), endDate.Clone(), organizer, attendees, null,
				recurrencePattern);
	}
	
	
	/**
	 Initializes a new instance of the Appointment class.
	 
	 @param location The appointment location.
	 @param summary The appointment summary.
	 @param description The appointment description.
	 @param startDate The start date and time.
	 @param endDate The end date and time.
	 @param organizer The appointment organizer.
	 @param attendees The appointment attendees.
	 @param uid The appointment identifier.
	 @param recurrencePattern The appointment recurrence pattern.
	*/
	public Appointment(String location, String summary, String description, java.util.Date startDate,
			java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees, String uid,
			RecurrencePattern recurrencePattern)
	{
		this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer,
				attendees, uid, recurrencePattern);
	}
	
	
	Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
			MailAddress organizer, MailAddressCollection attendees, String uid, RecurrencePattern recurrencePattern) {
		this();
		this.location = new TextProperty(location);
		this.summary = new SummaryProperty(summary);
		this.description = new StringPropertyItem(description);
		startDate.CloneTo(this.startDate);
		endDate.CloneTo(this.endDate);
		this.organizer = organizer;
		this.attendees = attendees;
		recurrence = recurrencePattern;
		setUniqueId(uid);
	}
	
	
	Appointment(TextProperty location, SummaryProperty summary, StringPropertyItem description, DateTime startDate,
			DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid,
			RecurrencePattern recurrencePattern) {
		this();
		if (location == null)
			location = new TextProperty();

		this.location = location;
		if (summary == null)
			summary = new SummaryProperty();
		this.summary = summary;
		if (description == null)
			description = new StringPropertyItem();

		this.description = description;
		startDate.CloneTo(this.startDate);
		endDate.CloneTo(this.endDate);
		this.organizer = organizer;
		this.attendees = attendees;
		recurrence = recurrencePattern;
		setUniqueId(uid);
	}
	
	
	Appointment()
	{
		method = 2;
	}

	

	private DateTime createdDate = new DateTime();
	private DateTime lastModifiedDate = new DateTime();
	private TextProperty location = new TextProperty();
	private SummaryProperty summary = new SummaryProperty();
	private StringPropertyItem description = new StringPropertyItem();
	private boolean descriptionHtml;
	final List<String> categoriesName = new List<String>();
	final List<DateTime> dates = new List<DateTime>();
	private DateTime startDate = new DateTime();
	private DateTime endDate = new DateTime();
	DateTime timestamp = new DateTime();
	private MailAddressCollection attendees;
	MailAddressCollection optionalAttendees = new MailAddressCollection();
	private MailAddress organizer;
	
	String sequenceId;
	
	private RecurrencePattern recurrence;
	private int zoneIndex;
	
	int method;
	private final AppointmentReminderCollection reminders =
			new AppointmentReminderCollection();
	private final AttachmentCollection attachments = new AttachmentCollection();
	
	private int flags;
	private final Dictionary<String, TimeZoneDefinition> timeZones =
			new Dictionary<String, TimeZoneDefinition>();
	
	private String startTimeZoneName;
	private String endTimeZoneName;
	
	private int microsoftBusyStatus = -1;
	private int microsoftIntendedStatus = -1;
	private int transparency = 2;
	private int status = 1;
	
	String htmlDescription;
	int sequenceNumber;
	int importance;
	String importanceText;
	List<MessageHeader> exceptionEvents;
	boolean loadedFromCalendar;
	int action;
	
	boolean htmlFlag = false;
	Dictionary<PropertyDescriptor, Object> properties =
			new Dictionary<PropertyDescriptor, Object>();
	
	final Dictionary<PropertyDescriptor, Object> getPropertyMap()
	{
		return properties;
	}
	
	IGenericList<MessageHeader> propertiesList;
	
	/**
	 Gets the location where the appointment takes place.
	*/
	public final String getLocation()
	{
		return location.getValue();
	}
	/**
	 Sets the location where the appointment takes place.
	*/
	public final void setLocation(String value)
	{
		location.setValue(value);
	}
	
	/**
	 Gets the busy status of Microsoft's properties.
	*/
	public final int getMicrosoftBusyStatus()
	{
		return microsoftBusyStatus;
	}
	/**
	 Sets the busy status of Microsoft's properties.
	*/
	public final void setMicrosoftBusyStatus(int value)
	{
		microsoftBusyStatus = value;
	}
	
	/**
	 Gets the intended status of Microsoft's properties.
	*/
	public final int getMicrosoftIntendedStatus()
	{
		return microsoftIntendedStatus;
	}
	/**
	 Sets the intended status of Microsoft's properties.
	*/
	public final void setMicrosoftIntendedStatus(int value)
	{
		microsoftIntendedStatus = value;
	}
	/**
	 Gets the transparency of the object.
	*/
	public final int getTransparency()
	{
		return transparency;
	}
	/**
	 Sets the transparency of the object.
	*/
	public final void setTransparency(int value)
	{
		transparency = value;
	}
	
	/**
	 Gets the status of the appointment, see AppointmentStatus.
	*/
	public final int getStatus()
	{
		return status;
	}
	/**
	 Sets the status of the appointment, see AppointmentStatus.
	*/
	public final void setStatus(int value)
	{
		status = value;
	}
	
	/**
	 The summary of the object is similar to the subject of the e-mail.
	*/
	public final String getSummary()
	{
		return summary.getValue();
	}
	/**
	 The summary of the object is similar to the subject of the e-mail.
	*/
	public final void setSummary(String value)
	{
		summary.setValue(value);
	}
	
	/**
	 The message body of the e-mail.
	*/
	public final String getDescription()
	{
		String s = description.getValue();
		return s != null
				? StringHelper.replace(
						s, ResourceStringDecoder.decode(new byte[]{}),
						TimeStamps.getSeparator())
				: null;
	}
	/**
	 The message body of the e-mail.
	*/
	public final void setDescription(String value)
	{
		if ( isDescriptionHtml())
		{
			if (value != null)
			{
				htmlDescription = StringHelper.replace(
						value, TimeStamps.getSeparator(),
						ResourceStringDecoder.decode(new byte[]{}));
				
				String s = new HtmlTextConverter().convert(value);
				description
						.setValue(s != null
								? StringHelper.replace(
										s, TimeStamps.getSeparator(),
										ResourceStringDecoder.decode(new byte[]{}))
								: null);
			}
			else
			{
				description.setValue((String)null);
			}
		}
		else
		{
			description.setValue(
					value != null
							? StringHelper.replace(
									value, TimeStamps.getSeparator(),
									ResourceStringDecoder.decode(new byte[]{}))
							: null);
		}
	}
	
	/**
	 Gets a value indicating whether the description is in HTML format.
	*/
	public final boolean isDescriptionHtml()
	{
		return descriptionHtml;
	}
	/**
	 Sets a value indicating whether the description is in HTML format.
	*/
	public final void setDescriptionHtml(boolean value)
	{
		descriptionHtml = value;
	}
	
	public final Date getStartDate()
	{
		return DateConverter.toJavaDate(startDateValue());
	}
	
	DateTime startDateValue() {
		return startDate;
	}	
	
	public final void setStartDate(Date value)
	{
		setStartDateValue(DateTime.fromJava(value));
	}
	
	void setStartDateValue(DateTime value) {
		value.CloneTo(startDate);
	}
	
	public final Date getEndDate()
	{
		return DateConverter.toJavaDate(endDateValue());
	}
	
	DateTime endDateValue() {
		return endDate;
	}	
	
	public final void setEndDate(Date value)
	{
		setEndDateValue(DateTime.fromJava(value));
	}
	
	void setEndDateValue(DateTime value) {
		value.CloneTo(endDate);
	}
	
	public final Date getCreatedDate()
	{
		return DateConverter.toJavaDate(createdDateValue());
	}
	
	DateTime createdDateValue() {
		return createdDate;
	}		

	
	public final void setCreatedDate(Date value)
	{
		setCreatedDateValue(DateTime.fromJava(value));
	}
	
	void setCreatedDateValue(DateTime value) {
		value.CloneTo(createdDate);
	}	
	
	public final Date getLastModifiedDate()
	{
		return DateConverter.toJavaDate(lastModifiedDateValue());
	}
	
	DateTime lastModifiedDateValue() {
		return lastModifiedDate;
	}		

	
	public final void setLastModifiedDate(Date value)
	{
		setLastModifiedDateValue(DateTime.fromJava(value));
	}
	
	void setLastModifiedDateValue(DateTime value) {
		value.CloneTo(lastModifiedDate);
	}	
	
	/**
	 Gets the list of senders who are required to attend the appointment.
	*/
	public final MailAddressCollection getAttendees()
	{
		return attendees;
	}
	/**
	 Sets the list of senders who are required to attend the appointment.
	*/
	public final void setAttendees(MailAddressCollection value)
	{
		attendees = value;
	}
	
	public final MailAddressCollection getOptionalAttendees()
	{
		return optionalAttendees;
	}
	
	/**
	 Gets the sender's address of the organizer of the appointment.
	*/
	public final MailAddress getOrganizer()
	{
		return organizer;
	}
	/**
	 Sets the sender's address of the organizer of the appointment.
	*/
	public final void setOrganizer(MailAddress value)
	{
		organizer = value;
	}
	
	/**
	 Gets the type of recurrence if the appointment has a recurring schedule.
	*/
	public final RecurrencePattern getRecurrence()
	{
		return recurrence;
	}
	/**
	 Sets the type of recurrence if the appointment has a recurring schedule.
	*/
	public final void setRecurrence(RecurrencePattern value)
	{
		recurrence = value;
	}
	
	public final String getSequenceId()
	{
		return sequenceId;
	}
	
	final void setSequenceIdInternal(String sequenceId)
	{
		this.sequenceNumber = com.aspose.email.internal.lang.IntegerParser.parse(sequenceId);
		this.sequenceId = sequenceId;
	}
	
	/**
	 Gets the Appointment exchange Flags
	*/
	public final int getFlags()
	{
		return flags;
	}
	/**
	 Sets the Appointment exchange Flags
	*/
	public final void setFlags(int value)
	{
		flags = value;
	}
	
	/**
	 @deprecated Use getMethodType instead.
	
	 Gets the calendar method associated with the appointment.
	*/
	@Deprecated
	public final int getMethod()
	{
		return method;
	}
	
	/**
	 @deprecated Use setMethodType instead.
	
	 Sets the calendar method associated with the appointment.
	*/
	@Deprecated
	public final void setMethod(int value)
	{
		method = value;
	}
	// The AppointmentAction (create, update, cancel) the appointment is written for
	final void setAction(int value)
	{
		action = value;
	}

	/**
	 Gets the calendar method associated with the appointment.
	*/
	public final int getMethodType()
	{
		return method;
	}
	/**
	 Sets the calendar method associated with the appointment.
	*/
	public final void setMethodType(int value)
	{
		method = value;
	}
	
	/**
	 Gets the collection of the appointment's reminders.
	*/
	public final AppointmentReminderCollection getReminders()
	{
		return reminders;
	}
	
	/**
	 Gets a collection of the appointment's attachments.
	*/
	public final AttachmentCollection getAttachments()
	{
		return attachments;
	}
	
	/**
	 Returns the time zone name applied to the start appointment.
	*/
	public final String getStartTimeZone()
	{
		return startTimeZoneName;
	}
	
	/**
	 Sets the time zone name applied to the start appointment.
	*/
	public final void setStartTimeZone(String value)
	{
		ArgumentChecks.checkNotNull(
				value,
				ResourceStringDecoder.decode(new byte[]{}));
		
		if (StringHelper.areEqual(startTimeZoneName, value))
		{
			return;
		}
		
		TimeZoneDefinition zone = findTimeZone(value);
		if (zone == null)
		{
			throw new AsposeException(
					ResourceStringDecoder.decode(new byte[]{}));
		}
		startTimeZoneName = zone.getName();
		registerTimeZone(zone);
	}
	
	/**
	 Returns the time zone name applied to the end appointment.
	*/
	public final String getEndTimeZone()
	{
		return endTimeZoneName;
	}
	/**
	 Sets the time zone name applied to the end appointment.
	*/
	public final void setEndTimeZone(String value)
	{
		ArgumentChecks.checkNotNull(
				value,
				ResourceStringDecoder.decode(new byte[]{}));
		
		if (StringHelper.areEqual(endTimeZoneName, value))
		{
			return;
		}
		
		TimeZoneDefinition zone = findTimeZone(value);
		if (zone == null)
		{
			throw new AsposeException(
					ResourceStringDecoder.decode(new byte[]{}));
		}
		endTimeZoneName = zone.getName();
		registerTimeZone(zone);
	}
	
	final TimeZoneDefinition getStartTimeZoneEntry()
	{
		return startTimeZoneName != null
				&& timeZones.containsKey(startTimeZoneName)
				? timeZones.get_Item(startTimeZoneName) : null;
	}
	
	final void setStartTimeZoneEntry(TimeZoneDefinition value)
	{
		ArgumentChecks.checkNotNull(
				value,
				ResourceStringDecoder.decode(new byte[]{}));
		
		if (StringHelper.areEqual(startTimeZoneName, value.getName()))
		{
			return;
		}
		
		startTimeZoneName = value.getName();
		registerTimeZone(value);
	}
	
	final TimeZoneDefinition getEndTimeZoneEntry()
	{
		return endTimeZoneName != null && timeZones.containsKey(endTimeZoneName)
				? timeZones.get_Item(endTimeZoneName) : null;
	}
	
	final void setEndTimeZoneEntry(TimeZoneDefinition value)
	{
		ArgumentChecks.checkNotNull(
				value,
				ResourceStringDecoder.decode(new byte[]{}));
		
		if (StringHelper.areEqual(endTimeZoneName, value.getName()))
		{
			return;
		}
		
		endTimeZoneName = value.getName();
		registerTimeZone(value);
	}
	
	final int getZoneIndex()
	{
		return this.zoneIndex;
	}
	
	final void setZoneIndex(int value)
	{
		this.zoneIndex = value;
	}
	
	/**
	 Resets the time zone to default.
	*/
	public final void resetTimeZone()
	{
		timeZones.clear();
		
		TimeZoneDefinition zone = TimeZoneResolver.getDefaultZone();
		timeZones.addItem(zone.getName(), zone);
		
		startTimeZoneName = zone.getName();
		endTimeZoneName = zone.getName();
	}
	
	/**
	 Sets the time zone.
	 
	 @param tzName
			Time zone name.
	*/
	public final void setTimeZone(String tzName)
	{
		setStartTimeZone(tzName);
		setEndTimeZone(tzName);
	}
	
	/**
	 Generates an alternate view of request appointment.
	*/
	public final AlternateView requestApointment()
	{
		return requestApointment(0);
	}
	
	/**
	 Generates an alternate view of request appointment.	 
	*/
	public final AlternateView requestApointment(int seqId)
	{
		IcsSaveOptions opts = new IcsSaveOptions();
		opts.setAction(0);
		opts.setSequenceId(seqId);
		
		return createCalendarView(opts);
	}
	
	/**
	 Generates an alternate view of cancel appointment.
	*/
	public final AlternateView cancelAppointment()
	{
		return cancelAppointment(2);
	}
	
	/**
	 Generates an alternate view of cancel appointment.
	*/
	public final AlternateView cancelAppointment(int seqId)
	{
		IcsSaveOptions opts = new IcsSaveOptions();
		opts.setAction(2);
		opts.setSequenceId(seqId);
		
		return createCalendarView(opts);
	}
	
	/**
	 Generates an alternate view of update appointment.
	*/
	public final AlternateView updateAppointment()
	{
		return updateAppointment(1);
	}

	/**
	 Generates an alternate view of update appointment.
	*/
	public final AlternateView updateAppointment(int seqId)
	{
		IcsSaveOptions opts = new IcsSaveOptions();
		opts.setAction(1);
		opts.setSequenceId(seqId);
		
		return createCalendarView(opts);
	}
	
	private AlternateView createCalendarView(IcsSaveOptions options)
	{
		MemoryStream ms = new MemoryStream();
		new CalendarWriter(ms, options).write(this);
		
		AppointmentMethod meth = AppointmentMethod.fromCode(options.getMethodType());
		if (meth == null)
			meth = AppointmentMethod.Request;
		
		String contType = formatLine(meth.getValue(),
				ResourceStringDecoder.decode(new byte[]{}));
		
		AlternateView av = new AlternateView(ms, new ContentType(contType));
		av.setTransferEncoding(1);
		av.contentObject = this;
		
		return av;
	}
	
	/**
	 Gets appointment contents rendered in HTML format.
	 
	 @return The appointment message in HTML format.
	*/
	public final String getAppointmentHtml()
	{
		if( !StringHelper.isNullOrEmpty(htmlDescription))
		{
			return StringHelper.replace(htmlDescription, ResourceStringDecoder.decode(new byte[]{}), "\n");
			
		}
		return getAppointmentText(new AppointmentFormattingOptions(false));
	}
	
	/**
	 Gets appointment text representation.
	 
	 @return The appointment in a text view.
	*/
	public final String getAppointmentText()
	{
		return getAppointmentText(new AppointmentFormattingOptions(true));
	}
	
	/**
	 Gets appointment contents rendered in format.
	 
	 @return The appointment in specified format.
	*/
	public final String getAppointmentText(AppointmentFormattingOptions formattingOptions)
	{
		if (formattingOptions == null)
		{
			throw new ArgumentNullException(
					ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}
		com.aspose.email.internal.text.TextBuilder sb = new com.aspose.email.internal.text.TextBuilder();
		
		boolean needHtmlToText = !formattingOptions.isTextFormat();
		
		if( !formattingOptions.isTextFormat())
		{
			sb.appendLine(ResourceStringDecoder.decode(new byte[]{}));
			sb.appendLine(ResourceStringDecoder.decode(new byte[]{}));
			sb.appendLine(formatLine(summary.getValue(),
					ResourceStringDecoder.decode(new byte[]{}), true));
			
			sb.appendLine(ResourceStringDecoder.decode(new byte[]{}));
			sb.appendLine(ResourceStringDecoder.decode(new byte[]{}));
			sb.appendLine(ResourceStringDecoder.decode(new byte[]{}));
		}
		
		sb.appendLine(formatLine(getSummary(), formattingOptions.getTitleFormat(), needHtmlToText));
		if (getOrganizer() != null)
		{
			sb.appendLine(formatLine(organizerText(), formattingOptions.getOrganizerFormat(), needHtmlToText));
		}
		String dateStartStr = StringHelper.concat(
				StringHelper.concat(startDateValue().toLongDateString(), " "),
				startDateValue().toLongTimeString());
		
		sb.appendLine(formatLine(dateStartStr, formattingOptions.getStartDateFormat(), false));
		
		String dateEndStr = StringHelper.concat(
				StringHelper.concat(endDateValue().toLongDateString(), " "),
				endDateValue().toLongTimeString());
		
		sb.appendLine(formatLine(dateEndStr, formattingOptions.getEndDateFormat(), false));
		
		if (getStartTimeZoneEntry() != null)
		{
			sb.appendLine(formatLine(
					getStartTimeZoneEntry().getDisplayName(), formattingOptions.getTimezoneFormat(), false));
		}
		
		if (getLocation() != null)
		{
			sb.appendLine(formatLine(getLocation(), formattingOptions.getLocationFormat(), needHtmlToText));
		}
		
		sb.appendLine(formatLine(getDescription(), formattingOptions.getDescriptionFormat(), needHtmlToText));
		
		if (formattingOptions.isTextFormat())
		{
			return sb.toString();
		}
		else
		{
			sb.append(ResourceStringDecoder.decode(new byte[]{}));
			sb.append(ResourceStringDecoder.decode(new byte[]{}));
		}
		
		if (StringHelper.isNullOrEmpty(formattingOptions.getCssStyles()))
		{
			return sb.toString();
		}
		else
		{
			return applyCssStyles(formattingOptions, sb);
		}
	}
	
	private static String applyCssStyles(AppointmentFormattingOptions options,
			com.aspose.email.internal.text.TextBuilder sb)
	{
		int pos;
		String res = sb.toString();
		
		pos = StringHelper.indexOf(
				res,
				ResourceStringDecoder.decode(new byte[]{}),
				StringComparisonHelper.getComparison());
		if (pos > 0)
		{
			return StringHelper.insert(res, pos, options.getCssStyles());
		}
		
		pos = StringHelper.indexOf(
				res,
				ResourceStringDecoder.decode(new byte[]{}),
				StringComparisonHelper.getComparison());
		if (pos > 0)
		{
			return StringHelper.insert(res, pos + 6, StringHelper.format(
					ResourceStringDecoder.decode(new byte[]{}),
					new Object[] { options.getCssStyles() }));
		}
		
		return res;
	}
	
	private String organizerText()
	{
		String orgEmail = StringHelper.Empty;
		
		if( !StringHelper.isNullOrEmpty(getOrganizer().getDisplayName()))
		{
			orgEmail = getOrganizer().getDisplayName();
		}
		
		if( !StringHelper.isNullOrEmpty(getOrganizer().getAddress()))
		{
			orgEmail = (orgEmail.length() > 0
					? StringHelper.concat(new String[]
							{ "\"",
									orgEmail,
									ResourceStringDecoder.decode(new byte[]{}),
									getOrganizer().getAddress(),
									">" })
					: getOrganizer().getAddress());
		}
		
		return orgEmail;
	}
	
	/**
	 Saves an Appointment to the specified file as ICS.
	*/
	public final void save(String filePath)
	{
		save(filePath, 0);
	}
	
	public final void save(String filePath, int saveFormat)
	{
		switch (saveFormat)
		{
			case 0:
				save(filePath, IcsSaveOptions.getDefault());
				break;
			default:
				throw new NotSupportedException(StringHelper.format(
						ResourceStringDecoder.decode(new byte[]{}),
						new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat) }));
		}
	}
	
	public final void save(String filePath, AppointmentSaveOptions saveOptions)
	{
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(
					ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		
		if (saveOptions == null)
		{
			throw new ArgumentNullException(
					ResourceStringDecoder.decode(new byte[]{}));
		}
		
		FileStream fstr = new FileStream(filePath, 2, 2);
		try {
			saveToStream(fstr, saveOptions);
			Metered.reportStreamUsage(fstr);
		} finally {
			if (fstr != null)
				fstr.dispose();
		}
	}
	
	/**
	 Saves an Appointment and writes its contents to the stream as ICS.
	 
	 @param stream Saved object will be written to this stream.
	*/	
	public final void save(OutputStream stream)
	{
		com.aspose.email.internal.streams.OutputStreamRunner.run(
				new com.aspose.email.internal.streams.OutputStreamCallback(stream) {
			@Override
			public void invoke(Stream s) {
				Appointment.this.saveToStream(s);
			}
		});
	}
	
	void saveToStream(Stream stream)
	{
		saveToStream(stream, 0);
	}
	
	/**
	 Saves an Appointment and writes its contents to the stream as ICS.
	 
	 @param stream
			Saved object will be written to this stream.
	 @param saveFormat
			An AppointmentSaveFormat enumeration value specifying the saving format.
	*/
	public final void save(OutputStream stream, int saveFormat)
	{
		com.aspose.email.internal.streams.OutputStreamRunner.run(
				new com.aspose.email.internal.streams.OutputStreamCallback(stream) {
			@Override
			public void invoke(Stream s) {
				Appointment.this.saveToStream(s, saveFormat);
			}
		});
	}
	
	void saveToStream(Stream stream, int saveFormat)
	{
		switch (saveFormat)
		{
			case 0:
				saveToStream(stream, IcsSaveOptions.getDefault());
				break;
			default:
				throw new NotSupportedException(StringHelper.format(
						ResourceStringDecoder.decode(new byte[]{}),
						new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat) }));
		}
	}
	
	/**
	 Saves an Appointment and writes its contents to the stream as ICS.
	 
	 @param stream
			Saved object will be written to this stream.
	 @param saveOptions
			Save options.
	*/
	public final void save(OutputStream stream, AppointmentSaveOptions saveOptions)
	{
		com.aspose.email.internal.streams.OutputStreamRunner.run(
				new com.aspose.email.internal.streams.OutputStreamCallback(stream) {
			@Override
			public void invoke(Stream s) {
				Appointment.this.saveToStream(s, saveOptions);
			}
		});
	}
	
	void saveToStream(Stream stream, AppointmentSaveOptions saveOptions)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(
					ResourceStringDecoder.decode(new byte[]{}));
		}
		
		if (saveOptions == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		
		if ( !stream.canWrite())
		{
			throw new NotSupportedException(
					ResourceStringDecoder.decode(new byte[]{}));
		}
		
		switch (saveOptions.getSaveFormat())
		{
			case 0:
				IcsSaveOptions options = IntegerFormatter.tryCast(saveOptions,
						IcsSaveOptions.class);
				if (options == null)
				{
					throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
				}
				
				new CalendarWriter(stream, options).write(this);
				break;
			default:
				throw new NotSupportedException(StringHelper.format(
						ResourceStringDecoder.decode(new byte[]{}),
						new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, saveOptions.getSaveFormat()) }));
		}
	}
	
	/**
	 Loads Appointment from the specified file.
	 
	 @param filePath
			Full path of file to load from.
	*/
	public static Appointment load(String filePath)
	{
		return load(filePath, new AppointmentLoadOptions());
	}
	
	/**
	 Loads Appointment from the specified file.
	 
	 @param filePath
			Full path of file to load from.
	 @param loadOptions
			Load options.
	*/
	public static Appointment load(String filePath, AppointmentLoadOptions loadOptions)
	{
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		
		if ( !File.exists(filePath))
			throw new FileNotFoundException(
					ResourceStringDecoder.decode(new byte[]{}),
					filePath);
		
		FileStream fstr = new FileStream(filePath, 3, 1);
		try {
			Appointment appoint = loadFromStream(fstr, loadOptions);
			Metered.reportStreamUsage(fstr);
			return appoint;
		} finally {
			if (fstr != null) {
				fstr.dispose();
			}
		}
	}
	
	/**
	 Loads Appointment from the specified stream.
	 
	 @param stream
			Stream to load from.
	*/
	public static Appointment load(InputStream stream)
	{
		return loadFromStream(Stream.fromJava(stream));
	}
	
	static Appointment loadFromStream(Stream stream)
	{
		return loadFromStream(stream, new AppointmentLoadOptions());
	}
	
	/**
	 Loads Appointment from the specified stream.
	 
	 @param stream
			Stream of file to load from.
	 @param applyLocalTimeZone
			Indicates if the local time zone should be applied to the appointment.
	*/
	public static Appointment load(InputStream stream, boolean applyLocalTimeZone)
	{
		return loadFromStream(Stream.fromJava(stream), applyLocalTimeZone);
	}
	
	static Appointment loadFromStream(Stream stream, boolean applyLocalTimeZone)
	{
		AppointmentLoadOptions opts = new AppointmentLoadOptions();
		opts.setApplyLocalTZ(applyLocalTimeZone);
		
		return loadFromStream(stream, opts);
	}
	
	/**
	 Loads Appointment from the specified stream.
	 
	 @param stream
			Stream of file to load from.
	 @param loadOptions
			Load options.
	*/
	public static Appointment load(InputStream stream, AppointmentLoadOptions loadOptions)
	{
		return loadFromStream(Stream.fromJava(stream), loadOptions);
	}
	
	static Appointment loadFromStream(Stream stream, AppointmentLoadOptions loadOptions)
	{
		if (stream == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		
		if ( !stream.canRead())
			throw new NotSupportedException(
					ResourceStringDecoder.decode(new byte[]{}));
		
		AppointmentLoadOptions opts = loadOptions;
		if (opts == null)
		{
			opts = new AppointmentLoadOptions();
		}
		
		MessageItem mapi = MessageItem.parseWithEncoding(stream, opts.getDetectEncoding());
		return new AppointmentConverter(mapi, opts).getAppointment();
	}
	
	static String formatLine(String str, String fmt)
	{
		return StringHelper.format(
				ResourceStringDecoder.decode(new byte[]{}),
				new Object[] { str, fmt });
	}

	// The Content-Type value of a calendar view: the calendar MIME type with its method and charset
	static String buildContentType(AppointmentMethod method, String charset)
	{
		return formatLine(method.getValue(), charset);
	}
	
	private TimeZoneDefinition findTimeZone(String value)
	{
		if (timeZones.containsKey(value))
			return timeZones.get_Item(value);
		
		TimeZoneDefinition entry = TimeZoneResolver.findZoneByName(value);
		if (entry == null)
		{
			entry = TimeZoneResolver.findZoneOrAlias(value);
		}
		
		return entry;
	}
	
	// Registers the zone and drops every zone that is no longer used as start or end zone.
	private void registerTimeZone(TimeZoneDefinition value)
	{
		if (!timeZones.containsKey(value.getName()))
		{
			timeZones.addItem(value.getName(), value);
		}
		
		List<String> removedKeys = new List<String>();
		boolean used;
		
		for (String key : timeZones.getKeys())
		{
			used = StringHelper.areEqual(startTimeZoneName, key)
					|| StringHelper.areEqual(endTimeZoneName, key);
			
			if ( !used )
			{
				removedKeys.addItem(key);
			}
		}
		
		for (String k : removedKeys)
		{
			timeZones.removeItemByKey(k);
		}
	}
	
	private static String formatLine(String str, String fmt, boolean encodeNonEn)
	{
		if (StringHelper.isNullOrEmpty(str))
		{
			return StringHelper.Empty;
		}
		
		if (encodeNonEn)
		{
			str = StringHelper.replace(
					HtmlEscaper.escape(str),
					"\n",
					ResourceStringDecoder.decode(new byte[]{}));
		}
		
		return StringHelper.format(fmt, new Object[] { str });
	}
	
	/**
	 Gets the unique identifier for the recurrence pattern and the selected appointment.
	*/
	public final String getUniqueId()
	{
		return getObjectIdentifier().getIdentifier(UniqueIdKey.UniqueId);
	}
	/**
	 Sets the unique identifier for the recurrence pattern and the selected appointment.
	*/
	public final void setUniqueId(String value)
	{
		getObjectIdentifier().setIdentifier(UniqueIdKey.UniqueId, value);
	}
	
	final ObjectIdentifier getObjectIdentifier()
	{
		return objectIdentifier;
	}
	private final ObjectIdentifier objectIdentifier = new ObjectIdentifier();
}
