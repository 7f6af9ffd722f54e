package com.aspose.email;

/** 
 Class which contains possible results of asynchronous command.
*/
public final class AsyncCommandResults extends com.aspose.email.system.Enum
{
	/** 
	 The result is undefined.
	*/
	public static final int Undefined = 0;

	/** 
	 The command is successfully completed.
	*/
	public static final int Successfully = 1;

	/** 
	 The command is failed.
	*/
	public static final int Failed = 2;

	/** 
	 The command is cancelled.
	*/
	public static final int Cancelled = 3;

	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(AsyncCommandResults.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}

	private AsyncCommandResults()
	{
	}
}
