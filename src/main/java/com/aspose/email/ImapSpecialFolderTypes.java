package com.aspose.email;

/**
 * <p>Specify IMap folder roles</p>
*/
public final class ImapSpecialFolderTypes extends com.aspose.email.system.Enum
{
	private ImapSpecialFolderTypes()
	{
	}
	/**
	 * <p>No special Role</p>
	*/
	public static final int NotSpecified = 0;
	/**
	 * <p>No special Role</p>
	*/
	@Deprecated
	public static final int Regular = 0;
	/**
	 * <p>All folder types</p>
	*/
	public static final int All = 1;
	/**
	 * <p>Archive folder type</p>
	*/
	public static final int Archive = 2;
	/**
	 * <p>Drafts folder type</p>
	*/
	public static final int Drafts = 3;
	/**
	 * <p>Flagged folder type</p>
	*/
	public static final int Flagged = 4;
	/**
	 * <p>Junk folder type</p>
	*/
	public static final int Junk = 5;
	/**
	 * <p>Sent folder type</p>
	*/
	public static final int Sent = 6;
	/**
	 * <p>Trash folder type</p>
	*/
	public static final int Trash = 7;
	/**
	 * <p>Important folder type</p>
	*/
	public static final int Important = 8;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapSpecialFolderTypes.class, Integer.class) {{ addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L); }});
	};


}
