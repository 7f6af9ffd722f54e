/*
 * Holds the three task priority levels as integer constants, Low -1, Normal 0 and High 1, and
 * registers them with the shared Enum registry.
 */
package com.aspose.email;

/**
 
 Priority.
 
*/
public final class MapiTaskPriority extends com.aspose.email.system.Enum
{
	/**
	 Low priority.
	 
	*/
	public static final int Low = -1;
	/**
	 Normal priority.
	 
	*/
	public static final int Normal = 0;
	/**
	 High priority.
	 
	*/
	public static final int High = 1;

	/**
	 * Registration runs once, when the class loads, and pairs each constant with its value.
	 */
	static
	{ com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskPriority.class, Integer.class) {
               { addConstant (ResourceStringDecoder.decode(new byte[]{}), -1L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant (ResourceStringDecoder.decode(new byte[]{}), 1L);
               }}
		); }
	
	/**
	 * Only the static constants are used, so no instance can be created.
	 */
	private MapiTaskPriority() {}
}
