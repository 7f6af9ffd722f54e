package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;

/// <summary> Represents trigger field in the reminder event to provide time, when alarm must fire.</summary> 
public class ReminderTrigger
{
	private ReminderDuration duration;

	private DateTime dateTime = DateTime.MinValue.Clone();

	private int related = 0;

	private ReminderTrigger()
	{
	}

	/// <summary> Initialize ReminderTrigger from its internal representation.</summary>
	/// <param name="triggerData">The trigger data.</param>
	ReminderTrigger(StructuredHeader triggerData)
	{
		ArgumentChecks.checkNotNull(triggerData, ResourceStringDecoder.decode(new byte[]{}));

		if (triggerData.getStructured() != null)
		{
			this.duration = new ReminderDuration(triggerData.getStructured());
			this.related = ReminderRelated.Start;
		}
		else
		{
			triggerData.getValue2().getDate().CloneTo(dateTime);
		}
	}

	/// <summary> Instantiate the reminder trigger value with trigger date and time.</summary>
	/// <param name="absoluteTime">Trigger date and time.</param>
	public ReminderTrigger(Date absoluteTime)
	{
		this(DateTime.fromJava(absoluteTime));
	}

	ReminderTrigger(DateTime absoluteTime)
	{
		absoluteTime.CloneTo(this.dateTime);
	}

	public ReminderTrigger(ReminderDuration duration, int relatedTo)
	{
		this.duration = duration;
		this.related = relatedTo;
	}

	/// <summary> Gets duration value.</summary>
	/// <returns>of the field duration.</returns>
	public final ReminderDuration getDuration()
	{
		return duration;
	}

	/// <summary> Sets duration value.</summary>
	/// <param name="value">of the field duration.</param>
	public final void setDuration(ReminderDuration value)
	{
		duration = value;
		if (duration != null)
		{
			DateTime.MinValue.CloneTo(dateTime);
		}
	}

	/// <summary> Gets absolute time.</summary>
	/// <returns>of the field time.</returns>
	public final Date getDateTime()
	{
		return DateTime.toJava(getDateTimeValue());
	}

	DateTime getDateTimeValue()
	{
		return dateTime;
	}

	/// <summary> Sets absolute time.</summary>
	/// <param name="value">of the field time.</param>
	public final void setDateTime(Date value)
	{
		setDateTimeValue(DateTime.fromJava(value));
	}

	void setDateTimeValue(DateTime value)
	{
		value.CloneTo(this.dateTime);
		if (DateTime.op_Inequality(this.dateTime, DateTime.MinValue))
		{
			this.duration = null;
		}
	}
	
	/// <summary> Gets related to the value.</summary>
	/// <returns>of the field relatedTo.</returns>
	public final int getRelated()
	{
		return related;
	}

	/// <summary> Sets related to the value.</summary>
	/// <param name="value">of the field relatedTo.</param>
	public final void setRelated(int value)
	{
		related = value;
	}

	/// <summary> Converts this trigger to its internal representation </summary>
	final StructuredHeader toTriggerData()
	{
		StructuredHeader result = new StructuredHeader();

		if (this.duration != null)
		{
			result.setStructured(this.duration.toDurationData());

			if (related == ReminderRelated.Start)
			{
				result.getParameters().add(SwitchKind.FIRST);
			}
			else
			{
				result.getParameters().add(SwitchKind.SECOND);
			}
		}
		else
		{
			// The absolute trigger time is exported in UTC.
			if (DateTime.op_Inequality(this.dateTime, DateTime.MinValue))
			{
				JsonDateTime dt = new JsonDateTime(this.dateTime.toUniversalTime().Clone(), true);

				return new StructuredHeader(dt);
			}
			else
			{
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
			}
		}

		return result;
	}
}
