package com.aspose.email;

/** 
 Specifies the formats in which an appointment can be saved.
 
*/
public final class AppointmentSaveFormat extends com.aspose.email.system.Enum
{
	/** 
	 iCalendar.
	 
	*/
	public static final int Ics = 0;
	/** 
	 Outlook Message.
	 
	*/
	public static final int Msg = 1;	
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentSaveFormat.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
		}});
	}
	private AppointmentSaveFormat()
	{
	}
}
