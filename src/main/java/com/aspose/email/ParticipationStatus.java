package com.aspose.email;

/** 
 <p>Defines the various states that a participant can include in exchanged iCalendar messages to reflect his or her participation status for an event or to-do.</p>
*/
public final class ParticipationStatus extends com.aspose.email.system.Enum
{
	private ParticipationStatus()
	{
	}

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ParticipationStatus.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)1);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)2);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)3);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)4);
				}
			});
	}

	/** 
	 Indicates the event or to-do was sent to the participant, but that person has not yet responded.
	*/
	public static final int NeedsAction = 0;
	/** 
	 Indicates the participant has accepted sent the event or to-do
	*/
	public static final int Accepted = 1;
	/** 
	 Indicates the participant has declined the event or to-do
	*/
	public static final int Declined = 2;
	/** 
	 Indicates the participant has tentatively accepted the event or to-do
	*/
	public static final int Tentative = 3;
	/** 
	 Indicates the participant has delegated his or her participation to another person
	*/
	public static final int Delegated = 4;
}
