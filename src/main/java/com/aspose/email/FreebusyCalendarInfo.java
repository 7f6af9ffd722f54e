package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Free/busy information of a calendar: its id, its busy ranges and the errors met.
 */
public class FreebusyCalendarInfo {
    private String calendarId;

    /**
     * The busy and error lists are final and returned live, so callers fill them through busyList
     * and errorList.
     */
    private final List<Range> busy = new List<Range>();
    private final List<ErrorDetails> errors = new List<ErrorDetails>();

    public List<Range> busyList() {
        return busy;
    }

    public List<ErrorDetails> errorList() {
        return errors;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String value) {
        calendarId = value;
    }
}
