/*
 * An operation exception for use of a released object. getObjectName never returns null, and a
 * non-empty name is added to the message on a new line as Object name: 'x'.
 */
package com.aspose.email.system.exceptions;

public class ObjectDisposedException extends InvalidOperationException
{
	private String objectName;

	public ObjectDisposedException(String objectName)
	{
		this(objectName, "Cannot access a disposed object.");
	}

	public ObjectDisposedException(String objectName, String message)
	{
		super(message);
		this.objectName = objectName;
	}

	public ObjectDisposedException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public String getObjectName()
	{
		return objectName == null ? "" : objectName;
	}

	@Override
	public String getMessage()
	{
		String s = super.getMessage();
		if (objectName == null || objectName.length() == 0)
			return s;
		return s + System.lineSeparator() + "Object name: '" + objectName + "'.";
	}
}
