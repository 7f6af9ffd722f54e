/*
 * Decodes a storage entry list into one MapiObjectProperty with the configured tag and stores it
 * in the container. Each entry is resolved to a node and loaded unless handleEntry consumes it. A
 * registry-chosen reader then supplies the body and format, and finally the document name is
 * written as a separate property.
 */
package com.aspose.email;

class PropertyWriter2 extends SubStorageDecoder
{
    private final long propertyTag;

    public PropertyWriter2(long propertyTag)
    {
        this.propertyTag = propertyTag;
    }

    @Override
    protected void decodeEntries(MapiPropertyContainer properties, StorageEntry store, StorageEntryList list, PropertyBag context)
    {
        // Null or empty lists leave the container untouched.
        if (list == null || list.size() <= 0)
        {
            return;
        }

        MapiObjectProperty root = new MapiObjectProperty(propertyTag);

        for (StorageEntry entry : list)
        {
            MapiNode node = root.isSpecialString(entry.getName());
			if (!handleEntry(node, root.joinMVEntries(), entry, context))
            {
				node.load(root.joinMVEntries(), entry, context);
            }
        }

        // Without a matching reader the property is still stored, just with no data or format set.
        MapiPropertyResult result = MapiPropertyRegistry.getInstance().selectReader(properties, store, list, context);

        if (result != null)
        {
			root.setData(result.extractBody(store, list, context));
			root.setOleDocumentFormat(result.getFormat());
        }
		properties.setProperty(root);

        // the document name is stored as a Unicode or as an 8-bit string property
        if (!com.aspose.email.internal.lang.StringHelper.isNullOrEmpty(root.getDocumentName()))
        {
            if (properties.isStoreUnicodeOk())
            {
                properties.setPropertyBytes(923205663L, com.aspose.email.internal.text.EncodingProvider.getUnicode().getBytes(root.getDocumentName()));
            }
            else
            {
                properties.setPropertyBytes(923205662L, properties.getEncoding().getBytes(root.getDocumentName()));
            }
        }
    }

	@Override
	public long getPropertyTag()
	{
		return propertyTag;
	}
}
