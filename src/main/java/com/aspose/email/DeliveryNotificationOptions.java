package com.aspose.email;

/**
 
 Specifies delivery notification options for a MailMessage.

*/
public final class DeliveryNotificationOptions extends com.aspose.email.system.Enum
{
	/**
	 
	 No options are set.

	*/
	public static final int None = 0;
	/**
	 
	 Send a success notification
	*/
	public static final int OnSuccess = 1;
	/**
	 
	 Send a failure notification
	*/
	public static final int OnFailure = 2;
	/**
	 
	 Send a delayed notification
	*/
	public static final int Delay = 4;
	/**
	 
	 No notification
	*/
	public static final int Never = 134217728;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(DeliveryNotificationOptions.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 134217728L);
		}});
	}

	private DeliveryNotificationOptions()
	{
	}
}
