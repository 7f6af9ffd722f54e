/*
 * Carries the parameters of one free/busy query as a mutable bean; setters store values unchecked,
 * so an inverted time range or a negative limit passes through as given.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * A free/busy query: the time range, the time zone, the expansion limits and the calendar or group ids asked for.
 */
public class FreebusyQuery {
    /**
     * Both time bounds start as new DateTime objects, so their getters return non-null until a
     * setter is given null.
     */
    private DateTime timeMinValue = new DateTime();
    private DateTime timeMaxValue = new DateTime();
    private String timeZone;
    /**
     * Both expansion limits are boxed and start null, so a limit can stay unset.
     */
    private Integer groupExpansionMax;
    private Integer calendarExpansionMax;

    private final List<String> items = new List<String>();

    /**
     * Returns the live id list itself, which has no setter; callers add ids to it in place.
     */
    public List<String> getItemList() {
        return items;
    }

    public DateTime getTimeMinValue() {
        return timeMinValue;
    }

    public void setTimeMinValue(DateTime value) {
        timeMinValue = value;
    }

    public DateTime getTimeMaxValue() {
        return timeMaxValue;
    }

    public void setTimeMaxValue(DateTime value) {
        timeMaxValue = value;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String value) {
        timeZone = value;
    }

    public Integer getGroupExpansionMax() {
        return groupExpansionMax;
    }

    public void setGroupExpansionMax(Integer value) {
        groupExpansionMax = value;
    }

    public Integer getCalendarExpansionMax() {
        return calendarExpansionMax;
    }

    public void setCalendarExpansionMax(Integer value) {
        calendarExpansionMax = value;
    }
}
