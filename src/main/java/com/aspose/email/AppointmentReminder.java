package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Represents an alarm that is associated with an appointment.
 
*/
public class AppointmentReminder
{
	/** 
	 Initializes a new instance of the AppointmentReminder class.
	 
	*/
	public AppointmentReminder()
	{
		this.attendees = new ReminderAttendeeCollection();
		this.attachments = new ReminderAttachmentCollection();
	}

	AppointmentReminder(NullNode alarm)
	{
		this();

		ArgumentChecks.checkNotNull(alarm, ResourceStringDecoder.decode(new byte[] {}));

		if (alarm.getAttachment() != null)
		{
			this.attachments.addItem(new ReminderAttachment(alarm.getAttachment()));
		}
		if (alarm.getAction() != null)
		{
			setAction(fromAlarmAction(alarm.getAction()));
		}
		if (alarm.getTrigger() != null)
		{
			setTrigger(new ReminderTrigger(alarm.getTrigger()));
		}
		if (alarm.getDescription() != null)
		{
			setDescription(alarm.getDescription().getValue());
		}
		if (alarm.getSummary() != null)
		{
			setSummary(alarm.getSummary().getValue());
		}
		if (alarm.getDuration() != null && alarm.getDuration().getAddress() != null)
		{
			setDuration(new ReminderDuration(alarm.getDuration().getAddress()));
		}
		if (alarm.getRepeat() != null)
		{
			setRepeat(alarm.getRepeat().getRepeat());
		}
	}

	/** 
	 Holds the value of the attendees.
	 
	*/
	private final ReminderAttendeeCollection attendees;
	/** 
	 Holds the value of the attachments.
	 
	*/
	private final ReminderAttachmentCollection attachments;
	/** 
	 An indicator of the processing that the recipient of the alarm are to use when an alarm is triggered.
	 
	*/
	private int action;
	/** 
	 Specifies when the alarm trigger should occur.
	 
	*/
	private ReminderTrigger trigger;
	/** 
	 Number of additional times the alarm is to be repeated.
	 
	*/
	private int repeat;
	/** 
	 Provides the duration between repetitions of the alarm.
	 
	*/
	private ReminderDuration duration;
	/** 
	 Holds the value of the description.
	 
	*/
	private String description;
	/** 
	 Holds the value of the summary.
	 
	*/
	private String summary;

	/** 
	 Collection of recipients of the alarm notification.
	 
	*/
	public final ReminderAttendeeCollection getAttendees()
	{
		return this.attendees;
	}

	/** 
	 Collection of attachments associated with the alarm.
	 
	*/
	public final ReminderAttachmentCollection getAttachments()
	{
		return this.attachments;
	}

	/** 
	 An indicator of the processing that the recipient of the alarm is to use when an alarm is triggered.
	 
	*/
	public final int getAction()
	{
		return this.action;
	}
	public final void setAction(int value)
	{
		this.action = value;
	}

	/** 
	 Specifies when the alarm trigger should occur.
	 
	*/
	public final ReminderTrigger getTrigger()
	{
		return this.trigger;
	}
	public final void setTrigger(ReminderTrigger value)
	{
		this.trigger = value;
	}

	/** 
	 Description text of the alarm.
	 
	*/
	public final String getDescription()
	{
		return this.description;
	}
	public final void setDescription(String value)
	{
		this.description = value;
	}

	/** 
	 Short summary text for the alarm.
	 
	*/
	public final String getSummary()
	{
		return this.summary;
	}
	public final void setSummary(String value)
	{
		this.summary = value;
	}

	/** 
	 Provides the duration between repetitions of the alarm.
	 
	*/
	public final ReminderDuration getDuration()
	{
		return this.duration;
	}
	public final void setDuration(ReminderDuration value)
	{
		this.duration = value;
	}

	/** 
	 Number of additional times the alarm is to be repeated. The default value is 0.
	 
	*/
	public final int getRepeat()
	{
		return this.repeat;
	}
	public final void setRepeat(int value)
	{
		if (value < 0)
		{
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
		}
		this.repeat = value;
	}

	/** 
	 Converts this reminder into its internal alarm representation.
	 
	*/
	final NullNode toAlarm()
	{
		
		ConfigSection alarm = new ConfigSection();

		alarm.add(toAlarmAction(getAction()));

		if (this.repeat > 0)
		{
			alarm.add(new RepeatProperty(this.repeat));
		}
		if (getDuration() != null)
		{
			alarm.add(new MailAddressHolder(getDuration().toDurationData()));
		}
		if (!StringHelper.isNullOrEmpty(getDescription()))
		{
			alarm.add(new StringPropertyItem(getDescription()));
		}
		if (!StringHelper.isNullOrEmpty(getSummary()))
		{
			alarm.add(new SummaryProperty(getSummary()));
		}
		if (getTrigger() != null)
		{
			alarm.add(getTrigger().toTriggerData());
		}
		for (ReminderAttendee attendee : this.attendees)
		{
			alarm.add(attendee.toAttendeeData());
		}
		for (ReminderAttachment attachment : this.attachments)
		{
			alarm.add(attachment.toAttachmentData());
		}

		return new NullNode(alarm);
	}

	private NamedStringConstant toAlarmAction(int value)
	{
		switch (value)
		{
			case 0:
				return NamedStringConstant.one;
			case 1:
				return NamedStringConstant.two;
			case 2:
				return NamedStringConstant.three;
			case 3:
				return NamedStringConstant.four;
			case 4:
				return NamedStringConstant.five;
				}

		throw new ArgumentException(StringHelper.concat(new String[] {}));
	}

	private int fromAlarmAction(NamedStringConstant action)
	{
		switch (actionKinds.indexOf(action.getName()))
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			default:
				throw new ArgumentException(StringHelper.concat(new String[] {}));
		}
	}

	/** 
	 Creates a reminder that triggers 15 minutes before the event.
	 
	*/
	public static AppointmentReminder getDefault15MinReminder()
	{
		AppointmentReminder reminder = new AppointmentReminder();
		reminder.setAction(1);
		reminder.setDescription(ResourceStringDecoder.decode(new byte[] {}));
		ReminderDuration defaultReminderDuration = new ReminderDuration(new TimeSpan(0, -15, 0));
		reminder.setTrigger(new ReminderTrigger(defaultReminderDuration, 0));

		return reminder;
	}

	private static final CharsetMap actionKinds = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
}
