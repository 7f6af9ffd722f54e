package com.aspose.email;

import com.aspose.email.system.DateTime;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;

/**
 * When a time zone changes to standard or daylight time, as a mailbox's availability reports it:
 * the bias (minutes) of that period and the transition day (the n-th, or with 5 the last, weekday of a month)
 * and time.
 */
class TimeZoneTransitionRule {
    private final int bias;
    private final String time;
    private final int dayOrder;
    private final int month;
    private final String dayOfWeek;

    /**
     * The year argument is not stored; toDateTime takes the year instead.
     */
    TimeZoneTransitionRule(int bias, String time, int dayOrder, int month, String dayOfWeek, String year) {
        this.bias = bias;
        this.time = time;
        this.dayOrder = dayOrder;
        this.month = month;
        this.dayOfWeek = dayOfWeek;
    }

    int getBias() {
        return bias;
    }

    /**
     * The transition time in the year.
     */
    DateTime toDateTime(int year) {
        // The day name must be an English weekday in any case. Anything else makes valueOf throw,
        // and null throws.
        DayOfWeek day = DayOfWeek.valueOf(dayOfWeek.toUpperCase());
        LocalDate first = LocalDate.of(year, month, 1);
        // A dayOrder of 5 or more means the last weekday of the month. For example, order 2, month
        // 3, Sunday in 2024 gives 2024-03-10.
        LocalDate date = dayOrder >= 5
                ? first.with(TemporalAdjusters.lastInMonth(day))
                : first.with(TemporalAdjusters.dayOfWeekInMonth(dayOrder, day));
        // The time is ISO text such as 02:00 or 02:00:00; null or empty means midnight. Fractions
        // of a second are dropped.
        LocalTime at = time == null || time.length() == 0 ? LocalTime.MIDNIGHT : LocalTime.parse(time);
        return new DateTime(date.getYear(), date.getMonthValue(), date.getDayOfMonth(),
                at.getHour(), at.getMinute(), at.getSecond(), 0L);
    }
}
