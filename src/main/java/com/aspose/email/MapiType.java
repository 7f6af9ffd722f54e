package com.aspose.email;

public final class MapiType extends com.aspose.email.system.Enum
{
	/** Null (no) data */
	public final static int None = 0;
	/** signed 16 bit value, decoded by itself */
	public final static int PT_SHORT = 2;
	/** signed 32 bit value, decoded by itself */
	public final static int PT_LONG = 3;
	/** variable size float, 4 bytes, decoded by itself*/
	public final static int PT_FLOAT = 4;
	/** variable size float, 8 bytes, decoded by itself*/
	public final static int PT_DOUBLE = 5;
	/** currency value, 8 bytes, decoded by itself*/
	public final static int PT_CURRENCY = 6;
	/** application time, 8 bytes, decoded by itself*/
	public final static int PT_APPTIME = 7;
	public final static int PT_ERROR = 10;// (0x000A), 32-bit error code
	public final static int PT_BOOLEAN = 11;// (0x000B), boolean (non-zero is true)
	public final static int PT_OBJECT = 13;// (0x000D), embedded object
	public final static int PT_LONGLONG = 20;// (0x0014), 64-bit integer
	public final static int PT_UNICODE = 31;// (0x001F), unicode string, null terminated
	public final static int PT_STRING8 = 30;// (0x001E), CP string, null terminated
	public final static int PT_SYSTIME = 64;// (0x0040), time value
	public final static int PT_CLSID = 72;// (0x0048), 16-byte GUID
	public final static int PT_BINARY = 258;// (0x0102), binary data
	/** Multi-valued 16-bit integer */
	public final static int PT_MV_SHORT = 4098;
	/** Multi-valued 32-bit integer */
	public final static int PT_MV_LONG = 4099;
	/** Multi-valued SINGLE*/
	public final static int PT_MV_FLOAT = 4100;
	/** Multi-valued DOUBLE*/
	public final static int PT_MV_DOUBLE = 4101;
	/** Multi-valued _CURRENCY*/
	public final static int PT_MV_CURRENCY = 4102;
	/** Multi-valued DATE*/
	public final static int PT_MV_APPTIME = 4103;	
	/** Multi-valued 64-bit integer*/
	public final static int PT_MV_LONGLONG = 4116;
	/** Multi-valued WCHAR*/
	public final static int PT_MV_UNICODE = 4127;
	/** Multi-valued CHAR*/
	public final static int PT_MV_STRING8 = 4126;
	/** Multi-valued FILETIME*/
	public final static int PT_MV_SYSTIME = 4160;
	/** Multi-valued GUID*/
	public final static int PT_MV_CLSID = 4168;
	/** Multi-valued binary*/
	public final static int PT_MV_BINARY = 4354;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiType.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), None);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_SHORT);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_LONG);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_FLOAT);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_DOUBLE);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_CURRENCY);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_APPTIME);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_ERROR);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_BOOLEAN);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_OBJECT);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_LONGLONG);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_UNICODE);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_STRING8);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_SYSTIME);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_CLSID);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_BINARY);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_SHORT);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_LONG);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_FLOAT);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_DOUBLE);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_CURRENCY);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_APPTIME);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_LONGLONG);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_UNICODE);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_STRING8);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_SYSTIME);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_CLSID);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), PT_MV_BINARY);

			}
		});
	}
}
