package com.aspose.email.internal.common;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

import java.util.TimeZone;

/**
 * The offset of a time zone from UTC at a given time.
 */
public class TimeZoneHelper {

    protected TimeZoneHelper() {
    }

    public static TimeSpan getUtcOffset(TimeZone zone, DateTime time) {
        // getOffset includes daylight saving at that instant, so the result can change through the
        // year.
        return TimeSpan.fromMilliseconds(zone.getOffset(DateTime.toJava(time).getTime()));
    }
}
