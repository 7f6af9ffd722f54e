package com.aspose.email;

/** 
 Specify the property type of a MAPI property.
 
*/
public final class MapiPropertyType extends com.aspose.email.system.Enum
{
    /** 
     The data type is unknown.
     
    */
	public static final int None = 0;

    /** 
    16-bit signed integer
     
    */
	public static final int PT_SHORT = 0x0002;

    /** 
    32-bit signed integer
     
    */
	public static final int PT_LONG = 0x0003;

    /** 
    32-bit error value (no data)
     
    */
	public static final int PT_ERROR = 0x000A;

    /** 
    A 1-byte Boolean value that is false if zero and true if nonzero
     
    */
	public static final int PT_BOOLEAN = 0x000B;

    /** 
    An embedded object
     
    */
	public static final int PT_OBJECT = 0x000D;

    /** 
    A 64-bit signed integer
     
    */
	public static final int PT_LONGLONG = 0x0014;

    /** 
    ANSI string
     
    */
	public static final int PT_STRING8 = 0x001E;

    /** 
    Unicode string
     
    */
	public static final int PT_UNICODE = 0x001F;

    /** 
    64-bit time value
     
    */
	public static final int PT_SYSTIME = 0x0040;

    /** 
    CLSID, a 16-byte GUID
     
    */
	public static final int PT_CLSID = 0x0048;

    /** 
    Restriction structure
    
    */
	public static final int PT_SRESTRICTION = 0x00FD;

    /** 
    Rule actions array
     
    */
	public static final int PT_ACTIONS = 0x00FE;

    /** 
    Binary data
     
    */
	public static final int PT_BINARY = 0x0102;

    /** 
     Property is a multivalue type; specified for PT_MV_xxx values only.
     
    */
	public static final int PT_MV_xxx = 0x1000;

    /** 
    ANSI string entrys
     
    */
	public static final int PT_MV_STRING8 = (PT_MV_xxx | PT_STRING8);

    /** 
    Unicode string entrys
     
    */
	public static final int PT_MV_UNICODE = (PT_MV_xxx | PT_UNICODE);

    /** 
    Binary entrys
     
    */
	public static final int PT_MV_BINARY = (PT_MV_xxx | PT_BINARY);

    /** 
    Double-precision floating number
    
    */
	public static final int PT_DOUBLE = 0x0005;

    /** 
    Floating-point number
      
    */
	public static final int PT_FLOAT = 0x0004;

    /** 
    Multivalue float number
    
    */
	public static final int PT_MV_FLOAT = (PT_MV_xxx | PT_FLOAT);

    /** 
    Multivalue double-precision floating number
    
    */
	public static final int PT_MV_DOUBLE = (PT_MV_xxx | PT_DOUBLE);

    /** 
    Multivalue currency value
    
    */
	public static final int PT_MV_CURRENCY = 0x1006;

    /** 
    Multivalue application time
     
    */
	public static final int PT_MV_APPTIME = 0x1007;

    /** 
    Multivalue signed 64-bit integer
    
    */
	public static final int PT_MV_LONGLONG = (PT_MV_xxx | PT_LONGLONG);

    /** 
    Multivalue CLSID (16-byte structure)
    
    */
	public static final int PT_MV_CLSID = (PT_MV_xxx | PT_CLSID);

    /** 
    Multivalue 2-byte integer
    
    */
	public static final int PT_MV_SHORT = (PT_MV_xxx | PT_SHORT);

    /** 
    Multivalue 64-bit time value
    
    */
	public static final int PT_MV_SYSTIME = (PT_MV_xxx | PT_SYSTIME);

    /** 
    Multivalue data type: PT_BOOLEAN
    
    */
	public static final int PT_MV_BOOLEAN = (PT_MV_xxx | PT_BOOLEAN);

    /** 
    The server ID of an object; used only in conjunction with folder resources for rules
    
    */
	public static final int PT_SVREID = 0x00FB;

    /** 
    An unspecified data type
    
    */
	public static final int PT_UNSPECIFIED = 0;

    /** 
    A null value
    
    */
	public static final int PT_NULL = 1;

    /** 
    Multivalue 4-byte integer
    
    */
	public static final int PT_MV_LONG = (PT_MV_xxx | PT_LONG);

    private MapiPropertyType() {
	}
	
	static
	{
		com.aspose.email.system.Enum.SimpleEnum se = new com.aspose.email.system.Enum.SimpleEnum(MapiPropertyType.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte []{}), None);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_SHORT);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_LONG);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_ERROR);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_BOOLEAN);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_OBJECT);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_LONGLONG);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_STRING8);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_UNICODE);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_SYSTIME);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_CLSID);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_SRESTRICTION);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_ACTIONS);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_BINARY);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_xxx);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_STRING8);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_UNICODE);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_BINARY);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_DOUBLE);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_FLOAT);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_FLOAT);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_DOUBLE);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_CURRENCY);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_APPTIME);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_LONGLONG);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_CLSID);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_SHORT);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_SYSTIME);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_BOOLEAN);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_SVREID);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_UNSPECIFIED);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_NULL);
				addConstant(ResourceStringDecoder.decode(new byte []{}), PT_MV_LONG);
			}
		};
		
		com.aspose.email.system.Enum.register(se);
	}
}
