/*
 * Marks unsupported operations as their own unchecked exception type, with an optional message and
 * cause.
 */
package com.aspose.email.system.exceptions;

public class NotSupportedException extends Exception
{
	public NotSupportedException()
	{
		super();
	}

	public NotSupportedException(String message)
	{
		super(message);
	}

	public NotSupportedException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
