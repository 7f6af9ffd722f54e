package com.aspose.email;

/**
 * The exception that is thrown when a transfer codec meets data it cannot convert.
 */
class CodecException extends com.aspose.email.system.exceptions.Exception
{
	public CodecException()
	{
		super();
	}

	public CodecException(String message)
	{
		super(message);
	}

	public CodecException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
