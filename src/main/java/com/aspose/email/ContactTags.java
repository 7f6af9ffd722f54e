package com.aspose.email;

class ContactTags
{
	public static final String LAST_UPDATE_TIME_KEY = ResourceStringDecoder.decode(new byte[] {});

	public static final String LAST_MODIFICATION_REVISION_ID_KEY = ResourceStringDecoder.decode(new byte[] {});

	public static final String PHOTO_URL_KEY = ResourceStringDecoder.decode(new byte[] {});

	public static final String THUMBNAIL_URL_KEY = ResourceStringDecoder.decode(new byte[] {});
}
