package com.aspose.email;

/**
 * The attribute names of the contact data elements of a Google contacts entry.
 */
final class AttributeNames
{
	private AttributeNames()
	{
	}

	/**
	 * Each name is decoded once, when the class is initialized.
	 */
	static final String DISPLAY_NAME = ResourceStringDecoder.decode(new byte[] {});
	static final String REL = ResourceStringDecoder.decode(new byte[] {});
	static final String PRIMARY = ResourceStringDecoder.decode(new byte[] {});
}
