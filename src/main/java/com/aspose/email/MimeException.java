package com.aspose.email;

public class MimeException extends com.aspose.email.system.exceptions.Exception
{
	/** 
	 Initializes a new instance of the MimeException class.
	*/
	public MimeException()
	{
		super(ResourceStringDecoder.decode(new byte[]{}));
	}

	/** 
	 Initializes a new instance of the MimeException class with a specified message that describes the error.
	 
	 @param message The message that describes the error.
	*/
	public MimeException(String message)
	{
		super(message);
	}

	/** 
	 Initializes a new instance of the MimeException class with a specified message
	 that describes the error, and a reference to the inner exception that is the cause of this exception.
	 
	 @param message The error message string.
	 @param innerException The inner exception reference.
	*/
	public MimeException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
