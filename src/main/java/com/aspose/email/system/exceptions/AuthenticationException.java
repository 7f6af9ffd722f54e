/*
 * Marks authentication failures as their own unchecked exception type, with an optional message
 * and cause.
 */
package com.aspose.email.system.exceptions;

public class AuthenticationException extends Exception
{
	public AuthenticationException()
	{
		super();
	}

	public AuthenticationException(String message)
	{
		super(message);
	}

	public AuthenticationException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
