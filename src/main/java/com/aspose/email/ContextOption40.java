package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption40 extends SuspendableTextOption {

	/**
	 * Without a context, unlike the two-argument constructor.
	 */
	public ContextOption40() {
		super(CONTEXT_OPTION_40_NAME);
	}

	public ContextOption40(ElementContext context, String value) {
		super(CONTEXT_OPTION_40_NAME, context);
		// Runs after the super call, so the name and context are already set.
		setValue(value);
	}
}
