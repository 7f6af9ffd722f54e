/*
 * An unchecked exception that can carry the name of the offending parameter and appends that name
 * to its message.
 */
package com.aspose.email.system.exceptions;

public class ArgumentException extends Exception
{
	private String paramName;

	public ArgumentException()
	{
		super("Value does not fall within the expected range.");
	}

	public ArgumentException(String message)
	{
		super(message);
	}

	public ArgumentException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public ArgumentException(String message, String paramName)
	{
		super(message);
		this.paramName = paramName;
	}

	public ArgumentException(String message, String paramName, Throwable innerException)
	{
		super(message, innerException);
		this.paramName = paramName;
	}

	public String getParamName()
	{
		return paramName;
	}

	@Override
	public String getMessage()
	{
		String s = super.getMessage();
		// A null or empty name leaves the message unchanged; otherwise a null message counts as
		// empty, so message Bad with name path reads Bad (Parameter 'path').
		if (paramName != null && paramName.length() > 0)
			return (s == null ? "" : s) + " (Parameter '" + paramName + "')";
		return s;
	}
}
