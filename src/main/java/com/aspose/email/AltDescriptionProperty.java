package com.aspose.email;

/**
 * Calendar property holding the alternative (HTML) description of a component, its format in the FMTTYPE parameter.
 */
class AltDescriptionProperty extends TextOption
{
	/**
	 * This property is only ever built inside an element context.
	 */
	public AltDescriptionProperty(ElementContext context, String value)
	{
		super(ALT_DESCRIPTION, context);
		setValue(value);
	}
}
