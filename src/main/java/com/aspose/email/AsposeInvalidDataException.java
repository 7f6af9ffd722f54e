package com.aspose.email;

/** 
 The exception that is thrown when a data stream is in an invalid format.
*/
public class AsposeInvalidDataException extends AsposeException
{
	/** 
	 Initializes a new instance of the AsposeInvalidDataException class with a specified error message.
	 
	 @param message The message that describes the error.
	*/
	public AsposeInvalidDataException(String message)
	{
		// There is no constructor without arguments, so a message is always given.
		super(message);
	}

	/** 
	 Initializes a new instance of the AsposeInvalidDataException class with a specified error message and the exception that caused it.
	 
	 @param message The message that describes the error.
	 @param innerException The exception that is the cause of the current exception.
	*/
	public AsposeInvalidDataException(String message, Throwable innerException)
	{
		// The cause is kept alongside the message.
		super(message, innerException);
	}
}
