package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

/**
 * <p>Represents the recurrence of a meeting or appointment: the recurrence pattern and the time zone it is defined in.</p>
 */
public final class MapiCalendarEventRecurrence
{
	/** Raised when the recurrence pattern is replaced. */
	final Event<EventHandler> patternChanged = new RecurrencePatternChangedEvent(this);
	/**
	 * Invoked only by setRecurrencePattern. When null, replacing the pattern notifies no one.
	 */
	EventHandler patternChangedHandler;

	private MapiCalendarRecurrencePattern recurrencePattern;
	private MapiCalendarTimeZone timeZoneStruct;
	private MapiCalendarTimeZone appointmentTimeZoneDefinitionRecur;
	private DateTime clipStart;
	private DateTime clipEnd;

	/**
	 * <p>Initializes a new instance of the {@link MapiCalendarEventRecurrence} class.</p>
	 */
	public MapiCalendarEventRecurrence()
	{
	}

	/**
	 * Reads the recurrence of an appointment message: the recurrence blob (PidLidAppointmentRecur), the recurrence
	 * time zone definition (PidLidAppointmentTimeZoneDefinitionRecur) and the time zone structure
	 * (PidLidTimeZoneStruct with PidLidTimeZoneDescription).
	 */
	MapiCalendarEventRecurrence(MapiMessageItemBase msg)
	{
		// An absent or empty blob leaves the pattern null rather than parsing nothing.
		byte[] recurrenceBlob = msg.tryGetPropertyData(msg.getNamedPropertyTag(0x8216));
		if (recurrenceBlob != null && recurrenceBlob.length > 0)
			recurrencePattern = MapiCalendarRecurrencePatternFactory.parseRecurrencePattern(recurrenceBlob);

		byte[] definition = msg.tryGetPropertyData(msg.getNamedPropertyTag(0x8260));
		if (definition != null && definition.length > 0)
			appointmentTimeZoneDefinitionRecur = MapiCalendarTimeZone.fromBytes(definition);

		byte[] zoneStruct = msg.tryGetPropertyData(msg.getNamedPropertyTag(0x8233));
		if (zoneStruct != null && zoneStruct.length > 0)
		{
			// The description, when present, overrides the key name of the structure just parsed.
			timeZoneStruct = MapiCalendarTimeZone.fromTimeZoneInfoBytes(zoneStruct);
			String description = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8234));
			if (description != null)
				timeZoneStruct.setKeyName(description);
		}
		else
			timeZoneStruct = appointmentTimeZoneDefinitionRecur;

		// This runs after timeZoneStruct is settled. When only one of the two exists, both fields
		// end up referring to the same object, so a change through one shows in the other. When
		// neither exists, both stay null.
		if (appointmentTimeZoneDefinitionRecur == null)
			appointmentTimeZoneDefinitionRecur = timeZoneStruct;

		// Either value may be null. The getters then fall back to the pattern's dates.
		clipStart = msg.findDateTimeProperty(msg.getNamedPropertyTag(0x8235));
		clipEnd = msg.findDateTimeProperty(msg.getNamedPropertyTag(0x8236));
	}

	/**
	 * <p>Gets the start of the recurrence range (PidLidClipStart, else the start of the pattern), or null when unset.</p>
	 */
	public final java.util.Date getClipStart()
	{
		DateTime value = clipStart;
		if (value == null && recurrencePattern != null)
			value = recurrencePattern.getStartDateTime();
		// DateTime.MinValue counts as unset and is returned as null, like a missing value.
		return (value == null || DateTime.op_Equality(value, DateTime.MinValue)) ? null : DateTime.toJava(value);
	}

	/**
	 * <p>Gets the end of the recurrence range (PidLidClipEnd, else the end of the pattern), or null when unset.</p>
	 */
	public final java.util.Date getClipEnd()
	{
		DateTime value = clipEnd;
		if (value == null && recurrencePattern != null)
			value = recurrencePattern.getEndDateTime();
		return (value == null || DateTime.op_Equality(value, DateTime.MinValue)) ? null : DateTime.toJava(value);
	}

	/**
	 * <p>Gets the recurrence pattern.</p>
	 */
	public final MapiCalendarRecurrencePattern getRecurrencePattern()
	{
		return recurrencePattern;
	}

	/**
	 * <p>Sets the recurrence pattern.</p>
	 */
	public final void setRecurrencePattern(MapiCalendarRecurrencePattern value)
	{
		recurrencePattern = value;
		// Fires on every call, even when the same pattern or null is set again.
		if (patternChangedHandler != null)
			patternChangedHandler.invoke(this, new EventArgs());
	}

	/**
	 * <p>Gets the time zone of the recurrence.</p>
	 */
	public final MapiCalendarTimeZone getTimeZoneStruct()
	{
		return timeZoneStruct;
	}

	/**
	 * <p>Sets the time zone of the recurrence.</p>
	 */
	public final void setTimeZoneStruct(MapiCalendarTimeZone value)
	{
		timeZoneStruct = value;
	}

	/**
	 * <p>Gets the time zone definition the recurrence pattern is expressed in.</p>
	 */
	public final MapiCalendarTimeZone getAppointmentTimeZoneDefinitionRecur()
	{
		return appointmentTimeZoneDefinitionRecur;
	}

	/**
	 * <p>Sets the time zone definition the recurrence pattern is expressed in.</p>
	 */
	public final void setAppointmentTimeZoneDefinitionRecur(MapiCalendarTimeZone value)
	{
		appointmentTimeZoneDefinitionRecur = value;
	}

	/**
	 * Writes the recurrence into an iCalendar document: the recurrence rule into its event and, when known,
	 * the time zone component.
	 */
	final void writeRecurrenceTo(MessageItem doc)
	{
		// Without a pattern nothing is written, not even the time zone.
		if (recurrencePattern == null)
			return;

		// A document without an event still gets the time zone component.
		MessageHeader event = (MessageHeader) doc.getComponent(JsonNode.eventComponent);
		if (event != null)
			event.getConfig().add(new RecurrenceRuleProperty(recurrencePattern.buildRule()));

		if (timeZoneStruct != null)
			timeZoneStruct.applyTo(doc);
	}
}
