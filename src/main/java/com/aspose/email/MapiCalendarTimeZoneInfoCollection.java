package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents a collection of {@link MapiCalendarTimeZoneInfo} objects: the rules of a time zone definition.
 */
public class MapiCalendarTimeZoneInfoCollection extends List<MapiCalendarTimeZoneInfo>
{
    /**
     * Initializes a new empty instance of the {@link MapiCalendarTimeZoneInfoCollection} class.
     */
    public MapiCalendarTimeZoneInfoCollection()
    {
    }
}
