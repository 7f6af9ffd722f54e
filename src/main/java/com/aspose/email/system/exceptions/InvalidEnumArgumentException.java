/*
 * An argument exception for a bad enum value. Its three-argument constructor builds the message
 * from the argument name, the number and the enum's simple name, and records the argument name.
 */
package com.aspose.email.system.exceptions;

public class InvalidEnumArgumentException extends ArgumentException
{
	public InvalidEnumArgumentException()
	{
		super();
	}

	public InvalidEnumArgumentException(String message)
	{
		super(message);
	}

	public InvalidEnumArgumentException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public InvalidEnumArgumentException(String argumentName, int invalidValue, Class<?> enumClass)
	{
		super("The value of argument '" + argumentName + "' (" + invalidValue + ") is invalid for Enum type '"
				+ enumClass.getSimpleName() + "'.", argumentName);
	}
}
