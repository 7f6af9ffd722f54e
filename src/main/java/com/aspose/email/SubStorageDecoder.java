/*
 * Decodes a nested storage. load finds the node's child property bag, whether held directly or
 * read as a compound document from a stream. It lists the bag's children as container or stream
 * entries and hands them to the subclass through decodeEntries. The static helpers append one
 * child stream's value to a multi-valued property and refresh that property's 8-byte header. The
 * public properties field keeps the first bag passed to load.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.Extensions;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.io.MemoryStream;

abstract class SubStorageDecoder implements MapiNode
{
	// decodes nested property bags
	@Override
	public void load(MapiPropertyContainer property, StorageEntry node, PropertyBag properties)
	{
		ArgumentChecks.checkNotNull(properties, ResourceStringDecoder.decode(new byte[]{}));
        boolean hasEntry = properties.containsKey(node.getName());
        PropertyBag propertyBag 
			= Extensions.as(properties.getObject(node.getName()), PropertyBag.class);
        
        // get child entries
        StorageEntryList list = new StorageEntryList();
        // try to read child entries for stream backed nodes
        if (node instanceof StreamAttribute && hasEntry && propertyBag == null) 
		{
            // value is stream backed, load it as a compound document
            byte[] storageData = properties.getStream(node.getName()).getBuffer();
            CompoundDocument cfs = new CompoundDocument(new MemoryStream(storageData));
            propertyBag = cfs.getRoot();
        }
        
        // An entry that exists but could not be turned into a bag is reported as a corrupt file.
        if (hasEntry && propertyBag == null) {
            throw new FileCorruptedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        for (String key : propertyBag.getKeys()) 
		{
            Object val = propertyBag.getObject(key);
            // Child bags become a ContainerAttribute of kind 1; any other value is read as a
            // MemoryStream and becomes a StreamAttribute of kind 2, with its length as the size.
            boolean isStream = val instanceof PropertyBag;
            EntryInfo data = new EntryInfo();
            data.kind = isStream ? 1 : 2;
            data.name = key.toString();
            if (isStream) 
			{
                list.addEntry(new ContainerAttribute(data.copy()));
            }
            else 
			{
                data.size = ((MemoryStream)val).getLength();
                list.addEntry(new StreamAttribute(data.copy()));
            }
        }
        // store properties for inner storages
        if (this.properties == null) {
            this.properties = properties;
        }
        decodeEntries(property, node, list, propertyBag);
	}
	
	// reads attachment property bags
	protected abstract void decodeEntries(MapiPropertyContainer property, StorageEntry node, StorageEntryList list, PropertyBag properties);
	
    public PropertyBag properties;

	/**
	 * Returns true once a multi-valued helper claims the entry; for example, tag 0x8001101F
	 * reaches the string case through 0x101F, and other types return false.
	 */
	static boolean handleEntry(MapiNode node, MapiPropertyContainer property, StorageEntry entry, PropertyBag properties)
	{
		// the low word of the tag is the property type
		switch((int)(node.getPropertyTag()&0xffffL))
		{
		// these are MV_STRING*
		case 0x101E:
		case 0x101F: // MV_STRING
			if (appendStringValue(property, entry, properties, node.getPropertyTag())) {										
				return true;											
			} 
			break;
		case 0x1102: // MV_Binary
			if (appendBinaryValue(property, entry, properties, node.getPropertyTag())) {										
				return true;											
			} 
			break;
			
        default: 
        	break;
		}
		return false;
	}

    private static boolean appendStringValue(MapiPropertyContainer property, StorageEntry node, PropertyBag properties, long propertyID) 
	{
        // The entry belongs to the property when its name is 29 characters long or starts with the
        // tag formatted by a decoded pattern. A match returns true even if the container lacks the
        // property, so the entry is consumed without adding a value.
        if (node.getName().length() == 29 || StringHelper.startsWith(node.getName(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Long.valueOf(propertyID)}))) 
		{
            MapiProperty convertedProperty = property.getProperties().get_Item(propertyID);
            if (convertedProperty != null) 
			{
                byte[] objectData = properties.getStream(node.getName()).getBuffer();

                // The stream bytes are wrapped in a temporary property only so they can be decoded
                // as a string in the container's code page.
                MapiProperty dataProperty = new MapiProperty(node.getName(), propertyID, 6L, null);
                
                dataProperty.setData(objectData);

                MapiPropertyContainer mContainer = property;
				
				String str = "";
				
				if (mContainer != null)
				{
					str = dataProperty.getString(mContainer.getCodePage());
				}
				else
				{
					str = dataProperty.getString();
				}

                convertedProperty.getMVEntries().addItem(str);
                // The header's first four bytes hold the entry count times four and the rest stay
                // zero; after a third entry they hold 12.
                byte[] mvHeader = new byte[8];
                Array.copy(Array.boxing(BitConverter.getBytesInt32(convertedProperty.getMVEntries().size() * 4)), 0, Array.boxing(mvHeader), 0, 4);

                convertedProperty.setDataCopy(mvHeader);
            }        
            return true;
        }
        return false;
    }
    
    /**
     * Binary entries are added as the bytes returned by getData, with the same name match, return
     * rule and header update as the string case.
     */
    private static boolean appendBinaryValue(MapiPropertyContainer property, StorageEntry node, PropertyBag properties, long propertyID) 
	{        
        if (node.getName().length() == 29 || StringHelper.startsWith(node.getName(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Long.valueOf(propertyID)}))) {

            MapiProperty convertedProperty = property.getProperties().get_Item(propertyID);
            if (convertedProperty != null) 
			{
                // get data
                byte[] objectData = properties.getStream(node.getName()).getBuffer();

                MapiProperty dataProperty = new MapiProperty(node.getName(), propertyID, 6L, null);
                dataProperty.setData(objectData);
                convertedProperty.getMVEntries().addItem(dataProperty.getData());

                byte[] mvHeader = new byte[8];
                Array.copy(Array.boxing(BitConverter.getBytesInt32(convertedProperty.getMVEntries().size() * 4)), 0, Array.boxing(mvHeader), 0, 4);

                convertedProperty.setDataCopy(mvHeader);
            }        
            return true;
        }
        return false;
    }
}
