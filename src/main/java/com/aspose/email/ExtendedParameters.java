package com.aspose.email;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Reads parameter values written by RFC 2231: "name*=charset'language'%XX..." values and
 * values split over "name*0", "name*1*", ... continuations.
 */
class ExtendedParameters
{
	/**
	 * Gets the value of a parameter given in RFC 2231 form.
	 *
	 * @param name The parameter name, without '*'.
	 * @param parameters The parameters of the header field.
	 * @return The decoded value, or null when the parameter is not there in that form.
	 */
	static String getValue(String name, TrackingStringDictionary parameters)
	{
		if (name == null || parameters == null)
		{
			return null;
		}
		// The single form "name*" wins over continuations. It is decoded as one extended segment,
		// so "us-ascii'en'a%20b" gives "a b".
		String single = findValue(parameters, name + "*");
		if (single != null)
		{
			return decodeSegments(new String[] { single }, new boolean[] { true });
		}
		// continuations: name*N (plain) or name*N* (extended), in the order of N
		TreeMap<Integer, String> values = new TreeMap<Integer, String>();
		TreeMap<Integer, Boolean> extended = new TreeMap<Integer, Boolean>();
		// Keys are matched case-insensitively by lowercasing both sides.
		String prefix = (name + "*").toLowerCase();
		for (String key : parameters.getKeys())
		{
			String lower = key.toLowerCase();
			if (!lower.startsWith(prefix))
			{
				continue;
			}
			String rest = lower.substring(prefix.length());
			boolean isExtended = rest.endsWith("*");
			if (isExtended)
			{
				rest = rest.substring(0, rest.length() - 1);
			}
			// Only digit suffixes count ("name*0", "name*1*"); a key with no index or a non-digit
			// index is skipped.
			if (rest.length() == 0 || !rest.chars().allMatch(Character::isDigit))
			{
				continue;
			}
			int index = Integer.parseInt(rest);
			// "name*1" and "name*1*" share index 1, and the one met last wins.
			values.put(index, parameters.get_Item(key));
			extended.put(index, isExtended);
		}
		if (values.isEmpty())
		{
			return null;
		}
		String[] segments = new String[values.size()];
		boolean[] flags = new boolean[values.size()];
		int i = 0;
		// The TreeMap yields the segments in numeric order (2 before 10), and gaps are skipped.
		for (Integer index : values.keySet())
		{
			segments[i] = values.get(index);
			flags[i] = extended.get(index);
			i++;
		}
		return decodeSegments(segments, flags);
	}

	private static String findValue(TrackingStringDictionary parameters, String key)
	{
		for (String k : parameters.getKeys())
		{
			if (k.equalsIgnoreCase(key))
			{
				return parameters.get_Item(k);
			}
		}
		return null;
	}

	// joins the segments; extended ones are percent-decoded in the charset the first one names
	private static String decodeSegments(String[] segments, boolean[] extended)
	{
		// US-ASCII is used until the first segment names a supported charset.
		Charset charset = StandardCharsets.US_ASCII;
		StringBuilder result = new StringBuilder();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < segments.length; i++)
		{
			String value = segments[i] == null ? "" : segments[i];
			if (!extended[i])
			{
				// Pending bytes are decoded before plain text is appended, so encoded and plain
				// parts keep their order.
				flush(bytes, charset, result);
				result.append(value);
				continue;
			}
			// Only the first segment may carry charset'language'; later extended segments are
			// plain %XX text.
			if (i == 0)
			{
				// charset'language'text
				int first = value.indexOf('\'');
				int second = first < 0 ? -1 : value.indexOf('\'', first + 1);
				// Without two quotes the whole value is text, read in the default charset.
				if (second >= 0)
				{
					String charsetName = value.substring(0, first).trim();
					try
					{
						// An empty or unsupported name keeps US-ASCII. An illegal name makes
						// isSupported throw IllegalCharsetNameException, an
						// IllegalArgumentException that is caught below.
						if (charsetName.length() > 0 && Charset.isSupported(charsetName))
						{
							charset = Charset.forName(charsetName);
						}
					}
					catch (IllegalArgumentException e)
					{
						// unknown charset: keep ASCII
					}
					value = value.substring(second + 1);
				}
			}
			for (int k = 0; k < value.length(); k++)
			{
				char c = value.charAt(k);
				// A '%' not followed by two hex digits is kept as a literal character.
				if (c == '%' && k + 2 < value.length() && Character.digit(value.charAt(k + 1), 16) >= 0
						&& Character.digit(value.charAt(k + 2), 16) >= 0)
				{
					// In UTF-8, "%C3%A9" gives the bytes C3 A9, which decode together to "é".
					bytes.write((Character.digit(value.charAt(k + 1), 16) << 4) | Character.digit(value.charAt(k + 2), 16));
					k += 2;
				}
				else
				{
					bytes.write(c);
				}
			}
		}
		// Decodes the bytes still pending after the last extended segment.
		flush(bytes, charset, result);
		return result.toString();
	}

	private static void flush(ByteArrayOutputStream bytes, Charset charset, StringBuilder result)
	{
		if (bytes.size() > 0)
		{
			result.append(new String(bytes.toByteArray(), charset));
			bytes.reset();
		}
	}
}
