package com.aspose.email;

/**
 
 Specifies the recipient type of the MapiRecipient.
 
*/
public final class MapiRecipientType extends com.aspose.email.system.Enum
{
	/**
	 Specifies that the recipient is a blind copy recipient.
	 
	*/
	public static final int MAPI_BCC = 3;
	/**
	 Specifies that the recipient is a secondary recipient.
	 
	*/
	public static final int MAPI_CC = 2;
	/**
	 Deprecated recipient type.
	 
	*/
	@Deprecated
	public static final int MAPI_ORIG = 0;
	/**
	 Specifies that the Recipient Table contains an entry for a recipient that is on a remote foreign messaging system (foreign X.400 messaging systems are considered remote). MAPI provides this value for compatibility with remote transports that expect to receive recipient names in RFC 822 format. If the specified remote transport does not require RFC 822 name formats, use MapiRecipientType.MAPI_TO instead.
	 
	*/
	public static final int MAPI_P1 = 268435456;
	/**
	 Specifies that the recipient is a primary recipient.
	 
	*/
	public static final int MAPI_TO = 1;
	/**
	 Unknown recipient type.
	 
	*/
	public static final int Unknown  = -1;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiRecipientType.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 268435456L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), -1L);
               }}
		); }
	
	private MapiRecipientType() {}
}
