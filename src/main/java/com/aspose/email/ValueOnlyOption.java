package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ValueOnlyOption extends SuspendableTextOption {

	/**
	 * Every constructor uses the same property name; only the value and context differ.
	 */
	public ValueOnlyOption() {
		super(VALUE_ONLY_OPTION_NAME);
	}

	public ValueOnlyOption(String value) {
		super(VALUE_ONLY_OPTION_NAME);
		setValue(value);
	}

	public ValueOnlyOption(ElementContext context, String value) {
		super(VALUE_ONLY_OPTION_NAME, context);
		setValue(value);
	}
}
