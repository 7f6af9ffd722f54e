package com.aspose.email;

/**
 * Writes calendar user addresses.
 */
class AddressFormatter
{
	/**
	 * Gets the text of an address; an empty string for none.
	 */
	static String toSafeString(ParsedAddress address)
	{
		// Callers can append the result without checking for null.
		return address == null ? "" : address.toString();
	}
}
