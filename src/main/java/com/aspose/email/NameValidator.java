package com.aspose.email;

/**
 * Checks values that go into a header field unchanged.
 */
class NameValidator
{
	/**
	 * Tells whether the value holds a line break or another control character,
	 * which would break the header field it goes into.
	 */
	static boolean isInvalid(String value)
	{
		// A null value throws here and is not treated as invalid.
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// && binds tighter than ||. Tab is allowed, while other characters below 32 (such as
			// CR and LF) and DEL are not. So "a\tb" passes and "a\r\nb" fails.
			if (c < 32 && c != '\t' || c == 127)
			{
				return true;
			}
		}
		return false;
	}
}
