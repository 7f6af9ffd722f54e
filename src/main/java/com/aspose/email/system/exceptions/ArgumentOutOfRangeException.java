/*
 * An argument exception for a value outside its allowed range, which can also carry the rejected
 * value.
 */
package com.aspose.email.system.exceptions;

public class ArgumentOutOfRangeException extends ArgumentException
{
	private Object actualValue;

	public ArgumentOutOfRangeException()
	{
		super("Specified argument was out of the range of valid values.");
	}

	public ArgumentOutOfRangeException(String paramName)
	{
		super("Specified argument was out of the range of valid values.", paramName);
	}

	public ArgumentOutOfRangeException(String paramName, String message)
	{
		super(message, paramName);
	}

	public ArgumentOutOfRangeException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public ArgumentOutOfRangeException(String paramName, Object actualValue, String message)
	{
		super(message, paramName);
		this.actualValue = actualValue;
	}

	@Override
	public String getMessage()
	{
		String s = super.getMessage();
		// The actual value goes on its own line after the message and any parameter suffix: with
		// value 7 the text ends with a line break followed by Actual value was 7.
		return actualValue == null ? s : s + System.lineSeparator() + "Actual value was " + actualValue + ".";
	}
}
