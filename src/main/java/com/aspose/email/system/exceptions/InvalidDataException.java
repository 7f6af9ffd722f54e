/*
 * Marks data found to be invalid as its own unchecked exception type, with an optional message and
 * cause.
 */
package com.aspose.email.system.exceptions;

public class InvalidDataException extends Exception
{
	public InvalidDataException()
	{
		super();
	}

	public InvalidDataException(String message)
	{
		super(message);
	}

	public InvalidDataException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
