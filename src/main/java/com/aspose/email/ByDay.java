package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Class to support specifying days of the month for events (like the first Tuesday of the month)
 *
 */
public class ByDay {

    /**
     * The occurrence of the day; 0 means all occurrences.
     */
    private int nthOccurrence;

    /**
     * The day of week. (Monday, Tuesday)
     */
    private int dayOfWeek;

    /**
     * Initializes a new instance of the ByDay class.
     *
     * @param dayOfWeek The day of week.
     */
    public ByDay(int dayOfWeek) {
        this.setNthOccurrence(0);
        this.setDayOfWeek(dayOfWeek);
    }

    /**
     * Initializes a new instance of the ByDay class.
     *
     * @param dayOfWeek The day of week.
     * @param nthOccurrence The occurence
     */
    public ByDay(int nthOccurrence, int dayOfWeek) {
        this.setNthOccurrence(nthOccurrence);
        this.setDayOfWeek(dayOfWeek);
    }

    /**
     * This property just is nth Occurrence.
     *
     * @return The OccurrenceID of week.
     */
    public final int getNthOccurrence() {
        return nthOccurrence;
    }

    /**
     * This property just is nth Occurrence.
     *
     * @param value The OccurrenceID of week.
     */
    public final void setNthOccurrence(int value) {
        if ((value < -53) || (value > 53)) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }
        nthOccurrence = value;
    }

    /**
     * This property just is day of week.
     *
     * @return The day of week.
     */
    public final int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * This property just is day of week.
     *
     * @param value The day of week.
     */
    public final void setDayOfWeek(int value) {
        dayOfWeek = value;
    }

    /**
     * Return if month day applies for all the day's occurrences.
     *
     * @return True if applies for all occurrences.
     */
    public final boolean isAllOccurrences() {
        return getNthOccurrence() == 0;
    }

    /**
     * Comparison function.
     *
     * @param other Item to compare to
     * @return True if items are equal
     */
    protected boolean equals(ByDay other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }

        return (other.nthOccurrence == nthOccurrence) && ObjectHelper.areEqual(other.dayOfWeek, this.dayOfWeek);
    }

    /**
     * Comparison function.
     *
     * @param obj Item to compare to
     * @return True if items are equal
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equals((ByDay) obj);
    }

    /**
     * HashCode implementation.
     *
     * @return Value of calculated hash
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
