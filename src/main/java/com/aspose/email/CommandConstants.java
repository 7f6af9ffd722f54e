/*
 * Holds two command name strings, decoded once when the class loads.
 */
package com.aspose.email;

class CommandConstants extends MessageConstants
{
	public final static String LOGIN = ResourceStringDecoder.decode( new byte[] {  });
	public final static String APOP = ResourceStringDecoder.decode( new byte[] {  });
}
