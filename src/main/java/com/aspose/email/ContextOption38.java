package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption38 extends SuspendableTextOption {

	/**
	 * Without a context, unlike the two-argument constructor.
	 */
	public ContextOption38() {
		super(CONTEXT_OPTION_38_NAME);
	}

	public ContextOption38(ElementContext context, String value) {
		super(CONTEXT_OPTION_38_NAME, context);
		// Runs after the super call, so the name and context are already set.
		setValue(value);
	}
}
