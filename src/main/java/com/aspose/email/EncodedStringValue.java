package com.aspose.email;

class EncodedStringValue extends HeaderKeys
{
	static final String STRING_TYPE = ResourceStringDecoder.decode(new byte[] {});

	private final com.aspose.email.internal.core.UriHelper value;

	public com.aspose.email.internal.core.UriHelper getResolver()
	{
		return this.value;
	}

	public EncodedStringValue(String stringValue)
	{
		this(new com.aspose.email.internal.core.UriHelper(HeaderFormatter.unquote(stringValue)));
	}

	public EncodedStringValue(com.aspose.email.internal.core.UriHelper initialValue)
	{
		super(STRING_TYPE);
		this.value = initialValue;
	}

	@Override
	protected String getValue()
	{
		return getResolver().toString();
	}
}
