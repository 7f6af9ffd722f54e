package com.aspose.email;

/**
 
 Specifies type of date comparison.

*/
public final class DateComparisonType extends com.aspose.email.system.Enum
{
	/**
	 
	 Specifies compare by date only.

	*/
	public static final int ByDate = 0;
	/**
	 
	 Specifies compare by date and time.

	*/
	public static final int ByDateTime = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DateComparisonType.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		}});
	}

	private DateComparisonType()
	{
	}
}
