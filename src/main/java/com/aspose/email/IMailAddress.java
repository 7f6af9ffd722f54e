package com.aspose.email;

/**
 * Represents the address of an electronic mail sender or recipient.
 */
public interface IMailAddress
{
	/**
	 * Gets the display name composed from the display name and address information.
	 * @return The display name.
	 */
	String getDisplayName();

	/**
	 * Sets the display name.
	 * @param value The display name.
	 */
	void setDisplayName(String value);

	/**
	 * Gets the e-mail address.
	 * @return The address.
	 */
	String getAddress();

	/**
	 * Sets the e-mail address.
	 * @param value The address.
	 */
	void setAddress(String value);
}
