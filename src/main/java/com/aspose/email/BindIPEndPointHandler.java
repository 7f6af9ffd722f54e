package com.aspose.email;

import com.aspose.email.internal.net.IPEndPoint;

/**
 * Represents the method that chooses the local end point a connection binds to.
 */
public abstract class BindIPEndPointHandler
{
	/**
	 * Chooses the local end point.
	 *
	 * @param remoteEndPoint The remote end point the connection goes to.
	 * @param retryCount How many times the choice was asked for this connection before.
	 * @return The local end point to bind to.
	 */
	public abstract IPEndPoint invoke(IPEndPoint remoteEndPoint, int retryCount);
}
