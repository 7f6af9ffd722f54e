/*
 * Maps strings to strings in insertion order. Each key is lowered before it is stored or looked
 * up, so Key and KEY address the same entry.
 */
package com.aspose.email.system.collections.specialized;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Strings keyed by strings; keys are compared without case (stored in lower case).
 */
public class StringDictionary
{
	private final Map<String, String> map = new LinkedHashMap<String, String>();

	public StringDictionary()
	{
	}

	/**
	 * The root locale keeps lower-casing independent of the default locale; a null key raises
	 * ArgumentNullException in every method.
	 */
	private static String key(String key)
	{
		if (key == null)
			throw new ArgumentNullException("key");
		return key.toLowerCase(Locale.ROOT);
	}

	public void add(String key, String value)
	{
		String k = key(key);
		// The duplicate test runs on the lowered key, so adding Key after key throws, while
		// set_Item would overwrite the existing value instead.
		if (map.containsKey(k))
			throw new ArgumentException("An item with the same key has already been added. Key: " + key);
		map.put(k, value);
	}

	/** The value under key, or null. */
	public String get_Item(String key)
	{
		return map.get(key(key));
	}

	public void set_Item(String key, String value)
	{
		map.put(key(key), value);
	}

	public boolean containsKey(String key)
	{
		return map.containsKey(key(key));
	}

	public int size()
	{
		return map.size();
	}
}
