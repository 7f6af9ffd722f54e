package com.aspose.email;

/** 
 Argument is out of range.
*/
public class AsposeArgumentOutOfRangeException extends AsposeException
{
	/** 
	 Initializes a new instance of the AsposeArgumentOutOfRangeException class with a specified error message and parameter name.
	 
	 @param message The message that describes the error.
	 @param paramName The name of the parameter that causes this exception.
	*/
	public AsposeArgumentOutOfRangeException(String message, String paramName)
	{
		super(message);
		_paramName = paramName;
	}

	private String _paramName;
	/** 
	 Gets the name of the parameter that causes this exception.
	*/
	public String getParamName()
	{
		return _paramName;
	}

	/** 
	 Gets a message that describes the current exception.
	 
	*/
	@Override
	public String getMessage()
	{
		String superMessage = super.getMessage();
		if (!com.aspose.email.internal.lang.StringHelper.isNullOrEmpty(_paramName))
		{
			return com.aspose.email.internal.lang.StringHelper.concat(new String[]{});
		}

		return superMessage;
	}

	/** 
	 Create new instance of AsposeArgumentOutOfRangeException.
	*/
	public AsposeArgumentOutOfRangeException()
	{
	}

	/** 
	 Constructor using message.
	 
	 @param message Exception message
	*/
	public AsposeArgumentOutOfRangeException(String message)
	{
		super(message);
	}

	/** 
	 Constructor using format and arguments.
	 
	 @param format Format string
	 @param arguments Arguments for format string
	*/
	public AsposeArgumentOutOfRangeException(String format, Object... arguments)
	{
		super(com.aspose.email.internal.lang.StringHelper.format(format, arguments));
	}

	/** 
	 Constructor using message and inner exception.
	 
	 @param message Exception message
	 @param innerException Inner Exception
	*/
	public AsposeArgumentOutOfRangeException(String message, com.aspose.email.system.exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	/** 
	 Constructor using inner exception.
	 
	 @param innerException Inner exception
	*/
	public AsposeArgumentOutOfRangeException(com.aspose.email.system.exceptions.Exception innerException)
	{
		super(innerException == null ? null : innerException.getMessage(), innerException);
	}
}
