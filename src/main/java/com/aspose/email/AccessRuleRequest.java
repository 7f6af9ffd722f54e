package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

/** 
 Performs sending ACL rule request 
*/
class AccessRuleRequest extends GmailResponseParser
{
	private AccessControlRule rule;

	/** 
	 Constructor 
	*/
	public AccessRuleRequest(IBaseGmailClient client, String calendarId, String
		 ruleId)
	{
		super(client);
		this.requestPath = StringHelper.format(ResourceStringDecoder.decode(new 
			byte[] {}), new Object[] { calendarId, ruleId
			 });
		this.requestMethod = ResourceStringDecoder.decode(new byte[] {});
	}

	/** 
	 Parses the body of the response 
	*/
	@Override
	protected void parseBody(StreamReader reader, StringAccumulator stringBuilder)
	{
		/*parse the aclrule*/
		final AccessControlRule[] value = { this.rule };
		new AccessRuleReader().readRule(reader, value);
		this.rule = value[0];
	}

	/** 
	 Gets the data 
	 
	 @return The data.
	*/
	public final AccessControlRule getRule()
	{
		return rule;
	}
}
