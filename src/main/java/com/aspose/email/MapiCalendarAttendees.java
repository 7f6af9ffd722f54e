package com.aspose.email;

/**
 * <p>Represents the attendees of a meeting: its recipients and whether a response is requested from them.</p>
 */
public final class MapiCalendarAttendees
{
	private MapiRecipientCollection appointmentRecipients;
	private boolean responseRequested;

	/**
	 * <p>Initializes a new instance of the {@link MapiCalendarAttendees} class.</p>
	 */
	public MapiCalendarAttendees()
	{
	}

	/** Reads the attendees of a meeting message: its recipients and PidTagResponseRequested. */
	MapiCalendarAttendees(MapiMessageItemBase msg)
	{
		appointmentRecipients = msg.getRecipients();
		// Property id 0x0063 with type 0x000B (boolean). An absent property reads as null and
		// counts as no response requested.
		Boolean requested = msg.getPropertyBoolean(0x0063000BL);
		responseRequested = requested != null && requested.booleanValue();
	}

	/**
	 * <p>Gets the recipients of the meeting.</p>
	 */
	public final MapiRecipientCollection getAppointmentRecipients()
	{
		return appointmentRecipients;
	}

	/**
	 * <p>Sets the recipients of the meeting.</p>
	 */
	public final void setAppointmentRecipients(MapiRecipientCollection value)
	{
		appointmentRecipients = value;
	}

	/**
	 * <p>Gets a value indicating whether a response is requested from the attendees.</p>
	 */
	public final boolean getResponseRequested()
	{
		return responseRequested;
	}

	/**
	 * <p>Sets a value indicating whether a response is requested from the attendees.</p>
	 */
	public final void setResponseRequested(boolean value)
	{
		responseRequested = value;
	}

	/** Writes the attendees (and the organizer) into the properties of an iCalendar event. */
	final void writeAttendeesTo(MessageHeader event)
	{
		// With no recipients nothing is added to the event.
		if (appointmentRecipients == null)
			return;

		// Every recipient is added, in collection order.
		for (MapiRecipient recipient : appointmentRecipients)
			event.getConfig().add(recipient.toRecipientEntry(true));
	}
}
