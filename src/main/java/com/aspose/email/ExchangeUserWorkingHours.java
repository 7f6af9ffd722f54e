package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/**
 * The working hours of a user on one day of the week (0 = Sunday ... 6 = Saturday).
 */
public class ExchangeUserWorkingHours {
    private final int dayOfWeek;
    private final TimeSpan startSpan;
    private final TimeSpan endSpan;

    /**
     * Values are stored as given: dayOfWeek is not range-checked and start is not compared with
     * end.
     */
    ExchangeUserWorkingHours(int dayOfWeek, TimeSpan startSpan, TimeSpan endSpan) {
        this.dayOfWeek = dayOfWeek;
        this.startSpan = startSpan;
        this.endSpan = endSpan;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public TimeSpan getStartSpan() {
        return startSpan;
    }

    public TimeSpan getEndSpan() {
        return endSpan;
    }
}
