/*
 * Holds a contact's three email slots and three fax slots (primary, business and home), each a
 * MapiContactElectronicAddress, and moves them between MAPI messages, MAPI property collections
 * and contact entry collections. The constructors read one of those sources into the slots.
 * saveToMessage writes the slots back as named and fixed-tag message properties, and
 * writeContactEntries emits one entry for each non-empty fax number or email address. A slot can
 * stay null, and isEmpty, both writers and getEmail1 treat a null slot as empty. getEmail1 can
 * return the default address instead of email1, but the two writers read the email1 field
 * directly, so neither of them ever writes the default.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;

public final  class MapiContactElectronicAddressPropertySet
{
	/**
	 * Together with defaultEmailSet, this decides whether getEmail1 falls back to
	 * defaultEmailAddress when every slot is empty; it stays true unless setUseAutocomplete
	 * changes it.
	 */
	private boolean useAutocomplete = true;
	/**
	 * getEmail1 returns this in place of email1 only when the set is empty, autocomplete is on and
	 * defaultEmailSet is true.
	 */
	private MapiContactElectronicAddress defaultEmailAddress = new MapiContactElectronicAddress(ResourceStringDecoder.decode(new byte[]{}));
	private MapiContactElectronicAddress email1;
	private MapiContactElectronicAddress email2;
	private MapiContactElectronicAddress email3;

	private MapiContactElectronicAddress primaryFax;
	private MapiContactElectronicAddress businessFax;
	private MapiContactElectronicAddress homeFax;

	/**
	 * Reads each email slot's address type, address, display name and original display name from
	 * the message. Each fax slot gets its number, address type, address and original display name.
	 * Named properties are turned into tags with getNamedPropertyTag first, and all six slots end
	 * up non-null.
	 */
	MapiContactElectronicAddressPropertySet(MapiMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));

		// Email 1.
		this.setEmail1(new MapiContactElectronicAddress());
		// getEmail1 returns the field here because defaultEmailSet is still false, so the slot
		// just created is the one being filled.
		this.getEmail1().setAddressType(msg.tryGetPropertyString(msg.getNamedPropertyTag(32898)));
		this.getEmail1().setEmailAddress(msg.tryGetPropertyString(msg.getNamedPropertyTag(32899)));
		this.getEmail1().setDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32896)));
		this.getEmail1().setOriginalDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32900)));

		// Email 2.
		this.setEmail2(new MapiContactElectronicAddress());
		this.getEmail2().setAddressType(msg.tryGetPropertyString(msg.getNamedPropertyTag(32914)));
		this.getEmail2().setEmailAddress(msg.tryGetPropertyString(msg.getNamedPropertyTag(32915)));
		this.getEmail2().setDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32912)));
		this.getEmail2().setOriginalDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32916)));

		// Email 3.
		this.setEmail3(new MapiContactElectronicAddress());
		this.getEmail3().setAddressType(msg.tryGetPropertyString(msg.getNamedPropertyTag(32930)));
		this.getEmail3().setEmailAddress(msg.tryGetPropertyString(msg.getNamedPropertyTag(32931)));
		this.getEmail3().setDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32928)));
		this.getEmail3().setOriginalDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32932)));

		// Fax.
		primaryFax = new MapiContactElectronicAddress();
		// The fax number comes from a fixed tag rather than a named property, and the fax slots
		// get an original display name but no display name.
		primaryFax.setFaxNumber(msg.tryGetPropertyString(975372318L));
		primaryFax.setAddressType(msg.tryGetPropertyString(msg.getNamedPropertyTag(32946)));
		primaryFax.setEmailAddress(msg.tryGetPropertyString(msg.getNamedPropertyTag(32947)));
		primaryFax.setOriginalDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32948)));

		businessFax = new MapiContactElectronicAddress();
		businessFax.setFaxNumber(msg.tryGetPropertyString(975437854L));
		businessFax.setAddressType(msg.tryGetPropertyString(msg.getNamedPropertyTag(32962)));
		businessFax.setEmailAddress(msg.tryGetPropertyString(msg.getNamedPropertyTag(32963)));
		businessFax.setOriginalDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32964)));

		homeFax = new MapiContactElectronicAddress();
		homeFax.setFaxNumber(msg.tryGetPropertyString(975503390L));
		homeFax.setAddressType(msg.tryGetPropertyString(msg.getNamedPropertyTag(32978)));
		homeFax.setEmailAddress(msg.tryGetPropertyString(msg.getNamedPropertyTag(32979)));
		homeFax.setOriginalDisplayName(msg.tryGetPropertyString(msg.getNamedPropertyTag(32980)));
	}

	/**
	 * Leaves all six slots as fresh, empty addresses, so isEmpty starts out true.
	 */
	public MapiContactElectronicAddressPropertySet()
	{
		this.setEmail1(new MapiContactElectronicAddress());
		this.setEmail2(new MapiContactElectronicAddress());
		this.setEmail3(new MapiContactElectronicAddress());

		primaryFax = new MapiContactElectronicAddress();
		businessFax = new MapiContactElectronicAddress();
		homeFax = new MapiContactElectronicAddress();
	}

	/**
	 * Fills only the email addresses and fax numbers, each from a fixed tag and only when the
	 * collection holds that key. Every slot is created even when its key is missing, so none stays
	 * null. Each value is the toString of the stored property.
	 */
	public MapiContactElectronicAddressPropertySet(MapiPropertyCollection properties)
	{
		ArgumentChecks.checkNotNull(properties, ResourceStringDecoder.decode(new byte[]{}));

		// Email 1.
		this.setEmail1(new MapiContactElectronicAddress());
		if (properties.containsKey(2156068894L))
		{
			this.getEmail1().setEmailAddress(properties.get_Item(2156068894L).toString());
		}

		// Email 2.
		this.setEmail2(new MapiContactElectronicAddress());
		if (properties.containsKey(2157117470L))
		{
			this.getEmail2().setEmailAddress(properties.get_Item(2157117470L).toString());
		}

		// Email 3.
		this.setEmail3(new MapiContactElectronicAddress());
		if (properties.containsKey(2158166046L))
		{
			this.getEmail3().setEmailAddress(properties.get_Item(2158166046L).toString());
		}

		// Fax.
		primaryFax = new MapiContactElectronicAddress();
		if (properties.containsKey(975372318L))
		{
			primaryFax.setFaxNumber(properties.get_Item(975372318L).toString());
		}

		businessFax = new MapiContactElectronicAddress();
		if (properties.containsKey(975437854L))
		{
			businessFax.setFaxNumber(properties.get_Item(975437854L).toString());
		}

		homeFax = new MapiContactElectronicAddress();
		if (properties.containsKey(975503390L))
		{
			homeFax.setFaxNumber(properties.get_Item(975503390L).toString());
		}
	}

	/**
	 * Email addresses come from up to the first three entries found under one name, in order. Fax
	 * numbers come from entries found under another name whose parameters mark them as a fax. A
	 * slot with no matching entry stays null.
	 */
	MapiContactElectronicAddressPropertySet(ContactEntryCollection properties)
	{
		ContactEntry[] emailEntries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
		// Slots fill in order: two entries set email1 and email2 and leave email3 null, and a
		// fourth or later entry is ignored.
		if (emailEntries.length > 0)
		{
			this.setEmail1(new MapiContactElectronicAddress());
			this.getEmail1().setEmailAddress(emailEntries[0].getDecodedValue());
			if (emailEntries.length > 1)
			{
				this.setEmail2(new MapiContactElectronicAddress());
				this.getEmail2().setEmailAddress(emailEntries[1].getDecodedValue());
				if (emailEntries.length > 2)
				{
					this.setEmail3(new MapiContactElectronicAddress());
					email3.setEmailAddress(emailEntries[2].getDecodedValue());
				}
			}
		}

		ContactEntry[] numberEntries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));

		// With no such entries, no fax slot is created, so all three stay null.
		if (numberEntries == null) { return; }

		for (ContactEntry entry : numberEntries)
		{
			// list gathers this entry's parameter values that may name a fax type, and faxFlag
			// records whether any parameter marks the entry as a fax.
			List<String> list = new List<String>();
			boolean faxFlag = false;

			for (String s : entry.getParameters())
			{
				if (!StringHelper.isNullOrEmpty(s))
				{
					// 5 is the ordinal ignore-case comparison
					if (StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
					{
						// For a parameter of the form key=A,B, the text after the first '=' is
						// split on commas into A and B. Each part is checked for the fax marker
						// and all parts are added to list. The continue keeps the raw parameter
						// itself out of list.
						String[] ss = StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=")+1), ',');
						for (String s1 : ss)
						{
							if (StringHelper.equals(s1, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
							{
								faxFlag = true;
								break;
							}
						}
						list.addRange(Array.toGenericList(ss));
						continue;
					}
					else if (StringHelper.equals(s, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
					{
						// A bare parameter equal to the fax marker also flags the entry, and it is
						// still added to list below to be looked up like any other value.
						faxFlag = true;
					}

					list.addItem(s);
				}
			}

			if (faxFlag)
			{
				// Each collected value builds a new address that carries the entry's number, and a
				// value that maps to a fax type replaces that slot. A later value or entry that
				// maps to the same slot overwrites the earlier one. An index other than 0 to 3
				// sets nothing.
				for (String s : list)
				{
					MapiContactElectronicAddress address = new MapiContactElectronicAddress();
					address.setFaxNumber(entry.getDecodedValue());

					// The value is lowercased before lookup, so its case does not matter, and
					// indexes 2 and 3 both select the primary fax.
					switch (faxTypeResolver.getIndex(StringHelper.toLowerInvariant(s)))
					{
						case 0:
							this.setBusinessFax(address);
							break;
						case 1:
							this.setHomeFax(address);
							break;
						case 2:
						case 3:
							this.setPrimaryFax(address);
							break;
					}
				}
			}
		}
	}

	/**
	 * A null or empty address is rejected with ArgumentException. Only email1 is created, so the
	 * other emails and all three faxes stay null.
	 */
	MapiContactElectronicAddressPropertySet(String primaryEmailAddress)
	{
		if (StringHelper.isNullOrEmpty(primaryEmailAddress))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}

		email1 = new MapiContactElectronicAddress();
		email1.setEmailAddress(primaryEmailAddress);
	}

	/// <summary>
	/// Gets a value indicating whether this <see cref="T:Aspose.Email.Mapi.MapiContactElectronicAddressPropertySet" /> is empty.
	/// </summary>
	public final boolean isEmpty()
	{
		// True only when every slot is null or reports itself empty, so a single non-empty fax
		// makes the whole set non-empty.
		return (email1 == null || email1.isEmpty())
			&& (email2 == null || email2.isEmpty())
			&& (email3 == null || email3.isEmpty())
			&& (primaryFax == null || primaryFax.isEmpty())
			&& (businessFax == null || businessFax.isEmpty())
			&& (homeFax == null || homeFax.isEmpty());
	}

	public final MapiContactElectronicAddress getDefaultEmailAddress()
	{
		return this.defaultEmailAddress;
	}

	public final void setDefaultEmailAddress(MapiContactElectronicAddress value)
	{
		this.defaultEmailAddress = value;
	}

	public final boolean getUseAutocomplete()
	{
		return this.useAutocomplete;
	}

	public final void setUseAutocomplete(boolean value)
	{
		this.useAutocomplete = value;
	}

	/**
	 * Changed only through setDefaultEmailSet; while it is false, getEmail1 always returns the
	 * email1 field.
	 */
	private boolean defaultEmailSet;

	final boolean getDefaultEmailSet()
	{
		return this.defaultEmailSet;
	}

	final void setDefaultEmailSet(boolean value)
	{
		this.defaultEmailSet = value;
	}

	/// <summary>
	/// Gets or sets the first email address.
	/// </summary>
	/// <value>The first email address.</value>
	public final MapiContactElectronicAddress getEmail1()
	{
		// Example: after the default constructor, isEmpty is true, so with autocomplete on and
		// setDefaultEmailSet(true) called, this returns defaultEmailAddress. Giving any slot a
		// non-empty address makes it return email1 again.
		if (this.isEmpty() && this.getUseAutocomplete() && this.getDefaultEmailSet()) { return this.getDefaultEmailAddress(); }

		return email1;
	}

	public final void setEmail1(MapiContactElectronicAddress value)
	{
		email1 = value;
	}

	/// <summary>
	/// Gets or sets the second email address.
	/// </summary>
	/// <value>The second email address.</value>
	public final MapiContactElectronicAddress getEmail2()
	{
		return email2;
	}

	public final void setEmail2(MapiContactElectronicAddress value)
	{
		email2 = value;
	}

	/// <summary>
	/// Gets or sets the third email address.
	/// </summary>
	/// <value>The third email address.</value>
	public final MapiContactElectronicAddress getEmail3()
	{
		return email3;
	}

	public final void setEmail3(MapiContactElectronicAddress value)
	{
		email3 = value;
	}

	/// <summary>
	/// Gets or sets the primary fax.
	/// </summary>
	/// <value>The primary fax.</value>
	public final MapiContactElectronicAddress getPrimaryFax()
	{
		return primaryFax;
	}

	public final void setPrimaryFax(MapiContactElectronicAddress value)
	{
		primaryFax = value;
	}

	/// <summary>
	/// Gets or sets the business fax.
	/// </summary>
	/// <value>The business fax.</value>
	public final MapiContactElectronicAddress getBusinessFax()
	{
		return businessFax;
	}

	public final void setBusinessFax(MapiContactElectronicAddress value)
	{
		businessFax = value;
	}

	/// <summary>
	/// Gets or sets the home fax.
	/// </summary>
	/// <value>The home fax.</value>
	public final MapiContactElectronicAddress getHomeFax()
	{
		return homeFax;
	}

	public final void setHomeFax(MapiContactElectronicAddress value)
	{
		homeFax = value;
	}

	/**
	 * Adds entries in a fixed order: business, home and primary fax, then email1 to email3. A slot
	 * is skipped if it is null or its number or address is null or empty. Each entry gets an empty
	 * parameter array and the value as its encoded value.
	 */
	final void writeContactEntries(ContactEntryCollection contacts)
	{
		if ( !(businessFax == null) && !StringHelper.isNullOrEmpty(businessFax.getFaxNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters( new String[] { });
			entry.setEncodedValue(businessFax.getFaxNumber());
			contacts.addItem(entry);
		}

		if ( !(homeFax == null) && !StringHelper.isNullOrEmpty(homeFax.getFaxNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters( new String[] { });
			entry.setEncodedValue(homeFax.getFaxNumber());
			contacts.addItem(entry);
		}

		if ( !(primaryFax == null) && !StringHelper.isNullOrEmpty(primaryFax.getFaxNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters( new String[] { });
			entry.setEncodedValue(primaryFax.getFaxNumber());
			contacts.addItem(entry);
		}

		if ( !(email1 == null) && !StringHelper.isNullOrEmpty(email1.getEmailAddress()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters( new String[] { });
			entry.setEncodedValue(email1.getEmailAddress());
			contacts.addItem(entry);
		}

		if ( !(email2 == null) && !StringHelper.isNullOrEmpty(email2.getEmailAddress()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters( new String[] { });
			entry.setEncodedValue(email2.getEmailAddress());
			contacts.addItem(entry);
		}

		if ( !(email3 == null) && !StringHelper.isNullOrEmpty(email3.getEmailAddress()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters( new String[] { });
			entry.setEncodedValue(email3.getEmailAddress());
			contacts.addItem(entry);
		}
	}

	/**
	 * Writes each non-empty email slot as named properties, then the two list properties and the
	 * single long property, then each non-null fax.
	 */
	final void saveToMessage(MapiMessage message)
	{
		ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[]{}));

		// 1 for unicode stores.
		int unicode = message.isStoreUnicodeOk() ? 1 : 0;

		if ( !(email1 == null) && !email1.isEmpty())
		{
			// A null or empty address type is replaced by a fixed default string before it is
			// written.
			setStringProperty(StringHelper.isNullOrEmpty(email1.getAddressType()) ? ResourceStringDecoder.decode(new byte[]{}) : email1.getAddressType(), 32898, message);
			setStringProperty(email1.getEmailAddress(), 32899, message);
			// Unlike email2 and email3, the display name here goes through formatDisplayName,
			// which gives null when no display name is set and does not treat an empty name as
			// missing.
			setStringProperty(formatDisplayName(email1), 32896, message);

			String originalDisplayName = email1.getOriginalDisplayName();

			// Only a null original display name falls back to the email address; an empty one is
			// written as it is.
			if (originalDisplayName == null)
			{
				originalDisplayName = email1.getEmailAddress();
			}

			setStringProperty(originalDisplayName, 32900, message);

			// When no address type is set, one is detected from the address for the binary stream.
			// email2 and email3 write their stream only with an explicit address type.
			String s = !StringHelper.isNullOrEmpty(email1.getAddressType()) ? email1.getAddressType() : MapiMessage.detectAddressType(email1.getEmailAddress());
			String s1 = resolveDisplayName(email1);

			// The encapsulated stream is built from the address, the resolved display name and the
			// type, and it is written only when all three are present.
			if ( !StringHelper.isNullOrEmpty(email1.getEmailAddress()) && s != null && !StringHelper.isNullOrEmpty(s1))
			{
				setBinaryProperty(MapiPropertyWriter.buildEncapsulatedStream(email1.getEmailAddress(), s1, s), 32901, message);
			}
		}

		if ( !(email2 == null) && !email2.isEmpty())
		{
			setStringProperty(StringHelper.isNullOrEmpty(email2.getAddressType()) ? ResourceStringDecoder.decode(new byte[]{}) : email2.getAddressType(), 32914, message);
			setStringProperty(email2.getEmailAddress(), 32915, message);

			// resolveDisplayName treats empty as missing, so an empty display name with address
			// a@b writes a@b.
			String s = resolveDisplayName(email2);
			setStringProperty(s, 32912, message);

			String originalDisplayName = email2.getOriginalDisplayName();

			if (originalDisplayName == null)
			{
				originalDisplayName = email2.getEmailAddress();
			}

			setStringProperty(originalDisplayName, 32916, message);

			if ( !StringHelper.isNullOrEmpty(email2.getEmailAddress()) && !StringHelper.isNullOrEmpty(email2.getAddressType()) && !StringHelper.isNullOrEmpty(s))
			{
				setBinaryProperty(MapiPropertyWriter.buildEncapsulatedStream(email2.getEmailAddress(), s, email2.getAddressType()), 32917, message);
			}
		}

		if ( !(email3 == null) && !email3.isEmpty())
		{
			setStringProperty(StringHelper.isNullOrEmpty(email3.getAddressType()) ? ResourceStringDecoder.decode(new byte[]{}) : email3.getAddressType(), 32930, message);
			setStringProperty(email3.getEmailAddress(), 32931, message);

			String s = resolveDisplayName(email3);
			setStringProperty(s, 32928, message);

			String originalDisplayName = email3.getOriginalDisplayName();

			if (originalDisplayName == null)
			{
				originalDisplayName = email3.getEmailAddress();
			}

			setStringProperty(originalDisplayName, 32932, message);

			if ( !StringHelper.isNullOrEmpty(email3.getEmailAddress()) && !StringHelper.isNullOrEmpty(email3.getAddressType()) && !StringHelper.isNullOrEmpty(s))
			{
				setBinaryProperty(MapiPropertyWriter.buildEncapsulatedStream(email3.getEmailAddress(), s, email3.getAddressType()), 32933, message);
			}
		}

		// The three values equal the display-name tags written above for email1 to email3. This
		// list, the one-element list and the long value are written every time, even when all
		// emails are empty.
		IGenericList list = new List<Long>();
		list.addItem(32896L);
		list.addItem(32912L);
		list.addItem(32928L);
		setLongListProperty(list, 32807, message);

		IGenericList list1 = new List<Long>();
		list1.addItem(0L);
		setLongListProperty(list1, 32808, message);
		setLongProperty(1L, 32809, message);

		// A fax slot is written whenever it is non-null, even if its number is null or empty.
		if (primaryFax != null)
		{
			// unicode is added to the fixed tag, so a Unicode-capable store turns 975372318 into
			// 975372319; any other store uses the tag unchanged.
			MapiPropertyWriter.setStringProperty(975372318L + unicode, primaryFax.getFaxNumber(), message);
			setStringProperty(primaryFax.getAddressType(), 32946, message);
			setStringProperty(primaryFax.getEmailAddress(), 32947, message);
			setStringProperty(primaryFax.getOriginalDisplayName(), 32948, message);
		}

		if (businessFax != null)
		{
			MapiPropertyWriter.setStringProperty(975437854L + unicode, businessFax.getFaxNumber(), message);
			setStringProperty(businessFax.getAddressType(), 32962, message);
			setStringProperty(businessFax.getEmailAddress(), 32963, message);
			setStringProperty(businessFax.getOriginalDisplayName(), 32964, message);
		}

		if (this.homeFax != null)
		{
			MapiPropertyWriter.setStringProperty(975503390L + unicode, this.homeFax.getFaxNumber(), message);
			setStringProperty(this.homeFax.getAddressType(), 32978, message);
			setStringProperty(this.homeFax.getEmailAddress(), 32979, message);
			setStringProperty(this.homeFax.getOriginalDisplayName(), 32980, message);
		}
	}

	/**
	 * Returns null when there is no display name and the display name alone when there is no
	 * address. Otherwise it combines both through a fixed format pattern. Empty strings count as
	 * present here.
	 */
	private String formatDisplayName(MapiContactElectronicAddress address)
	{
		if (address.getDisplayName() == null) { return null; }
		return (address.getEmailAddress() != null) ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {address.getDisplayName(), address.getEmailAddress()}) : address.getDisplayName();
	}

	/**
	 * The checks run in order so that each missing part is covered by the other. Both null or
	 * empty gives null, only a display name gives that name, only an address gives the address,
	 * and both give the formatted pair.
	 */
	private String resolveDisplayName(MapiContactElectronicAddress address)
	{
		if (StringHelper.isNullOrEmpty(address.getDisplayName()) && StringHelper.isNullOrEmpty(address.getEmailAddress())) { return null; }
		if (StringHelper.isNullOrEmpty(address.getDisplayName())) { return address.getEmailAddress(); }
		if (StringHelper.isNullOrEmpty(address.getEmailAddress())) { return address.getDisplayName(); }

		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {address.getDisplayName(), address.getEmailAddress()});
	}

	/**
	 * Every named string property of this class is written against MapiDefaults.addressPropertySet
	 * through setStringPropertyAuto.
	 */
	private void setStringProperty(String s, int tag, MapiMessage message)
	{
		message.setStringPropertyAuto(s, tag, MapiDefaults.addressPropertySet.getValue());
	}

	/**
	 * A null byte array is skipped, which leaves the property unwritten.
	 */
	private void setBinaryProperty(byte[] bs, int tag, MapiMessage message)
	{
		// 258 is the binary property type
		if (bs != null) { message.setNamedProperty(258, bs, tag, MapiDefaults.addressPropertySet.getValue()); }
	}

	/**
	 * Appends each value as the bytes from getBytesUInt32, in list order. The three display-name
	 * tags therefore give a 12-byte value. An empty list leaves bs null, so nothing is written.
	 */
	private void setLongListProperty(IGenericList<Long> list, int tag, MapiMessage message)
	{
		byte[] bs = null;

		for (long ts : list)
		{
			bs = MapiPropertyHelper.concatBytes(bs, BitConverter.getBytesUInt32(ts));
		}

		// 4099 is the multi-valued long property type
		if (bs != null) { message.setNamedProperty(4099, bs, tag, MapiDefaults.addressPropertySet.getValue()); }
	}

	/**
	 * The value is encoded with getBytesInt64 and stored under the given named tag in the address
	 * property set.
	 */
	private void setLongProperty(long value, int tag, MapiMessage message)
	{
		// 3 is the long property type
		message.setNamedProperty(3, BitConverter.getBytesInt64(value), tag, MapiDefaults.addressPropertySet.getValue());
	}

	/**
	 * Maps four fixed strings to indexes 0 to 3, which the contact entry constructor uses to
	 * choose the business, home or primary fax slot.
	 */
	private static final StringSwitchMap faxTypeResolver = new StringSwitchMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
