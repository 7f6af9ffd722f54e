package com.aspose.email.internal.net;

/**
 * The point (scheme, host and port) a connection is made to.
 */
public class ConnectionInfo
{
	private final java.net.URI address;

	/**
	 * java.net.URI is immutable, so sharing it with callers needs no copy.
	 */
	public ConnectionInfo(java.net.URI address)
	{
		this.address = address;
	}

	public final java.net.URI getAddress()
	{
		return address;
	}
}
