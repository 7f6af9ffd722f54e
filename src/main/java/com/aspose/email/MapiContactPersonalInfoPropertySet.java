/*
 * Carries a contact's personal fields (notes, hobbies, spouse, web pages, identifiers, gender,
 * children and similar) between message properties and vCard entries. Each of the three
 * non-default constructors fills the fields from one source: a MapiMessage through its typed
 * accessors, a raw MapiPropertyCollection keyed by tag, or a ContactEntryCollection read by entry
 * name. The fields are the only shared state, and the accessors read and write them directly.
 * writeToVCard and writeToMessage turn the current field values back into vCard entries or message
 * properties, skipping empty values, so any setter calls must come before the write.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents  personal and location-related information of MapiContact.</p>
*/
public final class MapiContactPersonalInfoPropertySet
{
    //indicates notes body format
    private int bodyType;
    //notes
    private String notes;
    //hobbies
    private String hobbies;
    //children names
    private String[] children;
    //location
    private String location;
    //instant messaging address
    private String instantMessagingAddress;
    //organizational id number
    private String organizationalIdNumber;
    //customer id
    private String customerId;
    //government id number
    private String governmentIdNumber;
    //free/busy location
    private String freeBusyLocation;
    //account
    private String account;
    //infomation in html format
    private String html;
    //business home page
    private String businessHomePage;
    //ftp site
    private String ftpSite;
    //computer network
    private String computerNetworkName;
    //gender
    private int gender;
    //referred by
    private String referredByName;
    //spouse name
    private String spouseName;
    // personal home page URL.
    private String personalHomePage;
    //language
    private String language;

    /**
     * Initializes a new instance of the MapiContactPersonalInfoPropertySet class.
    */
    public MapiContactPersonalInfoPropertySet()
    {
        // Only the notes format is set explicitly; 0 is the plain-text case in the body-type
        // switch below. Every string field and the children array stay null and gender stays 0,
        // which both writers treat as "nothing to write".
        this.bodyType = 0;
    }

    /**
     * Initializes a new instance of the MapiContactPersonalInfoPropertySet class.
     * 
     * @param msg
    */
    MapiContactPersonalInfoPropertySet(MapiMessage msg)
    {	
        // The message is checked before any property read, so a null message fails here and not
        // partway through filling the fields.
        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));

        // Each tryGetPropertyString call reads one tag on its own, so a missing property affects
        // only that field.
        this.hobbies = msg.tryGetPropertyString(MapiPropertyTag.PR_HOBBIES);

        this.spouseName = msg.tryGetPropertyString(MapiPropertyTag.PR_SPOUSE_NAME);

        this.language = msg.tryGetPropertyString(MapiPropertyTag.PR_LANGUAGE);

        this.personalHomePage = msg.tryGetPropertyString(MapiPropertyTag.PR_PERSONAL_HOME_PAGE);

        // The body type is captured before the switch and stored, so getNotesFormat reports which
        // of the three body accessors supplied the notes.
        this.bodyType = msg.getBodyType();

        // Only 0, 1 and 2 pick a body accessor (plain, HTML, RTF); any other body type leaves
        // notes null while bodyType still holds that other value.
        switch (bodyType)
        {
            case 0:
                this.notes = msg.getBody();
                break;
            case 1:
                this.notes = msg.getBodyHtml();
                break;
            case 2:
                this.notes = msg.getBodyRtf();
                break;
            default:
                break;
        }

        this.location = msg.tryGetPropertyString(MapiPropertyTag.PR_LOCATION);

        // This value is a named property, so its tag is first resolved from the message through
        // getNamedPropertyTag and then read like the fixed tags.
        this.instantMessagingAddress = msg.tryGetPropertyString(msg.getNamedPropertyTag(32866));

        this.organizationalIdNumber = msg.tryGetPropertyString(MapiPropertyTag.PR_ORGANIZATIONAL_ID_NUMBER);

        this.customerId = msg.tryGetPropertyString(MapiPropertyTag.PR_CUSTOMER_ID);

        this.governmentIdNumber = msg.tryGetPropertyString(MapiPropertyTag.PR_GOVERNMENT_ID_NUMBER);

        // This is resolved from a named-property id the same way as the instant messaging address.
        this.freeBusyLocation = msg.tryGetPropertyString(msg.getNamedPropertyTag(32984));

        this.account = msg.tryGetPropertyString(MapiPropertyTag.PR_ACCOUNT);

        // This is also a named property; it fills the html field, which is separate from notes
        // even when the notes come from the HTML body.
        this.html = msg.tryGetPropertyString(msg.getNamedPropertyTag(32811));

        this.businessHomePage = msg.tryGetPropertyString(MapiPropertyTag.PR_BUSINESS_HOME_PAGE);

        this.ftpSite = msg.tryGetPropertyString(MapiPropertyTag.PR_FTP_SITE);

        this.computerNetworkName = msg.tryGetPropertyString(MapiPropertyTag.PR_COMPUTER_NETWORK_NAME);

        // readGender limits the result to 0, 1 or 2, so a stored gender value outside that set is
        // read as 0.
        this.gender = this.readGender(msg);

        this.referredByName = msg.tryGetPropertyString(MapiPropertyTag.PR_REFERRED_BY_NAME);

        // The children list is looked up under PR_CHILDRENS_NAMES first, with the _W variant as a
        // fallback only when the first tag is absent.
        MapiProperty mvProperty = msg.getProperties().get_Item(MapiPropertyTag.PR_CHILDRENS_NAMES);

        if (mvProperty == null)
        {
            mvProperty = msg.getProperties().get_Item(MapiPropertyTag.PR_CHILDRENS_NAMES_W);
        }

        if (mvProperty != null)
        {
            // When the property exists with zero entries, children stays null rather than becoming
            // an empty array, so the getter returns null in both cases.
            if (mvProperty.getMVEntries().size() > 0)
            {
                this.children = new String[mvProperty.getMVEntries().size()];
                for (int index = 0; index < mvProperty.getMVEntries().size(); index++)
                {
                    // Each entry is turned into text with toString, and the array keeps the
                    // property's entry order.
                    this.children[index] = mvProperty.getMVEntries().get_Item(index).toString(); 
                }
            }
        }
    }

    /**
     * Initializes a new instance of the MapiContactPersonalInfoPropertySet class.
     * 
     * @param properties
    */    
    public MapiContactPersonalInfoPropertySet(MapiPropertyCollection properties) 
    {
        // Every field is guarded by containsKey, so an absent tag leaves that field at its
        // default. This constructor never touches bodyType or notes, which stay 0 and null.
        if (properties.containsKey(MapiPropertyTag.PR_HOBBIES))
        {
            this.hobbies = properties.get_Item(MapiPropertyTag.PR_HOBBIES).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_SPOUSE_NAME))
        {
            this.spouseName = properties.get_Item(MapiPropertyTag.PR_SPOUSE_NAME).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_LANGUAGE))
        {
            this.language = properties.get_Item(MapiPropertyTag.PR_LANGUAGE).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_PERSONAL_HOME_PAGE))
        {
            this.personalHomePage = properties.get_Item(MapiPropertyTag.PR_PERSONAL_HOME_PAGE).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_LOCATION))
        {
            this.location = properties.get_Item(MapiPropertyTag.PR_LOCATION).toString();
        }

        // This is a fixed numeric tag rather than a MapiPropertyTag constant; it fills the same
        // field that the MapiMessage constructor reads through a named-property lookup.
        if (properties.containsKey(2153906206L))
        {
            this.instantMessagingAddress = properties.get_Item(2153906206L).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_ORGANIZATIONAL_ID_NUMBER))
        {
            this.organizationalIdNumber = properties.get_Item(MapiPropertyTag.PR_ORGANIZATIONAL_ID_NUMBER).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_CUSTOMER_ID))
        {
            this.customerId = properties.get_Item(MapiPropertyTag.PR_CUSTOMER_ID).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_GOVERNMENT_ID_NUMBER))
        {
            this.governmentIdNumber = properties.get_Item(MapiPropertyTag.PR_GOVERNMENT_ID_NUMBER).toString();
        }

        if (properties.containsKey(2161639454L))
        {
            this.freeBusyLocation = properties.get_Item(2161639454L).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_ACCOUNT))
        {
            this.account = properties.get_Item(MapiPropertyTag.PR_ACCOUNT).toString();
        }

        if (properties.containsKey(2150301726L))
        {
            this.html = properties.get_Item(2150301726L).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_BUSINESS_HOME_PAGE))
        {
            this.businessHomePage = properties.get_Item(MapiPropertyTag.PR_BUSINESS_HOME_PAGE).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_FTP_SITE))
        {
            this.ftpSite = properties.get_Item(MapiPropertyTag.PR_FTP_SITE).toString();
        }

        if (properties.containsKey(MapiPropertyTag.PR_COMPUTER_NETWORK_NAME))
        {
            this.computerNetworkName = properties.get_Item(MapiPropertyTag.PR_COMPUTER_NETWORK_NAME).toString();
        }

        // Gender is read as a short and stored without the 0/1/2 clamping that readGender applies,
        // so any stored value passes through unchanged.
        if (properties.containsKey(MapiPropertyTag.PR_GENDER))
        {
            this.gender = properties.get_Item(MapiPropertyTag.PR_GENDER).getShort();
        }

        if (properties.containsKey(MapiPropertyTag.PR_REFERRED_BY_NAME))
        {
            this.referredByName = properties.get_Item(MapiPropertyTag.PR_REFERRED_BY_NAME).toString();
        }

        // Unlike the other fields, there is no containsKey guard here; the null check below is
        // what handles an absent property. Only PR_CHILDRENS_NAMES is consulted, with no _W
        // fallback.
        MapiProperty mvProperty = properties.get_Item(MapiPropertyTag.PR_CHILDRENS_NAMES);

        if (mvProperty != null)
        {
            if (mvProperty.getMVEntries().size() > 0)
            {
                this.children = new String[mvProperty.getMVEntries().size()];
                for (int index = 0; index < mvProperty.getMVEntries().size(); index++)
                {
                    this.children[index] = mvProperty.getMVEntries().get_Item(index).toString(); 
                }
            }
        }
    }

    /**
     * Initializes a new instance of the MapiContactPersonalInfoPropertySet class.
     * 
     * @param properties
    */ 
    MapiContactPersonalInfoPropertySet(ContactEntryCollection properties)
    {
        // Entries are found by name through the collection. When two checks target the same field,
        // the later match overwrites the earlier one, because each branch calls the setter
        // unconditionally.
        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setHobbies(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setHobbies(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setSpouseName(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setSpouseName(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setSpouseName(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setSpouseName(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            // The decoded notes text goes through six replaceAll substitutions applied innermost
            // first; the outer four replace their targets with ".", ",", ":" and ";" in that
            // order, so each later substitution sees the output of the earlier ones.
            this.setNotes(StringHelper.replaceAll(StringHelper.replaceAll(StringHelper.replaceAll(StringHelper.replaceAll(StringHelper.replaceAll(StringHelper.replaceAll(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue(), ResourceStringDecoder.decode(new byte[]{}), StringHelper.NONE), ResourceStringDecoder.decode(new byte[]{}), TimeStamps.getDefault()), ResourceStringDecoder.decode(new byte[]{}), "."), ResourceStringDecoder.decode(new byte[]{}), ","), ResourceStringDecoder.decode(new byte[]{}), ":"), ResourceStringDecoder.decode(new byte[]{}), ";"));
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setInstantMessagingAddress(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            this.setInstantMessagingAddress(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            ContactEntry genderEntry = properties.getByName(ResourceStringDecoder.decode(new byte[]{}));
            // Only a matching value sets gender to 2; any other present value, including an empty
            // one, sets gender to 1, and an absent entry leaves gender at 0.
            if (StringHelper.areEqual(genderEntry.getDecodedValue(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
            {
                this.setGender(2);
            }
            else
            {
                this.setGender(1);
            }
        }
        // All entries sharing the home-page name are collected so that several typed or untyped
        // web pages can be split into the personal and business fields.
        ContactEntry[] homePages = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));

        if (homePages != null)
        {
            for (ContactEntry homePage : homePages)
            {
                // An entry whose parameter array is null is skipped entirely and fills neither
                // home-page field.
                if (homePage.getParameters() != null)
                {
                    boolean isBusiness = false;
                    boolean isPersonal = false;

                    for (String param : homePage.getParameters())
                    {
                    
                        if (!StringHelper.isNullOrEmpty(param))
                        {
                        
                            // A parameter that starts with the keyword is split on commas after
                            // its first "=", so one parameter can carry several type items; any
                            // other parameter is treated as a single item.
                            String[] items = StringHelper.startsWithKeyword(param, ResourceStringDecoder.decode(new byte[]{}), (short) 5) ? StringHelper.splitBy(StringHelper.substring(param, StringHelper.indexOf(param, "=") + 1), ',') : new String[] { param };            
                            for (String item : items)
                            {
                                // Each item is normalized before lookup. A result of 0 marks the
                                // entry as business and 1 as personal, and both flags can end up
                                // set on one entry.
                                switch (namedPropertyKey.lookup(StringHelper.normalizeKey(item)))
                                {
                                    case 0: isBusiness = true; break;
                                    case 1: isPersonal = true; break;
                                    default:            
                                    break;
                                }
                            }
                        }                    
                    }                

                    // An entry carrying both marks is written to both fields. Later entries with
                    // the same mark overwrite earlier ones.
                    if (isPersonal)
                    {
                        this.setPersonalHomePage(homePage.getDecodedValue());
                    }

                    if (isBusiness)
                    {
                        this.setBusinessHomePage(homePage.getDecodedValue());
                    }

                    // Untyped entries fill the business page first and the personal page next. For
                    // example, two untyped pages A then B give business A and personal B, and a
                    // third untyped page C would overwrite personal with C.
                    if (!isBusiness && !isPersonal)
                    {
                        if (StringHelper.isNullOrEmpty(this.getBusinessHomePage()))
                        {
                            this.setBusinessHomePage(homePage.getDecodedValue());
                        }
                        else
                        {
                            this.setPersonalHomePage(homePage.getDecodedValue());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Gets or sets husband or wife name.
     *
    */
    public final String getSpouseName()
    {
        return this.spouseName;
    }

    public final void setSpouseName(String value)
    {
        this.spouseName = value;
    }

    /**
     * Gets or sets contact's home web page address.
    */
    public final String getPersonalHomePage()
    {
        return this.personalHomePage;
    }

    /**
     * Assigned directly with no checks; writeToVCard skips the value when it is null or empty.
     */
    public final void setPersonalHomePage(String value)
    {
        this.personalHomePage = value;
    }

    /**
     * Gets or sets language.
     *
    */
    public final String getLanguage()
    {
        return this.language;
    }

    public final void setLanguage(String value)
    {
        this.language = value;
    }

    /**
     * Gets or sets the notes.
    */
    public final String getNotes()
    {
        return this.notes;
    }

    public final void setNotes(String value)
    {
        // Setting the notes does not change bodyType, so the caller must keep setNotesFormat
        // consistent with the text that is stored.
        this.notes = value;
    }

    /**
     * Gets or sets the format of the notes body (0 plain text, 1 HTML, 2 RTF, as the message body type).
    */
    public final int getNotesFormat() 
    {
        // Holds the MapiMessage body type captured at construction, or 0 by default.
        return this.bodyType;
    }

    public final void setNotesFormat(int value)
    {
        this.bodyType = value;
    }

    /**
     * Gets or sets the hobbies.
    */
    public final String getHobbies()
    {
        return this.hobbies;
    }

    public final void setHobbies(String value)
    {
        this.hobbies = value;
    }

    /**
     * Gets or sets the location.
    */
    public final String getLocation()
    {
        return this.location;
    }

    public final void setLocation(String value)
    {
        this.location = value;
    }

    /**
     * Gets or sets the instant messaging address.
    */
    public final String getInstantMessagingAddress()
    {
        return this.instantMessagingAddress;
    }

    public final void setInstantMessagingAddress(String value)
    {
        this.instantMessagingAddress = value;
    }

    /**
     * Gets or sets the organizational id number.
    */
    public final String getOrganizationalIdNumber()
    {
        return this.organizationalIdNumber;
    }

    public final void setOrganizationalIdNumber(String value)
    {
        this.organizationalIdNumber = value;
    }

    /**
     * Gets or sets the customer id.
    */
    public final String getCustomerId()
    {
        return this.customerId;
    }

    public final void setCustomerId(String value)
    {
        this.customerId = value;
    }

    /**
     * Gets or sets the government id number.
    */
    public final String getGovernmentIdNumber()
    {
        return this.governmentIdNumber;
    }

    public final void setGovernmentIdNumber(String value)
    {
        this.governmentIdNumber = value;
    }

    /**
     * Gets or sets the free/busy location.
    */
    public final String getFreeBusyLocation()
    {
        return this.freeBusyLocation;
    }

    public final void setFreeBusyLocation(String value)
    {
        this.freeBusyLocation = value;
    }

    /**
     * Gets or sets the account.
    */
    public final String getAccount()
    {
        return this.account;
    }

    public final void setAccount(String value)
    {
        this.account = value;
    }

    /**
     * Gets or sets the content html file.
    */
    public final String getHtml()
    {
        return this.html;
    }

    public final void setHtml(String value)
    {
        this.html = value;
    }

    /**
     * Gets or sets the business home page.
    */
    public final String getBusinessHomePage()
    {
        return this.businessHomePage;
    }

    /**
     * The vCard constructor reads this field back through getBusinessHomePage to decide where an
     * untyped page goes, so setting it first changes that outcome.
     */
    public final void setBusinessHomePage(String value)
    {
        this.businessHomePage = value;
    }

    /**
     * Gets or sets network address of FTP site.
    */
    public final String getFtpSite()
    {
        return this.ftpSite;
    }

    public final void setFtpSite(String value)
    {
        this.ftpSite = value;
    }

    /**
     * Gets or sets computer name or address.
    */
    public final String getComputerNetworkName()
    {
        return this.computerNetworkName;
    }

    public final void setComputerNetworkName(String value)
    {
        this.computerNetworkName = value;
    }

    /**
     * Gets or sets contact gender.
    */
    public final int getGender()
    {
        return this.gender;
    }

    public final void setGender(int value)
    {
        // No range check is made here; writeToMessage writes PR_GENDER only for 1 or 2, and
        // writeToVCard writes any non-zero value by its enum name.
        this.gender = value;
    }

    /**
     * Gets or sets name of user who referred contact.
    */
    public final String getReferredByName()
    {
        return this.referredByName;
    }

    public final void setReferredByName(String value)
    {
        this.referredByName = value;
    }

    /**
     * Gets or sets children names.
    */
    public final String[] getChildren()
    {
        // The stored array itself is returned, so changes made through this reference also change
        // what writeToMessage writes.
        return this.children;
    }

    public final void setChildren(String[] value)
    {
        // The caller's array is kept by reference; null or a zero-length array makes
        // writeToMessage skip the children property.
        this.children = value;
    }

    /**
     * Writes data from the members of MapiContactPersonalInfoPropertySet to a vCard property list.
     * 
     * @param targetVCardItems
    */
    final void writeToVCard(ContactEntryCollection targetVCardItems)
    {
        // One entry variable is reused, but a new ContactEntry is created for every field written,
        // so no entry is shared between items.
        ContactEntry entry = null;

        // Each field produces an entry only when it is non-null and non-empty, and entries are
        // appended in this fixed order.
        if (!StringHelper.isNullOrEmpty(this.getInstantMessagingAddress()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(this.getInstantMessagingAddress());
            targetVCardItems.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getPersonalHomePage()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            // The personal and business home pages use the same entry name and differ only in
            // their single parameter, which the vCard constructor reads back through
            // namedPropertyKey.
            entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
            entry.setEncodedValue(this.getPersonalHomePage());
            targetVCardItems.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getBusinessHomePage()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
            entry.setEncodedValue(this.getBusinessHomePage());
            targetVCardItems.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getSpouseName()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(this.getSpouseName());
            targetVCardItems.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getHobbies()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(this.getHobbies());
            targetVCardItems.addItem(entry);
        }

        // Gender 0 is the unset value and is skipped; any other value is written as its
        // MapiContactGender name through EnumExtensions.
        if (this.getGender() != 0)
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(EnumExtensions.toString(MapiContactGender.class, this.getGender()));
            targetVCardItems.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getFreeBusyLocation()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(this.getFreeBusyLocation());
            targetVCardItems.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getNotes()))
        {
            entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            // Only the notes entry sets a value type explicitly before its value is assigned.
            entry.setValueType(0);
            entry.setEncodedValue(this.getNotes());
            targetVCardItems.addItem(entry);
        }
    } //writeToVCard

    /**
     * Writes data from the members of MapiContactPersonalInfoPropertySet to a MapiMessage instance.
     * 
     * @param targetMessage
    */
    final void writeToMessage(MapiMessage targetMessage)
    {
        // Checked before the encoding or the Unicode flag is read from the target.
        ArgumentChecks.checkNotNull(targetMessage, ResourceStringDecoder.decode(new byte[]{}));

        CodePage cp = targetMessage.getEncoding();

        //should we write unicode properties?
        boolean writeUnicode = targetMessage.isStoreUnicodeOk();

        // MAPI property tags keep the property type in their low bits, and 30 and 31 are the 8-bit
        // and Unicode string types. Adding baseTag to a tag constant therefore moves it from the
        // 8-bit string type to the Unicode type when Unicode storage is allowed.
        int baseTag = 0; 

        //select the property tags, depending on the value
        //of writeUnicode.    
        if (writeUnicode) 
        {
            baseTag = 1; 
        }

        // Every plain string field is passed to setStringProperty with the adjusted tag, whatever
        // its value; handling of null or empty values is left to that writer.
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_HOBBIES + baseTag, this.hobbies, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_SPOUSE_NAME + baseTag, this.spouseName, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_LANGUAGE + baseTag, this.language, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_PERSONAL_HOME_PAGE + baseTag, this.personalHomePage, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_LOCATION + baseTag, this.location, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_COMPUTER_NETWORK_NAME + baseTag, this.computerNetworkName, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_ACCOUNT + baseTag, this.account, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_BUSINESS_HOME_PAGE + baseTag, this.businessHomePage, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_FTP_SITE + baseTag, this.ftpSite, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_REFERRED_BY_NAME + baseTag, this.referredByName, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_ORGANIZATIONAL_ID_NUMBER + baseTag, this.organizationalIdNumber, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_CUSTOMER_ID + baseTag, this.customerId, targetMessage);
        MapiPropertyWriter.setStringProperty(MapiPropertyTag.PR_GOVERNMENT_ID_NUMBER + baseTag, this.governmentIdNumber, targetMessage);

        // 31 = unicode string type, 30 = 8-bit string type
        int smtpTag = baseTag == 1 ? 31 : 30;

        //some string properties are saved as named properties
        if (!StringHelper.isNullOrEmpty(this.instantMessagingAddress)) 
        {
            // Named string properties take the type code directly as the first argument, so
            // smtpTag plays the role that baseTag plays for the fixed tags. The value is encoded
            // with the message code page before it is stored.
            targetMessage.setNamedProperty(
                smtpTag,
                cp.encode(this.instantMessagingAddress),
                32866L,
                MapiDefaults.typeC.getType());
        }

        if (!StringHelper.isNullOrEmpty(this.freeBusyLocation)) 
        {
            targetMessage.setNamedProperty(
                smtpTag,
                cp.encode(this.freeBusyLocation),
                32984L,
                MapiDefaults.typeC.getType());
        }

        if (!StringHelper.isNullOrEmpty(this.html)) 
        {
            targetMessage.setNamedProperty(
                smtpTag,
                cp.encode(this.html),
                32811L,
                MapiDefaults.typeC.getType());
        }

        // Only genders 1 and 2 produce a PR_GENDER property; 0 or any other value writes nothing,
        // so an existing gender on the target is left as it is.
        if (this.gender == 2) 
        {
            targetMessage.setProperty(
                MapiProperty
                    .createMapiPropertyFromLong(
                        MapiPropertyTag.PR_GENDER,
                        2L));
        }
        else if (this.gender == 1) 
        {
            targetMessage.setProperty(MapiProperty.createMapiPropertyFromLong(MapiPropertyTag.PR_GENDER, 1L));
        }

        if (this.children != null && this.children.length > 0) 
        {
            // The array is copied element by element into a generic list, which is the form the
            // multi-valued MapiProperty constructor takes here.
            IGenericList childList = new List<String>();

            for (String child : this.children)
            {
                childList.addItem(child);
            }

            // The children property gets the same baseTag adjustment as the single-value strings,
            // so its string type follows the Unicode setting.
            MapiProperty mvProperty = new MapiProperty(MapiPropertyTag.PR_CHILDRENS_NAMES + baseTag, childList);
            targetMessage.setProperty(mvProperty);
        }
    }

    /**
     * Reads the genders of the informed MapiMessage object.
     * 
     * @param messageToRead
     * @return  The message gender.
    */
    private int readGender(MapiMessage messageToRead)
    {
        // gender starts at 0, so a failed read still leaves a defined value behind.
        int gender = 0;
    
        // A one-element array acts as an out-parameter for tryGetPropertyInt32, which reports
        // success through its boolean result.
        int[] tmpInt = new int[]{gender};

        boolean hasGender = messageToRead.tryGetPropertyInt32(MapiPropertyTag.PR_GENDER, tmpInt);
        gender = tmpInt[0];

        // The read value is used only when the property exists, and only 1 or 2 are passed
        // through. For example, a stored 3 or a missing property both give 0.
        if (hasGender) 
        {
            if (gender == 1)
            {
                return 1;
            }
            else if (gender == 2)
            {
                return 2;
            }
        }

        return 0;
    }

    /**
     * This lookup table serves the home-page parsing in the vCard constructor, where a result of 0
     * means business and 1 means personal. Any other result is ignored.
     */
    final static private CharsetMap namedPropertyKey = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
