package com.aspose.email;

/**
 Names of the storages and streams of a message file ([MS-OXMSG] 2.2).
 */
final class StreamNames
{
	private StreamNames()
	{
	}

	private static final String PROPERTIES = "__properties_version1.0";
	private static final String RECIPIENT_PREFIX = "__recip_version1.0_#";
	private static final String ATTACHMENT_PREFIX = "__attach_version1.0_#";
	private static final String SUBSTORAGE_PREFIX = "__substg1.0_";
	private static final String NAMEID = "__nameid_version1.0";

	/**
	 * Masks the value to 32 bits and writes eight upper-case hex digits: 1 gives "00000001", -1
	 * gives "FFFFFFFF", 0x0037001F gives "0037001F".
	 */
	private static String hex(long value)
	{
		return String.format("%08X", value & 0xFFFFFFFFL);
	}

	/** The property stream of a message, recipient or attachment storage. */
	static String propertiesStreamName()
	{
		return PROPERTIES;
	}

	/**
	 * Alias of propertiesStreamName; both must return the same name.
	 */
	static String propertiesName()
	{
		return PROPERTIES;
	}

	/** The storage of the recipient with the given index. */
	static String recipientStorageName(int index)
	{
		// Index 0 gives "__recip_version1.0_#00000000". Attachments follow the same pattern.
		return RECIPIENT_PREFIX + hex(index);
	}

	static String recipientName(int index)
	{
		return recipientStorageName(index);
	}

	/** The storage of the attachment with the given index. */
	static String attachmentStorageName(int index)
	{
		return ATTACHMENT_PREFIX + hex(index);
	}

	static String attachmentName(int index)
	{
		return attachmentStorageName(index);
	}

	/** The storage of an embedded message (PidTagAttachDataObject, PtypObject). */
	static String embeddedStorageName()
	{
		// The tag in the name is property id 3701 with type 000D.
		return SUBSTORAGE_PREFIX + "3701000D";
	}

	static String embeddedMessageName()
	{
		return embeddedStorageName();
	}

	/** The named property mapping storage. */
	static String namedPropertyMapName()
	{
		return NAMEID;
	}

	static String getNamedPropertyStorageName()
	{
		return NAMEID;
	}

	/** The GUID stream of the named property mapping storage. */
	static String guidStreamName()
	{
		// The mapping streams are named from fixed tags: ids 0002, 0003 and 0004, each with type
		// 0102 (binary).
		return SUBSTORAGE_PREFIX + "00020102";
	}

	static String getGuidStreamName()
	{
		return guidStreamName();
	}

	/** The entry stream of the named property mapping storage. */
	static String entryStreamName()
	{
		return SUBSTORAGE_PREFIX + "00030102";
	}

	static String getEntryStreamName()
	{
		return entryStreamName();
	}

	/** The string stream of the named property mapping storage. */
	static String stringStreamName()
	{
		return SUBSTORAGE_PREFIX + "00040102";
	}

	static String getStringStreamName()
	{
		return stringStreamName();
	}

	/** The stream holding the value of the property with the given tag. */
	static String getStreamName(long tag)
	{
		// Tag 0x0037001F gives "__substg1.0_0037001F".
		return SUBSTORAGE_PREFIX + hex(tag);
	}

	static String getName(long tag)
	{
		return getStreamName(tag);
	}

	static String getPropertyStreamName(long tag)
	{
		return getStreamName(tag);
	}

	/** The stream holding one value of a multiple-valued variable-length property. */
	static String getIndexedStreamName(long tag, int index)
	{
		// Tag 0x1000101F with index 2 gives "__substg1.0_1000101F-00000002".
		return getStreamName(tag) + "-" + hex(index);
	}

	static String getPropertyElementStreamName(long tag, int index)
	{
		return getIndexedStreamName(tag, index);
	}
}
