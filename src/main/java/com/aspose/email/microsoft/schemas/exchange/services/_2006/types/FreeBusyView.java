/*
 * Free/busy result that holds an optional array of calendar events and optional working hours.
 * Both are plain references that stay null when their element is missing.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyView")
public class FreeBusyView {

    @XmlElement(name = "CalendarEventArray")
    protected ArrayOfCalendarEvent calendarEventArray;

    /**
     * No default is supplied, so check for null before reading working hours.
     */
    @XmlElement(name = "WorkingHours")
    protected WorkingHours workingHours;

    public ArrayOfCalendarEvent getCalendarEventArray() {
        return calendarEventArray;
    }

    public void setCalendarEventArray(ArrayOfCalendarEvent value) {
        this.calendarEventArray = value;
    }

    public WorkingHours getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(WorkingHours value) {
        this.workingHours = value;
    }
}
