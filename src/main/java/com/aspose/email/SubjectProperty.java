package com.aspose.email;

/**
 * Calendar property holding the subject (summary) as text.
 */
class SubjectProperty extends BaseOption
{
	private String value;

	public SubjectProperty()
	{
		super(SUBJECT);
	}

	public SubjectProperty(String value)
	{
		super(SUBJECT);
		setValue(value);
	}

	public SubjectProperty(ElementContext context, String value)
	{
		super(SUBJECT, context);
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
}
