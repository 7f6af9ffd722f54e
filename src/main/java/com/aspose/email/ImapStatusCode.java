/*
 * Holds IMAP response status codes as int constants numbered 0 to 16 in a class that cannot be
 * instantiated. A static initializer registers the same seventeen values with the base Enum
 * registry as a flagged enum when the class is initialized. The fields are compile-time constants,
 * so they are inlined where used, and reading one does not by itself trigger that registration.
 */
package com.aspose.email;

/**
 * <p>ENGOnly.ImapStatusCode strings</p>
*/
public final class ImapStatusCode extends com.aspose.email.system.Enum
{
	/**
	 * Private, so the class is used only through its static constants.
	 */
	private ImapStatusCode()
	{
	}
	/**
	 * <p>OK</p>
	*/
	public static final int Ok = 0;
	/**
	 * <p>No</p>
	*/
	public static final int No = 1;
	/**
	 * <p>Bad</p>
	*/
	public static final int Bad = 2;
	/**
	 * <p>Preauth</p>
	*/
	public static final int Preauth = 3;
	/**
	 * <p>Bye</p>
	*/
	public static final int Bye = 4;
	/**
	 * <p>Alert</p>
	*/
	public static final int Alert = 5;
	/**
	 * <p>BadCharset</p>
	*/
	public static final int BadCharset = 6;
	/**
	 * <p>Capability</p>
	*/
	public static final int Capability = 7;
	/**
	 * <p>Parse</p>
	*/
	public static final int Parse = 8;
	/**
	 * <p>PermanentFlags</p>
	*/
	public static final int PermanentFlags = 9;
	/**
	 * <p>ReadOnly</p>
	*/
	public static final int ReadOnly = 10;
	/**
	 * <p>ReadWrite</p>
	*/
	public static final int ReadWrite = 11;
	/**
	 * <p>TryCreate</p>
	*/
	public static final int TryCreate = 12;
	/**
	 * <p>UIDNext</p>
	*/
	public static final int UIDNext = 13;
	/**
	 * <p>UIDValidity</p>
	*/
	public static final int UIDValidity = 14;
	/**
	 * <p>Unseen</p>
	*/
	public static final int Unseen = 15;
	/**
	 * <p>Unsolicited</p>
	*/
	public static final int Unsolicited = 16;

	static
	{
		// Each addConstant pairs a name with the long form of one constant, covering 0 through 16
		// in order, so any added constant needs a matching call here with the same number.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ImapStatusCode.class, Integer.class) {{ addConstant("", 0L); addConstant("", 1L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 9L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 10L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 11L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 12L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 13L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 14L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 15L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 16L); }});
	};


}
