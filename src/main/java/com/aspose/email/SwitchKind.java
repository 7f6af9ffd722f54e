/*
 * Header parameter with two shared instances, each storing the unquoted form of a decoded resource
 * string, which getValue returns.
 */
package com.aspose.email;

/**
 * Header parameter holding a alarm trigger relationship value.
 */
class SwitchKind extends HeaderKeys
{
	public final static SwitchKind FIRST = new SwitchKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static SwitchKind SECOND = new SwitchKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	/**
	 * The constructor is public, so values other than the two shared instances can be built too.
	 */
	public SwitchKind(String str)
	{
		super(switchName);

		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
