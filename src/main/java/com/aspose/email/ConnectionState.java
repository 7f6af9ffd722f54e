/*
 * Connection state codes registered as a simple enum. The values 0, 1 and 16 are not consecutive,
 * so compare against the constants rather than assuming a range; Closed is still registered though
 * deprecated.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * The connection state.
 */
public final class ConnectionState extends Enum
{
	/**
	 * connection is closed
	 */
	@Deprecated public static final int Closed = 0;
	
	/**
	 * connection is open
	 */
	public static final int Open = 1;
	
	/**
	 * connection broken
	 */
	public static final int Broken = 0x0010;

	static
	{
		Enum.register(new SimpleEnum(ConnectionState.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Closed);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Open);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Broken);
			}
		});
	}

	private ConnectionState()
	{
	}
}
