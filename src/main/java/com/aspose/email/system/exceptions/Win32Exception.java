/*
 * An exception holding a native error code, zero when none is given; with a code but no message
 * the message is built in hex, so code 255 reads Unknown error (0xff).
 */
package com.aspose.email.system.exceptions;

public class Win32Exception extends Exception
{
	private int nativeErrorCode;

	public Win32Exception()
	{
		super();
	}

	public Win32Exception(int error)
	{
		this(error, "Unknown error (0x" + Integer.toHexString(error) + ")");
	}

	public Win32Exception(int error, String message)
	{
		super(message);
		this.nativeErrorCode = error;
	}

	public Win32Exception(String message)
	{
		super(message);
	}

	public Win32Exception(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public int getNativeErrorCode()
	{
		return nativeErrorCode;
	}
}
