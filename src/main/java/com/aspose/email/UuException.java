package com.aspose.email;

/**
 * The exception that is thrown when uuencoded data is malformed.
 */
class UuException extends CodecException
{
	public UuException(String message)
	{
		// Only the message is kept; no cause is attached.
		super(message);
	}
}
