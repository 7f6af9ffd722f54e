package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption13 extends SuspendableTextOption {

	/**
	 * Without a context, unlike the two-argument constructor.
	 */
	public ContextOption13() {
		super(CONTEXT_OPTION_13_NAME);
	}

	public ContextOption13(ElementContext context, String value) {
		super(CONTEXT_OPTION_13_NAME, context);
		// Runs after the super call, so the name and context are already set.
		setValue(value);
	}
}
