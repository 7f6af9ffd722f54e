/*
 * Text property named REFERENCES; the constructors given a value store it through setValue, and
 * one of them also passes an element context.
 */
package com.aspose.email;

/**
 * Calendar property holding the references as text.
 */
class ReferencesProperty extends TextOption
{
	public ReferencesProperty()
	{
		super(REFERENCES);
	}

	public ReferencesProperty(String value)
	{
		super(REFERENCES);
		setValue(value);
	}

	public ReferencesProperty(ElementContext context, String value)
	{
		super(REFERENCES, context);
		setValue(value);
	}
}
