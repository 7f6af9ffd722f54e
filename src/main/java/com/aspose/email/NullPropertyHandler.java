package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/**
 Reads the named property mapping storage of a message file: each of its streams (the GUID, entry and string
 streams and the hash buckets) becomes a property of a {@link MapiNamedPropertyMappingStorage}, keyed by the tag in
 the stream name, and the storage becomes the named property mapping of the message.
 */
class NullPropertyHandler extends SubStorageDecoder
{
	@Override
	protected void decodeEntries(MapiPropertyContainer container, StorageEntry node, StorageEntryList entries, PropertyBag bag)
	{
		if (entries == null || entries.size() <= 0)
		{
			return;
		}

		MapiNamedPropertyMappingStorage mapping = new MapiNamedPropertyMappingStorage();
		for (StorageEntry entry : entries)
		{
			long tag = parseTag(entry.getName());
			MemoryStream stream = bag.getStream(entry.getName());
			if (tag < 0 || stream == null)
			{
				continue;
			}

			mapping.getProperties().add(tag, new MapiProperty(tag, stream.toArray()));
		}

		if (container instanceof MapiMessageItemBase)
		{
			((MapiMessageItemBase) container).setNamedPropertyMapping(mapping);
		}
	}

	// the tag is the 8 hex digits after the "1.0_" of a "__substg1.0_XXXXXXXX" stream name
	private static long parseTag(String name)
	{
		int dot = name == null ? -1 : name.indexOf('.');
		if (dot < 0 || name.length() < dot + 3 + 8)
		{
			return -1;
		}

		try
		{
			return Long.parseLong(name.substring(dot + 3, dot + 3 + 8), 16);
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	@Override
	public long getPropertyTag()
	{
		return 9223372036854774805L;
	}
}
