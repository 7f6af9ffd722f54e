/*
 * The base unchecked exception for input and output errors; the file and folder errors extend it.
 */
package com.aspose.email.system.exceptions;

public class IOException extends Exception
{
	public IOException()
	{
		super();
	}

	public IOException(String message)
	{
		super(message);
	}

	public IOException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
