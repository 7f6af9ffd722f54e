package com.aspose.email;

/**
 * Provides data for the SyntaxValidating event of {@link EmailValidator}: the address being validated.
 * A handler may validate the address itself, set {@link #setResult} and {@link #setSkip}
 * so that the validator does not check the syntax.
 */
public class SyntaxValidatingEventArgs extends ValidatingEventArgs
{
	/**
	 * Kept exactly as given. The result and the skip choice go through the setters inherited from
	 * ValidatingEventArgs.
	 */
	private final String emailAddress;

	/**
	 * Initializes a new instance of the {@link SyntaxValidatingEventArgs} class.
	 *
	 * @param emailAddress The email address as given.
	 */
	public SyntaxValidatingEventArgs(String emailAddress)
	{
		this.emailAddress = emailAddress;
	}

	/**
	 * Gets the email address as given.
	 * @return The email address.
	 */
	public final String getEmailAddress()
	{
		return emailAddress;
	}
}
