package com.aspose.email;

import com.aspose.email.internal.io.DataReader;

/**
 * Represents daily recurrence: every n days, or every weekday (pattern type 1, with its day-of-week mask).
 */
public final class MapiCalendarDailyRecurrencePattern extends MapiCalendarRecurrencePattern {
    private long period;
    private int dayOfWeek;

    public MapiCalendarDailyRecurrencePattern() {
        setFrequency(8202);
    }

    @Override
    int periodInMinutes() {
        return 1440 * (int) period;
    }

    /**
     * Gets the number of days between occurrences.
     */
    @Override
    public long getPeriod() {
        return period;
    }

    @Override
    public void setPeriod(long value) {
        period = value;
    }

    /**
     * Gets the days of the week of a "every weekday" recurrence, as a mask (1 Sunday ... 64 Saturday).
     */
    public final int getDayOfWeek() {
        return dayOfWeek;
    }

    public final void setDayOfWeek(int value) {
        dayOfWeek = value;
    }

    @Override
    void readData(DataReader reader) {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        // only the "every weekday" form has pattern type specific data
        if (getPatternType() == 1) {
            dayOfWeek = reader.readByte() & 0xFF;
            reader.skip(3);
        }
    }

    @Override
    ParameterHeader buildRule() {
        if (getPatternType() != 1) {
            ParameterHeader rule = new ParameterHeader(ParameterHeader.DAILY, (int) (getOccurrenceCount() & 0xffffffffL));
            rule.setComment(RecurrenceRule.toWeekDay(getWeekStartDay()));
            rule.setMinAge((int) (period & 0xffffffffL));
            return rule;
        }

        ParameterHeader rule = new ParameterHeader(ParameterHeader.WEEKLY, (int) (getOccurrenceCount() & 0xffffffffL));
        rule.setComment(RecurrenceRule.toWeekDay(getWeekStartDay()));
        if (((dayOfWeek & 1)) > 0) {
            rule.getCharset().add(TaggedNumber.SUNDAY);
        }
        if (((dayOfWeek & 2)) > 0) {
            rule.getCharset().add(TaggedNumber.MONDAY);
        }
        if (((dayOfWeek & 4)) > 0) {
            rule.getCharset().add(TaggedNumber.TUESDAY);
        }
        if (((dayOfWeek & 8)) > 0) {
            rule.getCharset().add(TaggedNumber.WEDNESDAY);
        }
        if (((dayOfWeek & 16)) > 0) {
            rule.getCharset().add(TaggedNumber.THURSDAY);
        }
        if (((dayOfWeek & 32)) > 0) {
            rule.getCharset().add(TaggedNumber.FRIDAY);
        }
        if (((dayOfWeek & 64)) > 0) {
            rule.getCharset().add(TaggedNumber.SATURDAY);
        }
        return rule;
    }
}
