/*
 * Maps named properties onto numbered property ids and stores the mapping through a PropertyStore
 * as records under 97. The mapping has three parts: an index table of 8-byte entries, a table of
 * 16-byte property-set ids, and a stream of length-prefixed names. Either initialize() builds the
 * tables from a fixed list and writes them, or load() reads them back along with the store's other
 * records; one of the two must run first, because every other method uses the tables they set.
 * mapNamedProperties() then retags each named property as 0x8000 plus its entry index, appending
 * entries for names not yet present, and save() writes the grown tables back. Each entry is also
 * filed under a bucket property whose id comes from a hash of the entry; these buckets live in the
 * mapper's own collection, which is what save() writes.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UInt32Helper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

class NamedPropertyMapper
{
	/**
	 * Target of every read and write; the constructor rejects null.
	 */
	private final PropertyStore store;
	/**
	 * Null until load() or initialize() runs; entries keep their insertion order, and an entry's
	 * position is its index.
	 */
	private NameIndexTable nameIndexTable;
	private StringTable stringTable;
	private StringStream stringStream;
	/**
	 * Collection that save() writes: load() fills it with the store's other records, initialize()
	 * with table and bucket properties, and setProperty extends it.
	 */
	private MapiPropertyCollection properties;

	/**
	 * Only checks and keeps the store; the tables stay null until load() or initialize().
	 */
	public NamedPropertyMapper(PropertyStore store)
	{
		if (store == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		this.store = store;
	}

	/**
	 * Gives every MapiNamedProperty in the given collection an id of 0x8000 plus the index of its
	 * entry in the name index table. An entry that matches is reused; otherwise a new one is
	 * appended. The tables and bucket properties grow as a side effect, so save() must follow for
	 * new entries to be stored.
	 */
	public final void mapNamedProperties(MapiPropertyCollection properties)
	{
		// Base added to an entry index to form the id; entry 5 gives 32768 + 5 = 32773.
		int lidPropertyId = 32768;
		// Whole entries in the table, which is also the index the next appended entry gets; a
		// 1280-byte table holds 160 entries, so the first new name gets 32768 + 160 = 32928.
		int idPropCount = nameIndexTable.getBytes().length / 8;
		List<MapiNamedProperty> nonResolvedNames = nameIndexTable.getNamedProperties();
		// String-kind entries hold a stream offset in propId; this fills in their name text so
		// they can be compared by name id below.
		stringStream.resolveNames(nonResolvedNames);

		// Named properties are gathered first and removed in a second pass, so the collection is
		// not changed while its values are being enumerated.
		List<MapiNamedProperty> resolved = new List<MapiNamedProperty>();
		for (MapiProperty property : properties.getValues())
		{
			MapiNamedProperty namedProperty = (MapiNamedProperty)EnumExtensions.safeCast(property, MapiNamedProperty.class);
			if (namedProperty != null)
			{
				resolved.addItem(namedProperty);
			}
		}
		// Removing every old tag before any re-adding means no property stays under its old key,
		// and a new tag cannot meet another property's old one.
		for (MapiNamedProperty namedProperty : resolved)
		{
			properties.remove(namedProperty.getTag());
		}

		// Kind 0 entries match on numeric id and kind 1 entries on name text; the first entry that
		// decides the case ends the search.
		for (MapiNamedProperty property : resolved)
		{
			boolean foundMatch = false;
			for (MapiNamedProperty mapped : nonResolvedNames)
			{
				long tag;
				// Once the numeric ids agree the search stops here even if the property sets
				// differ; the property then falls through to get a new entry.
				if (mapped.propId == property.propId && mapped.getKind() == 0)
				{
					// addString adds 3 to a slot number, so subtracting 3 recovers the 16-byte
					// slot; a nameIndex up to 3 is accepted without comparing.
					if (mapped.nameIndex <= 3 || !PropertySetId.areNotEqual(stringTable.getString(mapped.nameIndex - 3), property.joinMVEntries()))
					{
						// The entry's 16-bit index is added to the base and joined with the
						// property's data type; the mask keeps the tag unsigned 32-bit.
						tag = MapiPropertyHelper.makeLong(lidPropertyId + (mapped.index & 65535), property.getDataType()) & 0xffffffffL;
						property.setTag(tag);
						properties.add(tag, property);
						foundMatch = true;
					}
					break;
				}
				// Matches an entry whose name was filled in by resolveNames with the same text; an
				// entry with nameIndex 0 is passed over.
				if (mapped.getKind() == 1 && StringHelper.areEqual(mapped.getNameId(), property.getNameId()) && mapped.nameIndex != 0)
				{
					tag = MapiPropertyHelper.makeLong(lidPropertyId + (mapped.index & 65535), property.getDataType()) & 0xffffffffL;
					property.setTag(tag);
					properties.add(tag, property);
					foundMatch = true;
					break;
				}
			}
			if (!foundMatch)
			{
				if (property.getKind() == 0)
				{
					long[] parsed = new long[1];
					// A name id text that fails to parse is registered under numeric id 0.
					boolean parseFailed = !UInt32Helper.tryParse(property.getNameId(), 512, CultureHelper.invariantCulture(), parsed);
					long nameId = parsed[0];
					if (parseFailed)
					{
						nameId = 0;
					}
					// idPropCount starts at the table's entry count and each pass appends exactly
					// one entry, so the entry's position, the index in its bucket value and the
					// tag below stay equal.
					registerIdName(nameId, property.joinMVEntries().toString(), idPropCount);
				}
				else
				{
					registerNamedName(property.getNameId(), property.joinMVEntries().toString(), idPropCount);
				}
				long tag = MapiPropertyHelper.makeLong(lidPropertyId + idPropCount, property.getDataType()) & 0xffffffffL;
				property.setTag(tag);
				properties.add(tag, property);
				idPropCount++;
			}
		}
	}

	/**
	 * Reads the tables, then puts every other record of the store into the collection that save()
	 * writes back.
	 */
	public final void load()
	{
		loadTables();
		properties = collectPlainProperties();
	}

	/**
	 * The four table properties are added again with the current bytes, because the tables may
	 * have grown since they were read; then the whole collection goes to the store as an update.
	 */
	public final void save()
	{
		// Property 65539 holds 251, the same number the bucket hash in NameIndexTable takes its
		// remainder by.
		properties.add(65539, MapiProperty.createMapiPropertyFromLong(65539, 251));
		properties.add(196866, new MapiProperty(196866, nameIndexTable.getBytes()));
		properties.add(131330, new MapiProperty(131330, stringTable.getBytes()));
		properties.add(262402, new MapiProperty(262402, stringStream.getBytes()));

		store.updateProperties(properties, new BlockWriterContext(97));
	}

	/**
	 * Starts a new mapping by discarding any loaded tables, registering a fixed list of numeric
	 * and string names in order, and writing the table and bucket properties to the store.
	 */
	public final void initialize()
	{
		// Property-set texts for PropertySetId; the string table keeps each distinct set once, so
		// using one again below adds no new 16-byte slot.
		String xAttribUid = ResourceStringDecoder.decode(new byte[] {});
		String stringNameGuid = ResourceStringDecoder.decode(new byte[] {});
		String xAttribCalendarDesc = ResourceStringDecoder.decode(new byte[] {});
		String xAttribDictionary = ResourceStringDecoder.decode(new byte[] {});
		String xAttribReminder = ResourceStringDecoder.decode(new byte[] {});
		String xAttribRemoteTransport = ResourceStringDecoder.decode(new byte[] {});
		String trailingStringNameGuid = ResourceStringDecoder.decode(new byte[] {});
		String finalIdGuid = ResourceStringDecoder.decode(new byte[] {});
		String sharedIndexGuid = ResourceStringDecoder.decode(new byte[] {});
		String secondStringNameGuid = ResourceStringDecoder.decode(new byte[] {});

		nameIndexTable = new NameIndexTable();
		stringTable = new StringTable();
		stringStream = new StringStream();
		properties = new MapiPropertyCollection();
		// Entry position counter; each registration before the last three takes the next value, so
		// the first call gets index 0.
		int idPropCount = 0;

		// indices 0 - 8
		registerIdName(33285, xAttribUid, idPropCount++);
		registerIdName(33315, xAttribUid, idPropCount++);
		registerIdName(33329, xAttribUid, idPropCount++);
		registerIdName(33302, xAttribUid, idPropCount++);
		registerIdName(33293, xAttribUid, idPropCount++);
		registerIdName(33294, xAttribUid, idPropCount++);
		registerIdName(33333, xAttribUid, idPropCount++);
		registerIdName(33334, xAttribUid, idPropCount++);
		registerIdName(33331, xAttribUid, idPropCount++);
		// String names go through registerNamedName, which stores the text in the string stream
		// and files the entry under the hash of that text.
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), stringNameGuid, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), stringNameGuid, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), stringNameGuid, idPropCount++);
		registerIdName(34176, xAttribCalendarDesc, idPropCount++);
		registerIdName(34177, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerIdName(34064, xAttribCalendarDesc, idPropCount++);
		registerIdName(34168, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerIdName(36613, xAttribDictionary, idPropCount++);
		registerIdName(34068, xAttribCalendarDesc, idPropCount++);
		registerIdName(36615, xAttribDictionary, idPropCount++);
		registerIdName(34051, xAttribCalendarDesc, idPropCount++);
		registerIdName(34216, xAttribCalendarDesc, idPropCount++);
		registerIdName(34050, xAttribCalendarDesc, idPropCount++);
		registerIdName(33028, xAttribReminder, idPropCount++);
		registerIdName(33029, xAttribReminder, idPropCount++);
		registerIdName(33052, xAttribReminder, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), stringNameGuid, idPropCount++);
		registerIdName(34160, xAttribCalendarDesc, idPropCount++);
		registerIdName(33025, xAttribReminder, idPropCount++);
		registerIdName(34130, xAttribCalendarDesc, idPropCount++);
		registerIdName(34049, xAttribCalendarDesc, idPropCount++);
		registerIdName(34132, xAttribCalendarDesc, idPropCount++);
		registerIdName(34054, xAttribCalendarDesc, idPropCount++);
		registerIdName(34062, xAttribCalendarDesc, idPropCount++);
		registerIdName(34072, xAttribCalendarDesc, idPropCount++);
		registerIdName(34178, xAttribCalendarDesc, idPropCount++);
		registerIdName(36609, xAttribDictionary, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), stringNameGuid, idPropCount++);
		registerIdName(33026, xAttribReminder, idPropCount++);
		registerIdName(33040, xAttribReminder, idPropCount++);
		registerIdName(33041, xAttribReminder, idPropCount++);
		registerIdName(33039, xAttribReminder, idPropCount++);
		registerIdName(33032, xAttribReminder, idPropCount++);
		registerIdName(33031, xAttribReminder, idPropCount++);
		registerIdName(33056, xAttribReminder, idPropCount++);
		registerIdName(33051, xAttribReminder, idPropCount++);
		registerIdName(33049, xAttribReminder, idPropCount++);
		registerIdName(33033, xAttribReminder, idPropCount++);
		registerIdName(33060, xAttribReminder, idPropCount++);
		registerIdName(33068, xAttribReminder, idPropCount++);
		registerIdName(33065, xAttribReminder, idPropCount++);
		registerIdName(33066, xAttribReminder, idPropCount++);
		registerIdName(33050, xAttribReminder, idPropCount++);
		registerIdName(33045, xAttribReminder, idPropCount++);
		registerIdName(33058, xAttribReminder, idPropCount++);
		registerIdName(33061, xAttribReminder, idPropCount++);
		registerIdName(33063, xAttribReminder, idPropCount++);
		registerIdName(33067, xAttribReminder, idPropCount++);
		registerIdName(33071, xAttribReminder, idPropCount++);
		registerIdName(33079, xAttribReminder, idPropCount++);
		registerIdName(33080, xAttribReminder, idPropCount++);
		registerIdName(33081, xAttribReminder, idPropCount++);
		registerIdName(33074, xAttribReminder, idPropCount++);
		registerIdName(33076, xAttribReminder, idPropCount++);
		registerIdName(33042, xAttribReminder, idPropCount++);
		registerIdName(33043, xAttribReminder, idPropCount++);
		registerIdName(33047, xAttribReminder, idPropCount++);
		registerIdName(33046, xAttribReminder, idPropCount++);
		registerIdName(33053, xAttribReminder, idPropCount++);
		registerIdName(33057, xAttribReminder, idPropCount++);
		registerIdName(33055, xAttribReminder, idPropCount++);
		registerIdName(33054, xAttribReminder, idPropCount++);
		registerIdName(33027, xAttribReminder, idPropCount++);
		registerIdName(33059, xAttribReminder, idPropCount++);
		registerIdName(33062, xAttribReminder, idPropCount++);
		registerIdName(34128, xAttribCalendarDesc, idPropCount++);
		registerIdName(34129, xAttribCalendarDesc, idPropCount++);
		registerIdName(34144, xAttribCalendarDesc, idPropCount++);
		registerIdName(34070, xAttribCalendarDesc, idPropCount++);
		registerIdName(34071, xAttribCalendarDesc, idPropCount++);
		registerIdName(34076, xAttribCalendarDesc, idPropCount++);
		registerIdName(34077, xAttribCalendarDesc, idPropCount++);
		registerIdName(34078, xAttribCalendarDesc, idPropCount++);
		registerIdName(34079, xAttribCalendarDesc, idPropCount++);
		registerIdName(34065, xAttribCalendarDesc, idPropCount++);
		registerIdName(34069, xAttribCalendarDesc, idPropCount++);
		registerIdName(34073, xAttribCalendarDesc, idPropCount++);
		registerIdName(34114, xAttribCalendarDesc, idPropCount++);
		registerIdName(34063, xAttribCalendarDesc, idPropCount++);
		registerIdName(34075, xAttribCalendarDesc, idPropCount++);
		registerIdName(34067, xAttribCalendarDesc, idPropCount++);
		registerIdName(34080, xAttribCalendarDesc, idPropCount++);
		registerIdName(34112, xAttribCalendarDesc, idPropCount++);
		registerIdName(34113, xAttribCalendarDesc, idPropCount++);
		registerIdName(34084, xAttribCalendarDesc, idPropCount++);
		registerIdName(34100, xAttribCalendarDesc, idPropCount++);
		registerIdName(34101, xAttribCalendarDesc, idPropCount++);
		registerIdName(34105, xAttribCalendarDesc, idPropCount++);
		registerIdName(34106, xAttribCalendarDesc, idPropCount++);
		registerIdName(34096, xAttribCalendarDesc, idPropCount++);
		registerIdName(34074, xAttribCalendarDesc, idPropCount++);
		registerIdName(34102, xAttribCalendarDesc, idPropCount++);
		registerIdName(34103, xAttribCalendarDesc, idPropCount++);
		registerIdName(34104, xAttribCalendarDesc, idPropCount++);
		registerIdName(34115, xAttribCalendarDesc, idPropCount++);
		registerIdName(34116, xAttribCalendarDesc, idPropCount++);
		registerIdName(34117, xAttribCalendarDesc, idPropCount++);
		registerIdName(34121, xAttribCalendarDesc, idPropCount++);
		registerIdName(34179, xAttribCalendarDesc, idPropCount++);
		registerIdName(34182, xAttribCalendarDesc, idPropCount++);
		registerIdName(34181, xAttribCalendarDesc, idPropCount++);
		registerIdName(34180, xAttribCalendarDesc, idPropCount++);
		registerIdName(34188, xAttribCalendarDesc, idPropCount++);
		registerIdName(34190, xAttribCalendarDesc, idPropCount++);
		registerIdName(34195, xAttribCalendarDesc, idPropCount++);
		registerIdName(34192, xAttribCalendarDesc, idPropCount++);
		registerIdName(34197, xAttribCalendarDesc, idPropCount++);
		registerIdName(34199, xAttribCalendarDesc, idPropCount++);
		registerIdName(34193, xAttribCalendarDesc, idPropCount++);
		registerIdName(34198, xAttribCalendarDesc, idPropCount++);
		registerIdName(34203, xAttribCalendarDesc, idPropCount++);
		registerIdName(34204, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerIdName(34208, xAttribCalendarDesc, idPropCount++);
		registerIdName(34209, xAttribCalendarDesc, idPropCount++);
		registerIdName(34212, xAttribCalendarDesc, idPropCount++);
		registerIdName(34207, xAttribCalendarDesc, idPropCount++);
		registerIdName(34225, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerIdName(34226, xAttribCalendarDesc, idPropCount++);
		registerIdName(34227, xAttribCalendarDesc, idPropCount++);
		registerIdName(34229, xAttribCalendarDesc, idPropCount++);
		registerIdName(34230, xAttribCalendarDesc, idPropCount++);
		registerIdName(34231, xAttribCalendarDesc, idPropCount++);
		registerIdName(34232, xAttribCalendarDesc, idPropCount++);
		registerIdName(34233, xAttribCalendarDesc, idPropCount++);
		registerIdName(34234, xAttribCalendarDesc, idPropCount++);
		registerIdName(34236, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), secondStringNameGuid, idPropCount++);
		registerIdName(34237, xAttribCalendarDesc, idPropCount++);
		registerIdName(34238, xAttribCalendarDesc, idPropCount++);
		registerIdName(34239, xAttribCalendarDesc, idPropCount++);
		registerIdName(34240, xAttribCalendarDesc, idPropCount++);
		registerIdName(34241, xAttribCalendarDesc, idPropCount++);
		registerIdName(34242, xAttribCalendarDesc, idPropCount++);
		registerIdName(34243, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), stringNameGuid, idPropCount++);
		// Small numeric ids register the same way as those in the 0x8000 range; only the id and
		// property set differ.
		registerIdName(1, xAttribRemoteTransport, idPropCount++);
		registerIdName(3, xAttribRemoteTransport, idPropCount++);
		registerIdName(21, xAttribRemoteTransport, idPropCount++);
		registerIdName(34246, xAttribCalendarDesc, idPropCount++);
		registerIdName(34247, xAttribCalendarDesc, idPropCount++);
		registerIdName(34248, xAttribCalendarDesc, idPropCount++);
		registerIdName(34249, xAttribCalendarDesc, idPropCount++);
		registerIdName(34250, xAttribCalendarDesc, idPropCount++);
		registerIdName(34251, xAttribCalendarDesc, idPropCount++);
		registerIdName(34254, xAttribCalendarDesc, idPropCount++);
		registerIdName(34264, xAttribCalendarDesc, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), trailingStringNameGuid, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), trailingStringNameGuid, idPropCount++);
		registerNamedName(ResourceStringDecoder.decode(new byte[] {}), trailingStringNameGuid, idPropCount++);
		// the remaining entries reuse the current index without advancing it
		registerIdName(35356, finalIdGuid, idPropCount);
		registerIdName(34824, sharedIndexGuid, idPropCount);
		registerIdName(34825, sharedIndexGuid, idPropCount);

		// Added only after every registration, because each append stores a new, longer array in
		// the table, and an earlier getBytes() would capture a partial table.
		properties.add(65539, MapiProperty.createMapiPropertyFromLong(65539, 251));
		properties.add(196866, new MapiProperty(196866, nameIndexTable.getBytes()));
		properties.add(131330, new MapiProperty(131330, stringTable.getBytes()));	// 0x00020102
		properties.add(262402, new MapiProperty(262402, stringStream.getBytes()));	// 0x00040102

		store.writeProperties(properties, 97, 0);
	}

	/**
	 * Fills the three tables from store records 2, 3 and 4, but does not read the store again once
	 * an earlier load or initialize has set them.
	 */
	private void loadTables()
	{
		if (stringStream != null && nameIndexTable != null && stringStream != null)
		{
			return;
		}

		// Records are scanned in store order, and the scan stops as soon as all three tables have
		// been found.
		IGenericEnumerator records = store.getRecords(97, false);
		while (records.hasNext())
		{
			MapiPropertyRecord record = (MapiPropertyRecord)records.next();
			switch ((int) record.getId())
			{
				case 1:
					// read but not used
					BitConverter.toInt32(record.getValue(), 0);
					break;
				case 2:
					stringTable = new StringTable(record.getValue());
					break;
				case 3:
					nameIndexTable = new NameIndexTable(record.getValue());
					break;
				case 4:
					stringStream = new StringStream(record.getValue());
					break;
			}

			if (stringStream != null && nameIndexTable != null && stringTable != null)
			{
				break;
			}
		}

		// Empty tables are created only when none of the three records was found.
		if (stringStream == null && nameIndexTable == null && stringTable == null)
		{
			nameIndexTable = new NameIndexTable();
			stringTable = new StringTable();
			stringStream = new StringStream();
		}
	}

	/**
	 * Copies each record except the table records, ids 1 to 4, into a new collection keyed by its
	 * tag, turning each into a named property.
	 */
	private MapiPropertyCollection collectPlainProperties()
	{
		MapiPropertyCollection properties = new MapiPropertyCollection();

		IGenericEnumerator records = store.getRecords(97, false);
		while (records.hasNext())
		{
			MapiPropertyRecord record = (MapiPropertyRecord)records.next();
			switch ((int) record.getId())
			{
				case 1:
				case 2:
				case 3:
				case 4:
					// The table records are left out because save() adds them again from the live
					// tables.
					continue;
			}

			properties.add(record.getTag(), record.toNamedProperty());
		}
		return properties;
	}

	/**
	 * Keeps one property per bucket id: the first value creates it and later ones are appended, so
	 * two entries hashing to the same id leave 16 bytes under it, in registration order.
	 */
	private void setProperty(long id, byte[] value)
	{
		if (properties.containsKey(id))
		{
			byte[] data = MapiPropertyHelper.concatBytes(properties.get_Item(id).getData(), value);
			properties.get_Item(id).setDataCopy(data);
		}
		else
		{
			properties.add(id, new MapiProperty(id, value));
		}
	}

	/**
	 * Adds the property set to the string table first, so its index can go into the entry. It then
	 * appends a numeric-kind entry and files the same 8 bytes, with idPropCount as the index,
	 * under the bucket id derived from that entry.
	 */
	private void registerIdName(long nameId, String nameGuid, int idPropCount)
	{
		int guidIndex = stringTable.addString(new PropertySetId(nameGuid));
		long id = nameIndexTable.appendEntry(nameId, 0, guidIndex);
		byte[] value = nameIndexTable.encodeEntry(nameId, 0, guidIndex, idPropCount);
		setProperty(id, value);
	}

	/**
	 * The appended entry's first word is the name's offset in the string stream, while the bucket
	 * value carries the name's hash in that word; the bucket id is derived from the hashed value,
	 * not the offset.
	 */
	private void registerNamedName(String nameString, String nameGuid, int idPropCount)
	{
		int guidIndex = stringTable.addString(new PropertySetId(nameGuid));
		long nameOffset = stringStream.appendName(nameString);
		byte[] value = nameIndexTable.encodeEntry(stringStream.hashName(nameString), 1, guidIndex, idPropCount);
		long id = nameIndexTable.addEntry(nameOffset, 1, guidIndex, value);
		setProperty(id, value);
	}

	// Each entry is 8 bytes: a 4-byte name id or string stream offset,
	// 2 bytes holding the guid index shifted left by one with the kind in the low bit,
	// and a 2-byte property index.
	private static class NameIndexTable
	{
		private byte[] bytes;

		/**
		 * Wraps the given array as is; entries are read from it in 8-byte steps.
		 */
		public NameIndexTable(byte[] bytes)
		{
			this.bytes = bytes;
		}

		public NameIndexTable()
		{
			this.bytes = new byte[0];
		}

		public final byte[] getBytes()
		{
			return bytes;
		}

		/**
		 * Decodes every whole 8-byte entry in order; trailing bytes short of an entry are ignored,
		 * and an empty table gives an empty list.
		 */
		public final List<MapiNamedProperty> getNamedProperties()
		{
			List<MapiNamedProperty> properties = new List<MapiNamedProperty>();
			if (bytes.length == 0)
			{
				return properties;
			}

			int idPropCount = getBytes().length / 8;
			for (int i = 0; i < idPropCount; i++)
			{
				MapiNamedProperty property = readEntryAt(i);
				properties.addItem(property);
			}

			return properties;
		}

		/// <summary>
		/// Reads one 8-byte name id mapping entry at the given byte offset.
		/// </summary>
		private MapiNamedProperty readEntry(int offset)
		{
			if (bytes.length == 0)
			{
				return null;
			}

			// Rejects an entry that would run past the end; the long cast keeps offset + 8 from
			// overflowing.
			if (offset < 0 || (long)offset + 8 > getBytes().length)
			{
				throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
			}

			MapiNamedProperty property = new MapiNamedProperty();
			property.readFromBytes(getBytes(), offset);
			return property;
		}

		private MapiNamedProperty readEntryAt(int id)
		{
			// Entry n starts at byte 8n; an index beyond the table returns null.
			int offset = (int)(8 * id);
			if (offset < getBytes().length)
			{
				return readEntry(offset);
			}

			return null;
		}

		/**
		 * Appends an entry built from id with the next free index, but derives the bucket id from
		 * the separate data, which registerNamedName encodes with the name hash.
		 */
		public final long addEntry(long id, int kind, int guidIndex, byte[] data)
		{
			byte[] value = encodeEntry(id, kind, guidIndex, getBytes().length / 8);
			long hashkey = BitConverter.toUInt32(data, 0);
			long hashkey2 = BitConverter.toUInt32(data, 4);

			bytes = MapiPropertyHelper.concatBytes(bytes, value);

			// Java applies & before ^, so the first word is xored with the second word's low 16
			// bits, taken mod 251 and offset by 0x1000, giving 0x1000 to 0x10FA, joined with 0x102
			// by makeLong. A first word of 33285 and low bits 6 give 33283, and 33283 mod 251 =
			// 151, so the bucket is 4096 + 151 = 4247.
			return MapiPropertyHelper.makeLong((int)(0x1000 + (hashkey ^ hashkey2 & 0x0000ffff) % 0x000000fb), 0x102) & 0xffffffffL;
		}

		/**
		 * Same as addEntry, except that the bucket id comes from the entry that is appended.
		 */
		public final long appendEntry(long id, int kind, int guidIndex)
		{
			byte[] value = encodeEntry(id, kind, guidIndex, getBytes().length / 8);
			long hashkey = BitConverter.toUInt32(value, 0);
			long hashkey2 = BitConverter.toUInt32(value, 4);

			bytes = MapiPropertyHelper.concatBytes(bytes, value);

			return MapiPropertyHelper.makeLong((int)(0x1000 + (hashkey ^ hashkey2 & 0x0000ffff) % 0x000000fb), 0x102) & 0xffffffffL;
		}

		/**
		 * The kind sits in the low bit under the guid index, so guidIndex 4 and kind 1 give (4 <<
		 * 1) | 1 = 9; only two of the index's four bytes are kept.
		 */
		public final byte[] encodeEntry(long id, int kind, int guidIndex, int propIndex)
		{
			byte[] value = new byte[8];

			// name id or string offset: bytes 0 - 3
			byte[] idBytes = BitConverter.getBytesUInt32(id);
			ArrayCopy.copy(Array.boxing(idBytes), 0, Array.boxing(value), 0, 4);

			// property index: bytes 6 - 7
			byte[] indexBytes = BitConverter.getBytesInt32(propIndex);
			ArrayCopy.copy(Array.boxing(indexBytes), 0, Array.boxing(value), 6, 2);

			// guid index and kind: bytes 4 - 5
			byte[] guidKindBytes = BitConverter.getBytesUInt16(((guidIndex << 1) | kind));
			ArrayCopy.copy(Array.boxing(guidKindBytes), 0, Array.boxing(value), 4, 2);

			return value;
		}
	}

	/**
	 * Property-set ids stored back to back as 16-byte slots, each distinct id once. Callers see
	 * slot numbers raised by 3; 0 to 2 are kept for the three ids listed in kindLookup, which
	 * never take a slot.
	 */
	private static class StringTable
	{
		private byte[] bytes;

		public StringTable(byte[] bytes)
		{
			this.bytes = bytes;
		}

		public StringTable()
		{
			this.bytes = new byte[0];
		}

		public final byte[] getBytes()
		{
			return bytes;
		}

		/**
		 * Returns EMPTY for an empty table or for a slot that would run past the end.
		 */
		private PropertySetId readString(int offset)
		{
			if (bytes.length == 0)
			{
				return PropertySetId.EMPTY;
			}

			byte[] data = new byte[16];
			if (offset >= 0 && (long)offset + data.length <= bytes.length)
			{
				ArrayCopy.copy(Array.boxing(bytes), (int)offset, Array.boxing(data), 0, Array.boxing(data).getLength());
				return new PropertySetId(data);
			}

			return PropertySetId.EMPTY;
		}

		/**
		 * Takes a raw slot number, or -3 to -1 for the three fixed ids, the values indexOf reports
		 * for them; -3 maps to EMPTY.
		 */
		public final PropertySetId getString(int idx)
		{
			switch (idx)
			{
				case -3:
					return PropertySetId.EMPTY;
				case -2:
					return new PropertySetId(ResourceStringDecoder.decode(new byte[] {}));
				case -1:
					return new PropertySetId(ResourceStringDecoder.decode(new byte[] {}));
			}

			// Slot n starts at byte 16n; a slot at or past the end gives EMPTY.
			int offset = (int)(idx * 16);
			if (offset < bytes.length)
			{
				return readString(offset);
			}

			return PropertySetId.EMPTY;
		}

		/**
		 * Looks up the id's lower-cased text in kindLookup first, then scans the slots; -4 means
		 * not found, so addString appends it.
		 */
		private int indexOf(PropertySetId guid)
		{
			switch (NamedPropertyMapper.kindLookup.indexOf(StringHelper.toLowerInvariant(guid.toString())))
			{
				case 0:
					return -3;
				case 1:
					return -2;
				case 2:
					return -1;
			}

			if (bytes.length == 0)
			{
				return -4;
			}

			int idPropCount = bytes.length / 16;
			for (int i = 0; i < idPropCount; i++)
			{
				PropertySetId curGuid = getString(i);
				if (PropertySetId.areEqual(guid, curGuid))
				{
					return i;
				}
			}

			return -4;
		}

		/**
		 * Returns the stored index plus 3 in both cases: an id already present reuses its slot,
		 * and a new one is appended. With 32 bytes stored, a new id lands at slot 32 >> 4 = 2 and
		 * is returned as 5.
		 */
		public final int addString(PropertySetId guid)
		{
			int index = indexOf(guid.copy());
			if (index == -4)
			{
				byte[] value = guid.toByteArray();

				long previousLength = 0;
				if (bytes != null)
				{
					previousLength = bytes.length;
				}
				byte[] newArray = new byte[(int)(previousLength + value.length)];
				if (bytes != null)
				{
					Array.copy(Array.boxing(bytes), Array.boxing(newArray), bytes.length);
				}

				Array.copy(Array.boxing(value), 0, Array.boxing(newArray), (int)previousLength, value.length);
				bytes = newArray;

				return (int)(previousLength >> 4) + 3;
			}
			else
			{
				return index + 3;
			}
		}
	}

	/**
	 * Each name is stored as a 4-byte length, the name's bytes from CodePage.unicode(), then zero
	 * padding to a 4-byte boundary; entries refer to a name by its starting byte offset.
	 */
	private static class StringStream
	{
		private byte[] bytes;

		public StringStream(byte[] bytes)
		{
			this.bytes = bytes;
		}

		public StringStream()
		{
			this.bytes = new byte[0];
		}

		public final byte[] getBytes()
		{
			return bytes;
		}

		/**
		 * Hash of the encoded name; it goes in a bucket value's first word in place of the stream
		 * offset.
		 */
		public final long hashName(String name)
		{
			return MapiPropertyHelper.hashBytes(CodePage.unicode().getBytes(name));
		}

		/**
		 * Appends one record and returns its offset, which is the stream's previous length.
		 */
		public final long appendName(String name)
		{
			byte[] tmp = CodePage.unicode().getBytes(name);
			// pad the length prefix and string up to a multiple of 4 bytes
			byte[] paddingBytes = new byte[(int)(Decimal.toInt32(Decimal.multiply(MathUtil.ceiling(Decimal.divide(Decimal.fromInt32(4 + Array.boxing(tmp).getLength()), new Decimal("4")).copy()), Decimal.fromInt32(4))) - (4 + Array.boxing(tmp).getLength()))];

			byte[] bytesLength = BitConverter.getBytesInt32(tmp.length);

			long previousLength = 0;
			if (bytes != null)
			{
				previousLength = bytes.length;
			}

			byte[] newArray = new byte[(int)(4 + tmp.length + paddingBytes.length + previousLength)];

			if (bytes != null)
			{
				Array.copy(Array.boxing(bytes), Array.boxing(newArray), bytes.length);
			}

			Array.copy(Array.boxing(bytesLength), 0, Array.boxing(newArray), (int)previousLength, 4);
			Array.copy(Array.boxing(tmp), 0, Array.boxing(newArray), (int)(previousLength + 4), tmp.length);

			if (paddingBytes.length != 0)
			{
				Array.copy(Array.boxing(paddingBytes), 0, Array.boxing(newArray), (int)(previousLength + 4 + tmp.length), paddingBytes.length);
			}

			bytes = newArray;

			return previousLength;
		}

		// each string in the stream is prefixed with its 32-bit byte length
		public final void resolveNames(List<MapiNamedProperty> names)
		{
			for (MapiNamedProperty name : names)
			{
				if (name.getKind() == 1)
				{
					// The mask keeps the offset non-negative; when the stream is shorter than 4
					// bytes the limit below is negative, so every entry is skipped.
					long offset = name.propId & 0xffffffffL;
					if (offset > (long)bytes.length - 4)
					{
						continue;
					}
					long size = BitConverter.toUInt32(bytes, (int)offset);
					// A length prefix claiming more bytes than follow the prefix is skipped rather
					// than read.
					if (size > (long)bytes.length - offset - 4)
					{
						continue;
					}
					byte[] tmp = new byte[(int)size];
					Array.copy(Array.boxing(bytes), (long)(offset + 4), Array.boxing(tmp), 0L, (int)size);
					String value = CodePage.unicode().getString(tmp);
					if (!StringHelper.isNullOrEmpty(value))
					{
						name.normalizeString(value);
					}
				}
			}
		}
	}

	/**
	 * Three property-set texts whose positions 0, 1 and 2 StringTable.indexOf turns into the fixed
	 * indices -3, -2 and -1.
	 */
	private static final StringSwitchMap kindLookup;

	static
	{
		kindLookup = new StringSwitchMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
	}
}
