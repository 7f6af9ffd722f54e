package com.aspose.email;

/**
 Describes whether a task is Assigned, Accepted, Recurring, etc.
 
*/
public final class MapiTaskFlags extends com.aspose.email.system.Enum
{
	/**
	 Task completed.
	 
	*/
	public static final int Complete = 1;
	/**
	 Task assigned and accepted by owner.
	 
	*/
	public static final int Accepted = 2;
	/**
	 Task assignee can update status on this task.
	 
	*/
	public static final int Updates = 4;
	/**
	 Task is recurring.
	 
	*/
	public static final int Recurring = 8;
	/**
	 Update status on task completion.
	 
	*/
	public static final int StatusOnComplete = 16;
	/**
	 Recurring task occurrence removed/deleted.
	 
	*/
	public static final int DeadOccurrence = 32;
	/**
	 Task completion notification request in-transit.
	 
	*/
	public static final int ResetReminder = 64;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiTaskFlags.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 4L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 8L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 16L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 32L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 64L);
               }}
		); }
	
}
