package com.aspose.email;

/** 
 Enumeration of appointment transparency types.
 
*/
public final class AppointmentTransparency extends com.aspose.email.system.Enum
{
	/** 
	 Value is not defined.
	 
	*/
	public static final int NotDefined = -1;
	/** 
	 The event is transparent on the recipient's calendar.
	 
	*/
	public static final int Transparent = 0;
	/** 
	 The event is opaque on the recipient's calendar.
	 
	*/
	public static final int Opaque = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentTransparency.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[] {}), -1L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
		}});
	}
	
	private AppointmentTransparency()
	{
	}
}
