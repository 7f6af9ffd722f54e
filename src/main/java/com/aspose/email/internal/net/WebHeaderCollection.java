package com.aspose.email.internal.net;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * HTTP headers: names compare without case, a name may have several values (joined by commas on get).
 */
public class WebHeaderCollection
{
	/** The request header names by their number (HttpRequestHeader). */
	private static final String[] REQUEST_HEADERS = { "Cache-Control", "Connection", "Date", "Keep-Alive", "Pragma",
			"Trailer", "Transfer-Encoding", "Upgrade", "Via", "Warning", "Allow", "Content-Length", "Content-Type",
			"Content-Encoding", "Content-Language", "Content-Location", "Content-MD5", "Content-Range", "Expires",
			"Last-Modified", "Accept", "Accept-Charset", "Accept-Encoding", "Accept-Language", "Authorization", "Cookie",
			"Expect", "From", "Host", "If-Match", "If-Modified-Since", "If-None-Match", "If-Range", "If-Unmodified-Since",
			"Max-Forwards", "Proxy-Authorization", "Referer", "Range", "Te", "Translate", "User-Agent" };

	/**
	 * Both maps use the trimmed lower-case key and are kept in step. names holds the spelling of
	 * the first add, and values holds its values. LinkedHashMap keeps the order in which headers
	 * were first added.
	 */
	private final Map<String, String> names = new LinkedHashMap<String, String>();
	private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

	private static String keyOf(String name)
	{
		// A null or blank name throws rather than making an empty key.
		if (name == null || name.trim().length() == 0)
			throw new ArgumentException("The header name cannot be empty.", "name");
		// Locale.ROOT keeps the key the same under every default locale, such as Turkish, where
		// "I" lowers to a dotless i.
		return name.trim().toLowerCase(Locale.ROOT);
	}

	public final int size()
	{
		// This counts distinct header names, not values.
		return values.size();
	}

	/** Adds a value to the header. */
	public final void add(String name, String value)
	{
		String key = keyOf(name);
		if (!values.containsKey(key))
		{
			// Only the first spelling is kept; a later add of "content-type" keeps the name
			// "Content-Type".
			names.put(key, name.trim());
			values.put(key, new ArrayList<String>());
		}
		// A null value is stored as "", so add("A", null) then add("A", "x") gives get("A") =
		// ",x".
		values.get(key).add(value == null ? "" : value);
	}

	/** Replaces the values of the header. */
	public final void set(String name, String value)
	{
		// Removing first lets this call's spelling of the name replace the old one.
		remove(name);
		add(name, value);
	}

	/** Replaces the values of a request header given by its HttpRequestHeader number. */
	public final void set(int header, String value)
	{
		// The index must be 0 to 40 and follows the order of REQUEST_HEADERS, so that order must
		// not change.
		if (header < 0 || header >= REQUEST_HEADERS.length)
			throw new ArgumentOutOfRangeException("header");
		set(REQUEST_HEADERS[header], value);
	}

	public final void remove(String name)
	{
		String key = keyOf(name);
		names.remove(key);
		values.remove(key);
	}

	/** The values of the header joined by commas, or null. */
	public final String get(String name)
	{
		List<String> list = values.get(keyOf(name));
		// For example, values "a" and "b" give "a,b".
		return list == null ? null : String.join(",", list);
	}

	/** The values of the header, or null. */
	final List<String> getValues(String name)
	{
		// This is the stored list itself, so a change to it changes the header.
		return values.get(keyOf(name));
	}

	public final String[] getAllKeys()
	{
		// These are the first-added spellings, in first-added order.
		return names.values().toArray(new String[0]);
	}

	public final List<String> getKeys()
	{
		return new ArrayList<String>(names.values());
	}
}
