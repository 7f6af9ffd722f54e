package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Defines Exchange version.
*/
public final class ExchangeVersion extends Enum {
	
	static
	{
		register(new Enum.SimpleEnum(ExchangeVersion.class, Integer.class)
			{ {
					
		addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);

		addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);

			}});
	}

	private ExchangeVersion() {
	}

	// !<summary>
	// !Exchange 2007.
	// !</summary>
	public final static int Exchange2007 = 0;
	// !<summary>
	// !Exchange 2007 SP1.
	// !</summary>
	public final static int Exchange2007_SP1 = 1;
	// !<summary>
	// !Exchange 2010.
	// !</summary>
	public final static int Exchange2010 = 2;
	// !<summary>
	// !Exchange 2010 SP1.
	// !</summary>
	public final static int Exchange2010_SP1 = 3;
	// !<summary>
	// !Exchange 2010 SP2.
	// !</summary>
	public final static int Exchange2010_SP2 = 4;
	// !<summary>
	// !Exchange 2013.
	// !</summary>
	public final static int Exchange2013 = 5;
	// !<summary>
	// !Exchange 2013 SP1.
	// !</summary>
	public final static int Exchange2013_SP1 = 6;
	// !<summary>
	// !Exchange 2016.
	// !</summary>
	public final static int Exchange2016 = 7;
}
