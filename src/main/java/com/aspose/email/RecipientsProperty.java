/*
 * Text property named RECIPIENTS; the constructors given a value store it through setValue, and
 * one of them also passes an element context.
 */
package com.aspose.email;

/**
 * Calendar property holding the recipients as text.
 */
class RecipientsProperty extends TextOption
{
	public RecipientsProperty()
	{
		super(RECIPIENTS);
	}

	public RecipientsProperty(String value)
	{
		super(RECIPIENTS);
		setValue(value);
	}

	public RecipientsProperty(ElementContext context, String value)
	{
		super(RECIPIENTS, context);
		setValue(value);
	}
}
