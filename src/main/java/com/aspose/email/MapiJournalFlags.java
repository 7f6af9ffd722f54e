/*
 * Holds MapiJournal flag values as int constants registered with the enum support; HasAttachment
 * is a single high bit.
 */
package com.aspose.email;

/**
 Describes MapiJournal flags
*/
public final class MapiJournalFlags extends com.aspose.email.system.Enum
{
	/**
	 None specified.
	*/
	public static final int None = 0;
	/**
	 Has attachments.
	*/
	public static final int HasAttachment = 0x40000000;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiJournalFlags.class, Integer.class)
				{
					{
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
						// 1073741824 is 0x40000000, the HasAttachment value.
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 1073741824L);
					}
				});
	}  

	private MapiJournalFlags()
	{
	}
}
