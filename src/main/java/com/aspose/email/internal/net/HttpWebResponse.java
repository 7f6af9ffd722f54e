package com.aspose.email.internal.net;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * The answer of a web server to an HttpWebRequest: status, headers, cookies and body.
 */
public class HttpWebResponse implements IDisposable
{
	private final int statusCode;
	private final String statusDescription;
	private final String protocolVersion;
	private final WebHeaderCollection headers = new WebHeaderCollection();
	private final CookieCollection cookies = new CookieCollection();
	private final InputStream body;
	private final java.net.HttpURLConnection closedWith;
	private Stream responseStream;

	/** closedWith: the connection to close with the response (null: it goes back to the pool). */
	HttpWebResponse(URI responseUri, int statusCode, String statusLine, Map<String, List<String>> fields, InputStream body,
			java.net.HttpURLConnection closedWith)
	{
		this.statusCode = statusCode;
		this.body = body;
		this.closedWith = closedWith;
		// the status line: "HTTP/1.1 200 OK"
		String version = "1.1";
		String description = "";
		// A missing status line, or one not starting with "HTTP/", keeps version "1.1" and an
		// empty description.
		if (statusLine != null && statusLine.startsWith("HTTP/"))
		{
			// The limit of 3 keeps spaces inside the reason phrase: "HTTP/1.1 404 Not Found" gives
			// version "1.1" and description "Not Found".
			String[] parts = statusLine.split(" ", 3);
			version = parts[0].substring(5);
			description = parts.length > 2 ? parts[2] : "";
		}
		this.protocolVersion = version;
		this.statusDescription = description;
		for (Map.Entry<String, List<String>> field : fields.entrySet())
		{
			// HttpURLConnection lists the status line under a null key; it is not a header.
			if (field.getKey() == null)
				continue;
			for (String value : field.getValue())
			{
				headers.add(field.getKey(), value);
				if (field.getKey().equalsIgnoreCase("Set-Cookie") || field.getKey().equalsIgnoreCase("Set-Cookie2"))
				{
					try
					{
						// The header name prefix lets HttpCookie.parse tell Set-Cookie2 cookies
						// apart from plain Set-Cookie ones.
						for (HttpCookie cookie : HttpCookie.parse(field.getKey() + ":" + value))
						{
							// A cookie without a domain is bound to the host that answered, which
							// is the host after any redirects.
							if (cookie.getDomain() == null)
								cookie.setDomain(responseUri.getHost());
							cookies.add(cookie);
						}
					}
					catch (IllegalArgumentException e)
					{
						// a malformed cookie is dropped, as browsers do
					}
				}
			}
		}
	}

	public final int getStatusCode()
	{
		return statusCode;
	}

	public final String getStatusDescription()
	{
		return statusDescription;
	}

	/** The HTTP version of the answer, as "1.1". */
	public final String getProtocolVersion()
	{
		return protocolVersion;
	}

	public final WebHeaderCollection getHeaders()
	{
		return headers;
	}

	public final CookieCollection getCookies()
	{
		return cookies;
	}

	public final String getContentType()
	{
		String value = headers.get("Content-Type");
		return value == null ? "" : value;
	}

	/** The Location header (where a redirect points), or null. */
	public final String getLocation()
	{
		return headers.get("Location");
	}

	public final Stream getResponseStream()
	{
		if (responseStream == null)
			responseStream = Stream.fromJava(body == null ? new java.io.ByteArrayInputStream(new byte[0]) : body);
		return responseStream;
	}

	public final void close()
	{
		try
		{
			// Closing the wrapper closes the body under it, so only one of them is closed.
			if (responseStream != null)
				responseStream.close();
			else if (body != null)
				body.close();
		}
		catch (java.io.IOException e)
		{
			// the connection is dropped: nothing of it is used any more
		}
		// Non-null only when keepAlive was off.
		if (closedWith != null)
			closedWith.disconnect();
	}

	@Override
	public final void dispose()
	{
		close();
	}
}
