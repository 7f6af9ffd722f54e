package com.aspose.email;

/**
 * A calendar property with a string value, created by PropertyFactoryRegistry for its name.
 */
class ContextOption38 extends BaseOption implements Suspendable {

	public ContextOption38() {
		super(CONTEXT_OPTION_38_NAME);
	}

	public ContextOption38(ElementContext context, String value) {
		super(CONTEXT_OPTION_38_NAME, context);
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
