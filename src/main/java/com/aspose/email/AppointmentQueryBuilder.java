package com.aspose.email;

/**
 Represents query builder for appointment fields.
 */
public final class AppointmentQueryBuilder
{
	private ExchangeQueryBuilder queryBuilder;

	private final DateComparisonField start;
	private final DateComparisonField originalStart;
	private final DateComparisonField end;
	private final StringComparisonField startTimeZoneId;
	private final StringComparisonField endTimeZoneId;
	private final StringComparisonField location;	
	private final BoolComparisonField recurring;
	private final BoolComparisonField cancelled;
	private final BoolComparisonField organizer;
	private final BoolComparisonField allDayEvent;
	private final BoolComparisonField meeting;

	AppointmentQueryBuilder(ExchangeQueryBuilder exchangeQueryBuilder)
	{
		queryBuilder = exchangeQueryBuilder;

		start = new DateComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		originalStart = new DateComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		end = new DateComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		startTimeZoneId = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		endTimeZoneId = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		location = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		recurring = new BoolComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		cancelled = new BoolComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		organizer = new BoolComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		allDayEvent = new BoolComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);
		meeting = new BoolComparisonField(ResourceStringDecoder.decode(new byte[] {}), exchangeQueryBuilder);

	}
	//#region Properties

	/**
	 Specifies the start time of appointment.

	 */
	public final DateComparisonField getStart()
	{
		return start;
	}
	/**
	 Specifies the original start time of appointment/meeting request.

	 */
	public final DateComparisonField getOriginalStart()
	{
		return originalStart;
	}

	/**
	 Specifies the end time of appointment.

	 */
	public final DateComparisonField getEnd()
	{
		return end;
	}

	/**
	 Specifies the time zone of start time.

	 */
	public final StringComparisonField getStartTimeZoneId()
	{
		return startTimeZoneId;
	}

	/**
	 Specifies the time zone of end time.

	 */
	public final StringComparisonField getEndTimeZoneId()
	{
		return endTimeZoneId;
	}

	/**
	 Specifies the appointment location.

	 */
	public final StringComparisonField getLocation()
	{
		return location;
	}	

	/**
	 Determines whether appointment is recurrent or not.

	 */
	public final BoolComparisonField isRecurring()
	{
		return recurring;
	}
	/**
	 Determines whether appointment is cancelled or not.

	 */
	public final BoolComparisonField isCancelled()
	{
		return cancelled;
	}
	/**
	 Determines whether appointment-entry is from/to organizer or not.

	 */
	public final BoolComparisonField isOrganizer()
	{
		return organizer;
	}
	/**
	 Determines whether appointment-entry is all day event.

	 */
	public final BoolComparisonField isAllDayEvent()
	{
		return allDayEvent;
	}
	/**
	 Determines whether appointment-entry is meeting or not.

	 */
	public final BoolComparisonField isMeeting()
	{
		return meeting;
	}	
}
