package com.aspose.email;

/**
 * The TZID parameter of a date-time property: the identifier of the time zone the value is given in
 * (RFC 5545 3.2.19). The parameter has the same name as the TZID property.
 */
class CharsetParameter extends HeaderKeys
{
	private final String zoneId;

	public CharsetParameter(String zoneId)
	{
		super(BaseOption.TIME_ZONE_ID);
		this.zoneId = HeaderFormatter.unquote(zoneId);
	}

	@Override
	protected String getValue()
	{
		return zoneId;
	}
}
