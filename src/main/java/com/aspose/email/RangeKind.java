/*
 * Range parameter value stored unquoted: both shared instances and the constructor pass their text
 * through HeaderFormatter.unquote, and getValue returns it unchanged.
 */
package com.aspose.email;

/**
 * Header parameter holding a recurrence identifier range value.
 */
class RangeKind extends HeaderKeys
{
	public final static RangeKind FIRST = new RangeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static RangeKind SECOND = new RangeKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public RangeKind(String str)
	{
		super(rangeName);

		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
