/*
 * Header value type in which every instance uses the shared flag key name and an unquoted value.
 * Seven preset constants are built at class load, and HeaderFieldRegistry's flag factory returns
 * one of them when a parsed value matches.
 */
package com.aspose.email;

class FlagKind extends HeaderKeys
{
	public final static FlagKind FIRST = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static FlagKind SECOND = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static FlagKind THIRD = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static FlagKind FOURTH = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static FlagKind FIFTH = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static FlagKind SIXTH = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static FlagKind SEVENTH = new FlagKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public FlagKind(String str)
	{
		super(flagName);

		// Quotes are stripped once here, so getValue returns the bare value.
		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
