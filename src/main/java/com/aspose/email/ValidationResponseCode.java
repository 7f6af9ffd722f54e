package com.aspose.email;

/**
 
 Defines the return code type for validating an email address.
*/
public final class ValidationResponseCode extends com.aspose.email.system.Enum
{
	private ValidationResponseCode() {}
	
	/** 
	 Represents the successfully validated email address.
	*/
	public static final int ValidationSuccess = 0;
	
	/** 
	 Represents a validation error due to syntax errors.
	*/
	public static final int SyntaxValidationFailed = -1;
	
	/** 
	 Represents validation error in the domain part.
	*/
	public static final int DomainValidationFailed = -2;
	
	/** 
	 Represents validation error from mail server.
	*/
	public static final int MailServerValidationError = -3;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ValidationResponseCode.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) ValidationSuccess);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) SyntaxValidationFailed);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) DomainValidationFailed);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) MailServerValidationError);
				 } } )
;
	}
}
