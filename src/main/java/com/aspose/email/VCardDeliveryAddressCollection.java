package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The delivery addresses (ADR properties) of a vCard.
 */
public class VCardDeliveryAddressCollection extends List<VCardDeliveryAddress>
{
	/**
	 * Creates an empty collection.
	 */
	public VCardDeliveryAddressCollection()
	{
	}
}
