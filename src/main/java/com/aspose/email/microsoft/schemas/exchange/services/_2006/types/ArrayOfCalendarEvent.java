/*
 * JAXB wrapper for a repeated CalendarEvent element; the getter creates the backing list on first
 * use and returns the live list, so callers add to it directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCalendarEvent")
public class ArrayOfCalendarEvent {

    @XmlElement(name = "CalendarEvent")
    protected List<CalendarEvent> calendarEvent;

    public List<CalendarEvent> getCalendarEvent() {
        if (calendarEvent == null) {
            calendarEvent = new ArrayList<CalendarEvent>();
        }
        return this.calendarEvent;
    }
}
