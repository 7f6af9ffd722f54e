/*
 * Holds a weekly recurrence as a period and a day-of-week bit mask. readData fills only the mask
 * from a binary reader, and the period comes from setPeriod. buildRule then turns both, with the
 * inherited occurrence count and week start day, into a ParameterHeader rule.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DataReader;

/**
 * Represents weekly recurrence.
 */
public final class MapiCalendarWeeklyRecurrencePattern extends MapiCalendarRecurrencePattern {
    private long period;
    private int dayOfWeek;

    public MapiCalendarWeeklyRecurrencePattern() {
        setFrequency(8203);
    }

    @Override
    int periodInMinutes() {
        // Scales the period by 10080 per unit, so a period of 2 gives 20160; the long is narrowed
        // to int before multiplying.
        return 10080 * (int) period;
    }

    @Override
    public long getPeriod() {

        return period;
    }

    @Override
    public void setPeriod(long value) {
        period = value;
    }

    public final int getDayOfWeek() {
        return dayOfWeek;
    }

    public final void setDayOfWeek(int value) {
        dayOfWeek = value;
    }

    @Override
    void readData(DataReader reader) {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        // The mask is read as an unsigned byte, so it stays between 0 and 255; the three skipped
        // bytes make this field take four bytes in the stream.
        dayOfWeek = reader.readByte() & 0xFF;
        reader.skip(3);
    }

    @Override
    ParameterHeader buildRule() {
        // Masking with 0xffffffffL keeps the low 32 bits, so a count above Integer.MAX_VALUE
        // becomes negative once cast to int.
        ParameterHeader rule = new ParameterHeader(ParameterHeader.KEY_E, (int) (getOccurrenceCount() & 0xffffffffL));
        rule.setComment(RecurrenceRule.dayName(getWeekStartDay()));
        rule.setMinAge((int) (period & 0xffffffffL));
        // Bits 0 to 6 map in order to TaggedNumber FIRST to SEVENTH; a mask of 5 adds FIRST and
        // THIRD, and bit 7 is ignored.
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
