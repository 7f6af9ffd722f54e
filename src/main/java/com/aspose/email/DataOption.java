package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class DataOption extends SuspendableTextOption {

	/**
	 * Without a context, unlike the two-argument constructor.
	 */
	public DataOption() {
		super(DATA_OPTION_NAME);
	}

	public DataOption(ElementContext context, String value) {
		super(DATA_OPTION_NAME, context);
		// Runs after the super call, so the name and context are already set.
		setValue(value);
	}
}
