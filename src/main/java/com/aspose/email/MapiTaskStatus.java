package com.aspose.email;

/**
 
 PidLidTaskStatus property.
 
 See Also: PidLidTaskStatus
*/
public final class MapiTaskStatus extends com.aspose.email.system.Enum
{
	/**
	 Task not started.
	 
	*/
	public static final int NotStarted = 0;
	/**
	 Task is in progress.
	 
	*/
	public static final int InProgress = 1;
	/**
	 Task is completed.
	 
	*/
	public static final int Complete = 2;
	/**
	 Task is waiting on someone else.
	 
	*/
	public static final int Waiting = 3;
	/**
	 Task is postponed.
	 
	*/
	public static final int Deferred = 4;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskStatus.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 4L);
               }}
		); }
	
}
