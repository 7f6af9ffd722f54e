package com.aspose.email;

/**
 * The address of the Google Calendar REST service (API v3) the calendar requests are made to.
 */
final class GmailCalendarPaths
{
    /**
     * Ends with a slash, so request paths are appended to it without one.
     */
    static final String BASE = "https://www.googleapis.com/calendar/v3/";

    private GmailCalendarPaths()
    {
    }
}
