/*
 * Option that stores a string value under a fixed name, plus a Suspendable ready flag that starts
 * true and is changed only by setReady.
 */
package com.aspose.email;

class TextSettingItem extends BaseOption implements Suspendable {

	public TextSettingItem() {
		super(TEXT_SETTING_ITEM_NAME);
	}

	public TextSettingItem(ElementContext e, String value) {
		super(TEXT_SETTING_ITEM_NAME, e);
		setValue(value);
	}

	@Override
	protected void setValue(String value) {
		text = value;
	}

	@Override
	protected String getValue() {
		return text;
	}

	private String text;

	@Override
	public boolean isReady() {
		return enabled;
	}

	@Override
	public void setReady(boolean value) {
		enabled = value;
	}

	private boolean enabled = true;

}
