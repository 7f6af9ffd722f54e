package com.aspose.email;

/**
 * Provides data for the DomainValidating event of {@link EmailValidator}: the address being validated.
 * A handler may validate the domain itself, set {@link #setResult}, {@link #setMailExchangeServers}
 * and {@link #setSkip} so that the validator does not look up the mail exchangers of the domain.
 */
public class DomainValidatingEventArgs extends ValidatingEventArgs
{
	private final String emailAddress;
	private final MailAddress address;
	/**
	 * Null until a handler sets it.
	 */
	private String[] mailExchangeServers;

	/**
	 * Initializes a new instance of the {@link DomainValidatingEventArgs} class.
	 *
	 * @param emailAddress The email address as given.
	 * @param address The parsed address.
	 */
	public DomainValidatingEventArgs(String emailAddress, MailAddress address)
	{
		this.emailAddress = emailAddress;
		this.address = address;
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
	 * Gets the mail exchange servers of the domain set by the handler.
	 * @return The mail servers.
	 */
	public final String[] getMailExchangeServers()
	{
		// Returns the stored array itself; null when no handler set one.
		return mailExchangeServers;
	}

	/**
	 * Sets the mail exchange servers of the domain.
	 * @param value The mail servers.
	 */
	public final void setMailExchangeServers(String[] value)
	{
		// The array is stored as passed, so later changes by the caller show through.
		mailExchangeServers = value;
	}
}
