package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.LongFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.encoding.CodePage;
import com.aspose.email.internal.diagnostics.DiagnosticLog;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;
import java.util.UUID;

public final class MapiNamedPropertyMappingStorage extends MapiPropertyContainer
{
	private static final PropertySetId MAPI_GUID = new PropertySetId(ResourceStringDecoder.decode(new byte[] {  }));

	static final PropertySetId PUBLIC_STRINGS_GUID = new PropertySetId(ResourceStringDecoder.decode(new byte[] {  }));

	/** 
	 Initializes a new instance of the <see cref="MapiNamedPropertyMappingStorage"/> class.
	 
	*/
	public MapiNamedPropertyMappingStorage()
	{
		// the GUID, entry and string streams start empty
		this(new MapiPropertyCollection(), new List<PropertySetId>(), new byte[0], null);
	}

	MapiNamedPropertyMappingStorage(MapiPropertyCollection properties, IGenericList<PropertySetId> guidCollection, byte[] entryData, byte[] stringData)
	{
		// first build guid-entry
		byte[] guidBytes = new byte[guidCollection.size() * 16];
		for (int i = 0; i < guidCollection.size(); i++)
		{
			ArrayCopy.copy(Array.boxing(guidCollection.get_Item(i).getBytes()), 0, Array.boxing(guidBytes), i * 16, 16);
		}

		getProperties().add(131330L, new MapiProperty(131330L, guidBytes));

		// Name Entry ID Stream
		getProperties().add(196866L, new MapiProperty(196866L, entryData));

		// Name String Stream
		// this can be a null data if we have GUID names
		getProperties().add(262402L, stringData == null ? new MapiProperty(262402L, new byte[0]) : new MapiProperty(262402L, stringData));

		// add all existing tags
		Iterator iterator = properties.getValues().iterator();
		while (iterator.hasNext())
		{
			MapiNamedProperty prop = (MapiNamedProperty) (MapiProperty) iterator.next();
			if (getProperties().containsKey(prop.computeKey()))
			{
				byte[] data = getProperties().get_Item(prop.computeKey()).getData();
				getProperties().get_Item(prop.computeKey()).setDataCopy(MapiPropertyHelper.concatBytes(data, prop.toBytesResolved()));
			}
			else
			{
				getProperties().add(prop.computeKey(), new MapiProperty(prop.computeKey(), prop.toBytesResolved()));
			}
		}
	}

	/** 
	 Gets the name of the storage.
	 
	 Name of the storage.
	*/
	public final String getName()
	{
		return ResourceStringDecoder.decode(new byte[] {  });
	}

	/** 
	 Gets the storage content.
	 
	 The storage content.
	*/
	public final Object getContent()
	{
		return buildStream();
	}

	private PropertyBag buildStream()
	{
		PropertyBag bag = new PropertyBag();

		for (MapiProperty prop : (IGenericCollection<MapiProperty>) getProperties().getValues())
		{
			bag.addStream(StringHelper.format(ResourceStringDecoder.decode(new byte[] {  }), new Object[] { IntegerFormatter.box(prop.getTag()) }), new MemoryStream(prop.getData()));
		}

		return bag;
	}

	final MapiNamedProperty getNamedProperty(MapiProperty property)
	{
		ArgumentChecks.checkNotNull(property, ResourceStringDecoder.decode(new byte[] {  }));

		if (!property.isNamed())
		{
			return null;
		}

		try
		{
			// property identifiers start after the NAMED ID boundary, so subtract that
			// offset to get the position of the requested property in the property index
			// stream
			int offset = (int)((property.getTag() >> 16) - (long)0x8000) * 8;

			// read index for the given offset
			byte[] data = getProperties().get_Item(196866L).getData();

			// check if offset exceeds the end of the data
			if (offset >= data.length)
			{
				return null;
			}

			// read mapping
			MapiNamedProperty p = new MapiNamedProperty();

			p.readFromBytes(data, offset);

			// read the guid if guid-mapped
			PropertySetId guid = new PropertySetId();

			if (p.nameIndex == 1)
			{
				guid = new PropertySetId(ResourceStringDecoder.decode(new byte[] {  }));
			}
			else if (p.nameIndex == 2)
			{
				guid = new PropertySetId(ResourceStringDecoder.decode(new byte[] {  }));
			}
			else if (p.nameIndex >= 3)
			{
				byte[] guidBytes = new byte[16];
				Array.copy(Array.boxing(getProperties().get_Item(131330L).getData()), (p.nameIndex - 3) * 16, Array.boxing(guidBytes), 0, guidBytes.length);
				guid = new PropertySetId(guidBytes);
			}

			// read the name if string-mapped
			String name;
			if (p.getKind() == 1)
			{
				byte[] nameData = getProperties().get_Item(262402L).getData();
				// how many bytes to read (entry id contains size of buffer)
				int bytes = (int)BitConverter.toUInt32(nameData, (int)p.propId);

				// read buffer
				name = CodePage.getEncoder().decodeString(nameData, (int)p.propId + 4, bytes);
			}
			else
			{
				name = LongFormatter.format(p.propId, "X");
			}

			// clone the final guid and owning property
			p.initialize(guid.copy(), name, property);
			return p;
		}
		catch (RuntimeException ex)
		{
			DiagnosticLog.logError(ex.getMessage());
			return null;
		}
	}

	/** 
	 Gets the next available property identifier.
	 
	 The next available property identifier.
	*/
	public final long getNextAvailablePropertyId(int dataType)
	{
		long index = 0x8000L | ((getProperties().size() != 0 ? getProperties().get_Item(196866L).getData().length : 0) / 8);

		return (((index << 16) | (dataType & 0xffffffffL)) & 0xffffffffL);
	}

	/** 
	 Adds a mapping for the specified named property to an arbitrary identifier.
	 
	 <param name="guid">The GUID.</param>
	*/
	public final void addNamedPropertyMapping(MapiProperty property, long nameId, UUID guid)
	{
		addMappingById(property, nameId, PropertySetId.fromUuid(guid));
	}

	void addMappingById(MapiProperty property, long id, PropertySetId guid)
	{
		addMapping(property, (Long)id, guid.copy());
	}

	/** 
	 Adds a mapping for the specified named property to a string name.
	 
	 <param name="guid">The GUID.</param>
	*/
	public final void addNamedPropertyMapping(MapiProperty property, String nameId, UUID guid)
	{
		addMappingByName(property, nameId, PropertySetId.fromUuid(guid));
	}

	void addMappingByName(MapiProperty property, String name, PropertySetId guid)
	{
		if (name == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {  }));
		}

		addMapping(property, name, guid.copy());
	}

	private void addMapping(MapiProperty property, Object id, PropertySetId guid)
	{
		if (property == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {  }));
		}

		if (!property.isNamed())
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {  }));
		}

		// check id
		boolean byName = IntegerFormatter.as(id, String.class) == null;

		// use a SYSTEM VALIDATED ID here as the Id field
		long fieldID = property.getIdentifier() - (long)0x8000;

		// add stream content without the "nameid000x_00003" prefix
		byte[] entry = new byte[8];
		int gval;
		if (guid.compareTo(MAPI_GUID.copy()) == 0)
		{
			gval = 1;
		}
		else if (guid.compareTo(PUBLIC_STRINGS_GUID.copy()) == 0)
		{
			gval = 2;
		}
		else
		{
			gval = findGuidIndex(guid.copy());

			// guid must be added
			if (gval == -1)
			{
				gval = addGuid(guid.copy());
			}

			// guid index offset
			gval += 3;
		}

		// value or property identifier
		if (byName)
		{
			// field is property Id offset
			Array.copy(Array.boxing(BitConverter.getBytesInt64((long)id)), 0, Array.boxing(entry), 0, 4);
		}
		else
		{
			// field is string offset to name
			Array.copy(Array.boxing(BitConverter.getBytesInt64(addString((String)id))), 0, Array.boxing(entry), 0, 4);
		}

		// get number of entry in stream (offset/8)
		int entryOffset = getProperties().get_Item(196866L).getData() != null ? getProperties().get_Item(196866L).getData().length : 0;

		// prep the flag
		Array.copy(Array.boxing(BitConverter.getBytesInt32((gval << 1) | (byName ? 0 : 1))), 0, Array.boxing(entry), 4, 2);

		// identifier
		Array.copy(Array.boxing(BitConverter.getBytesInt64(fieldID)), 0, Array.boxing(entry), 6, 2);

		byte[] data = new byte[entryOffset + 8];

		// insert to the stream and repeat for the full index stream
		if (getProperties().get_Item(196866L).getData() != null)
		{
			Array.copy(Array.boxing(getProperties().get_Item(196866L).getData()), 0, Array.boxing(data), 0, entryOffset);
		}

		Array.copy(Array.boxing(entry), 0, Array.boxing(data), entryOffset, 8);

		getProperties().get_Item(196866L).setDataCopy(data);

		// now create the ACTUAL TAG and set the mapping
		long ntag = 0;
		byte[] semantic = new byte[8];

		// this accounts for a base value depending on stream type:
		// 4096 + hashkey(PidLongNameId) % 31
		// 4096 + hashkey(guid + lid) % 31
		if (byName)
		{
			ntag = ((NumberUtil.toLong(4096 + ((long)id ^ (long)((gval << 1))) % 31) & 0xFFFF) << 16) | 0x0102;

			semantic = entry;
		}
		else
		{
			// convert a byte array to a long integer value
			long value = MapiPropertyHelper.hashBytes(CodePage.getEncoder().encodeString((String)id));
			ntag = ((NumberUtil.toLong(4096 + (((value & 0xffffffffL) ^ (long)((gval << 1) | (byName ? 0 : 1))) % 31)) & 0xFFFF) << 16) | 0x0102;

			// combine data with guid so that mapping has correct data
			Array.copy(Array.boxing(BitConverter.getBytesUInt32(value)), 0, Array.boxing(semantic), 0, 4);
			Array.copy(Array.boxing(entry), 4, Array.boxing(semantic), 4, 4);
		}

		// check if multivalue (no need to combine, cos already check only for the first value
		if (getProperties().containsKey(ntag))
		{
			byte[] d = getProperties().get_Item(ntag).getData();
			getProperties().get_Item(ntag).setDataCopy(MapiPropertyHelper.concatBytes(d, semantic));
		}
		else
		{
			// add the COMBINED PROPERTY
			getProperties().add(ntag, new MapiProperty(ntag, semantic));
		}
	}

	private int addGuid(PropertySetId guid)
	{
		byte[] guidBytes = guid.getBytes();

		// get the entry size, if any
		int entryOffset = getProperties().get_Item(131330L).getData() != null ? getProperties().get_Item(131330L).getData().length : 0;

		// extend
		byte[] data = new byte[entryOffset + guidBytes.length];
		if (getProperties().get_Item(131330L).getData() != null)
		{
			Array.copy(Array.boxing(getProperties().get_Item(131330L).getData()), Array.boxing(data), getProperties().get_Item(131330L).getData().length);
		}

		Array.copy(Array.boxing(guidBytes), 0, Array.boxing(data), entryOffset, guidBytes.length);

		// update the entry
		getProperties().get_Item(131330L).setDataCopy(data);

		// return the guid index offset
		return entryOffset >> 4;
	}

	private long addString(String name)
	{
		// encode string in codepage AND PAD TO A 4-byte boundary
		byte[] bytes = CodePage.getEncoder().encodeString(name);
		int lengthpad = 4 - bytes.length % 4;
		byte[] nameBytes = new byte[lengthpad];

		// get the start offset
		int entryOffset = getProperties().get_Item(262402L).getData() != null ? getProperties().get_Item(262402L).getData().length : 0;
		// the offset of the name in the string-stream will be the entry offset + 4bytes for size prefix
		entryOffset += 4;

		// extend stream with the 4-byte size and the byte-length
		byte[] data = new byte[entryOffset + bytes.length + nameBytes.length];

		// copy original name stream
		if (getProperties().get_Item(262402L).getData() != null)
		{
			Array.copy(Array.boxing(getProperties().get_Item(262402L).getData()), Array.boxing(data), getProperties().get_Item(262402L).getData().length);
		}

		// prepend the length bytes of the string
		Array.copy(Array.boxing(BitConverter.getBytesInt32(bytes.length)), 0, Array.boxing(data), entryOffset - 4, 4);

		// add the actual name
		Array.copy(Array.boxing(bytes), 0, Array.boxing(data), entryOffset, bytes.length);

		// set padding
		if (nameBytes.length != 0)
		{
			Array.copy(Array.boxing(nameBytes), 0, Array.boxing(data), entryOffset + bytes.length, nameBytes.length);
		}

		// update the stream entry
		getProperties().get_Item(262402L).setDataCopy(data);

		// return the entry offset
		return entryOffset - 4;
	}

	private int findGuidIndex(PropertySetId guid)
	{
		// get the guid prop
		MapiProperty prop = getProperties().get_Item(131330L);
		if (prop.getData() == null || prop.getData().length == 0)
		{
			return -1;
		}

		int guidsize = 16;
		boolean validstream = (prop.getData().length % guidsize) == 0;
		Logger2.assertTrueWithMessage(validstream, ResourceStringDecoder.decode(new byte[] {  }));

		byte[] guidBytes = guid.getBytes();

		// find for the GUID index
		for (int i = 0; i < prop.getData().length; i += guidsize)
		{
			int j = 0;
			for (; j < guidsize; j++)
			{
				if (prop.getData()[i + j] != guidBytes[j])
				{
					break;
				}
			}

			// all guid bytes equal = found
			if (j == guidsize)
			{
				return i / guidsize;
			}
		}

		return -1;
	}

	final MapiNamedPropertyMappingStorage copy()
	{
		MapiNamedPropertyMappingStorage cstorage = new MapiNamedPropertyMappingStorage();

		// copy the properties
		getProperties().copyPropertiesInto(cstorage.getProperties());

		// copy the codepage field
		cstorage.codePage = this.codePage;

		return cstorage;
	}
}
