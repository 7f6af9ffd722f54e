package com.aspose.email;

/** 
 Specifies the current state of the appointment.
 
*/
public final class AppointmentStatus extends com.aspose.email.system.Enum
{
	/** 
	 Value is not defined.
	 
	*/
	public static final int NotDefined = -1;
	/** 
	 The object in calendar folder was cancelled.
	 
	*/
	public static final int Cancelled = 0;
	/** 
	 The object in calendar folder was tentative.
	 
	*/
	public static final int Tentative = 1;
	/** 
	 The object in calendar folder was confirmed.
	 
	*/
	public static final int Confirmed = 2;
	
	
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentStatus.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[] {}), -1L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
		}});
	}
	private AppointmentStatus()
	{
	}
}
