package com.aspose.email;

/** 
 Specifies the available options for <c>SmtpClient.DeliveryMethod</c> property.
..*/

public final class SmtpDeliveryMethod extends com.aspose.email.system.Enum
{
    /** 
     <p>The mail message is sent directly through the network to the SMTP server.</p>
    ..*/
	public final static int Network = 0;
    /** 
     <p>Mail is saved in the <c>PickupDirectoryLocation</c> property.</p>
    ..*/
	public final static int SpecifiedPickupDirectory = 1;
    /** 
     <p>Is the same as PickupDirectory, but the path is retrieved from the IIS configuration.</p>
    ..*/
    public final static int PickupDirectoryFromIis = 2;

	static
	{
		register(new SimpleEnum(SmtpDeliveryMethod.class, Integer.class)
		{{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		}});
	}

	private SmtpDeliveryMethod()
	{
	}
}
