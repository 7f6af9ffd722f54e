/*
 * Builds the Google Calendar request that deletes one calendar, setting only the inherited path
 * and method fields.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * The Google Calendar request that deletes a calendar.
 */
class ImapRootFolderCommand extends GmailResponseParser
{
    ImapRootFolderCommand(IBaseGmailClient client, String calendarId)
    {
        super(client);
        // URL-encoding keeps the calendar id within one path segment.
        requestPath = StringHelper.format(GmailCalendarPaths.BASE + "calendars/{0}", new Object[] { FieldNameHelper.urlEncode(calendarId) });
        requestMethod = "DELETE";
    }
}
