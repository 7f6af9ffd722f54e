/*
 * Holds the journal document status bit values, which combine with bitwise OR; MapiJournal maps
 * each bit to one boolean property, so Printed together with Posted is 9.
 */
package com.aspose.email;

/**
 Describes the status of journal document
*/
public final class MapiJournalDocumentStatus extends com.aspose.email.system.Enum
{
	/**
	 None specified.
	*/
	public static final int None = 0;
	/**
	 Printed.
	*/
	public static final int Printed = 0x01;
	/**
	 Saved.
	*/
	public static final int Saved = 0x02;
	/**
	 Routed.
	*/
	public static final int Routed = 0x04;
	/**
	 Posted.
	*/
	public static final int Posted = 0x08;

	static
	{
		// Registers the five values, each paired with a decoded name, with Integer as the
		// underlying type.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiJournalDocumentStatus.class, Integer.class)
				{
					{
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
						addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
					}
				});
	}  

	private MapiJournalDocumentStatus()
	{
	}
}
