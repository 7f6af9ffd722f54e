package com.aspose.email;

class TextValueElement extends HeaderKeys
{
	private final PhoneTypeResolver resolver;

	public PhoneTypeResolver getResolver()
	{
		return resolver;
	}

	public TextValueElement(String value)
	{
		this(new PhoneTypeResolver(HeaderFormatter.unquote(value)));
	}

	public TextValueElement(PhoneTypeResolver resolver)
	{
		super(TEXT_VALUE_TYPE);
		this.resolver = resolver;
	}

	@Override
	protected String getValue()
	{
		return getResolver().toString();
	}
}
