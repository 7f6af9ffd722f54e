package com.aspose.email;

/** 
 A method call is not valid for the object's current state.
*/
public class AsposeInvalidOperationException extends AsposeException
{
	/** 
	 Create new instance of AsposeInvalidOperationException.
	*/
	public AsposeInvalidOperationException()
	{
	}

	/** 
	 Constructor using message.
	 
	 @param message Exception message
	*/
	public AsposeInvalidOperationException(String message)
	{
		// The message is stored as given; braces in it are not treated as format items.
		super(message);
	}

	/** 
	 Constructor using format and arguments.
	 
	 @param format Format string
	 @param arguments Arguments for format string
	*/
	public AsposeInvalidOperationException(String format, Object... arguments)
	{
		// The message is formatted once here, and the arguments are not kept. With a Throwable
		// second argument, Java picks the (String, Throwable) constructor instead.
		super(com.aspose.email.internal.lang.StringHelper.format(format, arguments));
	}

	/** 
	 Constructor using message and inner exception.
	 
	 @param message Exception message
	 @param innerException Inner Exception
	*/
	public AsposeInvalidOperationException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
