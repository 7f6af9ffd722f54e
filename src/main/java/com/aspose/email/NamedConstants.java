package com.aspose.email;

class NamedConstants extends MessageConstants
{
	public static final String label = ResourceStringDecoder.decode(new byte[] {});
}
