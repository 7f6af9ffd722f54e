package com.aspose.email;

/** 
This enumeration specifies the result of executing an IMAP4 command.
*/
public final class ImapCommandResult extends com.aspose.email.system.Enum
{

	private ImapCommandResult()
	{
	}

	/** 
	 The command execution is further in progress.
	 The command may fail, succeed or cause an error.
	*/
	public static final int Undetermined = 0;
	/** 
	 The command execution is successful.
	*/
	public static final int Success = 1;
	/** 
	 The command execution fails.
	*/
	public static final int Failure = 2;
	/** 
	 The command executions cause a protocol or processing error.
	*/
	public static final int Error = 3;
	/** 
	 The command execution expects more information from client
	 to complete the operation.
	*/
	public static final int ContinuationRequest = 4;
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapCommandResult.class, Integer.class)
		{
			{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			}
		});
	}
}
