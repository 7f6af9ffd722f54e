package com.aspose.email;

/**
 * A calendar property with a text value (a description, a category), escaped when written.
 */
class StringPropertyItem extends BaseOption implements Suspendable {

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

	private String value;

	@Override
	protected void setValue(String value) {
		this.value = value;
	}

	@Override
	protected String getValue() {
		return value;
	}

	private boolean isEnabled = true;

	@Override
	public boolean isReady() {
		return isEnabled;
	}

	@Override
	public void setReady(boolean value) {
		isEnabled = value;
	}
}
