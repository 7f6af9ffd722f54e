package com.aspose.email;

/**
 * The ready flag shared by the calendar properties with a string value that
 * PropertyFactoryRegistry creates for their names.
 */
abstract class SuspendableTextOption extends TextOption implements Suspendable {

	protected SuspendableTextOption(String name) {
		super(name);
	}

	protected SuspendableTextOption(String name, ElementContext context) {
		super(name, context);
	}

	/**
	 * Ready by default. Each instance keeps its own flag.
	 */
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
