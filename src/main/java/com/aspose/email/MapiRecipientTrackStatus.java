package com.aspose.email;

/**
 
 Specifies the recipient tracking status constant resolved from the PidTagRecipientTrackStatus property.
 
*/
public final class MapiRecipientTrackStatus extends com.aspose.email.system.Enum
{
	/**
	 The recipient does not need to adhere to message tracking instructions. This value is set on notifications from the message recipient to the sender.
	 
	*/
	public static final int None = 0;
	/**
	 The recipient has accepted this meeting request, but may not yet have marked the meeting as Tentative on his or her calendar. This value is used on reply messages and meeting requests resent from an attendee to the meeting chair.
	The chair's client can modify the PidTagResponseStatus property value associated with the item, but it cannot modify MapiTrackStatusTentative.
	 
	*/
	public static final int Tentative = 1;
	/**
	 The recipient has accepted this meeting request, and marked the meeting as Busy on his or her calendar. This value is used on reply messages and meeting requests resent from an attendee to the meeting chair.
	The purpose of this value is to leave a trace that the meeting was accepted. The chair's client can modify the PidTagResponseStatus property value associated with the item, but it cannot still modify this flag.
	 
	*/
	public static final int Accepted = 2;
	/**
	 The recipient has rejected this meeting request. This value is used on reply messages and meeting requests resent from an attendee to the meeting chair. Note that a change to the PidTagResponseStatus property value associated with the item does not cause this change.
	 
	*/
	public static final int Declined = 3;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiRecipientTrackStatus.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L);
               }}
		); }
	
	private MapiRecipientTrackStatus() {}
}
