package com.aspose.email;

/** 
 The exception that is thrown when a file (a storage or a message file) is corrupted and cannot be read.
*/
public class FileCorruptedException extends AsposeException
{
	/** 
	 Initializes a new instance of the FileCorruptedException class with a specified error message.
	 
	 @param message The message that describes the error.
	*/
	public FileCorruptedException(String message)
	{
		// Only the message is kept; use the two-argument constructor to keep the underlying
		// failure as the cause.
		super(message);
	}

	/** 
	 Initializes a new instance of the FileCorruptedException class with a specified error message and the exception that caused it.
	 
	 @param message The message that describes the error.
	 @param innerException The exception that is the cause of the current exception.
	*/
	public FileCorruptedException(String message, Throwable innerException)
	{
		// Both the message and the cause are handed on unchanged to AsposeException.
		super(message, innerException);
	}
}
