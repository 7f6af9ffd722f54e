package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/// <summary> Represents a time-span represented as either days and time or weeks 
/// only.</summary> 
public class ReminderDuration
{
	private TimeSpan duration = new TimeSpan();

	/// <summary> Instantiates ReminderDuration object with fixed duration.</summary>
	/// <param name="milliseconds">Duration.</param>
	public ReminderDuration(double milliseconds)
	{
		this(TimeSpan.fromMilliseconds(milliseconds));
	}

	/** 
	 	Initializes a new instance of ReminderDuration class.
	 	
	 	@param duration Duration.
	*/
	ReminderDuration(TimeSpan duration)
	{
		duration.CloneTo(this.duration);
	}

	ReminderDuration(MailAddress2 durationData)
	{
		ArgumentChecks.checkNotNull(durationData, ResourceStringDecoder.decode(new byte[]{}));

		if (durationData.getWeeks() != 0)
		{
			this.duration = new TimeSpan(durationData.getWeeks() * 7, 0, 0, 0);
		}
		else
		{
			this.duration = new TimeSpan(durationData.getDays(), durationData.getHours(), durationData.getMinutes(), durationData.getSeconds());
		}
	}

	/// <summary> Gets the duration.</summary>
	/// <returns>Duration in milliseconds.</returns>
	public final double getDuration()
	{
		return TimeSpan.toMilliseconds(getTimeSpan());
	}

	TimeSpan getTimeSpan()
	{
		return duration;
	}

	/// <summary> Converts this duration to its internal representation </summary>
	final MailAddress2 toDurationData()
	{
		int days = duration.getDays();
		int hours = duration.getHours();
		int minutes = duration.getMinutes();
		int seconds = duration.getSeconds();

		return new MailAddress2(days, hours, minutes, seconds);
	}
}
