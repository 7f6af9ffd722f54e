/*
 * Header parameter with three shared constants, each built from a decoded resource string.
 */
package com.aspose.email;

/**
 * Header parameter holding a relationship type value.
 */
class LevelKind extends HeaderKeys
{
	public final static LevelKind FIRST = new LevelKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static LevelKind SECOND = new LevelKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static LevelKind THIRD = new LevelKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public LevelKind(String str)
	{
		super(levelName);

		// Stores the result of HeaderFormatter.unquote rather than the raw argument, and getValue
		// returns this stored text.
		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
