/*
 * Integer constants for the seven days, Sunday as 0 through Saturday as 6, registered with the
 * shared enum registry as a simple enum rather than a flag set.
 */
package com.aspose.email;

/**
 
 Represents the days of the week.

*/
public final class DayOfWeek extends com.aspose.email.system.Enum
{
	/**
	 
	 Indicates Sunday.

	*/
	public static final int Sunday = 0;
	/**
	 
	 Indicates Monday.

	*/
	public static final int Monday = 1;
	/**
	 
	 Indicates Tuesday.

	*/
	public static final int Tuesday = 2;
	/**
	 
	 Indicates Wednesday.

	*/
	public static final int Wednesday = 3;
	/**
	 
	 Indicates Thursday.

	*/
	public static final int Thursday = 4;
	/**
	 
	 Indicates Friday.

	*/
	public static final int Friday = 5;
	/**
	 
	 Indicates Saturday.

	*/
	public static final int Saturday = 6;
	
	/**
	 * Runs once when the class is initialized; reading these constants alone may not trigger it,
	 * because static final ints are compile-time constants inlined at use sites.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DayOfWeek.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
		}});
	}

	/**
	 * Private so no instances exist; only the static constants are used.
	 */
	private DayOfWeek()
	{
	}
}
