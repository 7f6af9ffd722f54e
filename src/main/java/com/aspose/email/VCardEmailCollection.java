package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The email addresses (EMAIL properties) of a vCard.
 */
public class VCardEmailCollection extends List<VCardEmail>
{
	/**
	 * Creates an empty collection.
	 */
	public VCardEmailCollection()
	{
	}
}
