package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption05 extends SuspendableTextOption {

	public ContextOption05() {
		super(CONTEXT_OPTION_05_NAME);
	}

	public ContextOption05(ElementContext context, String value) {
		super(CONTEXT_OPTION_05_NAME, context);
		setValue(value);
	}
}
