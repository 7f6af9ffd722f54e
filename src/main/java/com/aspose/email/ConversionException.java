package com.aspose.email;

/** 
 The exception that is thrown when a value cannot be converted, e.g. a time to another time zone.
*/
public class ConversionException extends AsposeException
{
	/** 
	 Constructor using message and inner exception.
	 
	 @param message Exception message
	 @param innerException Inner Exception
	*/
	public ConversionException(String message, Throwable innerException)
	{
		// Keeps the cause, so the original error of the conversion stays reachable.
		super(message, innerException);
	}
}
