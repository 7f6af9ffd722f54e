/*
 * Binds one calendar event: start and end times as XML date-time values, a required busy status,
 * and optional details. Only field mapping happens here; nothing checks that the start precedes
 * the end.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEvent")
public class CalendarEvent {

    /**
     * required=true shapes the schema only; the setters accept null, and JAXB leaves a null
     * element out when marshalling.
     */
    @XmlElement(name = "StartTime", required = true)
    protected XMLGregorianCalendar startTime;

    @XmlElement(name = "EndTime", required = true)
    protected XMLGregorianCalendar endTime;

    @XmlElement(name = "BusyType", required = true)
    protected LegacyFreeBusyType busyType;

    /**
     * Optional; stays null when the event carries no CalendarEventDetails element.
     */
    @XmlElement(name = "CalendarEventDetails")
    protected CalendarEventDetails calendarEventDetails;

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public XMLGregorianCalendar getEndTime() {
        return endTime;
    }

    public void setEndTime(XMLGregorianCalendar value) {
        this.endTime = value;
    }

    public LegacyFreeBusyType getBusyType() {
        return busyType;
    }

    public void setBusyType(LegacyFreeBusyType value) {
        this.busyType = value;
    }

    public CalendarEventDetails getCalendarEventDetails() {
        return calendarEventDetails;
    }

    public void setCalendarEventDetails(CalendarEventDetails value) {
        this.calendarEventDetails = value;
    }
}
