package com.aspose.email;

/** 
 Defines the vCard e-mail address type.
*/
public final class VCardEmailType extends com.aspose.email.system.Enum
{
	/** 
	 Undefined.
	*/
	public static final int None = 0;
	/** 
	 An Internet e-mail address.
	*/
	public static final int INTERNET = 0x0001;
	/** 
	 This is the preferred address to use when multiple addresses
            are specified.
	*/
	public static final int PREF = 0x0002;
	/** 
	 An AOL address.
	*/
	public static final int AOL = 0x0004;
	/** 
	 An instant messenger address.
	*/
	public static final int IM = 0x1000;
	/** 
	 An AT&T Mail address.
	*/
	public static final int ATTMAIL = 0x0008;
	/** 
	 A CompuServe address.
	*/
	public static final int CIS = 0x0010;
	/** 
	 An e World address.
	*/
	public static final int EWORLD = 0x0020;
	/** 
	 An IBM MAIL address.
	*/
	public static final int IBMMAIL = 0x0040;
	/** 
	 An MCI Mail address.
	*/
	public static final int MCIMAIL = 0x0080;
	/** 
	 A PowerShare address.
	*/
	public static final int POWERSHARE = 0x0100;
	/** 
	 A Prodigy address.
	*/
	public static final int PRODIGY = 0x0200;
	/** 
	 A telex address.
	*/
	public static final int TLX = 0x0400;
	/** 
	 An X.400 address.
	*/
	public static final int X400 = 0x0800;
	/** 
	 An AppleLink address.
	*/
	public static final int APPLELINK = 0x2000;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(VCardEmailType.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), None);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), INTERNET);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), PREF);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), AOL);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), ATTMAIL);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), CIS);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), EWORLD);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), IBMMAIL);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), MCIMAIL);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), POWERSHARE);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), PRODIGY);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), TLX);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), X400);
			addConstant("", IM);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), APPLELINK);
		}});
	}	
}
