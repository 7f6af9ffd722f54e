package com.aspose.email;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class ContactConverter {

    protected Contact contact;

    protected int index;

    private SignedData context2;

    // maps vCard type parameter values to the category codes switched on below
    private static final CharsetMap categoryCodes;

    private MapiContact createMapiContact(ContactEntryCollection collection) {
        MapiContact result = new MapiContact();
        MapiContactNamePropertySet nameInfo = new MapiContactNamePropertySet();
        result.setNameInfo(nameInfo);
        if (collection.contains(""))
        {
            String[] s = ContactEntry.splitSemicolonValues(collection.getByName("").getDecodedValue());
            if (s.length > 0)
            {
                nameInfo.setSurname(s[0]);
                if (s.length > 1)
                {
                    nameInfo.setGivenName(s[1]);
                    if (s.length > 2)
                    {
                        nameInfo.setMiddleName(s[2]);
                        if (s.length > 3)
                        {
                            nameInfo.setDisplayNamePrefix(s[3]);
                            if (s.length > 4) nameInfo.setGeneration(s[4]);
                        }
                    }
                }
            }
        }
        //PersonalInfo
        MapiContactPersonalInfoPropertySet personalInfo = new MapiContactPersonalInfoPropertySet();
        result.setPersonalInfo(personalInfo);
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setHobbies(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setHobbies(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            String note = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY_STRING);
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), TimeStamps.getNewLine());
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ".");
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ",");
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ":");
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ";");
            personalInfo.setNotes(note);
        }
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setInstantMessagingAddress(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setInstantMessagingAddress(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            String gender = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
            if (StringHelper.equals(gender, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
            {
                personalInfo.setGender(2);
            }
            else
            {
                personalInfo.setGender(1);
            }
        }
        ContactEntry[] entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                if (entry.getParameters() != null)
                {
                    boolean  personal = false, business = false;
                    for(String parameter:entry.getParameters())
                    {
                        if(!StringHelper.isNullOrEmpty(parameter))
                        {
                            String[] sections = StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5)
                                    ? StringHelper.split(StringHelper.substring(parameter,StringHelper.indexOf(parameter,"=")+1),',')
                                    : new String[]{parameter};
                            for(String section:sections)
                            {
                                int code = categoryCodes.getCode(StringHelper.toUpperInvariant(section));
                                switch (code)
                                {
                                    case 167:
                                        business = true;
                                        break;
                                    case 168:
                                        personal = true;
                                        break;
                                }
                            }
                        }
                    }
                    if (personal) personalInfo.setPersonalHomePage(entry.getDecodedValue());
                    if (business) personalInfo.setBusinessHomePage(entry.getDecodedValue());
                    if (!business && !personal)
                    {
                        if (StringHelper.isNullOrEmpty(personalInfo.getBusinessHomePage())) personalInfo.setBusinessHomePage(entry.getDecodedValue());
                        else personalInfo.setPersonalHomePage(entry.getDecodedValue());
                    }
                }
            }
        //ProfessionalInfo
        MapiContactProfessionalPropertySet professionalInfo = new MapiContactProfessionalPropertySet();
        result.setProfessionalInfo(professionalInfo);
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setTitle(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            String[] orgs = ContactEntry.splitSemicolonValues(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
            if (orgs.length > 0)
            {
                professionalInfo.setCompanyName(orgs[0]);
                if (orgs.length > 1) professionalInfo.setDepartmentName(orgs[1]);
            }
        }

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setProfession(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setProfession(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        //Telephones
        MapiContactTelephonePropertySet telephoneInfo = new MapiContactTelephonePropertySet();
        result.setTelephones(telephoneInfo);

        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                boolean  skip = false;
                List<String> categories = new List<String>();
                for(String parameter:entry.getParameters())
                {
                    if (!StringHelper.isNullOrEmpty(parameter))
                    {
                        if (StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            String[] sections = StringHelper.split(StringHelper.substring(parameter,StringHelper.indexOf(parameter,"=")+1),',');
                            for (String section:sections)
                            {
                                if (StringHelper.equals(section, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                                {
                                    skip = true;
                                    break;
                                }
                            }
                            if (skip) break;
                            categories.addRange(Array.toGenericList(sections));
                            continue;
                        }
                        if (StringHelper.equals(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            skip = true;
                            break;
                        }
                        categories.addItem(parameter);
                    }

                }
                if (skip) continue;
                for(String s:categories)
                {
                    int code = categoryCodes.getCode(StringHelper.toUpperInvariant(s));
                    switch (code)
                    {
                        case 167:
                            if (StringHelper.isNullOrEmpty(telephoneInfo.getBusinessTelephoneNumber())) telephoneInfo.setBusinessTelephoneNumber(entry.getDecodedValue());
                            else telephoneInfo.setBusiness2TelephoneNumber(entry.getDecodedValue());
                            break;
                        case 168:
                            if (StringHelper.isNullOrEmpty(telephoneInfo.getHomeTelephoneNumber())) telephoneInfo.setHomeTelephoneNumber(entry.getDecodedValue());
                            else telephoneInfo.setHome2TelephoneNumber(entry.getDecodedValue());
                            break;
                        case 180:
                            telephoneInfo.setPrimaryTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 185:
                            telephoneInfo.setMobileTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 186:
                            telephoneInfo.setCarTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 187:
                            telephoneInfo.setIsdnNumber(entry.getDecodedValue());
                            break;
                        case 188:
                            telephoneInfo.setPagerTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 189:
                        case 190:
                        case 191:
                        case 192:
                        case 193:
                            telephoneInfo.setOtherTelephoneNumber(entry.getDecodedValue());
                            break;
                    }
                }
            }

        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                List<String> categories = new List<String>();
                for(String parameter:entry.getParameters())
                {
                    if (!StringHelper.isNullOrEmpty(parameter))
                    {
                        if (StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            String[] sections = StringHelper.split(StringHelper.substring(parameter, StringHelper.indexOf(parameter,"=")+1),',');
                            categories.addRange(Array.toGenericList(sections));
                        } else categories.addItem(parameter);
                    }

                }
                for(String s:categories)
                {
                    int code = categoryCodes.getCode(StringHelper.toUpperInvariant(s));
                    switch (code)
                    {
                        case 352:
                            telephoneInfo.setAssistantTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 353:
                            telephoneInfo.setRadioTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 354:
                            telephoneInfo.setCallbackTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 355:
                            telephoneInfo.setCompanyMainTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 356:
                            telephoneInfo.setTtyTddPhoneNumber(entry.getDecodedValue());
                            break;
                        case 357:
                            telephoneInfo.setTelexNumber(entry.getDecodedValue());
                            break;
                    }
                }
            }

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setCallbackTelephoneNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setRadioTelephoneNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setTelexNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setTtyTddPhoneNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        //ElectronicAddresses
        MapiContactElectronicAddressPropertySet electronicAddressInfo = new MapiContactElectronicAddressPropertySet();
        result.setElectronicAddresses(electronicAddressInfo);
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries.length > 0)
        {
            electronicAddressInfo.setEmail1(new MapiContactElectronicAddress());
            electronicAddressInfo.getEmail1().setEmailAddress(entries[0].getDecodedValue());
            if (entries.length > 1)
            {
                electronicAddressInfo.setEmail2(new MapiContactElectronicAddress());
                electronicAddressInfo.getEmail2().setEmailAddress(entries[1].getDecodedValue());
                if (entries.length > 2)
                {
                    electronicAddressInfo.setEmail3(new MapiContactElectronicAddress());
                    electronicAddressInfo.getEmail3().setEmailAddress(entries[2].getDecodedValue());
                }
            }
        }
        //Fax
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                boolean  containsFax = false;
                List<String> categories = new List<String>();
                for(String parameter:entry.getParameters())
                {
                    if (!StringHelper.isNullOrEmpty(parameter))
                    {
                        if (StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            String[] sections = StringHelper.split(StringHelper.substring(parameter, StringHelper.indexOf(parameter,"=")+1),',');
                            for (String section:sections)
                            {
                                if (StringHelper.equals(section, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                                {
                                    containsFax = true;
                                    break;
                                }
                            }
                            categories.addRange(Array.toGenericList(sections));
                            continue;
                        }
                        if (StringHelper.equals(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            containsFax = true;
                        }
                        categories.addItem(parameter);
                    }

                }
                if (containsFax)
                {
                    for(String s:categories)
                    {
                        MapiContactElectronicAddress address = new MapiContactElectronicAddress();
                        address.setFaxNumber( entry.getDecodedValue());
                        int code = categoryCodes.getCode(StringHelper.toUpperInvariant(s));
                        switch (code)
                        {
                            case 167:
                                electronicAddressInfo.setBusinessFax(address);
                                break;
                            case 168:
                                electronicAddressInfo.setHomeFax(address);
                                break;
                            case 180:
                                electronicAddressInfo.setPrimaryFax(address);
                                break;
                        }
                    }
                }
            }
        //PhysicalAddress
        MapiContactPhysicalAddressPropertySet physicalAddressInfo = new MapiContactPhysicalAddressPropertySet();
        result.setPhysicalAddresses(physicalAddressInfo);
        physicalAddressInfo.setWorkAddress(new MapiContactPhysicalAddress());
        physicalAddressInfo.setHomeAddress(new MapiContactPhysicalAddress());
        physicalAddressInfo.setOtherAddress(new MapiContactPhysicalAddress());
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                boolean isDefault = false, isPersonal = false, isWork = false;
                if (entry.getParameters() != null)
                {
                    for(String parameter:entry.getParameters())
                    {
                        if (!StringHelper.isNullOrEmpty(parameter))
                        {
                            String[] sections = StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5)
                                    ? StringHelper.split(StringHelper.substring(parameter,StringHelper.indexOf(parameter,"=")+1),',')
                                    : new String[]{parameter};
                            for (String section:sections)
                            {
                                int code = categoryCodes.getCode(StringHelper.toUpperInvariant(section));
                                switch (code)
                                {
                                    case 168:
                                        isPersonal = true;
                                        break;
                                    case 180:
                                        isDefault = true;
                                        break;
                                    case 167:
                                        isWork = true;
                                        break;
                                }
                            }
                        }

                    }
                }
                MapiContactPhysicalAddress address = MapiContactPhysicalAddress.parse( entry.getDecodedValue());
                address.setMailingAddress(isDefault);
                if (isWork) physicalAddressInfo.setWorkAddress(address);
                if (isPersonal) physicalAddressInfo.setHomeAddress(address);
                if (!isWork && !isPersonal) physicalAddressInfo.setOtherAddress(address);
            }

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            int[] code = new int[1];
            boolean flag = com.aspose.email.internal.lang.IntegerParser.tryParse(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue(),
                    code);
            if (flag) switch (code[0])
            {
                case 1: physicalAddressInfo.getHomeAddress().setMailingAddress( true); break;
                case 2: physicalAddressInfo.getWorkAddress().setMailingAddress(true); break;
                case 3: physicalAddressInfo.getOtherAddress().setMailingAddress(true); break;
            }
        }
        //Events
        MapiContactEventPropertySet eventsInfo = new MapiContactEventPropertySet();
        result.setEvents(eventsInfo);
        DateTime date = new DateTime();
        DateTime[] dates = new DateTime[]{date};
        boolean hasBirthday = collection.contains(ResourceStringDecoder.decode(new byte[]{}))
                && collection.getByName(ResourceStringDecoder.decode(new byte[]{})).tryParseDate(dates);
        dates[0].CloneTo(date);
        if (hasBirthday) {
            eventsInfo.setBirthdayTime(date.Clone());
        }
        String dateContent = StringHelper.EMPTY_STRING;
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).
                getDecodedValue();
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).
                getDecodedValue();
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{}))
                .getDecodedValue();
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{}))
                .getDecodedValue();
        if (!StringHelper.isNullOrEmpty(dateContent)) {
            dates[0] = date;
            boolean flag = DateTime.tryParse(dateContent, dates);
            dates[0].CloneTo(date);
            if (flag)
            {
                eventsInfo.setWeddingAnniversaryTime(date.Clone());
            } else {
                dates[0] = date;
                flag = DateTime.tryParseExact(dateContent, ResourceStringDecoder.decode(new byte[]{}), null, 0, dates);
                dates[0].CloneTo(date);
                if (flag) eventsInfo.setWeddingAnniversaryTime(date.Clone());
            }
        }
        //Photo
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            VCardPhoto photo = new VCardPhoto(collection.getByName(ResourceStringDecoder.decode(new byte[]{})));
            if (photo.getValueLocation() == 0)
            {
                byte[] data = IntegerFormatter.cast(Array.boxing(photo.getData()).deepClone(), byte[].class);
                int photoType = mapRecipientType(photo.getPhotoType());
                if (photoType == -1) photoType = ImageTypeDetector.detect(data);
                result.setPhoto(new MapiContactPhoto(data, photoType));
            }
        }
        // nested vCard entry carrying the assistant's details
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})) && collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getLocation() == 0)
        {
            String vCardData = StringHelper.replace(StringHelper.replace(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue(), "\n",
                    ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), ";");
            MemoryStream memoryStream = new MemoryStream(CodePage.getDefault().getBytes(vCardData));
            ContactEntryCollection innerAssistantProperty;
            try
            {
                innerAssistantProperty = VCardReader.load(memoryStream, CodePage.getDefault());
            } finally {
                if (memoryStream != null) memoryStream.dispose();
            }
            if (innerAssistantProperty.contains(""))
                result.getProfessionalInfo().setAssistant(innerAssistantProperty.getByName("").getDecodedValue());
            if (innerAssistantProperty.contains(ResourceStringDecoder.decode(new byte[]{})))
                result.getTelephones().setAssistantTelephoneNumber(innerAssistantProperty.
                        getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        result.setsIMapiMessageItemMembers(MapiContact.emptyText,
                result.getPersonalInfo().getNotes(), result.getNameInfo().getDisplayName());
        return result;
    }

    private MapiContact createMapiContactFromProperties(Iterable<MailAddressEntry> baseData) {
        MapiPropertyCollection result = buildPropertyCollection(baseData);
        final MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(result));
        contact.setTelephones(new MapiContactTelephonePropertySet(result));
        contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(result));
        contact.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet(result));
        contact.setEvents(new MapiContactEventPropertySet(result));
        contact.setPersonalInfo(new MapiContactPersonalInfoPropertySet(result));
        contact.setsIMapiMessageItemMembers(MapiContact.emptyText, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);
        if (result.get_Item(3604510L) != null)
            contact.setSubject(result.get_Item(3604510L).getString());
        if (result.get_Item(268435486L) != null)
            contact.setBody(result.get_Item(268435486L).getString());
        if (result.containsKey(1728512030L))
            contact.setNickname(result.get_Item(1728512030L).getString());
        return contact;
    }

    private MapiContact createMapiContactFromRecord(MailboxFolderUriSet baseData) {
        MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(
                baseData.getContactsUri(), StringHelper.EMPTY_STRING,
                baseData.getDeletedItemsUri()));
        contact.getNameInfo().setDisplayName(baseData.getCalendarUri());
        contact.getNameInfo().setNickname(baseData.getJournalUri());
        if (!StringHelper.isNullOrEmpty(baseData.getDraftsUri()))
        {
            contact.setTelephones(new MapiContactTelephonePropertySet());
            contact.getTelephones().setBusinessTelephoneNumber(baseData.getDraftsUri());
        }
        if (!StringHelper.isNullOrEmpty(baseData.getSubmissionUri())
                || !StringHelper.isNullOrEmpty(baseData.getNotesUri())
                || !StringHelper.isNullOrEmpty(baseData.getOutboxUri())
                || !StringHelper.isNullOrEmpty(baseData.getInboxUri()))
            contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
                    baseData.getSubmissionUri(), baseData.getNotesUri(), baseData.getOutboxUri(),
                    baseData.getInboxUri(), null, null, null));
        if (!StringHelper.isNullOrEmpty(baseData.getSentItemsUri()))
            contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet(baseData.getSentItemsUri()));
        contact.setsIMapiMessageItemMembers(MapiContact.emptyText, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);

        return contact;
    }


}
