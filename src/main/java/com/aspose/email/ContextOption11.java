package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption11 extends SuspendableTextOption {

	/**
	 * Without a context, unlike the two-argument constructor.
	 */
	public ContextOption11() {
		super(CONTEXT_OPTION_11_NAME);
	}

	public ContextOption11(ElementContext context, String value) {
		super(CONTEXT_OPTION_11_NAME, context);
		// Runs after the super call, so the name and context are already set.
		setValue(value);
	}
}
