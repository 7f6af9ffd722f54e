/*
 * Header parameter that stores the unquoted form of its string and returns it from getValue. Five
 * shared instances are built once, when the class loads, each from a decoded resource string.
 */
package com.aspose.email;

/**
 * Header parameter holding a inline encoding value.
 */
class StateKind extends HeaderKeys
{
	public final static StateKind FIRST = new StateKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static StateKind SECOND = new StateKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static StateKind THIRD = new StateKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static StateKind FOURTH = new StateKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static StateKind FIFTH = new StateKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public StateKind(String str)
	{
		super(stateName);

		// Unquoting happens once, here, so getValue returns the stored text without processing it
		// again.
		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
