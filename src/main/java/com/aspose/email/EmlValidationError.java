package com.aspose.email;

/**
 * Describes an error found while validating the syntax of an EML message.
 */
public class EmlValidationError
{
	private final int errorType;
	private final int lineNumber;
	private final String message;

	/**
	 * Initializes a new instance of the {@link EmlValidationError} class.
	 *
	 * @param errorType The kind of the error, an {@link EmlValidationErrorType} value.
	 * @param lineNumber The line of the message where the error was found, 0 when the message as a whole is concerned.
	 * @param message The description of the error.
	 */
	public EmlValidationError(int errorType, int lineNumber, String message)
	{
		// The values are stored unchecked; errorType is not checked against
		// EmlValidationErrorType.
		this.errorType = errorType;
		this.lineNumber = lineNumber;
		this.message = message;
	}

	/**
	 * Gets the kind of the error, an {@link EmlValidationErrorType} value.
	 * @return The error type.
	 */
	public final int getErrorType()
	{
		return errorType;
	}

	/**
	 * Gets the line of the message where the error was found.
	 * @return The line number.
	 */
	public final int getLineNumber()
	{
		return lineNumber;
	}

	/**
	 * Gets the description of the error.
	 * @return The message.
	 */
	public final String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		return lineNumber > 0 ? lineNumber + ": " + message : message;
	}
}
