/*
 * Resolves host names to addresses through InetAddress and reports the local host name, turning
 * the JDK's UnknownHostException into the library's SocketException with code 11001.
 */
package com.aspose.email.internal.net;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.SocketException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name resolution through the JDK resolver.
 */
public final class Dns
{
	/**
	 * Only static members: never instantiated.
	 */
	private Dns()
	{
	}

	public static IPHostEntry getHostEntry(String hostNameOrAddress)
	{
		if (hostNameOrAddress == null)
			throw new ArgumentNullException("hostNameOrAddress");
		try
		{
			// getAllByName also accepts an address literal, returning it without a lookup; the
			// entry keeps the name exactly as given, not a canonical one.
			InetAddress[] found = InetAddress.getAllByName(hostNameOrAddress);
			IPAddress[] list = new IPAddress[found.length];
			for (int i = 0; i < found.length; i++)
				list[i] = IPAddress.fromInetAddress(found[i]);
			IPHostEntry entry = new IPHostEntry();
			entry.setHostName(hostNameOrAddress);
			entry.setAddressList(list);
			return entry;
		}
		catch (UnknownHostException e)
		{
			throw new SocketException(11001, "No such host is known: " + hostNameOrAddress);
		}
	}

	public static String getHostName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			throw new SocketException(11001, e.getMessage());
		}
	}
}
