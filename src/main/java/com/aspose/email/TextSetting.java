/*
 * Option that holds a plain string under a fixed type name, along with an enabled flag exposed as
 * isReady and setReady. The flag starts true. Constructors that take a value store it through
 * setValue.
 */
package com.aspose.email;

class TextSetting extends BaseOption implements Suspendable
{
	static final String TEXT_TYPE = ResourceStringDecoder.decode(new byte[] {});

	private String text;
	private boolean enabled = true;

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

	@Override
	public boolean isReady()
	{
		return enabled;
	}

	@Override
	public void setReady(boolean value)
	{
		enabled=value;
	}

	public TextSetting()
	{
		super(TEXT_TYPE);
	}

	public TextSetting(ElementContext context,String value)
	{
		super(TEXT_TYPE,context);
		setValue(value);
	}

	public TextSetting(String value)
	{
		super(TEXT_TYPE);
		setValue(value);
	}
}
