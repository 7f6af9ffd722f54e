package com.aspose.email;

/** 
 Represents errors that occur during application execution.
*/
public class AsposeException extends com.aspose.email.system.exceptions.Exception
{
	private final String innerSeparator = ResourceStringDecoder.decode(new byte[]{});
	private String message=com.aspose.email.internal.lang.StringHelper.EMPTY;

	/** 
	 Initializes a new instance of the Exception class.
	*/
	public AsposeException()
	{
	}

	/** 
	 Initializes a new instance of the Exception class with a specified error message.
	 
	 @param message The message that describes the error.
	*/
	public AsposeException(String message)
	{
		super(message);
		this.message = message;
	}

	/** 
	 Initializes a new instance of the Exception class with a specified error message.
	 
	 @param format The message format.
	 @param args The message parameters.
	*/
	public AsposeException(String format, Object... args)
	{
		this(com.aspose.email.internal.lang.StringHelper.format(format, args));
	}

	/** 
	 Initializes a new instance of the Exception class with a specified error message
	 and a reference to the inner exception that is the cause of this exception.
	 
	 @param message The message that describes the error.
	 @param exception The exception that is the cause of the current exception.
	*/
	public AsposeException(String message, Throwable exception)
	{
		super(message, exception);
		this.message = message;
	}

	/** 
	 Initializes a new instance of the Exception class with a reference to the inner exception.
	 
	 @param exception The exception that is the cause of the current exception.
	*/
	public AsposeException(Throwable exception)
	{
		super((exception == null) ? null : exception.getMessage(), exception);
		this.message = (exception == null) ? null : exception.getMessage();
	}

	/** 
	 Gets a message that describes the current exception.
	 
	*/
	@Override
	public String getMessage()
	{
		return this.message;
	}

	/** 
	 Sets a message that describes the current exception.
	 
	*/
	void setMessage(String value)
	{
		this.message = value;
	}

	/** 
	 Creates and returns a string representation of the current exception.
	 
	 @return A string representation of the current exception.
	*/
	@Override
	public String toString()
	{
		String message = getMessage();
		String className = getClass().getName();
		com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator(com.aspose.email.internal.lang.StringHelper.isNullOrEmpty(message) ? className : com.aspose.email.internal.lang.StringHelper.concat(new String[]{className, ": ", message}));
		if (getInnerException() != null)
		{
			sb.appendLine().append(ResourceStringDecoder.decode(new byte[]{})).append(getInnerException().toString()).appendLine().append(innerSeparator);
		}
		if (getStackTrace() != null)
		{
			sb.appendLine().append(getStackTrace());
		}
		return sb.toString();
	}
}
