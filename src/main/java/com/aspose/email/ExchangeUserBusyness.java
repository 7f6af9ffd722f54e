package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Defines user busyness status.
*/
public final class ExchangeUserBusyness extends Enum {
	
	static
	{
		register(new Enum.SimpleEnum(ExchangeUserBusyness.class, Integer.class)
			{ {
					
		addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);

			}});
	}

	private ExchangeUserBusyness() {
	}

	// !<summary>
	// !Busy.
	// !</summary>
	public final static int Busy = 0;
	// !<summary>
	// !Free.
	// !</summary>
	public final static int Free = 1;
	// !<summary>
	// !No data.
	// !</summary>
	public final static int NoData = 2;
	// !<summary>
	// !Out of office.
	// !</summary>
	public final static int OOF = 3;
	// !<summary>
	// !Tentative.
	// !</summary>
	public final static int Tentative = 4;
	// !<summary>
	// !Working elsewhere.
	// !</summary>
	public final static int WorkingElsewhere = 5;
}
