package com.aspose.email;

/**
 
 Represents task history item. The task history for a task records when the task was created, or edited, and by how much, or when a task was assigned to another user or when the assigned task was accepted or declined.
 
 See Also: PR_STATE
*/
public final class MapiTaskHistory extends com.aspose.email.system.Enum
{
	/**
	 Due date changed
	 
	*/
	public static final int DueDateChanged = 4;
	/**
	 Another Property changed.
	 
	*/
	public static final int AnotherPropertyChanged = 3;
	/**
	 Assigned task accepted
	 
	*/
	public static final int Accepted = 1;
	/**
	 Assigned task rejected
	 
	*/
	public static final int Rejected = 2;
	/**
	 Task was assigned
	 
	*/
	public static final int Assigned = 5;
	/**
	 No Changes were made (used to signify some other operation was performed on the task, e.g. permisions on the task were edited, or the message was favorited, etc).
	 
	*/
	public static final int NoChanges = 0;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskHistory.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 4L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 3L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 5L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L);
               }}
		); }
	
}
