package com.aspose.email;

/**
 * Names of the observance sections of a time zone definition (RFC 5545 section 3.6.5).
 */
class SectionNames
{
	/**
	 * The standard time section.
	 */
	static final String PRIMARY = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * The daylight saving time section.
	 */
	static final String SECONDARY = ResourceStringDecoder.decode(new byte[] {});
}
