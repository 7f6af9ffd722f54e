/*
 * Defines message flag bits as long constants and registers them, each with a decoded name, under
 * a Long underlying type. Each non-zero constant is a single bit, so flags combine with OR and are
 * tested with AND; for example, READ plus HASATTACH is 0x11. The bits 0x0800 and 0x4000 have no
 * constant here.
 */
package com.aspose.email;

/**
 Describes MAPIMessage flags
*/
public final class MapiMessageFlags extends com.aspose.email.system.Enum
{

	/**
	 * MSGFLAG_ZERO is the value left when no bit is set.
	 */
	public static final long MSGFLAG_ZERO = 0x0000;
	public static final long MSGFLAG_READ = 0x0001;
	public static final long MSGFLAG_UNMODIFIED = 0x0002;
	public static final long MSGFLAG_SUBMIT = 0x0004;
	public static final long MSGFLAG_UNSENT = 0x0008;
	public static final long MSGFLAG_HASATTACH = 0x0010;
	public static final long MSGFLAG_FROMME = 0x0020;
	public static final long MSGFLAG_ASSOCIATED = 0x0040;
	public static final long MSGFLAG_RESEND = 0x0080;
	public static final long MSGFLAG_NOTIFYREAD = 0x0100;
	public static final long MSGFLAG_NOTIFYUNREAD = 0x0200;
	public static final long MSGFLAG_EVERREAD = 0x0400;
	public static final long MSGFLAG_ORIGIN_X400 = 0x1000;
	public static final long MSGFLAG_ORIGIN_INTERNET = 0x2000;
	public static final long MSGFLAG_ORIGIN_MISC_EXT = 0x8000;

	static
	{
		// The registered values repeat the fifteen constants above one for one, so a new constant
		// needs a matching entry here.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiMessageFlags.class, Long.class)
				{
					{
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0000L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0001L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0002L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0004L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0008L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0010L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0020L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0040L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0080L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0100L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0200L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x0400L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x1000L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x2000L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x8000L);
					}
				});
	}  

	private MapiMessageFlags()
	{
	}
}
