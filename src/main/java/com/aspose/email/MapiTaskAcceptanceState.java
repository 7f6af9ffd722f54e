package com.aspose.email;

/**
 
 Represents task acceptance state
 
 See Also: PidLidTaskAcceptanceState
*/
public final class MapiTaskAcceptanceState extends com.aspose.email.system.Enum
{
	/**
	 Value: 0 No acceptance state should be used (task request is not definitely accepted or rejected).
	 
	*/
	public static final int NotAssigned = 0;
	/**
	 Value: 1 Unknown should not be used.
	 
	*/
	public static final int Unknown = 1;
	/**
	 Value: 2 Task request was accepted.
	 
	*/
	public static final int Accepted = 2;
	/**
	 Value: 3 Task request was rejected.
	 
	*/
	public static final int Rejected = 3;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskAcceptanceState.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L);
               }}
		); }
	
}
