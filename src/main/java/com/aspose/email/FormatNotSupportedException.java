package com.aspose.email;

/** 
 The exception that is thrown when the format of a file or a stream is not supported.
*/
public class FormatNotSupportedException extends AsposeException
{
	/** 
	 Initializes a new instance of the FormatNotSupportedException class with a specified error message.
	 
	 @param message The message that describes the error.
	*/
	public FormatNotSupportedException(String message)
	{
		// Only the message is kept; use the two-argument constructor to keep the underlying
		// failure as the cause.
		super(message);
	}

	/** 
	 Initializes a new instance of the FormatNotSupportedException class with a specified error message and the exception that caused it.
	 
	 @param message The message that describes the error.
	 @param innerException The exception that is the cause of the current exception.
	*/
	public FormatNotSupportedException(String message, Throwable innerException)
	{
		// Both the message and the cause are handed on unchanged to AsposeException.
		super(message, innerException);
	}
}
