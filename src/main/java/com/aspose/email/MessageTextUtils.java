/*
 * Static string helpers for message text: whitespace and newline rewriting, lookup in key=value
 * lists, and parsing of a compact digit-only date-time string into a DateTime.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;

class MessageTextUtils
{
	static String stripWhitespace(String identifier)
	{
		if (identifier == null)
		{
			return null;
		}

		// The replacements run in sequence on the previous result, so each later pattern sees text
		// already changed by the earlier ones; a null input returns null before any of them run.
		String str = StringHelper.replace(identifier, ResourceStringDecoder.decode( new byte[] {  }), "");
		str = StringHelper.replace(str, ResourceStringDecoder.decode( new byte[] {  }), "");
		str = StringHelper.replace(str, " ", "");
		str = StringHelper.replace(str, ResourceStringDecoder.decode( new byte[] {  }), "\n");

		return str;
	}

	static String removeNewlines(String identifier)
	{
		return identifier == null ? null : StringHelper.replace(identifier, "\n", ResourceStringDecoder.decode( new byte[] {  }));
	}

	static String findHeaderValue(String[] value, String key)
	{
		for (int i = 0; i < value.length; i++)
		{
			String[] temp = StringHelper.split(value[i], '=');
			// Keys compare case-insensitively and the first matching entry wins; for example, key
			// "CHARSET" matches "charset=utf-8" and returns "utf-8". No match gives null.
			if (StringHelper.compare(temp[0], key, true) == 0)
			{
				return temp[1];
			}
		}
		return null;
	}

	static DateTime parseDateTime(String dt)
	{
		ArgumentChecks.checkNotNull(dt, ResourceStringDecoder.decode( new byte[] {  }));

		long tryUtc = StringHelper.endsWith(dt, "") ? 1L : 0L;
		String year = StringHelper.replace(dt, "", "");
		if (StringHelper.indexOf(year, "") == -1)
		{
			year = StringHelper.format(ResourceStringDecoder.decode( new byte[] {  }), new Object[] {});
		}
		dt = StringHelper.replace(year, "", "");

		try
		{
			// Characters 0-3 give the year, 4-7 the month and day with '-' inserted after two, and
			// 8-13 the time. The ':' goes in at index 4 before index 2 so the second insert is not
			// shifted: "hhmmss" becomes "hhmm:ss", then "hh:mm:ss". The text is parsed with the
			// invariant culture.
			DateTime parsed = DateTime.parse(StringHelper.format(ResourceStringDecoder.decode( new byte[] {  }), new Object[] { StringHelper.insert(StringHelper.substring(dt, 4, 4), 2, "-"), "-", StringHelper.substring(dt, 0, 4), " ", StringHelper.insert(StringHelper.insert(StringHelper.substring(dt, 8, 6), 4, ":"), 2, ":") }),
					CultureHelper.getInvariantCulture());
			// The kind flag computed from the string's ending is applied to the parsed value.
			return DateTime.specifyKind(parsed, tryUtc);
		}
		catch (FormatException ex)
		{
			// A parse failure is rethrown as an AsposeException whose message is built from the
			// intermediate string.
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode( new byte[] {  }), new Object[] { year }));
		}
	}
}
