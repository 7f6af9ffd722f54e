/*
 * Sets up a calendar request for an extended calendar. It stores the source calendar and copies
 * returnFiles into emitAll.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GmailExtendedCalendarCommand extends CalendarPayload
{
	public GmailExtendedCalendarCommand(IBaseGmailClient client, ExtendedCalendar calendar, boolean returnFiles)
	{
		super(client);
        requestPath = StringHelper.concat(new String[]{});
        requestMethod = ResourceStringDecoder.decode(new byte[]{});
		this.sourceCalendar = calendar;
		this.emitAll = returnFiles;
	}
}
