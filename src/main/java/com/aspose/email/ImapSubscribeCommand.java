package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * The Google Calendar request that removes a calendar from the user's calendar list.
 */
class ImapSubscribeCommand extends GmailResponseParser
{
    ImapSubscribeCommand(IBaseGmailClient client, String calendarId)
    {
        super(client);
        // Removes only the users/me/calendarList entry, not the calendars/{0} path deleted
        // elsewhere.
        requestPath = StringHelper.format(GmailCalendarPaths.BASE + "users/me/calendarList/{0}", new Object[] { FieldNameHelper.urlEncode(calendarId) });
        requestMethod = "DELETE";
    }
}
