package com.aspose.email;

/**
 * Calendar property holding the identifier of the product that created the iCalendar object (RFC 5545 PRODID).
 */
class ProductIdProperty extends TextOption
{
	static final String PRODUCT_ID = ResourceStringDecoder.decode(new byte[] {});

	public ProductIdProperty(String value)
	{
		super(PRODUCT_ID);
		// Set through setValue, as the parsing constructor also does, so both paths store the
		// value the same way.
		setValue(value);
	}

	public ProductIdProperty(ElementContext context, String value)
	{
		super(PRODUCT_ID, context);
		setValue(value);
	}
}
