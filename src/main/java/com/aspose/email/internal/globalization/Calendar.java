/*
 * Answers Gregorian calendar questions by passing leap years, month lengths and day of year to
 * DateTime, with twelve months in every year. One package-visible GREGORIAN instance is kept for
 * reuse.
 */
package com.aspose.email.internal.globalization;

import com.aspose.email.system.DateTime;

/**
 * The Gregorian calendar of a culture (the .NET GregorianCalendar).
 */
public class Calendar {

    static final Calendar GREGORIAN = new Calendar();

    protected Calendar() {
    }

    public boolean isLeapYear(int year) {
        return DateTime.isLeapYear(year);
    }

    public int getDaysInMonth(int year, int month) {
        return DateTime.daysInMonth(year, month);
    }

    public int getDaysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    public int getMonthsInYear(int year) {
        return 12;
    }

    public int getDayOfYear(DateTime time) {
        return time.getDayOfYear();
    }

    public DateTime addWeeks(DateTime time, int weeks) {
        // Weeks become a day count as a double, so addWeeks(t, 2) asks DateTime to add 14.0 days.
        return time.addDays(7.0 * weeks);
    }
}
