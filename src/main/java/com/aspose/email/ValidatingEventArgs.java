package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * The skip flag and the result shared by the event data of the {@link EmailValidator} steps
 * (syntax, domain, mail server): a handler may set the result and skip the validator's own check.
 */
abstract class ValidatingEventArgs extends EventArgs
{
	/**
	 * When true, the validator takes the result a handler set instead of running its own check.
	 */
	private boolean skip;
	/**
	 * Null until a handler sets it.
	 */
	private ValidationResult result;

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
