/*
 * Holds a 4- or 16-byte address plus an IPv6 scope id, copying arrays on the way in and out so the
 * bytes never change after construction. tryParse reads dotted IPv4 itself and passes text
 * containing a colon to the JDK only after a character check, so it never triggers a name lookup.
 * parse wraps tryParse with exceptions. toInetAddress and toString convert back for sockets and
 * for display.
 */
package com.aspose.email.internal.net;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * An IPv4 or IPv6 address (address family 2 or 23).
 */
public class IPAddress
{
	/** 0.0.0.0: any local IPv4 address. */
	public static final IPAddress Any = new IPAddress(new byte[4]);

	/**
	 * Always 4 or 16 bytes and never shared with callers.
	 */
	private final byte[] address;
	/**
	 * 0 means no scope; toInetAddress and toString use it only when it is non-zero.
	 */
	private final long scopeId;

	public IPAddress(byte[] address)
	{
		this(address, 0L);
	}

	public IPAddress(byte[] address, long scopeId)
	{
		if (address == null)
			throw new ArgumentNullException("address");
		if (address.length != 4 && address.length != 16)
			throw new com.aspose.email.system.exceptions.ArgumentException("An invalid IP address was specified.");
		// Copied so that later changes to the caller's array do not alter this address.
		this.address = address.clone();
		this.scopeId = scopeId;
	}

	static IPAddress fromInetAddress(InetAddress address)
	{
		return new IPAddress(address.getAddress());
	}

	public final int getAddressFamily()
	{
		return address.length == 4 ? 2 : 23;
	}

	public final byte[] getAddressBytes()
	{
		return address.clone();
	}

	/** The address as a JDK address, for sockets. */
	public final InetAddress toInetAddress()
	{
		try
		{
			// A scoped IPv6 address keeps its scope in the JDK form.
			if (address.length == 16 && scopeId != 0)
				return java.net.Inet6Address.getByAddress(null, address, (int) scopeId);
			return InetAddress.getByAddress(address);
		}
		catch (UnknownHostException e)
		{
			throw new FormatException("An invalid IP address was specified.");
		}
	}

	public static boolean isLoopback(IPAddress address)
	{
		return address.toInetAddress().isLoopbackAddress();
	}

	public static IPAddress parse(String ipString)
	{
		if (ipString == null)
			throw new ArgumentNullException("ipString");
		IPAddress[] result = { null };
		if (!tryParse(ipString, result))
			throw new FormatException("An invalid IP address was specified.");
		return result[0];
	}

	/** Parses an address literal only: a host name is never looked up. */
	public static boolean tryParse(String ipString, IPAddress[] address)
	{
		// Cleared first so that a false result always leaves null behind.
		address[0] = null;
		if (ipString == null)
			return false;
		String s = ipString.trim();
		if (s.indexOf(':') >= 0)
		{
			// Brackets as in URLs: "[fe80::1%2]:25" keeps only "fe80::1%2", and anything after "]"
			// is ignored.
			if (s.startsWith("["))
			{
				int end = s.indexOf(']');
				if (end < 0)
					return false;
				s = s.substring(1, end);
			}
			// hex groups (an IPv4 tail allowed), then an optional %scope: nothing here is a host name to look up
			if (!s.matches("[0-9A-Fa-f:.]+(%[0-9A-Za-z_.-]+)?") || s.charAt(0) == '.')
				return false;
			try
			{
				InetAddress a = InetAddress.getByName(s);
				long scope = a instanceof java.net.Inet6Address ? ((java.net.Inet6Address) a).getScopeId() : 0;
				byte[] bytes = a.getAddress();
				if (bytes.length == 4)
				{
					// an IPv4-mapped address stays an IPv6 address
					byte[] mapped = new byte[16];
					mapped[10] = (byte) 0xff;
					mapped[11] = (byte) 0xff;
					System.arraycopy(bytes, 0, mapped, 12, 4);
					bytes = mapped;
				}
				address[0] = new IPAddress(bytes, scope);
				return true;
			}
			catch (UnknownHostException | SecurityException e)
			{
				return false;
			}
		}
		// The -1 limit keeps empty parts, so "1.2.3." gives four parts with an empty last one and
		// fails below.
		String[] parts = s.split("\\.", -1);
		if (parts.length != 4)
			return false;
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			// At most three digits each: "0001" is rejected here, "256" passes here but fails the
			// range check, and "010" reads as decimal 10.
			if (parts[i].length() == 0 || parts[i].length() > 3 || !parts[i].matches("[0-9]+"))
				return false;
			int v = Integer.parseInt(parts[i]);
			if (v > 255)
				return false;
			bytes[i] = (byte) v;
		}
		address[0] = new IPAddress(bytes);
		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof IPAddress))
			return false;
		IPAddress other = (IPAddress) obj;
		// The scope id counts for equality but not for hashCode, which stays consistent because
		// equal objects have equal bytes.
		return Arrays.equals(address, other.address) && scopeId == other.scopeId;
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(address);
	}

	@Override
	public String toString()
	{
		if (address.length == 4)
			return (address[0] & 0xff) + "." + (address[1] & 0xff) + "." + (address[2] & 0xff) + "." + (address[3] & 0xff);
		// Finds the longest run of at least two zero groups, keeping the first one on ties, and
		// writes it as "::". Example: 2001:db8:0:0:0:0:0:1 gives "2001:db8::1", while a single
		// zero group stays "0".
		String[] groups = new String[8];
		int bestStart = -1, bestLength = 0;
		for (int i = 0, run = 0; i < 8; i++)
		{
			int v = ((address[2 * i] & 0xff) << 8) | (address[2 * i + 1] & 0xff);
			groups[i] = Integer.toHexString(v);
			run = v == 0 ? run + 1 : 0;
			if (run > bestLength && run > 1)
			{
				bestLength = run;
				bestStart = i - run + 1;
			}
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 8; i++)
		{
			if (i == bestStart)
			{
				text.append("::");
				i += bestLength - 1;
				continue;
			}
			// A colon goes only between groups, never directly after "::".
			if (text.length() > 0 && text.charAt(text.length() - 1) != ':')
				text.append(':');
			text.append(groups[i]);
		}
		// The scope is written as a number, for example "fe80::1%2".
		if (scopeId != 0)
			text.append('%').append(scopeId);
		return text.toString();
	}
}
