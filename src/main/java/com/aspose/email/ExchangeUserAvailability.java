package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;

/**
 Represent user application data.
*/
public final class ExchangeUserAvailability {
	private String user;
	private final ExchangeCalendarEventCollection calendarAppointments = new ExchangeCalendarEventCollection();
	private final ExchangeUserWorkingHoursCollection workingHours = new ExchangeUserWorkingHoursCollection();
	private TimeZoneTransitionRule standardTimeRule;
	private TimeZoneTransitionRule daylightTimeRule;
	private int bias;

	final void setStandardTimeRule(TimeZoneTransitionRule rule) {
		standardTimeRule = rule;
	}

	final void setDaylightTimeRule(TimeZoneTransitionRule rule) {
		daylightTimeRule = rule;
	}

	final void setBias(int bias) {
		this.bias = bias;
	}

	/** 
	 Gets the user.
	 
	 @return The user.
	*/
	public final String getUser() {
		return user;
	}

	final void setUser(String user) {
		this.user = user;
	}

	/** 
	 Gets user headings of Calendar messages and freebusy information.
	 
	 @return The user headings of Calendar messages and freebusy information.
	*/
	public final ExchangeCalendarEventCollection getCalendarAppointments() {
		return calendarAppointments;
	}

	/** 
	 Gets work hours in a time zone and the days of the week associated with this user.
	 
	 @return The user work hours in a time zone and the days of the week associated with this user.
	*/
	public final ExchangeUserWorkingHoursCollection getWorkingHours() {
		return workingHours;
	}

	/** 
	 Gets working date range by date.
	 
	 @param date Date for range.
	 @return Working date range.
	*/
	public final DateRange getWorkingHours(Date date) {
		return getWorkingRange(DateTime.fromJava(date));
	}

	DateRange getWorkingRange(DateTime date) {
		ExchangeUserWorkingHours workingHours = null;
		for (int i = 0; i < this.workingHours.size(); i++) {
			if (this.workingHours.get_Item(i).getDayOfWeek() == date.getDayOfWeek()) {
				workingHours = this.workingHours.get_Item(i);
				break;
			}
		}

		if (workingHours == null) {
			return new DateRange();
		}

		DateRange range = new DateRange();
		range.setStartDateTime(new DateTime(date.getYear(), date.getMonth(), date.getDay(), workingHours.getStartSpan().getHours(),
				workingHours.getStartSpan().getMinutes(), workingHours.getStartSpan().getSeconds(), 1L));
		range.setEndDateTime(new DateTime(date.getYear(), date.getMonth(), date.getDay(), workingHours.getEndSpan().getHours(),
				workingHours.getEndSpan().getMinutes(), workingHours.getEndSpan().getSeconds(), 1L));

		// Add Bias
		if (daylightTimeRule != null && standardTimeRule != null) {
			range.setStartDateTime(range.getStartDateTime().addMinutes(bias).Clone());
			range.setEndDateTime(range.getEndDateTime().addMinutes(bias).Clone());

			try {
				DateTime standardTimeDate = standardTimeRule.toDateTime(date.getYear()).Clone();
				DateTime daylightTimeDate = daylightTimeRule.toDateTime(date.getYear()).Clone();

				if (DateTime.op_GreaterThan(range.getStartDateTime(), standardTimeDate)) {
					if (DateTime.op_GreaterThan(daylightTimeDate, standardTimeDate)
							&& DateTime.op_GreaterThan(range.getStartDateTime(), daylightTimeDate)) {
						range.setStartDateTime(range.getStartDateTime().addMinutes(daylightTimeRule.getBias()).Clone()); // day light saving
					} else {
						range.setStartDateTime(range.getStartDateTime().addMinutes(standardTimeRule.getBias()).Clone()); // standart time
					}
				} else {
					if (DateTime.op_LessThan(daylightTimeDate, standardTimeDate)
							&& DateTime.op_LessThan(range.getStartDateTime(), daylightTimeDate)) {
						range.setStartDateTime(range.getStartDateTime().addMinutes(standardTimeRule.getBias()).Clone()); // standart time
					} else {
						range.setStartDateTime(range.getStartDateTime().addMinutes(daylightTimeRule.getBias()).Clone()); // day light saving
					}
				}

				if (DateTime.op_GreaterThan(range.getEndDateTime(), standardTimeDate)) {
					if (DateTime.op_GreaterThan(daylightTimeDate, standardTimeDate)
							&& DateTime.op_GreaterThan(range.getEndDateTime(), daylightTimeDate)) {
						range.setEndDateTime(range.getEndDateTime().addMinutes(daylightTimeRule.getBias()).Clone()); // day light saving
					} else {
						range.setEndDateTime(range.getEndDateTime().addMinutes(standardTimeRule.getBias()).Clone()); // standart time
					}
				} else {
					if (DateTime.op_LessThan(daylightTimeDate, standardTimeDate)
							&& DateTime.op_LessThan(range.getEndDateTime(), daylightTimeDate)) {
						range.setEndDateTime(range.getEndDateTime().addMinutes(standardTimeRule.getBias()).Clone()); // standart time
					} else {
						range.setEndDateTime(range.getEndDateTime().addMinutes(daylightTimeRule.getBias()).Clone()); // day light saving
					}
				}
			} catch (InvalidOperationException e) {
			}
		}

		range.setStartDateTime(range.getStartDateTime().toLocalTime().Clone());
		range.setEndDateTime(range.getEndDateTime().toLocalTime().Clone());

		return range;
	}
}
