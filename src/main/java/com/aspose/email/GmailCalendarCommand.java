/*
 * Sets up a calendar update request for the given calendar. The path is built by concatenation and
 * the request method is fixed.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GmailCalendarCommand extends CalendarUpdateRequest
{
	
	public GmailCalendarCommand(IBaseGmailClient client, Calendar calendar)
	{
		super(client);
        requestPath = StringHelper.concat(new String[]{});
        requestMethod = ResourceStringDecoder.decode(new byte[]{});

		this.calendar = calendar;
	}
	
}
