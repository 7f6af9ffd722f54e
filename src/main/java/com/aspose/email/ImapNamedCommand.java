/*
 * Task whose command text is a pattern formatted with the mailbox name. The name is first encoded
 * by ValueEncoder.encodeMailboxName, and the task runs in the given context.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class ImapNamedCommand extends AsyncTaskBase
{
	public ImapNamedCommand(AsyncOperationContext executionContext, String name)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), executionContext,
				StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
						new Object[]{ValueEncoder.encodeMailboxName(name)}));

	}
}
