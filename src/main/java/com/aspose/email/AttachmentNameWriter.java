package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 Reads an attachment storage of a message file into a {@link MapiAttachment} of the message, and keeps the
 name properties of an attachment consistent.
 */
class AttachmentNameWriter extends SubStorageDecoder
{
	@Override
	protected void decodeEntries(MapiPropertyContainer obj, StorageEntry rootEntry, StorageEntryList entries, PropertyBag boundProps)
	{
		// A storage with no entries adds no attachment.
		if (entries == null || entries.size() <= 0)
		{
			return;
		}

		MapiAttachment attachment = new MapiAttachment();
		// The attachment reads its strings with the container's code page.
		attachment.codePage = obj.getCodePage();
		for (StorageEntry entry : entries)
		{
			MapiNode child = attachment.createMapiNode(entry.getName());

			// Entries the decoder handles itself are not loaded a second time.
			if (!handleEntry(child, attachment, entry, boundProps))
			{
				child.load(attachment, entry, boundProps);
			}
		}

		// An attachment with no properties is not added to the message.
		if (attachment.getProperties().size() > 0)
		{
			setNameProperties(attachment, obj.isStoreUnicodeOk());
			((MapiMessage) obj).setProperty(attachment, 6L, getPropertyTag());
		}
	}

	/**
	 Gives an attachment that lacks a display name the long (or else the short) file name as display name,
	 as a Unicode or an 8-bit string property.
	 */
	static void setNameProperties(MapiAttachment attachment, boolean unicode)
	{
		// Returns when the property under 805371934L already has text.
		if (!StringHelper.isNullOrEmpty(attachment.tryGetPropertyString(805371934L)))
		{
			return;
		}

		// Tag 923205662L is tried first, then 923009054L.
		String name = attachment.tryGetPropertyString(923205662L);
		if (StringHelper.isNullOrEmpty(name))
		{
			name = attachment.tryGetPropertyString(923009054L);
		}

		if (!StringHelper.isNullOrEmpty(name))
		{
			// The tag and the last argument both depend on whether the store takes Unicode.
			attachment.setPropertyStringCodePage(unicode ? 805371935L : 805371934L, name, unicode ? 1 : 0);
		}
	}

	@Override
	public long getPropertyTag()
	{
		return 9223372036854774802L;
	}
}
