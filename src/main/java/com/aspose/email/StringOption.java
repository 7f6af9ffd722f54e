package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class StringOption extends BaseOption implements Suspendable {

	public StringOption() {
		super(STRING_OPTION_NAME);
	}

	public StringOption(String value) {
		super(STRING_OPTION_NAME);
		setValue(value);
	}

	public StringOption(ElementContext context, String value) {
		super(STRING_OPTION_NAME, context);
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
