/*
 * Holds three strings, a display name, an email address and a kind, with package-level accessors.
 * ExchangeMessageInfoBuilder reads the display name as a header name and the kind as that header's
 * encoded value.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class MailAddressEntry
{
	MailAddressEntry()
	{
	}

	MailAddressEntry(String displayName, String emailAddress)
	{
		this.displayName = displayName;
		this.emailAddress = emailAddress;
	}

	private String displayName;

	final String getDisplayName()
	{
		return displayName;
	}

	final void setDisplayName(String value)
	{
		this.displayName = value;
	}

	private String emailAddress;

	final String getEmailAddress()
	{
		return emailAddress;
	}

	final void setEmailAddress(String value)
	{
		this.emailAddress = value;
	}

	private String kind;

	final String getKind()
	{
		return kind;
	}

	final void setKind(String value)
	{
		this.kind = value;
	}

	@Override
	public String toString()
	{
		// Arguments go in the order address, display name, kind, so the decoded format's
		// placeholders refer to them in that order.
		return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
				new Object[] { this.getEmailAddress(), this.getDisplayName(), this.getKind() });
	}
}
