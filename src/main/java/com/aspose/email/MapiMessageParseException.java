package com.aspose.email;

/** 
 The exception that is thrown when the property stream of a message cannot be parsed.
*/
class MapiMessageParseException extends AsposeException
{
	/**
	 * Carries no message or cause; the exception type alone tells the caller what failed.
	 */
	MapiMessageParseException()
	{
		super();
	}
}
