/*
 * An operation context that stores a user name and password and, when started, runs a login
 * command with itself as the context. The two constructors differ only in whether a connection or
 * a client is passed to the base class.
 */
package com.aspose.email;

class ImapLoginTask extends AsyncOperationContext
{
	public ImapLoginTask(IConnection connection, String userName, String password)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		m_cUserName = userName;
		m_cPassword = password;
	}

	public ImapLoginTask(EmailClient imapClient, String userName, String password)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), imapClient);
		m_cUserName = userName;
		m_cPassword = password;
	}

	private final String m_cUserName;

	private final String m_cPassword;

	@Override
	void start()
	{
		new ImapLoginCommand(this, m_cUserName, m_cPassword).execute();
	}
}
