/*
 * Option holding one string in text, which the overridden setValue and getValue write and read;
 * every constructor passes NAMED_TEXT_NAME to the base, and the no-argument one leaves text null.
 */
package com.aspose.email;

class NamedText extends BaseOption
{
	public static final NamedText DEFAULT
		= new NamedText(ResourceStringDecoder.decode(new byte[]{}));

	private String text;
	public NamedText()
	{
		super(NAMED_TEXT_NAME);
	}

	public NamedText(String localName)
	{
		super(NAMED_TEXT_NAME);
		this.text = localName;
	}

	public NamedText(
		ElementContext context,
		String localName)
	{
		super(NAMED_TEXT_NAME, context);
		this.text = localName;
	}

	@Override
	protected void setValue(String value)
	{
		text = value;
	}

	@Override
	protected String getValue()
	{
		return text;
	}
}
