package com.aspose.email;

/**
 * Provides data for the MailServerValidating event of {@link EmailValidator}:
 * the address being validated and the mail servers of its domain. A handler
 * may validate the address itself, set {@link #setResult} and {@link #setSkip}
 * so that the validator does not contact the servers.
 */
public class MailServerValidatingEventArgs extends ValidatingEventArgs
{
	private final String emailAddress;
	private final MailAddress address;
	/**
	 * All three are final and fixed at construction; only the result and skip state of the base
	 * class can change.
	 */
	private final String[] mailServers;

	/**
	 * Initializes a new instance of the {@link MailServerValidatingEventArgs} class.
	 *
	 * @param emailAddress The email address as given.
	 * @param address The parsed address.
	 * @param mailServers The mail servers of the address domain.
	 */
	public MailServerValidatingEventArgs(String emailAddress, MailAddress address, String[] mailServers)
	{
		this.emailAddress = emailAddress;
		this.address = address;
		// The array is stored as passed and getMailServers returns that same array, so callers
		// share any changes to it.
		this.mailServers = mailServers;
	}

	/**
	 * Gets the email address as given.
	 * @return The email address.
	 */
	public final String getEmailAddress()
	{
		return emailAddress;
	}

	/**
	 * Gets the parsed address being validated.
	 * @return The address.
	 */
	public final MailAddress getAddress()
	{
		return address;
	}

	/**
	 * Gets the mail servers of the address domain.
	 * @return The mail servers.
	 */
	public final String[] getMailServers()
	{
		return mailServers;
	}
}
