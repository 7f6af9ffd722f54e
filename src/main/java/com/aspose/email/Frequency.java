/*
 * Defines the recurrence frequencies as plain int constants from 0 to 7, from no rule through
 * yearly. It registers them with the shared Enum support so that the name of each value can be
 * looked up.
 */
package com.aspose.email;

public final class Frequency extends com.aspose.email.system.Enum
{
	/** 
	 No recurrence rule.
	 
	*/
	public static final int None = 0;
	
	/** 
	 Seconds frequency.
	 
	*/
	public static final int Secondly = 1;
	
	/** 
	 Minutes frequency.
	 
	*/
	public static final int Minutely = 2;
	
	/** 
	 Hours frequency.
	 
	*/
	public static final int Hourly = 3;
	
	/** 
	 Days frequency.
	 
	*/
	public static final int Daily = 4;
	
	/** 
	 Weeks frequency.
	 
	*/
	public static final int Weekly = 5;
	
	/** 
	 Months frequency.
	 
	*/
	public static final int Monthly = 6;
	
	/** 
	 Years frequency.
	 
	*/
	public static final int Yearly = 7;
	
	/**
	 * The registered values 0 through 7 match the int fields above. A new frequency needs both a
	 * field and a matching addConstant call here.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Frequency.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
			}
		});
	}
}
