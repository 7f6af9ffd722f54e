/*
 * Holds string constants for contact data element names, each decoded once from its byte array by
 * ResourceStringDecoder when the class is initialized, in declaration order.
 */
package com.aspose.email;

/**
 * The element names of the contact data (GData kinds) of a Google contacts entry.
 */
final class GDataElementNames
{
	/**
	 * The private constructor keeps this constant holder from being instantiated.
	 */
	private GDataElementNames()
	{
	}

	/**
	 * Because these values are computed at run time, they are not compile-time constants: they are
	 * not inlined into other classes and cannot serve as switch case labels, and an exception
	 * thrown by decode during initialization surfaces as ExceptionInInitializerError on first use
	 * of the class.
	 */
	static final String NAME = ResourceStringDecoder.decode(new byte[] {});
	static final String NAME_PREFIX = ResourceStringDecoder.decode(new byte[] {});
	static final String GIVEN_NAME = ResourceStringDecoder.decode(new byte[] {});
	static final String MIDDLE_NAME = ResourceStringDecoder.decode(new byte[] {});
	static final String SURNAME = ResourceStringDecoder.decode(new byte[] {});
	static final String FULL_NAME = ResourceStringDecoder.decode(new byte[] {});
	static final String NAME_SUFFIX = ResourceStringDecoder.decode(new byte[] {});
	static final String ORGANIZATION = ResourceStringDecoder.decode(new byte[] {});
	static final String ORG_NAME = ResourceStringDecoder.decode(new byte[] {});
	static final String ORG_TITLE = ResourceStringDecoder.decode(new byte[] {});
	static final String ORG_DEPARTMENT = ResourceStringDecoder.decode(new byte[] {});
	static final String PHONE_NUMBER = ResourceStringDecoder.decode(new byte[] {});
	static final String POSTAL_ADDRESS = ResourceStringDecoder.decode(new byte[] {});
	static final String STREET = ResourceStringDecoder.decode(new byte[] {});
	static final String PO_BOX = ResourceStringDecoder.decode(new byte[] {});
	static final String CITY = ResourceStringDecoder.decode(new byte[] {});
	static final String STATE_OR_PROVINCE = ResourceStringDecoder.decode(new byte[] {});
	static final String POSTAL_CODE = ResourceStringDecoder.decode(new byte[] {});
	static final String COUNTRY = ResourceStringDecoder.decode(new byte[] {});
	static final String FORMATTED_ADDRESS = ResourceStringDecoder.decode(new byte[] {});
	static final String INSTANT_MESSENGER = ResourceStringDecoder.decode(new byte[] {});
	static final String WEBSITE = ResourceStringDecoder.decode(new byte[] {});
	static final String EVENT = ResourceStringDecoder.decode(new byte[] {});
	static final String SPECIAL_EVENT = ResourceStringDecoder.decode(new byte[] {});
	static final String RELATION = ResourceStringDecoder.decode(new byte[] {});
	static final String NOTES = ResourceStringDecoder.decode(new byte[] {});
	static final String PROFESSION = ResourceStringDecoder.decode(new byte[] {});
}
