/*
 * Holds a username, a password and a type code, and derives a size from where the normalized type
 * code sits in a fixed sixteen-entry table.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

class FieldDescriptor
{

	public final String getUsername()
	{
		return username;
	}
	
	public final void setUsername(String value)
	{
		username = value;
	}
	
	public final String getPassword()
	{
		return password;
	}
	
	public final void setPassword(String value)
	{
		password = value;
	}
	
	public final void setTypeCode(String value)
	{
		typeCode = value;
	}

	public final int getTypeSize()
	{
		// Table positions map to sizes in groups: positions 0 to 2 give 2, and position 15 gives
		// 11. Any position outside 0 to 15 gives 30.
		switch (defaultRecord.indexOf(StringHelper.normalize(typeCode)))
		{
			case 0:
			case 1:
			case 2:
				return 2;
			case 3:
			case 4:
				return 3;
			case 5:
			case 6:
				return 20;
			case 7:
				return 4;
			case 8:
			case 9:
				return 5;
			case 10:
			case 11:
			case 12:
			case 13:
				return 64;
			case 14:
				return 6;
			case 15:
				return 11;
			default: 
				return 30;
		}
	}
	private String username;
	private String password;
	private String typeCode;
	/**
	 * Entry order fixes the sizes in getTypeSize, so inserting or reordering entries changes every
	 * later result.
	 */
	private static final CharsetMap defaultRecord = new CharsetMap("", "", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "", "", "", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
