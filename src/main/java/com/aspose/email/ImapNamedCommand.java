package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class ImapNamedCommand extends AsyncTaskBase
{
	public ImapNamedCommand(AsyncOperationContext executionContext, String name)
	{
		super(EncodedStrings.decode(new byte[]{}), executionContext,
				StringHelper.format(EncodedStrings.decode(new byte[]{}),
						new Object[]{ValueEncoder.encodeMailboxName(name)}));

	}
}
