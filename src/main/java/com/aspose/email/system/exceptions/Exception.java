package com.aspose.email.system.exceptions;

/**
 * Base of the runtime's exceptions; unchecked, as in .NET.
 */
public class Exception extends RuntimeException
{
	public Exception()
	{
		super();
	}

	public Exception(String message)
	{
		super(message);
	}

	public Exception(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	/**
	 * The cause given at construction, or null when none was given.
	 */
	public Throwable getInnerException()
	{
		return getCause();
	}
}
