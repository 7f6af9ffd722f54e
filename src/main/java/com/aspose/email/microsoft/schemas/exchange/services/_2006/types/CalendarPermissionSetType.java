/*
 * Wraps the optional list of calendar permission entries for a calendar folder. When
 * calendarPermissions is null the element is omitted, whereas an empty wrapper object is still
 * written as an empty element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarPermissionSetType")
public class CalendarPermissionSetType {

    @XmlElement(name = "CalendarPermissions")
    protected ArrayOfCalendarPermissionsType calendarPermissions;

    public ArrayOfCalendarPermissionsType getCalendarPermissions() {
        return calendarPermissions;
    }

    public void setCalendarPermissions(ArrayOfCalendarPermissionsType value) {
        this.calendarPermissions = value;
    }
}
