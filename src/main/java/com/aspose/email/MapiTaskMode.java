package com.aspose.email;

/**
 Represents PidTagTaskMode member ( Requests and responses can be triggered either by an action by a user (UI issued) or automatically (code issued) ).
 
*/
public final class MapiTaskMode extends com.aspose.email.system.Enum
{
	/**
	 Not Assigned.
	 
	*/
	public static final int NotAssigned = 0;
	/**
	 Task request is embedded.
	 
	*/
	public static final int RequestEmbedded = 1;
	/**
	 Task request was accepted.
	 
	*/
	public static final int Accepted = 2;
	/**
	 Task request was rejected.
	 
	*/
	public static final int Rejected = 3;
	/**
	 Task update is embedded.
	 
	*/
	public static final int UpdateEmbedded = 4;
	/**
	 Task was assigned.
	 
	*/
	public static final int Assigned = 5;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskMode.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 4L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 5L);
               }}
		); }
	
}
