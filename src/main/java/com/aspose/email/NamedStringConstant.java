/*
 * BaseOption carrying a string value, with five shared static instances built from decoded strings
 * and no element context. Every constructor stores the value directly instead of calling setValue,
 * unlike ConfigurableNamedItem.
 */
package com.aspose.email;

class NamedStringConstant extends BaseOption
{

	/**
	 * These instances are shared and setValue is reachable from within the package, so changing
	 * one changes it for every user.
	 */
	public static final NamedStringConstant one = new NamedStringConstant(
			ResourceStringDecoder.decode(new byte[] {}));

	public static final NamedStringConstant two = new NamedStringConstant(
			ResourceStringDecoder.decode(new byte[] {}));

	public static final NamedStringConstant three = new NamedStringConstant(
			ResourceStringDecoder.decode(new byte[] {}));

	public static final NamedStringConstant four = new NamedStringConstant(
			ResourceStringDecoder.decode(new byte[] {}));

	public static final NamedStringConstant five = new NamedStringConstant(
			ResourceStringDecoder.decode(new byte[] {}));

	private String value;

	public NamedStringConstant()
	{
		super(NAMED_STRING_CONSTANT_NAME);

	}

	public NamedStringConstant(String value)
	{
		super(NAMED_STRING_CONSTANT_NAME);
		this.value = value;
	}

	public NamedStringConstant(ElementContext context, String value)
	{
		super(NAMED_STRING_CONSTANT_NAME, context);
		this.value = value;
	}

	@Override
	protected void setValue(String value)
	{
		this.value = value;

	}

	@Override
	protected String getValue()
	{

		return value;
	}

}
