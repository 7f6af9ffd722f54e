/*
 * Defines five shared parameter values and lets callers build others. Each instance registers
 * under the parameter name modeName and keeps its value unquoted.
 */
package com.aspose.email;

/**
 * Header parameter holding a calendar user type value.
 */
class ModeKind extends HeaderKeys
{
	public final static ModeKind FIRST = new ModeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static ModeKind SECOND = new ModeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static ModeKind THIRD = new ModeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static ModeKind FOURTH = new ModeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static ModeKind FIFTH = new ModeKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public ModeKind(String str)
	{
		super(modeName);

		// Quotes are removed once here, so getValue returns the bare text without further work.
		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
