package com.aspose.email;

/**
 
 Specifies the values for the sensitivity property of <see cref="T:Aspose.Email.MapiMessage" />.
 
*/
public final class MapiSensitivity extends com.aspose.email.system.Enum
{
	/**
	 No special handling is indicated.
	 
	*/
	public static final int None = 0;
	/**
	 The recipients regard this communication as being personal or private.
	 
	*/
	public static final int Personal = 1;
	/**
	 The recipients regard the subject matter of this communication as being private.
	 
	*/
	public static final int Private = 2;
	/**
	 The recipients regard the subject matter of this communication as being company confidential.
	 
	*/
	public static final int CompanyConfidential = 3;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiSensitivity.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L);
               }}
		); }
	
	private MapiSensitivity() {}
}
