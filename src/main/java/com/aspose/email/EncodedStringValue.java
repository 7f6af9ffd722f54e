package com.aspose.email;

class EncodedStringValue extends HeaderKeys
{
	private final PhoneTypeResolver value;

	public PhoneTypeResolver getValue()
	{
		return this.value;
	}

	public EncodedStringValue(String stringValue)
	{
		this(new PhoneTypeResolver(HeaderFormatter.unquote(stringValue)));
	}

	public EncodedStringValue(PhoneTypeResolver initialValue)
	{
		super(STRING_TYPE);
		this.value = initialValue;
	}

	@Override
	protected String getText()
	{
		return getValue().toString();
	}
}
