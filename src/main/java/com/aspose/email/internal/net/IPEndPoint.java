/*
 * Pairs an IPAddress with a port, without checking the port's range, and converts the pair to an
 * InetSocketAddress for sockets.
 */
package com.aspose.email.internal.net;

import com.aspose.email.system.exceptions.ArgumentNullException;

import java.net.InetSocketAddress;

/**
 * An IP address and a port.
 */
public class IPEndPoint
{
	private final IPAddress address;
	private final int port;

	public IPEndPoint(IPAddress address, int port)
	{
		if (address == null)
			throw new ArgumentNullException("address");
		this.address = address;
		this.port = port;
	}

	public final IPAddress getAddress()
	{
		return address;
	}

	public final int getPort()
	{
		return port;
	}

	/** The end point as a JDK socket address. */
	public final InetSocketAddress toSocketAddress()
	{
		// InetSocketAddress rejects ports outside 0 to 65535, so a bad port fails here.
		return new InetSocketAddress(address.toInetAddress(), port);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof IPEndPoint && ((IPEndPoint) obj).address.equals(address) && ((IPEndPoint) obj).port == port;
	}

	@Override
	public int hashCode()
	{
		return address.hashCode() ^ port;
	}

	@Override
	public String toString()
	{
		return (address.getAddressFamily() == 23 ? "[" + address + "]" : address.toString()) + ":" + port;
	}
}
