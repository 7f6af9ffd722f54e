package com.aspose.email;

import java.util.TimeZone;

class TimeZoneUtils
{
    /// <summary>
    /// Finds an available time zone whose rules match the local default time zone.
    /// </summary>
    /// <returns>The corresponding java.util.TimeZone.</returns>
    public static TimeZone findEquivalentTimeZone()
    {
        // Get the local default time zone to compare.
        TimeZone localTimeZone = getDefaultTimeZone();

        // Iterate through all available time zone IDs in Java.
        String[] availableTimeZoneIds = TimeZone.getAvailableIDs();
        for (String tzId : availableTimeZoneIds)
        {
            TimeZone candidateTimeZone = TimeZone.getTimeZone(tzId);
            
            // Compare the raw offset and the DST rules to find an equivalent timezone.

            boolean hasSameDstRules = candidateTimeZone.hasSameRules(localTimeZone);
            
            if (hasSameDstRules)
            {
                return candidateTimeZone;
            }
        }

        // If no exact match is found, fall back to the local default timezone.
        return localTimeZone;
    }
    
    /// <summary>
    /// Gets the default time zone for the system in Java.
    /// </summary>
    /// <returns>The default TimeZone object.</returns>
    public static TimeZone getDefaultTimeZone()
    {
        return TimeZone.getDefault();
    }
}
