package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class StringOption extends SuspendableTextOption {

	/**
	 * This constructor leaves the value unset.
	 */
	public StringOption() {
		super(STRING_OPTION_NAME);
	}

	public StringOption(String value) {
		super(STRING_OPTION_NAME);
		// The value is set after the base constructor has set the name.
		setValue(value);
	}

	public StringOption(ElementContext context, String value) {
		super(STRING_OPTION_NAME, context);
		setValue(value);
	}
}
