package com.aspose.email;

import java.util.regex.Pattern;

/**
 * Tells whether text is an e-mail address (an RFC 5322 addr-spec: dot-atom or quoted local part,
 * '@', dot-atom domain or domain literal).
 */
class AddressValidator
{
	/**
	 * The atext characters of RFC 5322.
	 */
	private static final String ATOM = "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+";
	private static final Pattern ADDR_SPEC = Pattern.compile(
			"(?:" + ATOM + "(?:\\." + ATOM + ")*|\"(?:[^\"\\\\\\r\\n]|\\\\.)*\")"
			+ "@(?:" + ATOM + "(?:\\." + ATOM + ")*|\\[[^\\[\\]\\\\\\r\\n]*\\])");

	/**
	 * Tells whether the text, without surrounding white space, is one e-mail address.
	 */
	static boolean isValid(String text)
	{
		// Null is not valid. The whole trimmed text must match, so "a@b, c@d" fails. A domain
		// without a dot, such as "user@localhost", passes.
		return text != null && ADDR_SPEC.matcher(text.trim()).matches();
	}
}
