/*
 * Role value stored unquoted: the four shared instances and the constructor all pass their text
 * through HeaderFormatter.unquote, and getValue returns it as stored.
 */
package com.aspose.email;

/**
 * Header parameter holding a participation role value.
 */
class RoleKind extends HeaderKeys
{
	public final static RoleKind FIRST = new RoleKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static RoleKind SECOND = new RoleKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static RoleKind THIRD = new RoleKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static RoleKind FOURTH = new RoleKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public RoleKind(String str)
	{
		// Every instance passes the same roleName to the base class; only the stored value tells
		// instances apart.
		super(roleName);

		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
