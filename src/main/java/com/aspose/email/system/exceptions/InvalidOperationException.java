/*
 * An unchecked exception for a call that does not suit the object's current state, with an
 * optional message and cause.
 */
package com.aspose.email.system.exceptions;

public class InvalidOperationException extends Exception
{
	public InvalidOperationException()
	{
		super();
	}

	public InvalidOperationException(String message)
	{
		super(message);
	}

	public InvalidOperationException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
