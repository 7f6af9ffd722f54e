package com.aspose.email;

/**
 * Calendar property holding the subject (summary) as text.
 */
class SubjectProperty extends TextOption
{
	public SubjectProperty()
	{
		// This constructor leaves the subject unset.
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
}
