/*
 * Sends an access control rule as a UTF-8 encoded body to a path built from the resource name. It
 * then reads the rule in the response back into loadedRule for getLoadedRule.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.StreamReader;

class AccessRuleUpdateRequest extends GmailResponseParser {

	AccessRuleUpdateRequest(
			com.aspose.email.IBaseGmailClient client) {
		super(client);
	}

	public AccessRuleUpdateRequest(
			com.aspose.email.IBaseGmailClient client,
			String resourceName, AccessControlRule accessRule) {
		super(client);
		requestPath = StringHelper.format(ResourceStringDecoder
				.decode(new byte[] {}), new Object[] { resourceName });
		requestMethod = ResourceStringDecoder.decode(new byte[] {});
		rule = accessRule;
	}

	protected AccessControlRule rule;

	@Override
	protected byte[] serializeBody() {
		// The body is rebuilt from the current rule on each call: AclRuleSerializer turns it into
		// a string, then UTF-8 gives the bytes.
		AclRuleSerializer aclRuleSerializer = new AclRuleSerializer();
		String jsonString = aclRuleSerializer.serialize(rule);
		return TextEncoding.getUtf8().getBytes(jsonString);
	}

	protected AccessControlRule loadedRule;

	@Override
	protected void parseBody(StreamReader reader,
			StringAccumulator ms) {
		// The reader returns its rule through a one-element array; the previous loadedRule is the
		// starting value and whatever is left in slot 0 replaces it.
		AccessControlRule[] temp = { loadedRule };
		new AccessRuleReader().readRule(reader, temp);
		loadedRule = temp[0];
	}

	// <summary>
	// Gets the loaded ACL rule.
	// </summary>
	// <value>The loaded ACL rule.</value>
	public final AccessControlRule getLoadedRule() {
		return loadedRule;
	}
}
