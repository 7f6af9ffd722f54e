/*
 * A command whose argument text is built by formatting the user name and password into a decoded
 * format string. Each value goes through the mailbox-name encoder before it is inserted.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class ImapLoginCommand extends AsyncTaskBase
{
	public ImapLoginCommand(AsyncOperationContext context, String userName, String password)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		m_cUserName = userName;
		m_cPassword = password;
	}

	private final String m_cUserName;

	private final String m_cPassword;

	@Override
	public String getArguments()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
				new Object[]{ ValueEncoder.encodeMailboxName(m_cUserName), ValueEncoder.encodeMailboxName(m_cPassword) });
	}
}
