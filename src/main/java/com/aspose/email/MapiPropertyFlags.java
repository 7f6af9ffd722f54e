package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 
 <p>Mapi Property flag values</p>

*/
final public class MapiPropertyFlags extends Enum
{
	private MapiPropertyFlags()
	{
	}

	/**
	 Prop is mandatory
	
	*/
	public final static int PROPATTR_MANDATORY = 0x1;

	/**
	 Prop is readable
	
	*/
	public final static int PROPATTR_READABLE = 0x2;

	/**
	 Prop is writeable
	
	*/
	public final static int PROPATTR_WRITABLE = 0x4;

	/** This static constructor is used for initialize member fields of this type */
	static {
		Enum.register(new Enum.FlaggedEnum (MapiPropertyFlags.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 4l);
		}});
	}
}
