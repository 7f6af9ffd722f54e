package com.aspose.email;

/**
 * The exception that is thrown when encoded data (a corrupt header, a bad checksum,
 * a malformed line) cannot be decoded.
 */
class DecodingException extends CodecException
{
	public DecodingException(String message)
	{
		super(message);
	}

	public DecodingException(String message, Throwable innerException)
	{
		// Keeps the lower-level error that stopped decoding as the cause.
		super(message, innerException);
	}
}
