package com.aspose.email.internal.common;

/**
 * Offsets of time zones from UTC; see TimeZoneHelper.
 */
public class TimeZoneOffsets extends TimeZoneHelper {

    /**
     * No members of its own; everything comes from TimeZoneHelper.
     */
    protected TimeZoneOffsets() {
    }
}
