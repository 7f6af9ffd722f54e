/*
 * An option under a fixed name that stores a plain string value and a ready flag. The flag starts
 * true and changes only through setReady.
 */
package com.aspose.email;

class TextProperty3 extends BaseOption implements Suspendable {

	public TextProperty3() {
		super(TEXT_PROPERTY3_NAME);
	}

	public TextProperty3(ElementContext context, String value) {
		super(TEXT_PROPERTY3_NAME, context);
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
