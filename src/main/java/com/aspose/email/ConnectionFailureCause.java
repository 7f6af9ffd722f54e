/*
 * Int codes for why a connection failed, registered as a simple enum; the private constructor
 * keeps the class to its constants.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class ConnectionFailureCause extends Enum
{
	/**
	 * Registration comes before the field declarations but uses literals 0 to 4, which match None
	 * through Other in that order.
	 */
	static
	{
		Enum.register(new SimpleEnum(ConnectionFailureCause.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			}
		}
		);
	}

	public static final int None = 0;
	public static final int UserBusy = 1;
	public static final int NoAnswer = 2;
	public static final int Unavailable = 3;
	public static final int Other = 4;

	private ConnectionFailureCause()
	{

	}
}
