/*
 * Sets up a Gmail request by formatting the account ID into a decoded path template and setting a
 * decoded method name.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GmailAccountRequest extends GmailResponseParser
{
	public GmailAccountRequest(IBaseGmailClient host, String accountId)
	{
		super(host);
		String temp = ResourceStringDecoder.decode(new byte[] {});
		
		requestPath = StringHelper.format(temp, new Object[] { accountId });
		requestMethod = ResourceStringDecoder.decode(new byte[] {});
	}
}
