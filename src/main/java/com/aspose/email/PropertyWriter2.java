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
        if (list == null || list.size() <= 0)
        {
            return;
        }

        MapiObjectProperty root = new MapiObjectProperty(propertyTag);

        for (StorageEntry entry : list)
        {
            MapiNode node = root.getNode(entry.getName());
			if (!handleEntry(node, root.getStorage(), entry, context))
            {
				node.load(root.getStorage(), entry, context);
            }
        }

        MapiPropertyResult result = MapiPropertyRegistry.getInstance().resolve(properties, store, list, context);

        if (result != null)
        {
			MapiCustomizer customizer = com.aspose.email.internal.util.IntegerFormatter.asType(result, MapiCustomizer.class);
            if (customizer != null)
            {
                customizer.customize(settings);
            }
			root.setData(result.read(store, list, context));
			root.setClassId(result.getClassId());
			root.setFlags(result.getFlags());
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
