package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption06 extends SuspendableTextOption {

	public ContextOption06() {
		super(CONTEXT_OPTION_06_NAME);
	}

	public ContextOption06(ElementContext context, String value) {
		super(CONTEXT_OPTION_06_NAME, context);
		setValue(value);
	}
}
