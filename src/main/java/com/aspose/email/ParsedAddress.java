package com.aspose.email;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A calendar user address (RFC 5545 CAL-ADDRESS): a URI such as "mailto:user@host".
 * Text that is not a valid URI is kept as it is.
 */
class ParsedAddress
{
	private final String text;
	private final URI uri;

	ParsedAddress(String value)
	{
		String unquoted = HeaderFormatter.unquote(value);
		// A null result from unquote becomes "", so text is never null and toString never returns
		// null.
		text = unquoted == null ? "" : unquoted.trim();
		URI parsed;
		try
		{
			parsed = new URI(text);
		}
		catch (URISyntaxException e)
		{
			// Text that is not a URI is still kept, and toString falls back to it.
			parsed = null;
		}
		uri = parsed;
	}

	@Override
	public String toString()
	{
		return uri != null ? uri.toString() : text;
	}
}
