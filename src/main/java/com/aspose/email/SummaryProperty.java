/*
 * Calendar property that passes summaryOption as its name to BaseOption, keeps its string value in
 * its own field, and carries the ready flag that Suspendable requires.
 */
package com.aspose.email;

/**
 * Calendar property holding the summary (title) of a component (RFC 5545 SUMMARY).
 */
class SummaryProperty extends BaseOption implements Suspendable
{
	private String value;
	/**
	 * Starts true, so a new property reports ready until setReady(false) is called.
	 */
	private boolean ready = true;

	public SummaryProperty()
	{
		super(summaryOption);
	}

	public SummaryProperty(String value)
	{
		super(summaryOption);
		setValue(value);
	}

	public SummaryProperty(ElementContext context, String value)
	{
		super(summaryOption, context);
		setValue(value);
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
