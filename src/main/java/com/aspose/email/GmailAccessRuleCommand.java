/*
 * Builds an access-rule update request. The constructor formats the username and the rule's id
 * into the request path, sets the request method and stores the rule for the base request.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GmailAccessRuleCommand extends AccessRuleUpdateRequest
{
	public GmailAccessRuleCommand(IBaseGmailClient client, String username, AccessControlRule calendar)
	{
		super(client);
        requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{username, calendar.getId()});
        requestMethod = ResourceStringDecoder.decode(new byte[]{});
		
        this.rule = calendar;
	}
	
}
