/*
 * Header element whose value is a UriHelper built from an unquoted string and written back out
 * through that helper's toString; its element type is fixed by ALTERNATE_TEXT_VALUE_TYPE.
 */
package com.aspose.email;

class AlternateTextValueElement extends HeaderKeys
{
	static final String ALTERNATE_TEXT_VALUE_TYPE = ResourceStringDecoder.decode(new byte[] {});

	private final com.aspose.email.internal.core.UriHelper resolver;

	public com.aspose.email.internal.core.UriHelper getResolver()
	{
		return resolver;
	}

	public AlternateTextValueElement(String value)
	{
		// Quotes are stripped before the UriHelper is built.
		this(new com.aspose.email.internal.core.UriHelper(HeaderFormatter.unquote(value)));
	}

	public AlternateTextValueElement(com.aspose.email.internal.core.UriHelper resolver)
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
