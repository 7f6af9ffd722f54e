package com.aspose.email;

/**
 * A calendar property with a text value (a description, a category), escaped when written.
 */
class StringPropertyItem extends SuspendableTextOption {

	/**
	 * This constructor leaves the text unset; the other two set it after the name.
	 */
	public StringPropertyItem() {
		super(STRING_PROPERTY_ITEM_NAME);
	}

	public StringPropertyItem(String value) {
		super(STRING_PROPERTY_ITEM_NAME);
		setValue(value);
	}

	public StringPropertyItem(ElementContext context, String value) {
		super(STRING_PROPERTY_ITEM_NAME, context);
		setValue(value);
	}
}
