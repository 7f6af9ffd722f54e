package com.aspose.email;

/** 
 An argument is null where a value is required.
*/
public class AsposeArgumentNullException extends AsposeException
{
	/** 
	 Create new instance of AsposeArgumentNullException.
	*/
	public AsposeArgumentNullException()
	{
	}

	/** 
	 Constructor using message.
	 
	 @param message Exception message
	*/
	public AsposeArgumentNullException(String message)
	{
		// The message is stored as given, without formatting.
		super(message);
	}

	/** 
	 Constructor using format and arguments.
	 
	 @param format Format string
	 @param arguments Arguments for format string
	*/
	public AsposeArgumentNullException(String format, Object... arguments)
	{
		// The message is formatted once here; the arguments are not kept. A Throwable second
		// argument picks the (String, Throwable) constructor instead.
		super(com.aspose.email.internal.lang.StringHelper.format(format, arguments));
	}

	/** 
	 Constructor using message and inner exception.
	 
	 @param message Exception message
	 @param innerException Inner Exception
	*/
	public AsposeArgumentNullException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
