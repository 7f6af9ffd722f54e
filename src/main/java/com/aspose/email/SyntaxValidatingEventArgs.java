package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the SyntaxValidating event of {@link EmailValidator}: the address being validated.
 * A handler may validate the address itself, set {@link #setResult} and {@link #setSkip}
 * so that the validator does not check the syntax.
 */
public class SyntaxValidatingEventArgs extends EventArgs
{
	private final String emailAddress;
	private boolean skip;
	private ValidationResult result;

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

	/**
	 * Gets whether the validator skips its own check and takes {@link #getResult}.
	 * @return True to skip.
	 */
	public final boolean getSkip()
	{
		return skip;
	}

	/**
	 * Sets whether the validator skips its own check and takes {@link #getResult}.
	 * @param value True to skip.
	 */
	public final void setSkip(boolean value)
	{
		skip = value;
	}

	/**
	 * Gets the result set by the handler.
	 * @return The validation result.
	 */
	public final ValidationResult getResult()
	{
		return result;
	}

	/**
	 * Sets the result of the validation.
	 * @param value The validation result.
	 */
	public final void setResult(ValidationResult value)
	{
		result = value;
	}
}
