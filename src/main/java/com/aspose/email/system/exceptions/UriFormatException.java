/*
 * A FormatException subtype, so format handlers also catch it; it carries an optional message and
 * cause.
 */
package com.aspose.email.system.exceptions;

public class UriFormatException extends FormatException
{
	public UriFormatException()
	{
		super();
	}

	public UriFormatException(String message)
	{
		super(message);
	}

	public UriFormatException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
