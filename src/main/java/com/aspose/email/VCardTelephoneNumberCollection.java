package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The telephone numbers (TEL properties) of a vCard.
 */
public class VCardTelephoneNumberCollection extends List<VCardTelephoneNumber>
{
	/**
	 * Creates an empty collection.
	 */
	public VCardTelephoneNumberCollection()
	{
	}
}
