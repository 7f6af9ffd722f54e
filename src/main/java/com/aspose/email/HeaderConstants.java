package com.aspose.email;

/**
 * The attribute names the contact reader takes from the elements of a Google contacts entry (relation, address, display name, protocol, dates, links).
 */
final class HeaderConstants
{
	/**
	 * Constants only; the private constructor keeps it from being instantiated.
	 */
	private HeaderConstants()
	{
	}

	/**
	 * Each value is decoded once, when the class is initialized.
	 */
	static final String value02 = ResourceStringDecoder.decode(new byte[] {});
	static final String value03 = ResourceStringDecoder.decode(new byte[] {});
	static final String value04 = ResourceStringDecoder.decode(new byte[] {});
	static final String value05 = ResourceStringDecoder.decode(new byte[] {});
	static final String value06 = ResourceStringDecoder.decode(new byte[] {});
	static final String value12 = ResourceStringDecoder.decode(new byte[] {});
	static final String value13 = ResourceStringDecoder.decode(new byte[] {});
	static final String value14 = ResourceStringDecoder.decode(new byte[] {});
	static final String value15 = ResourceStringDecoder.decode(new byte[] {});
}
