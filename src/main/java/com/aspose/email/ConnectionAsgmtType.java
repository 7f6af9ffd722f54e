/*
 * Int constants for a connection assignment choice, registered at class load as a simple enum so
 * that names resolve by value; the private constructor leaves only the constants.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class ConnectionAsgmtType extends Enum
{
	public static final int UseMainOrDefault = 0;
	public static final int UseMain = 1;
	public static final int UseDefault = 2;

	static
	{
		Enum.register(new SimpleEnum(ConnectionAsgmtType.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}

	private ConnectionAsgmtType()
	{
	}
}
