package com.aspose.email.internal.net;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * The cookies of HTTP requests, kept by server (on java.net.CookieManager): what responses set
 * is sent back with later requests to the same site.
 */
public class CookieContainer extends com.aspose.email.internal.model.Item
{
	/**
	 * A null store makes CookieManager use its own in-memory store. ACCEPT_ORIGINAL_SERVER drops
	 * response cookies whose domain does not match the responding host.
	 */
	private final CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);

	/** Keeps cookies (each one for its own domain and path). */
	public final void add(CookieCollection cookies)
	{
		for (HttpCookie cookie : cookies)
		{
			String host = cookie.getDomain() == null ? "" : cookie.getDomain().replaceFirst("^\\.", "");
			manager.getCookieStore().add(host.length() == 0 ? null : URI.create("http://" + host + "/"), cookie);
		}
	}

	/** The Cookie header fields for a request to this address. */
	final Map<String, List<String>> getRequestHeaders(URI uri)
	{
		try
		{
			// CookieManager.get rejects a null header map, hence the empty one.
			return manager.get(uri, java.util.Collections.<String, List<String>>emptyMap());
		}
		catch (java.io.IOException e)
		{
			// The checked IOException becomes the library's unchecked one, and the cause is kept.
			throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
		}
	}

	/** Keeps the cookies a response from this address sets. */
	final void setResponseHeaders(URI uri, Map<String, List<String>> headers)
	{
		try
		{
			manager.put(uri, headers);
		}
		catch (java.io.IOException e)
		{
			throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
		}
	}
}
