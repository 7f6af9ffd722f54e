package com.aspose.email;

import java.net.InetSocketAddress;

/**
 * Represents the method that chooses the local end point a connection binds to.
 */
public abstract class BindIPEndPointHandler
{
	/**
	 * Chooses the local end point.
	 *
	 * @param remoteEndPoint The remote end point the connection goes to.
	 * @return The local end point to bind to, or null for the default one.
	 */
	public abstract InetSocketAddress invoke(InetSocketAddress remoteEndPoint);
}
