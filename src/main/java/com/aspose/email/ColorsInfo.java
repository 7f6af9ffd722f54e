package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.util.Date;

public class ColorsInfo
{
	/**
	 * The kind.
	 */
	public static final String KIND = ResourceStringDecoder.decode(new byte[]{});

	/**
	 * The updated.
	 */
	private DateTime updated = new DateTime();

	/**
	 * The calendars.
	 */
	private final Dictionary<String, Colors> calendarColors = new Dictionary<String, Colors>();

	/**
	 * The events.
	 */
	private final Dictionary<String, Colors> eventColors = new Dictionary<String, Colors>();

	/**
	 * Initializes a new instance of the {@link ColorsInfo} class.
	 */
	public ColorsInfo()
	{
	}

	/**
	 * Initializes a new instance of the {@link ColorsInfo} class.
	 *
	 * @param updated   The updated.
	 * @param calendars The calendars.
	 * @param events    The events.
	 */
	public ColorsInfo(Date updated, Dictionary<String, Colors> calendars, Dictionary<String, Colors> events)
	{
		this(DateTime.fromJava(updated), calendars, events);
	}

	ColorsInfo(DateTime updated, Dictionary<String, Colors> calendars, Dictionary<String, Colors> events)
	{
		updated.CloneTo(this.updated);

		if (calendars != null)
		{
			for(KeyValuePair<String, Colors> pair : calendars)
			{
				calendarColors.addItem(pair.getKey(), pair.getValue());
			}
			
		}
		if (events != null)
		{
			for(KeyValuePair<String, Colors> pair : events)
			{
				eventColors.addItem(pair.getKey(), pair.getValue());
			}
		}
	}

	/**
	 * Gets the date of the last change.
	 *
	 * @return The updated.
	 */
	public final Date getUpdated()
	{
		return DateTime.toJava(getUpdatedDateTime());
	}

	DateTime getUpdatedDateTime()
	{
		return this.updated;
	}

	/**
	 * Sets the date of the last change.
	 *
	 * @param value The value.
	 */
	public final void setUpdated(Date value)
	{
		setUpdatedDateTime(DateTime.fromJava(value));
	}

	void setUpdatedDateTime(DateTime value)
	{
		value.CloneTo(this.updated);
	}

	/**
	 * Gets the calendars.
	 *
	 * @return The calendars.
	 */
	public final Dictionary<String, Colors> getCalendar()
	{
		return this.calendarColors;
	}

	/**
	 * Gets the events.
	 *
	 * @return The events.
	 */
	public final Dictionary<String, Colors> getEvent()
	{
		return this.eventColors;
	}
}
