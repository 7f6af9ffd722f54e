/*
 * Holds the root properties of a message store, read from a StorageEngine, and writes changes back
 * through that engine. The constructor loads the root records into an in-memory
 * MapiPropertyCollection, which the getters then read. setProperty updates that collection, writes
 * only the changed property with the shared handle, and then saves. changeDisplayName and
 * changePassword each build a MapiProperty and pass it through setProperty.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextCodecs;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

public class MessageStore
{
	/**
	 * Passed to every entry-property write made by this store.
	 */
	final private BlockWriterContext handle = new BlockWriterContext(0x21);
	final private MapiPropertyCollection properties = new MapiPropertyCollection();
	final private StorageEngine doer;
	MessageStore(StorageEngine doer)
	{
		ArgumentChecks.checkNotNull(doer, ResourceStringDecoder.decode(new byte[]{}));
		this.doer = doer;
		//Get all properties
		IGenericEnumerator<MapiPropertyRecord> enumeratr = this.doer.getRootRecords();
		MapiPropertyRecord record;
		// Loading stops at the first null record, even if the enumerator reports more.
		while (enumeratr.hasNext() && (record = enumeratr.next()) != null)
			getProperties().add(record.getTag(), record.toNamedProperty());
	}

	public final String getDisplayName()
	{
		String displayName = StringHelper.EMPTY;
		//Try to get in Unicode
		if (properties.containsKey(0x3001001FL))
		{
			displayName = properties.get_Item(0x3001001FL).getString();
		}
		else if (properties.containsKey(0x3001001EL))
				displayName = properties.get_Item(0x3001001EL).getString();

		return displayName == null ? StringHelper.EMPTY : displayName;
	}


	public final MapiPropertyCollection getProperties()
	{
		return properties;
	}
	final byte[] getFirstPropertyData() {
		// Returns null, not an empty array, when the tag is absent; getSecondPropertyData behaves
		// the same way.
		return (properties.containsKey(0x0FF90102L)) ? properties.get_Item(0x0FF90102L).getData() : null;
	}

	final byte[] getSecondPropertyData() {
		return (properties.containsKey(0x35E00102L)) ? properties.get_Item(0x35E00102L).getData() : null;
	}

	public final void changeDisplayName(String newName)
	{
		String DisplayName = ResourceStringDecoder.decode(new byte[]{});
		if (StringHelper.isNullOrEmpty(newName))
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}));
		if (getProperties() == null || getProperties().size() == 0)
			throw new InvalidOperationException(StringHelper.concatenate(new String[] {}));

		long seekKey;

		// Store variant 0 uses the Unicode tag; any other variant uses the ANSI tag.
		if (this.doer.getStoreVariant() == 0)
			seekKey = 0x3001001FL; // Unicode display name
		else
			seekKey = 0x3001001EL; // ANSI display name

		// This method only replaces an existing display name and never adds the tag.
		if (!this.getProperties().containsKey(seekKey))
			throw new InvalidOperationException(StringHelper.concatenate(new String[] {}));

		// The name is encoded with the codec that matches the chosen tag: Unicode for 0x3001001F
		// and ANSI otherwise.
		MapiProperty displayNameProperty = MapiProperty.createMapiPropertyFromBytes(seekKey, (seekKey == 0x3001001FL ? TextCodecs.getUnicode() : TextCodecs.getAnsi()).encode(newName));

		setProperty(displayNameProperty);
	}

	public final void changePassword(String password)
	{

		// A null password stores 0 instead of a hash.
		long passwordLong = (password == null) ? 0 : ByteHasher.create(0L, 0L).compute(TextCodecs.getAnsi().encode(password));
		int integer = (int)(passwordLong);

		// The hash is cut to its low 32 bits and then masked back to an unsigned long, so a
		// negative int such as 0x89ABCDEF is written as 0x0000000089ABCDEFL rather than
		// sign-extended.
		MapiProperty integerCrc = new MapiProperty(0x67FF0003L, BitConverter.getBytesInt64(integer & 0xFFFFFFFFL));
		setProperty(integerCrc);
	}

	public final void setProperty(MapiProperty property)
	{
		ArgumentChecks.checkNotNull(property, ResourceStringDecoder.decode(new byte[]{}));
		MapiProperty oldProp = null;
		// For an existing tag the stored object is kept and only its data is replaced; the passed
		// object itself is stored only when the tag is new.
		if (properties.containsKey(property.getTag()))
		{
			oldProp = properties.get_Item(property.getTag());

			oldProp.setDataCopy(property.getData()); // update data of existing
		}
		else
		{
			getProperties().add(property.getTag(), property); // add new
		}
		// Only this one property is written, not the whole collection, and saveChanges then
		// persists it.
		MapiPropertyCollection propsToChange = new MapiPropertyCollection();
		propsToChange.add(property.getTag(), property);
		this.doer.writeEntryProperties(this.handle, propsToChange);

		this.doer.saveChanges();
	}

}
