/*
 * Date header of the fixed DATE_TYPE, set from a DateTime, a raw string under a parent context, or
 * a DefaultDateTime; storage and setting are inherited from DateOrAddressHeader.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

///  
///<summary>
///  Date header
///</summary>
///  
class DateProperty extends DateOrAddressHeader
{
	static final String DATE_TYPE = ResourceStringDecoder.decode(new byte[] {});


	public DateProperty()
	{
		super(DATE_TYPE);
	}

	public DateProperty(DateTime dateTime)
	{
		super(DATE_TYPE);
		// A Clone() of the argument is passed, not the caller's instance.
		setDate(dateTime.Clone());
	}

	public DateProperty(ElementContext parentContext, String propertyValue)
	{
		super(DATE_TYPE, parentContext);
		setValue(propertyValue);
	}

	public DateProperty(DefaultDateTime sourceAttribute)
	{
		super(DATE_TYPE);
		setValue(sourceAttribute);
	}
}
