package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Checks header field names (RFC 5322 section 3.6.8: printable ASCII characters other than the colon).
 */
class HeaderNameValidator
{
	/**
	 * Throws when the name is not a valid header field name.
	 */
	static void validate(String name)
	{
		if (name == null || name.length() == 0)
		{
			throw new ArgumentException("The header name cannot be empty.");
		}
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			// Only codes 33 to 126 other than ':' are allowed; space, control and non-ASCII
			// characters are rejected.
			if (c < 33 || c > 126 || c == ':')
			{
				throw new ArgumentException("An invalid character was found in header name.");
			}
		}
	}
}
