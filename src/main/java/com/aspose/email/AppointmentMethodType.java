package com.aspose.email;

/** 
 Specifies the type of meeting-related object.

*/
public final class AppointmentMethodType extends com.aspose.email.system.Enum
{
	/** 
	 None.
	 
	*/
	public static final int None = 0;
	/** 
	 Publish a freebusy object.
	 
	*/
	public static final int Publish = 1;
	/** 
	 Request a meeting on the recipient's calendar.
	 
	*/
	public static final int Request = 2;
	/** 
	 Reply to a request, published freebusy or delegate object.
	 
	*/
	public static final int Reply = 3;
	/** 
	 Add a recipient to the meeting.
	 
	*/
	public static final int Add = 4;
	/**
	 Cancel a request.

	 */
	public static final int Cancel = 5;
	/** 
	 Refresh a calendar part.
	 
	*/
	public static final int Refresh = 6;
	/** 
	 Send a counter proposal as an email.
	 
	*/
	public static final int Counter = 7;
	/** 
	 Decline a counter proposal as an email.
	 
	*/
	public static final int DeclineCounter = 8;	
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentMethodType.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
		}});
	}
	private AppointmentMethodType()
	{
	}
}
