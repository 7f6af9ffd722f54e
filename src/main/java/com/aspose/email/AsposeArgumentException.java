package com.aspose.email;

/** 
 An argument is not valid.
*/
public class AsposeArgumentException extends AsposeException
{
	/** 
	 Create new instance of AsposeArgumentException.
	*/
	public AsposeArgumentException()
	{
	}

	/** 
	 Constructor using message.
	 
	 @param message Exception message
	*/
	public AsposeArgumentException(String message)
	{
		// The no-argument constructor leaves the message to the base class.
		super(message);
	}

	/** 
	 Constructor using format and arguments.
	 
	 @param format Format string
	 @param arguments Arguments for format string
	*/
	public AsposeArgumentException(String format, Object... arguments)
	{
		// The message is formatted once here, and the arguments are not kept. A call with a
		// message and a Throwable picks the (String, Throwable) constructor, not this varargs one.
		super(com.aspose.email.internal.lang.StringHelper.format(format, arguments));
	}

	/** 
	 Constructor using message and inner exception.
	 
	 @param message Exception message
	 @param innerException Inner Exception
	*/
	public AsposeArgumentException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
