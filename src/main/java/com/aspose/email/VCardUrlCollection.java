package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The web addresses (URL properties) of a vCard.
 */
public class VCardUrlCollection extends List<VCardUrl>
{
	/**
	 * Creates an empty collection.
	 */
	public VCardUrlCollection()
	{
	}
}
