package com.aspose.email;

/**
 
 Represents task state.
 
*/
public final class MapiTaskState extends com.aspose.email.system.Enum
{
	/**
	 Not assigned.
	 
	*/
	public static final int NotAssigned = 1;
	/**
	 The Assignee's copy of an Assigned Task.
	 
	*/
	public static final int AssigneesCopyOfAssignedTask = 2;
	/**
	 THe Assigner's copy of an Assigned Task.
	 
	*/
	public static final int AssignersCopyOfAssignedTask = 3;
	/**
	 The Assigner's copy of a rejected Assigned Task.
	 
	*/
	public static final int AssignersCopyOfRejectedTask = 4;
	/**
	 The task state is embedded in task rejection.
	 
	*/
	public static final int EmbeddedInTaskRejection = 0;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskState.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 4L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L);
               }}
		); }
	
}
