/*
 * Holds a start and an end DateTime, each stored as a clone of the value passed in; the three
 * start setters and three end setters write the same two fields that both getter pairs read, and
 * nothing requires start to precede end.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * A range of dates and times.
 */
public class DateRange {
    private DateTime start = new DateTime();
    private DateTime end = new DateTime();

    public DateRange() {
    }

    /**
     * Clones both arguments, so later changes to the caller's objects do not reach this range; a
     * null argument throws NullPointerException.
     */
    public DateRange(DateTime start, DateTime end) {
        this.start = start.Clone();
        this.end = end.Clone();
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    public DateTime getStartDateTime() {
        return start;
    }

    public void setStartDateTime(DateTime value) {
        start = value.Clone();
    }

    public DateTime getEndDateTime() {
        return end;
    }

    public void setEndDateTime(DateTime value) {
        end = value.Clone();
    }

    public void setStart(DateTime value) {
        start = value.Clone();
    }

    public void setEnd(DateTime value) {
        end = value.Clone();
    }

    public void setStartTime(DateTime value) {
        start = value.Clone();
    }

    public void setEndTime(DateTime value) {
        end = value.Clone();
    }
}
