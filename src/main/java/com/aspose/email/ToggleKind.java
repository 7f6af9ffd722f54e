/*
 * Holds a reply expectation value for a header parameter keyed by toggleName; the constructor
 * unquotes the text once and getValue returns it unchanged.
 */
package com.aspose.email;

/**
 * Header parameter holding a reply expectation value.
 */
class ToggleKind extends HeaderKeys
{
	public final static ToggleKind FIRST = new ToggleKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static ToggleKind SECOND = new ToggleKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public ToggleKind(String str)
	{
		super(toggleName);

		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
