/*
 * Holds one busy period of a user's calendar: its date range, busy type, subject and location,
 * read and set through plain accessors that perform no checks.
 */
package com.aspose.email;

/**
 * A calendar event of a user's availability.
 */
public class ExchangeCalendarEvent {
    /**
     * Starts as an empty DateRange, so getDuration is not null until null is set.
     */
    private DateRange duration = new DateRange();
    private int busyType;
    private String subject;
    private String location;

    public DateRange getDuration() {
        return duration;
    }

    public void setDuration(DateRange value) {
        duration = value;
    }

    public int getBusyType() {
        return busyType;
    }

    public void setBusyType(int value) {
        busyType = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        subject = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        location = value;
    }
}
