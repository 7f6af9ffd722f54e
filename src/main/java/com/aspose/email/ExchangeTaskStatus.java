package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Defines status of the task.
*/
public final class ExchangeTaskStatus extends Enum {
	
	static
	{
		register(new Enum.SimpleEnum(ExchangeTaskStatus.class, Integer.class)
			{ {
					
		addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);

			}});
	}

	private ExchangeTaskStatus() {
	}

	// !<summary>
	// !Task has not yet started.
	// !</summary>
	public final static int NotStarted = 0;
	// !<summary>
	// !Task is complete.
	// !</summary>
	public final static int Completed = 1;
	// !<summary>
	// !Task is being deferred.
	// !</summary>
	public final static int Deferred = 2;
	// !<summary>
	// !Task is in progress.
	// !</summary>
	public final static int InProgress = 3;
	// !<summary>
	// !Task is waiting on someone else.
	// !</summary>
	public final static int WaitingOnOthers = 4;
}
