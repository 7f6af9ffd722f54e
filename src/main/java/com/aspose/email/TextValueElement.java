package com.aspose.email;

/**
 * Header element whose value is a UriHelper built from an unquoted string and written back through
 * that helper's toString; its type is fixed by TEXT_VALUE_TYPE.
 */
class TextValueElement extends HeaderKeys
{
	static final String TEXT_VALUE_TYPE = ResourceStringDecoder.decode(new byte[] {});

	private final com.aspose.email.internal.core.UriHelper resolver;

	public com.aspose.email.internal.core.UriHelper getResolver()
	{
		return resolver;
	}

	public TextValueElement(String value)
	{
		// Strips the quotes before building the UriHelper.
		this(new com.aspose.email.internal.core.UriHelper(HeaderFormatter.unquote(value)));
	}

	public TextValueElement(com.aspose.email.internal.core.UriHelper resolver)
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
