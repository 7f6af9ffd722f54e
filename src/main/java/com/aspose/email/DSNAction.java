package com.aspose.email;

/**
 
 Specifies the status of delivery operation associated with the undelivered email message.

*/
public final class DSNAction extends com.aspose.email.system.Enum
{
	/**
	 
	 No action is specified.

	*/
	public static final int None = 0;
	/**
	 
	 It is delayed message.

	*/
	public static final int Delayed = 1;
	/**
	 
	 It is delivered message.

	*/
	public static final int Delivered = 2;
	/**
	 
	 The message is expanded
	*/
	public static final int Expanded = 3;
	/**
	 
	 Sending of message is failed.

	*/
	public static final int Failed = 4;
    /**
	 
	 The message is relayed
	*/
	public static final int Relayed = 5;
	
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DSNAction.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
		}});
	}

	private DSNAction()
	{
	}
}
