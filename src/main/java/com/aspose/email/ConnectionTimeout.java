/*
 * Socket client that passes a given timeout to a socket option, skipping the call while no socket
 * exists.
 */
package com.aspose.email;

class ConnectionTimeout extends com.aspose.email.internal.net.SocketClient
{
	private final int timeoutMillis = 3000;

	final void applyTimeout(int timeoutMillis)
	{
		if (getSocket() != null)
		{
			super.getSocket().setSocketOption(65535, 4102, timeoutMillis);
		}
	}
}
