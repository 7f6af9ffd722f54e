package com.aspose.email;

/**
 * Calendar property that marks an event as lasting all day (the Outlook all-day-event flag, TRUE or FALSE).
 */
class AllDayEventProperty extends TextOption
{
	public AllDayEventProperty(String value)
	{
		super(ALL_DAY_EVENT);
		setValue(value);
	}

	/**
	 * Builds the same property inside an element context.
	 */
	public AllDayEventProperty(ElementContext context, String value)
	{
		super(ALL_DAY_EVENT, context);
		setValue(value);
	}
}
