package com.aspose.email;

/**
 
 Specifies the policy used in validating a given email address.
*/
public final class ValidationPolicy extends com.aspose.email.system.Enum
{
	private ValidationPolicy() {}
	
	/** 
	 Specifies to validate the email address syntax.
	*/
	public static final int SyntaxOnly = 0;
	
	/** 
	 Specifies to validate the email address syntax and domain.
	*/
	public static final int SyntaxAndDomain = 1;
	
	/** 
	 Specifies to validate the email address syntax and mail server.
	*/
	@Deprecated
	public static final int MailServer = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ValidationPolicy.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) SyntaxOnly);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) SyntaxAndDomain);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) MailServer);
				 } } )
;
	}
}
