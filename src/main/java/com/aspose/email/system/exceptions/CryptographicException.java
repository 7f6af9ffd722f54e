/*
 * Marks cryptographic failures as their own unchecked exception type, with an optional message and
 * cause.
 */
package com.aspose.email.system.exceptions;

public class CryptographicException extends Exception
{
	public CryptographicException()
	{
		super();
	}

	public CryptographicException(String message)
	{
		super(message);
	}

	public CryptographicException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
