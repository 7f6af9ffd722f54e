/*
 * Translates a contact's three physical addresses (work, home and other) between an in-memory form
 * and two outside forms: MAPI message properties and a collection of contact entries. Each outside
 * form has a constructor that reads it, and a matching method that writes it: saveTo for a
 * MapiMessage and writeTo for a ContactEntryCollection. Each address is a
 * MapiContactPhysicalAddress held in its own field, and a setter can put the same object into two
 * fields. At most one address is marked as the mailing address when reading a MAPI source, and a
 * numeric code of 1, 2 or 3 selects home, work or other in every reader and in saveTo.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntParser;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.system.BitConverter;

/**
 Represents a physical address, such as the work, business entry of a Microsoft Outlook contact.

*/
public final class MapiContactPhysicalAddressPropertySet
{
    ///<summary>
    /// Initializes a new instance of the <see cref="MapiContactPhysicalAddressPropertySet"/> class.
    ///</summary>
    public MapiContactPhysicalAddressPropertySet()
    {
        // Starts with three separate empty addresses, each of which has its mailing flag cleared
        // by its own constructor, so callers can fill fields without null checks.
        setHomeAddress(new MapiContactPhysicalAddress());
        setWorkAddress(new MapiContactPhysicalAddress());
        setOtherAddress(new MapiContactPhysicalAddress());
    }

    ///<summary>
    /// Initializes a new instance of the <see cref="MapiContactPhysicalAddressPropertySet"/> class.
    ///  
    /// </summary>
    /// <param name="msg">The MAPI message.</param>
    MapiContactPhysicalAddressPropertySet(MapiMessage msg)
    {
        // The message must not be null; every later step reads from it.
        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {}));
        this.workAddress = new MapiContactPhysicalAddress();
        // Work fields are all found by resolving a named identifier through getPropertyTag.
        // tryGetPropertyString is used so that a property missing from the message is read without
        // a lookup failure.
        this.workAddress.setCity(msg.tryGetPropertyString(msg.getPropertyTag(32838)));
        this.workAddress.setAddress(msg.tryGetPropertyString(msg.getPropertyTag(32795)));
        this.workAddress.setCountry(msg.tryGetPropertyString(msg.getPropertyTag(32841)));
        this.workAddress.setCountryCode(msg.tryGetPropertyString(msg.getPropertyTag(32987)));
        this.workAddress.setPostalCode(msg.tryGetPropertyString(msg.getPropertyTag(32840)));
        this.workAddress.setStateOrProvince(msg.tryGetPropertyString(msg.getPropertyTag(32839)));
        this.workAddress.setStreet(msg.tryGetPropertyString(msg.getPropertyTag(32837)));
        this.homeAddress = new MapiContactPhysicalAddress();
        // Home and other city, country, postal code, state and street use fixed identifiers, while
        // their full address and country code still go through getPropertyTag. The reads must stay
        // paired with the same identifiers in saveTo.
        this.homeAddress.setCity(msg.tryGetPropertyString(978911262L));
        this.homeAddress.setAddress(msg.tryGetPropertyString(msg.getPropertyTag(32794)));
        this.homeAddress.setCountry(msg.tryGetPropertyString(978976798L));
        this.homeAddress.setCountryCode(msg.tryGetPropertyString(msg.getPropertyTag(32986)));
        this.homeAddress.setPostalCode(msg.tryGetPropertyString(979042334L));
        this.homeAddress.setStateOrProvince(msg.tryGetPropertyString(979107870L));
        this.homeAddress.setStreet(msg.tryGetPropertyString(979173406L));
        this.otherAddress = new MapiContactPhysicalAddress();
        this.otherAddress.setCity(msg.tryGetPropertyString(979304478L));
        this.otherAddress.setAddress(msg.tryGetPropertyString(msg.getPropertyTag(32796)));
        this.otherAddress.setCountry(msg.tryGetPropertyString(979370014L));
        this.otherAddress.setCountryCode(msg.tryGetPropertyString(msg.getPropertyTag(32988)));
        this.otherAddress.setPostalCode(msg.tryGetPropertyString(979435550L));
        this.otherAddress.setStateOrProvince(msg.tryGetPropertyString(979501086L));
        this.otherAddress.setStreet(msg.tryGetPropertyString(979566622L));
        // The one-element array serves as an out parameter; it keeps 0 when the property is
        // absent, so no address gets the mailing flag.
        int[] postalAddressId = new int[] { 0 };
        msg.tryGetPropertyInt32(msg.getPropertyTag(32802), postalAddressId);
        // Maps the stored code to one address: 1 marks home, 2 marks work, 3 marks other, and any
        // other value marks none.
        switch (postalAddressId[0])
        {
            case 1:
                this.homeAddress.setMailingAddress(true);
                break;
            case 2:
                this.workAddress.setMailingAddress(true);
                break;
            case 3:
                this.otherAddress.setMailingAddress(true);
                break;
        }
    }

    /**
     Initializes a new instance of the MapiContactPhysicalAddressPropertySet class.
     @param properties the MapiPropertyCollection
    */
    public MapiContactPhysicalAddressPropertySet(MapiPropertyCollection properties)
    {
        // Each field is set only when its key exists, so absent keys leave that field null rather
        // than failing in get_Item. Values are taken through toString on the stored property.
        this.workAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(2152071198L))
        {
            this.workAddress.setCity(properties.get_Item(2152071198L).toString());
        }
        if (properties.containsKey(2149253150L))
        {
            this.workAddress.setAddress(properties.get_Item(2149253150L).toString());
        }
        if (properties.containsKey(2152267806L))
        {
            this.workAddress.setCountry(properties.get_Item(2152267806L).toString());
        }
        if (properties.containsKey(2161836062L))
        {
            this.workAddress.setCountryCode(properties.get_Item(2161836062L).toString());
        }
        if (properties.containsKey(2152202270L))
        {
            this.workAddress.setPostalCode(properties.get_Item(2152202270L).toString());
        }
        if (properties.containsKey(2152136734L))
        {
            this.workAddress.setStateOrProvince(properties.get_Item(2152136734L).toString());
        }
        if (properties.containsKey(2152005662L))
        {
            this.workAddress.setStreet(properties.get_Item(2152005662L).toString());
        }
        this.homeAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(978911262L))
        {
            this.homeAddress.setCity(properties.get_Item(978911262L).toString());
        }
        if (properties.containsKey(2149187614L))
        {
            this.homeAddress.setAddress(properties.get_Item(2149187614L).toString());
        }
        if (properties.containsKey(978976798L))
        {
            this.homeAddress.setCountry(properties.get_Item(978976798L).toString());
        }
        if (properties.containsKey(2161770526L))
        {
            this.homeAddress.setCountryCode(properties.get_Item(2161770526L).toString());
        }
        if (properties.containsKey(979042334L))
        {
            this.homeAddress.setPostalCode(properties.get_Item(979042334L).toString());
        }
        if (properties.containsKey(979107870L))
        {
            this.homeAddress.setStateOrProvince(properties.get_Item(979107870L).toString());
        }
        if (properties.containsKey(979173406L))
        {
            this.homeAddress.setStreet(properties.get_Item(979173406L).toString());
        }
        this.otherAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(979304478L))
        {
            this.otherAddress.setCity(properties.get_Item(979304478L).toString());
        }
        if (properties.containsKey(2149318686L))
        {
            this.otherAddress.setAddress(properties.get_Item(2149318686L).toString());
        }
        if (properties.containsKey(979370014L))
        {
            this.otherAddress.setCountry(properties.get_Item(979370014L).toString());
        }
        if (properties.containsKey(2161901598L))
        {
            this.otherAddress.setCountryCode(properties.get_Item(2161901598L).toString());
        }
        if (properties.containsKey(979435550L))
        {
            this.otherAddress.setPostalCode(properties.get_Item(979435550L).toString());
        }
        if (properties.containsKey(979501086L))
        {
            this.otherAddress.setStateOrProvince(properties.get_Item(979501086L).toString());
        }
        if (properties.containsKey(979566622L))
        {
            this.otherAddress.setStreet(properties.get_Item(979566622L).toString());
        }
        // Reads the mailing-address code as a 32-bit integer and applies the same 1, 2, 3 mapping
        // as the MAPI message constructor.
        if (properties.containsKey(2149711875L))
        {
            switch (properties.get_Item(2149711875L).getInt32())
            {
                case 1:
                    this.homeAddress.setMailingAddress(true);
                    break;
                case 2:
                    this.workAddress.setMailingAddress(true);
                    break;
                case 3:
                    this.otherAddress.setMailingAddress(true);
                    break;
            }
        }
    }

    ///<summary>
    /// Initializes a new instance of the MapiContactPhysicalAddressPropertySet class.
    ///</summary>
    ///<param name="properties">the contact entry collection</param>
    MapiContactPhysicalAddressPropertySet(ContactEntryCollection properties)
    {
        // All three addresses are created first, so they stay non-null even when the early return
        // below is taken.
        this.workAddress = new MapiContactPhysicalAddress();
        this.homeAddress = new MapiContactPhysicalAddress();
        this.otherAddress = new MapiContactPhysicalAddress();
        // Collects every entry that carries an address; a null result leaves three empty
        // addresses.
        ContactEntry[] address = properties.getAllByName(ResourceStringDecoder.decode(new byte[] {}));
        if (address == null)
        {
            return;
        }
        for (ContactEntry entry : address)
        {
            // The flags are reset for each entry, so one entry's types never carry over into the
            // next.
            boolean isMailingType = false;
            boolean isWorkAddress = false;
            boolean isHomeAddress = false;
            if (entry.getParameters() != null)
            {
                for (String t : entry.getParameters())
                {
                    if (StringExtensions.isNullOrEmpty(t))
                    {
                        continue;
                    }
                    // a prefixed parameter holds a comma separated list of types, any other is a single type
                    String[] typeArray;
                    // For a parameter with the prefix, the text after the first "=" is split into
                    // types. If there is no "=", indexOf gives -1, so i becomes 0 and the whole
                    // parameter is split.
                    if (StringExtensions.startsWith(t, ResourceStringDecoder.decode(new byte[] {}), (short)5))
                    {
                        int i = StringExtensions.indexOf(t, "=") + 1;
                        typeArray = StringExtensions.split(StringExtensions.subString(t, i), (char)44);
                    }
                    else
                    {
                        typeArray = new String[] { t };
                    }
                    for (String type : typeArray)
                    {
                        // getIndex gives the position of a trimmed type within addressTypeKeys: 0
                        // is a mailing type, 1 is work, 2 is home. Any other type sets no flag.
                        switch (addressTypeKeys.getIndex(StringExtensions.trim(type)))
                        {
                            case 0:
                                isMailingType = true;
                                break;
                            case 1:
                                isWorkAddress = true;
                                break;
                            case 2:
                                isHomeAddress = true;
                                break;
                        }
                    }
                }
            }
            // parse puts field 0 in the post office box, skips field 1, and then fills street,
            // city, state or province, postal code and country from fields 2 to 6. Missing
            // trailing fields stay null.
            MapiContactPhysicalAddress phyAddress = MapiContactPhysicalAddress.parse(entry.getEscapedValue());
            phyAddress.setMailingAddress(isMailingType);
            // An entry typed both work and home stores one shared object in both fields, so later
            // changes to either one show in both. A later entry of the same type replaces an
            // earlier one.
            if (isWorkAddress)
            {
                setWorkAddress(phyAddress);
            }
            if (isHomeAddress)
            {
                setHomeAddress(phyAddress);
            }
            // An entry with neither work nor home type becomes the other address, even when it was
            // typed only as mailing.
            if (!isWorkAddress && !isHomeAddress)
            {
                setOtherAddress(phyAddress);
            }
        }
        // A separate numeric entry can also mark a mailing address. It runs after all address
        // entries, so it adds to any flags set from parameters and never clears them.
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {})))
        {
            int[] typeCode = new int[] { 0 };
            // A value that does not parse as an integer is ignored; a parsed value outside 1 to 3
            // marks nothing.
            boolean parsed = IntParser.tryParse(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getDecodedValue(), typeCode);
            if (parsed)
            {
                switch (typeCode[0])
                {
                    case 1:
                        this.homeAddress.setMailingAddress(true);
                        break;
                    case 2:
                        this.workAddress.setMailingAddress(true);
                        break;
                    case 3:
                        this.otherAddress.setMailingAddress(true);
                        break;
                }
            }
        }
    }

    ///<summary>
    /// Gets or sets an object that holds the work, business address of a contact.
    ///</summary>
    private MapiContactPhysicalAddress workAddress;

    public final MapiContactPhysicalAddress getWorkAddress()
    {
        return this.workAddress;
    }

    public final void setWorkAddress(MapiContactPhysicalAddress value)
    {
        this.workAddress = value;
    }

    ///<summary>
    /// Gets or sets an object that holds the home, residence address of a contact.
    ///</summary>
    private MapiContactPhysicalAddress homeAddress;

    public final MapiContactPhysicalAddress getHomeAddress()
    {
        return this.homeAddress;
    }

    public final void setHomeAddress(MapiContactPhysicalAddress value)
    {
        this.homeAddress = value;
    }

    ///<summary>
    /// Gets or sets an object that holds the other address of a contact.
    ///</summary>
    private MapiContactPhysicalAddress otherAddress;

    public final MapiContactPhysicalAddress getOtherAddress()
    {
        return this.otherAddress;
    }

    public final void setOtherAddress(MapiContactPhysicalAddress value)
    {
        this.otherAddress = value;
    }

    /**
     * Builds one single-parameter address entry; encode chooses between two entry names and
     * whether the value is end-trimmed.
     */
    private ContactEntry createItem(String typeName, String value, boolean encode, boolean isMailingAddress)
    {
        ContactEntry item = new ContactEntry();
        item.setName(encode ? ResourceStringDecoder.decode(new byte[] {}) : ResourceStringDecoder.decode(new byte[] {}));
        item.setValueType(0);
        item.setParameters(new String[] { typeName });
        // A mailing address is shown by appending a suffix to the one type parameter, not by
        // adding a second parameter.
        if (isMailingAddress)
        {
            item.getParameters()[0] = StringExtensions.concat(item.getParameters()[0], ResourceStringDecoder.decode(new byte[] {}));
        }
        item.setEncodedValue(encode ? StringExtensions.trimEnd(value, new char[] {}) : value);
        return item;
    }

    /**
     * Writes up to two entries per address, skipping addresses that are null or whose joined
     * fields are empty. The first entry holds the joined fields, unencoded. The second entry holds
     * the stored address text, or the joined fields when that text is empty.
     */
    final void writeTo(ContactEntryCollection items, String lineBreak)
    {
        if (workAddress != null)
        {
            // Only the work address passes lineBreak into formatAddress as the value placed after
            // the post office box; home and other pass an empty string there.
            String joined = workAddress.formatAddress(lineBreak);
            if (!StringExtensions.isNullOrEmpty(joined))
            {
                items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), joined, false, workAddress.isMailingAddress()));
                // getAddress fills and caches the address from the other fields when it is null or
                // empty, so this check can change the address object. The else branch runs only
                // when that formatting also yields an empty result.
                if (!StringExtensions.isNullOrEmpty(workAddress.getAddress()))
                {
                    items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), workAddress.getAddress(), true, workAddress.isMailingAddress()));
                }
                else
                {
                    items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), joined, true, workAddress.isMailingAddress()));
                }
            }
        }
        if (homeAddress != null)
        {
            // Uses the same two-entry pattern as the work address, but with an empty separator
            // after the post office box.
            String joined = homeAddress.formatAddress(StringExtensions.EMPTY);
            if (!StringExtensions.isNullOrEmpty(joined))
            {
                items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), joined, false, homeAddress.isMailingAddress()));
                if (!StringExtensions.isNullOrEmpty(homeAddress.getAddress()))
                {
                    items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), homeAddress.getAddress(), true, homeAddress.isMailingAddress()));
                }
                else
                {
                    items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), joined, true, homeAddress.isMailingAddress()));
                }
            }
        }
        if (otherAddress != null)
        {
            String joined = otherAddress.formatAddress(StringExtensions.EMPTY);
            if (!StringExtensions.isNullOrEmpty(joined))
            {
                items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), joined, false, otherAddress.isMailingAddress()));
                if (!StringExtensions.isNullOrEmpty(otherAddress.getAddress()))
                {
                    items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), otherAddress.getAddress(), true, otherAddress.isMailingAddress()));
                }
                else
                {
                    items.addItem(createItem(ResourceStringDecoder.decode(new byte[] {}), joined, true, otherAddress.isMailingAddress()));
                }
            }
        }
    }

    /**
     * Normalizes line breaks and then removes trailing commas; for example "12 Main St,," becomes
     * "12 Main St".
     */
    private static String normalizeAddressLine(String value)
    {
        return StringExtensions.trimEnd(StringExtensions.normalizeNewLines(value), new char[] { ',' });
    }

    /**
     * Writes every field of all three addresses back to the message, so each of the three must be
     * non-null here, unlike in writeTo, which skips null ones. Full address lines pass through
     * normalizeAddressLine first, and getAddress may fill them from the other fields.
     */
    final void saveTo(MapiMessage msg)
    {
        setStringProperty(this.workAddress.getCity(), 32838, msg);
        setStringProperty(normalizeAddressLine(this.workAddress.getAddress()), 32795, msg);
        setStringProperty(this.workAddress.getCountry(), 32841, msg);
        setStringProperty(this.workAddress.getCountryCode(), 32987, msg);
        setStringProperty(this.workAddress.getPostalCode(), 32840, msg);
        setStringProperty(this.workAddress.getStateOrProvince(), 32839, msg);
        setStringProperty(this.workAddress.getStreet(), 32837, msg);

        // The fixed identifiers for home and other fields are written one higher when the message
        // reports isStoreUnicodeOk, and unchanged otherwise. For example, home city goes to
        // 978911263 instead of 978911262.
        int addFlags = msg.isStoreUnicodeOk() ? 1 : 0;

        MapiPropertyWriter.setStringProperty(978911262L + addFlags, this.homeAddress.getCity(), msg);
        setStringProperty(normalizeAddressLine(this.homeAddress.getAddress()), 32794, msg);
        MapiPropertyWriter.setStringProperty(978976798L + addFlags, this.homeAddress.getCountry(), msg);
        setStringProperty(this.homeAddress.getCountryCode(), 32986, msg);
        MapiPropertyWriter.setStringProperty(979042334L + addFlags, this.homeAddress.getPostalCode(), msg);
        MapiPropertyWriter.setStringProperty(979107870L + addFlags, this.homeAddress.getStateOrProvince(), msg);
        MapiPropertyWriter.setStringProperty(979173406L + addFlags, this.homeAddress.getStreet(), msg);

        MapiPropertyWriter.setStringProperty(979304478L + addFlags, this.otherAddress.getCity(), msg);
        setStringProperty(normalizeAddressLine(this.otherAddress.getAddress()), 32796, msg);
        MapiPropertyWriter.setStringProperty(979370014L + addFlags, this.otherAddress.getCountry(), msg);
        setStringProperty(this.otherAddress.getCountryCode(), 32988, msg);
        MapiPropertyWriter.setStringProperty(979435550L + addFlags, this.otherAddress.getPostalCode(), msg);
        MapiPropertyWriter.setStringProperty(979501086L + addFlags, this.otherAddress.getStateOrProvince(), msg);
        MapiPropertyWriter.setStringProperty(979566622L + addFlags, this.otherAddress.getStreet(), msg);

        // Later checks overwrite earlier ones, so other wins over work and work wins over home.
        // With home and other both marked, the saved code is 3.
        long postalAddressId = 0;

        if (this.homeAddress.isMailingAddress())
        {
            postalAddressId = 1;
        }
        if (this.workAddress.isMailingAddress())
        {
            postalAddressId = 2;
        }
        if (otherAddress.isMailingAddress())
        {
            postalAddressId = 3;
        }
        // The mailing code is written only when some address is marked, as eight bytes from
        // getBytesInt64. When none is marked, any existing value is left untouched.
        if (postalAddressId != 0)
        {
            msg.setNamedProperty(3, BitConverter.getBytesInt64(postalAddressId), 32802L, MapiDefaults.typeC.copy());
        }
    }

    /**
     * Writes each work, country-code and full-address field through setStringPropertyAuto under
     * its named identifier and MapiDefaults.typeC.copy(); the reading constructor resolves the
     * same identifiers through getPropertyTag.
     */
    private void setStringProperty(String value, int propertyNameId, MapiMessage msg)
    {
        msg.setStringPropertyAuto(value, propertyNameId, MapiDefaults.typeC.copy());
    }

    /**
     * Holds the three type keys whose positions 0, 1 and 2 the switch in the entry-collection
     * constructor maps to mailing, work and home.
     */
    private static final StringSwitchMap addressTypeKeys;
    static
    {
        addressTypeKeys = new StringSwitchMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
    }
}
