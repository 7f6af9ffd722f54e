package com.aspose.email;

/**
 
 PidLidTaskOwnership property.
 
 See Also: PidLidTaskOwnership
*/
public final class MapiTaskOwnership extends com.aspose.email.system.Enum
{
	/**
	 Not assigned.
	 
	*/
	public static final int NotAssigned = 0;
	/**
	 This is assigner's copy.
	 
	*/
	public static final int AssignersCopy = 1;
	/**
	 This is assignee's copy.
	 
	*/
	public static final int AssigneesCopy = 2;

	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskOwnership.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 2L);
               }}
		); }
	
}
