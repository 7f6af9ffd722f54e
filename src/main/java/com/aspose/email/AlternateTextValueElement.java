package com.aspose.email;

class AlternateTextValueElement extends HeaderKeys
{
	private final PhoneTypeResolver resolver;

	public PhoneTypeResolver getResolver()
	{
		return resolver;
	}

	public AlternateTextValueElement(String value)
	{
		this(new PhoneTypeResolver(HeaderFormatter.unquote(value)));
	}

	public AlternateTextValueElement(PhoneTypeResolver resolver)
	{
		super(ALTERNATE_TEXT_VALUE_TYPE);
		this.resolver = resolver;
	}

	@Override
	protected String getValue()
	{
		return getResolver().toString();
	}
}
