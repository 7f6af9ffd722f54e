/*
 * A mutable holder that Dns.getHostEntry fills with the queried name and its resolved addresses;
 * the array is stored and returned as is.
 */
package com.aspose.email.internal.net;

/**
 * A host name with its addresses.
 */
public class IPHostEntry
{
	private String hostName;
	private IPAddress[] addressList;

	public final String getHostName()
	{
		return hostName;
	}

	public final void setHostName(String value)
	{
		hostName = value;
	}

	public final IPAddress[] getAddressList()
	{
		return addressList;
	}

	public final void setAddressList(IPAddress[] value)
	{
		addressList = value;
	}
}
