package com.aspose.email;

import com.aspose.email.system.exceptions.Exception;

/** 
 Represents network related exception thrown while processing different network actions like downloading messages etc.
*/
public class NetworkException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**  
	 Initializes a new instance of the NetworkException class.
	*/
	public NetworkException()
	{
		super(ResourceStringDecoder.decode(new byte[]{}));
	}

	/** 
	 Initializes a new instance of the NetworkException class with a specified message that describes the error.
	 
	 @param message The message that describes the error.
	*/
	public NetworkException(String message)
	{
		super(message);
	}

	/** 
	 Initializes a new instance of the NetworkException class with a specified message
	 that describes the error, and a reference to the inner exception that is the cause of this exception.
	 
	 @param message The error message string.
	 @param inner The inner exception reference.
	*/
	public NetworkException(String message, Exception inner)
	{
		super(message, inner);
	}
}
