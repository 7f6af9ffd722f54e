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
        // There are 1440 minutes in a day: period 2 gives 2880.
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
            // The day mask is held in 4 bytes. Only the first is used, and the other three are
            // skipped so the reader stays on the next field.
            dayOfWeek = reader.readByte() & 0xFF;
            reader.skip(3);
        }
    }

    @Override
    ParameterHeader buildRule() {
        if (getPatternType() != 1) {
            // Only the low 32 bits of the occurrence count and period are kept.
            ParameterHeader rule = new ParameterHeader(ParameterHeader.KEY_D, (int) (getOccurrenceCount() & 0xffffffffL));
            rule.setComment(RecurrenceRule.dayName(getWeekStartDay()));
            rule.setMinAge((int) (period & 0xffffffffL));
            return rule;
        }

        ParameterHeader rule = new ParameterHeader(ParameterHeader.KEY_E, (int) (getOccurrenceCount() & 0xffffffffL));
        rule.setComment(RecurrenceRule.dayName(getWeekStartDay()));
        // Mask bits 1, 2, ..., 64 map in order to FIRST ... SEVENTH. For example, 62 = 2+4+8+16+32
        // adds SECOND through SIXTH.
        if (((dayOfWeek & 1)) > 0) {
            rule.getCharset().add(TaggedNumber.FIRST);
        }
        if (((dayOfWeek & 2)) > 0) {
            rule.getCharset().add(TaggedNumber.SECOND);
        }
        if (((dayOfWeek & 4)) > 0) {
            rule.getCharset().add(TaggedNumber.THIRD);
        }
        if (((dayOfWeek & 8)) > 0) {
            rule.getCharset().add(TaggedNumber.FOURTH);
        }
        if (((dayOfWeek & 16)) > 0) {
            rule.getCharset().add(TaggedNumber.FIFTH);
        }
        if (((dayOfWeek & 32)) > 0) {
            rule.getCharset().add(TaggedNumber.SIXTH);
        }
        if (((dayOfWeek & 64)) > 0) {
            rule.getCharset().add(TaggedNumber.SEVENTH);
        }
        return rule;
    }
}
