package com.aspose.email;

import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Looks for patterns in text, ignoring case.
 */
class NameMatcher
{
	/**
	 * Tells whether the regular expression pattern matches somewhere in the text, ignoring case.
	 * A pattern that is not a valid expression is looked for as plain text.
	 */
	static boolean matches(String text, String pattern)
	{
		// A null text or a null pattern never matches.
		if (text == null || pattern == null)
		{
			return false;
		}
		try
		{
			// find() accepts a match anywhere in the text, so the pattern need not cover all of
			// it. The pattern is compiled again on every call.
			return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text).find();
		}
		catch (PatternSyntaxException e)
		{
			// An invalid pattern such as "a(b" is looked for literally, as the three characters a,
			// ( and b.
			return containsIgnoreCase(text, pattern);
		}
	}

	/**
	 * Tells whether the text contains the value, ignoring case.
	 */
	static boolean containsIgnoreCase(String text, String value)
	{
		if (text == null || value == null)
		{
			return false;
		}
		// Locale.ROOT keeps the case folding the same whatever the default locale is.
		return text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
	}
}
