package com.aspose.email;

class ContactTags
{
	public static final String LAST_UPDATE_TIME_KEY = ResourceStringDecoder.decode(new byte[] {});

	public static final String LAST_MODIFICATION_REVISION_ID_KEY = ResourceStringDecoder.decode(new byte[] {});

	public static final String PHOTO_URL_KEY = ResourceStringDecoder.decode(new byte[] {});

	public static final String THUMBNAIL_URL_KEY = ResourceStringDecoder.decode(new byte[] {});

	/** The default (feed) namespace of a contacts document. */
	public static final String NAMESPACE = ResourceStringDecoder.decode(new byte[] {});

	/** The default namespace under the name the requests use. */
	public static final String NAMESPACE_URI = NAMESPACE;

	/** The namespace of the contact data elements (name, addresses, phone numbers). */
	public static final String GD_NAMESPACE = ResourceStringDecoder.decode(new byte[] {});

	/** The prefix of the relation type values. */
	public static final String PREFIX = ResourceStringDecoder.decode(new byte[] {});
}
