/*
 * Holds a proxy address as a URI plus the credentials to present to it, and turns that address
 * into a JDK HTTP Proxy. The string constructors go through toUri, setAddress stores a URI as
 * given, and a null address means no proxy.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.UriFormatException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;

/**
 * An HTTP proxy server: its address and its credentials.
 */
public class WebProxy
{
	private URI address;
	private ICredentials credentials;

	public WebProxy()
	{
	}

	/** address: "http://host:port" or "host:port". */
	public WebProxy(String address)
	{
		this.address = toUri(address);
	}

	public WebProxy(String host, int port)
	{
		this("http://" + host + ":" + port);
	}

	private static URI toUri(String address)
	{
		if (address == null)
			return null;
		try
		{
			return URI.create(address.indexOf("://") < 0 ? "http://" + address : address);
		}
		catch (IllegalArgumentException e)
		{
			throw new UriFormatException("Invalid URI: The format of the URI could not be determined.", e);
		}
	}

	public URI getAddress()
	{
		return address;
	}

	public void setAddress(URI value)
	{
		address = value;
	}

	public ICredentials getCredentials()
	{
		return credentials;
	}

	public void setCredentials(ICredentials value)
	{
		credentials = value;
	}

	/** The JDK proxy for this destination (Proxy.NO_PROXY when no proxy address is set). */
	public Proxy toJavaProxy(URI destination)
	{
		if (destination == null)
			throw new ArgumentNullException("destination");
		if (address == null)
			return Proxy.NO_PROXY;
		// An address with no explicit port uses 80, and the host is left unresolved, so no DNS
		// lookup happens here.
		int port = address.getPort() < 0 ? 80 : address.getPort();
		return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(address.getHost(), port));
	}
}
