package com.aspose.email;

/**
 
 Specifies which day of the year the annual recurrence of an appointment runs on.

*/
public final class DayPosition extends com.aspose.email.system.Enum
{
	/**
	 
	 The day is not specified.

	*/
	public static final int None = 0;
	/**
	 
	 The first day of the year.

	*/
	public static final int First = 1;
	/**
	 
	 The second day of the year.

	*/
	public static final int Second = 2;
	/**
	 
	 The third day of the year.

	*/
	public static final int Third = 3;
	/**
	 
	 The fourth day of the year.

	*/
	public static final int Fourth = 4;
	/**
	 
	 The last day of the year.

	*/
	public static final int Last = 5;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DayPosition.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
		}});
	}

	private DayPosition()
	{
	}
}
