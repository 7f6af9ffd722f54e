/*
 * A BaseOption with a settable string value and a ready flag exposed through Suspendable. The
 * constructor that takes a context passes its value through setValue, not by direct assignment.
 */
package com.aspose.email;

class ConfigurableNamedItem extends BaseOption implements Suspendable
{
	private String value;

	public ConfigurableNamedItem()
	{
		super(CONFIGURABLE_NAMED_ITEM_NAME);
	}

	public ConfigurableNamedItem(ElementContext context, String value)
	{
		super(CONFIGURABLE_NAMED_ITEM_NAME, context);
		this.setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return value;
	}

	/**
	 * Starts true, so a new item reports ready until setReady(false) is called.
	 */
	private boolean ready = true;

	@Override
	public boolean isReady()
	{
		return ready;
	}

	@Override
	public void setReady(boolean value)
	{
		ready = value;
	}

}
