package com.aspose.email;

class CommandConstants extends MessageConstants
{
	public final static String primaryValue = ResourceStringDecoder.decode( new byte[] {  });
	public final static String secondaryValue = ResourceStringDecoder.decode( new byte[] {  });
}
