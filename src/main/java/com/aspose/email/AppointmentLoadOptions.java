package com.aspose.email;

/**
 * Options for loading an appointment from an iCalendar file or stream.
 */
public class AppointmentLoadOptions
{
	/**
	 * Java defaults apply: the first event (index 0), and all three flags are off.
	 */
	private int eventIndex;
	private boolean detectEncoding;
	private boolean applyLocalTZ;
	private boolean ignoreSmtpAddressCheck;

	/**
	 * Creates load options that read the first event.
	 */
	public AppointmentLoadOptions()
	{
	}

	/**
	 * Gets the index of the event (VEVENT) to load, 0 for the first one.
	 */
	public final int getEventIndex()
	{
		return eventIndex;
	}

	/**
	 * Sets the index of the event (VEVENT) to load.
	 */
	public final void setEventIndex(int value)
	{
		// The index is stored as given, without a range check here.
		eventIndex = value;
	}

	/**
	 * Gets whether the text encoding of the calendar is guessed from its bytes.
	 */
	public final boolean getDetectEncoding()
	{
		return detectEncoding;
	}

	/**
	 * Sets whether the text encoding of the calendar is guessed from its bytes.
	 */
	public final void setDetectEncoding(boolean value)
	{
		detectEncoding = value;
	}

	/**
	 * Gets whether the times of the appointment are converted to the local time zone.
	 */
	public final boolean getApplyLocalTZ()
	{
		return applyLocalTZ;
	}

	/**
	 * Sets whether the times of the appointment are converted to the local time zone.
	 */
	public final void setApplyLocalTZ(boolean value)
	{
		applyLocalTZ = value;
	}

	/**
	 * Gets whether attendee and organizer addresses are taken without checking them as SMTP addresses.
	 */
	public final boolean getIgnoreSmtpAddressCheck()
	{
		return ignoreSmtpAddressCheck;
	}

	/**
	 * Sets whether attendee and organizer addresses are taken without checking them as SMTP addresses.
	 */
	public final void setIgnoreSmtpAddressCheck(boolean value)
	{
		ignoreSmtpAddressCheck = value;
	}
}
