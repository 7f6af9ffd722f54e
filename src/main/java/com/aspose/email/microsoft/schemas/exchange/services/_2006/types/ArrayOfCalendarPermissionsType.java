/*
 * Wraps repeated CalendarPermission elements in a list that the getter creates lazily; there is no
 * setter, so callers change the content by mutating the returned live list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCalendarPermissionsType")
public class ArrayOfCalendarPermissionsType {

    @XmlElement(name = "CalendarPermission")
    protected List<CalendarPermissionType> calendarPermission;

    public List<CalendarPermissionType> getCalendarPermission() {
        if (calendarPermission == null) {
            calendarPermission = new ArrayList<CalendarPermissionType>();
        }
        return this.calendarPermission;
    }
}
