/*
 * Adds calendar-specific read access and a required permission level to the permission fields
 * shared through BasePermissionType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarPermissionType")
public class CalendarPermissionType extends BasePermissionType {

    @XmlElement(name = "ReadItems")
    protected CalendarPermissionReadAccessType readItems;

    @XmlElement(name = "CalendarPermissionLevel", required = true)
    protected CalendarPermissionLevelType calendarPermissionLevel;

    public CalendarPermissionReadAccessType getReadItems() {
        return readItems;
    }

    public void setReadItems(CalendarPermissionReadAccessType value) {
        this.readItems = value;
    }

    /**
     * True only when readItems is non-null. getReadItems() itself returns null rather than a
     * default when unset, unlike the boolean flags in the base class.
     */
    public boolean getReadItemsSpecified() {
        return readItems != null;
    }

    public CalendarPermissionLevelType getCalendarPermissionLevel() {
        return calendarPermissionLevel;
    }

    /**
     * Required by the schema but not checked here; a null level is simply left out when
     * marshalling.
     */
    public void setCalendarPermissionLevel(CalendarPermissionLevelType value) {
        this.calendarPermissionLevel = value;
    }
}
