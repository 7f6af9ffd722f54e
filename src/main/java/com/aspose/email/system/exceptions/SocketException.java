/*
 * A socket failure carrying a numeric error code, stored as the native error code of its
 * Win32Exception base and read back through getErrorCode.
 */
package com.aspose.email.system.exceptions;

public class SocketException extends Win32Exception
{
	public SocketException()
	{
		super(10004, "A blocking operation was interrupted.");
	}

	public SocketException(int errorCode)
	{
		super(errorCode);
	}

	public SocketException(int errorCode, String message)
	{
		super(errorCode, message);
	}

	public int getErrorCode()
	{
		return getNativeErrorCode();
	}

}
