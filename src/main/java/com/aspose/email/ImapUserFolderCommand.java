package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * The Google Calendar request that deletes an event of a calendar.
 */
class ImapUserFolderCommand extends GmailResponseParser
{
    ImapUserFolderCommand(IBaseGmailClient client, String calendarId, String eventId)
    {
        super(client);
        // Each id is encoded on its own and fills its own place: {0} is the calendar, {1} the
        // event.
        requestPath = StringHelper.format(GmailCalendarPaths.BASE + "calendars/{0}/events/{1}",
                new Object[] { FieldNameHelper.urlEncode(calendarId), FieldNameHelper.urlEncode(eventId) });
        requestMethod = "DELETE";
    }
}
