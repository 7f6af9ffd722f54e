package com.aspose.email;

/** 
 Represents option that carries string list.
 
*/
class StringListProperty2 extends BaseOption
{
	static final String STRING_LIST_OPTION = ResourceStringDecoder.decode(new byte[] {});

	private StringList2 value;

	/** 
	 Initializes a new instance of the {@link StringListProperty2} class without values.
	*/
	public StringListProperty2()
	{
		super(STRING_LIST_OPTION);
		value = new StringList2();
	}

	/** 
	 Initializes a new instance of the {@link StringListProperty2} class.
	 
	 :param value: String to populate option values.
	*/
	public StringListProperty2(String value)
	{
		super(STRING_LIST_OPTION);
		setValue(value);
	}

	public StringListProperty2(ElementContext context, String value) 
	{
		super(STRING_LIST_OPTION, context);
		setValue(value);
	}

	public StringListProperty2(StringList2 value)
	{
		super(STRING_LIST_OPTION);
		this.value = value;
	}

	@Override
	protected void setValue(String value) 
	{
		this.value = new StringList2(value);
	}
	
	/** 
	 Gets the option value.
	 
	 :returns: StringList2 object.
	*/
	public final StringList2 getStringList()
	{
		return value;
	}

	@Override
	protected String getValue() 
	{
		return getStringList().toString();
	}

}
