package com.aspose.email;

/**
 Specifies the message type inside the message container  
*/
public final class MessageInfoType extends com.aspose.email.system.Enum
{
	private MessageInfoType()
	{
	}

	/**
	 Message type wasn't defined 
	*/
	public static final int None = 0;

	/**
	 A message with type MailMessage 
	*/
	public static final int MailMessage = 1;

	/**
	 A message with type Appointment 
	*/
	public static final int Appointment = 2;

	/**
	 A message with type Task 
	*/
	public static final int Task = 3;

	/**
	 A message with type Post 
	*/
	public static final int Post = 4;

	/**
	 A message with type Contact 
	*/
	public static final int Contact = 5;

	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(MessageInfoType.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 1);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 2);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 3);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 4);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 5);
				}
			});
	}

}
