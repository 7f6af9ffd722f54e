/*
 * Builds requests from address text or a UriHelper. The text is parsed with java.net.URI and its
 * scheme is compared without case. Only http or https gives an HttpWebRequest; any other scheme is
 * refused with NotSupportedException.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.UriFormatException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A request to a web address; http and https addresses give an HttpWebRequest.
 */
public abstract class WebRequest
{
	public static WebRequest create(String requestUriString)
	{
		if (requestUriString == null)
			throw new ArgumentNullException("requestUriString");
		URI uri;
		try
		{
			uri = new URI(requestUriString);
		}
		catch (URISyntaxException e)
		{
			// Parse failures are rethrown as UriFormatException carrying the parser's message.
			throw new UriFormatException("Invalid URI: " + e.getMessage());
		}
		String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
		if (!scheme.equals("http") && !scheme.equals("https"))
			throw new NotSupportedException("The URI prefix is not recognized.");
		return new HttpWebRequest(uri);
	}

	public static WebRequest create(UriHelper requestUri)
	{
		if (requestUri == null)
			throw new ArgumentNullException("requestUri");
		// Goes through the absolute string form, so both overloads share the same parsing and
		// scheme checks.
		return create(requestUri.getAbsoluteUri());
	}
}
