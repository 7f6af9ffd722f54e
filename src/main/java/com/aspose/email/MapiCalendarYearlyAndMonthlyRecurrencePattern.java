/*
 * Holds a monthly or yearly recurrence: a period, a day number, a day-of-week mask, a position and
 * a month. Whether it counts as monthly or yearly is decided from the period each time rather than
 * stored. readData fills either the day or the mask and position, depending on the inherited
 * pattern type. buildRule then converts these fields into a ParameterHeader rule.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;

/**
 * Represents monthly or yearly recurrence.
 */
public class MapiCalendarYearlyAndMonthlyRecurrencePattern
        extends MapiCalendarRecurrencePattern {
    private long period;
    private long day;
    private int dayOfWeek;
    private int position;
    private int month;

    /**
     * Creates an instance of {@link MapiCalendarYearlyAndMonthlyRecurrencePattern}.
     */
    public MapiCalendarYearlyAndMonthlyRecurrencePattern() {
        setFrequency(8204);
    }

    @Override
    int periodInMinutes() {
        // Scales the period by 43200 per unit; a period of 3 gives 129600.
        return 43200 * (int) period;
    }

    /**
     * The frequency set in the constructor is ignored here, since the result depends only on the
     * period. A period of 0 also gives 8205.
     */
    @Override
    public int getFrequency() {
        // a period that is a whole number of years counts as yearly
        if (((period & 0xffffffffL) % 12 & 0xffffffffL) == 0) {
            return 8205;
        } else {
            return 8204;
        }
    }

    @Override
    public long getPeriod() {

        return period;
    }

    @Override
    public void setPeriod(long value) {
        period = value;
    }

    public final long getDay() {
        return day;
    }

    public final void setDay(long value) {
        day = value;
    }

    public final int getDayOfWeek() {
        return dayOfWeek;
    }

    public final void setDayOfWeek(int value) {
        dayOfWeek = value;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int value) {
        position = value;
    }

    final int getMonth() {
        return month;
    }

    final void setMonth(int value) {
        month = value;
    }

    @Override
    void readData(DataReader reader) {
        // Types 2, 4, 10 and 12 read four bytes into day. Types 3 and 11 read eight bytes: the
        // mask byte, three skipped bytes, then the position.
        switch (getPatternType()) {
            case 2:
            case 4:
            case 10:
            case 12:
                day = reader.readUInt32();
                break;
            case 3:
            case 11:
                dayOfWeek = reader.readByte() & 0xFF;
                reader.skip(3);
                position = (int) reader.readUInt32();
                break;
            default:
                // Any other pattern type aborts reading with an exception and leaves the fields
                // unchanged.
                throw new AsposeException(StringHelper.concat(new String[]{}));
        }
    }

    @Override
    ParameterHeader buildRule() {
        // Uses the same divisibility test as getFrequency, so the key and the reported frequency
        // always agree: KEY_G for a period of 24, KEY_F for a period of 18.
        ParameterHeader rule = new ParameterHeader(((period & 0xffffffffL) % 12 & 0xffffffffL) == 0
                ? ParameterHeader.KEY_G
                : ParameterHeader.KEY_F, (int) (getOccurrenceCount()));
        rule.setComment(RecurrenceRule.dayName(getWeekStartDay()));
        // Whole years are converted to a count of years, so a period of 24 gives 2. A period of 18
        // stays 18.
        rule.setMinAge((int) (((period & 0xffffffffL) % 12 & 0xffffffffL) == 0
                ? (period & 0xffffffffL) / 12 & 0xffffffffL
                : period));
        // A day of 0 means no day number was read, so nothing is added to ListD.
        if (((day & 0xffffffffL)) != 0) {
            rule.getListD().add((int) day);
        }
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
        // Month is only settable inside the package; 0 leaves ListG empty.
        if (getMonth() != 0) {
            rule.getListG().add(getMonth());
        }
        // Positions 1 to 4 are copied to ListH unchanged. Any value outside 1 to 5, including 0,
        // adds nothing.
        switch (getPosition()) {
            case 1:
                rule.getListH().add(1);
                break;
            case 2:
                rule.getListH().add(2);
                break;
            case 3:
                rule.getListH().add(3);
                break;
            case 4:
                rule.getListH().add(4);
                break;
            case 5:
                // position 5 means the last occurrence
                rule.getListH().add(-1);
                break;
            default:
                break;
        }

        return rule;
    }

}
