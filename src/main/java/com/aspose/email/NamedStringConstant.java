package com.aspose.email;

class NamedStringConstant extends BaseOption
{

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
		super(KIND_NAMED_STRING_CONSTANT);

	}

	public NamedStringConstant(String value)
	{
		super(KIND_NAMED_STRING_CONSTANT);
		this.value = value;
	}

	public NamedStringConstant(ElementContext context, String value)
	{
		super(KIND_NAMED_STRING_CONSTANT, context);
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
