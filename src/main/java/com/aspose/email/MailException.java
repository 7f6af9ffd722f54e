package com.aspose.email;

/** 
 Represents errors that occur during application execution for some mail component.
*/
public class MailException  extends com.aspose.email.system.exceptions.Exception
{
	/** 
	 Initializes a new instance of the {@link MailException} class with a default message.
	*/
	public MailException()
	{
		super(ResourceStringDecoder.decode(new byte[]{}));
	}
	
	/** 
	 Initializes a new instance of the {@link MailException} class with a specified error message.
	 
	 @param message The message that describes the error.
	*/
	public MailException(String message)
	{
		super(message);

	}
	
	/** 
	 Initializes a new instance of the {@link MailException} class with a specified error message and a reference to the 
	 inner exception that is the cause of this exception.
	 
	 @param message The error message that explains the reason for the exception.
	 @param inner The exception that is the cause of the current exception.
	*/
	public MailException(String message, Throwable inner)
	{
		super(message, inner);
	}
}
