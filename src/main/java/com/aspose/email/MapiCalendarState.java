package com.aspose.email;

/**
 * 
 * Represents the state of a calendar item, such as if it has been canceled or if
 * the owner of the calendar is the organizer of the meeting.
 * 
*/
public final class MapiCalendarState extends com.aspose.email.system.Enum
{
	private MapiCalendarState()
	{}

	/**
	 * The item is a meeting.
	 * 
	*/
	public static final int Meeting = 0x01;
	/**
	 * The meeting was received.
	 * 
	*/
	public static final int Received = 0x02;
	/**
	 * The meeting was canceled.
	 * 
	*/
	public static final int Canceled = 0x04;

	static
	{
		register(new FlaggedEnum(MapiCalendarState.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x01);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x02);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x04);
				}
			});
	}
}
