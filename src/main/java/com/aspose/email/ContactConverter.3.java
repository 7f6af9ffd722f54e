package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.SystemEnvironment;
import com.aspose.email.internal.security.SignedData;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class ContactConverter {

    protected int index;
    private SignedData context2;

    private static final CharsetMap categoryCodes;

    /**
     * Builds a contact from the parsed vCard properties.
     */
    protected final Contact convertProperties(ContactEntryCollection properties) {
        Contact contact = new Contact();
        for (ContactEntry entry : properties) {
            switch (categoryCodes.get(StringHelper.toUpperInvariant(entry.getName()))) {
                case 128:
                    contact.setDisplayName(entry.getValue());
                    break;
                case 129:
                {
                    String[] names = ContactEntry.splitValues(entry.getValue());
                    if (names.length > 0) {
                        contact.setSurname(names[0]);
                    }
                    if (names.length > 1) {
                        contact.setGivenName(names[1]);
                    }
                    if (names.length > 2) {
                        contact.setMiddleName(names[2]);
                    }
                    if (names.length > 3) {
                        contact.setPrefix(names[3]);
                    }
                    if (names.length > 4) {
                        contact.setSuffix(names[4]);
                    }
                    break;
                }
                case 130:
                    contact.setNickname(entry.getValue());
                    break;
                case 131:
                    contact.setFileAs(entry.getValue());
                    break;
                case 132:
                    contact.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(
                            StringHelper.replace(StringHelper.replace(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}),
                                    StringHelper.EMPTY), ResourceStringDecoder.decode(new byte[]{}), SystemEnvironment.getNewLine()),
                            ResourceStringDecoder.decode(new byte[]{}), "."), ResourceStringDecoder.decode(new byte[]{}),
                            ","), ResourceStringDecoder.decode(new byte[]{}), ":"),
                            ResourceStringDecoder.decode(new byte[]{}), ";"));
                    break;
                case 133:
                case 134:
                    contact.setHobbies(entry.getValue());
                    break;
                case 135:
                {
                    String[] companyInfo = ContactEntry.splitValues(entry.getValue());
                    if (companyInfo.length > 0) {
                        contact.setCompanyName(companyInfo[0]);
                    }
                    if (companyInfo.length > 1) {
                        contact.setDepartmentName(companyInfo[1]);
                    }
                    break;
                }
                case 136:
                    contact.setJobTitle(entry.getValue());
                    break;
                case 137:
                case 138:
                    contact.setProfession(entry.getValue());
                    break;
                case 139:
                    contact.setPhoto(MapiContactPhoto.fromVCardPhoto(new VCardPhoto(entry)));
                    break;
                case 140:
                    contact.setGender(!StringHelper.equals(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}),
                            (short) 5) ? 1 : 2);
                    break;
                case 141:
                {
                    Url url = new Url();
                    url.setHref(entry.getValue());

                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 167:
                                        url.setCategory(UrlCategory.getWork());
                                        break;
                                    case 168:
                                        url.setCategory(UrlCategory.getHomePage());
                                        break;
                                }
                            }
                        }
                    }
                    contact.getUrls().add(url);
                    break;
                }
                case 142:
                    contact.setLanguage(entry.getValue());
                    break;
                case 143:
                {
                    DateTime birthDate = new DateTime();
                    DateTime[] myResult0 = {birthDate};
                    boolean myResult = !DateTime.tryParse(entry.getValue(), myResult0);
                    myResult0[0].CloneTo(birthDate);

                    if (myResult) {
                        myResult0[0] = birthDate;
                        DateTime.tryParseExact(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}), null, 0,
                                myResult0);
                        myResult0[0].CloneTo(birthDate);
                    }
                    CustomerEvent customEvent = new CustomerEvent();
                    customEvent.setDateTime(birthDate.Clone());
                    customEvent.setCategory(EventCategory.getBirthday());
                    contact.getEvents().add(customEvent);
                    break;
                }
                case 144:
                case 145:
                case 146:
                case 147:
                {
                    DateTime anniversaryDate = new DateTime();
                    DateTime[] myResult2 = {anniversaryDate};
                    boolean myResult3 = !DateTime.tryParse(entry.getValue(), myResult2);
                    myResult2[0].CloneTo(anniversaryDate);

                    if (myResult3) {
                        myResult2[0] = anniversaryDate;
                        DateTime.tryParseExact(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}), null, 0,
                                myResult2);
                        myResult2[0].CloneTo(anniversaryDate);
                    }
                    CustomerEvent anniversaryEvent = new CustomerEvent();
                    anniversaryEvent.setDateTime(anniversaryDate.Clone());
                    anniversaryEvent.setCategory(EventCategory.getAnniversary());
                    contact.getEvents().add(anniversaryEvent);
                    break;
                }
                case 148:
                case 149:
                case 150:
                case 151:
                {
                    AssociatedPerson assistant = new AssociatedPerson();
                    assistant.setName(entry.getValue());
                    assistant.setCategory(AssociatedPersonCategory.getAssistant());
                    contact.getAssociatedPersons().add(assistant);
                    break;
                }
                case 152:
                case 153:
                case 154:
                case 155:
                {
                    AssociatedPerson manager = new AssociatedPerson();
                    manager.setName(entry.getValue());
                    manager.setCategory(AssociatedPersonCategory.getManager());
                    contact.getAssociatedPersons().add(manager);
                    break;
                }
                case 156:
                case 157:
                case 158:
                case 159:
                {
                    AssociatedPerson spouse = new AssociatedPerson();
                    spouse.setName(entry.getValue());
                    spouse.setCategory(AssociatedPersonCategory.getSpouse());
                    contact.getAssociatedPersons().add(spouse);
                    break;
                }
                case 160:
                {
                    AssociatedPerson child = new AssociatedPerson();
                    child.setName(entry.getValue());
                    child.setCategory(AssociatedPersonCategory.getChild());
                    contact.getAssociatedPersons().add(child);
                    break;
                }
                case 161:
                    // the value holds an embedded vCard with the assistant's data
                    if (entry.getEncodingType() == 0) {
                        String contactText = StringHelper.replace(StringHelper.replace(entry.getValue(), "\n",
                                ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}),
                                ";");
                        ContactEntryCollection coll = VCardReader.load(new MemoryStream(
                                CodePage.getDefault().getBytes(contactText)), CodePage.getDefault());
                        if (coll.contains("")) {
                            AssociatedPerson assistant = new AssociatedPerson();
                            assistant.setName(coll.getByName("").getValue());
                            assistant.setCategory(AssociatedPersonCategory.getAssistant());
                            contact.getAssociatedPersons().add(assistant);
                        }
                        if (coll.contains(ResourceStringDecoder.decode(new byte[]{}))) {
                            PhoneNumber phone = new PhoneNumber();
                            phone.setNumber(coll.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
                            phone.setCategory(PhoneNumberCategory.getAssistant());
                            contact.getPhoneNumbers().add(phone);
                        }
                    }
                    break;
                case 162:
                case 163:
                {
                    InstantMessengerAddress address = new InstantMessengerAddress();
                    address.setAddress(entry.getValue());
                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 169:
                                        address.setCategory(InstantMessengerCategory.getImAddress1());
                                        break;
                                    case 170:
                                        address.setCategory(InstantMessengerCategory.getImAddress2());
                                        break;
                                    case 171:
                                        address.setCategory(InstantMessengerCategory.getImAddress3());
                                        break;
                                    case 172:
                                        address.setCategory(InstantMessengerCategory.getAIM());
                                        break;
                                    case 173:
                                        address.setCategory(InstantMessengerCategory.getGoogleTalk());
                                        break;
                                    case 174:
                                        address.setCategory(InstantMessengerCategory.getICQ());
                                        break;
                                    case 175:
                                        address.setCategory(InstantMessengerCategory.getJabber());
                                        break;
                                    case 176:
                                        address.setCategory(InstantMessengerCategory.getMSN());
                                        break;
                                    case 177:
                                        address.setCategory(InstantMessengerCategory.getQQ());
                                        break;
                                    case 178:
                                        address.setCategory(InstantMessengerCategory.getSkype());
                                        break;
                                    case 179:
                                        address.setCategory(InstantMessengerCategory.getYahoo());
                                        break;
                                    default:
                                        address.setCategory(new InstantMessengerCategory(
                                                InstantMessengerCategory.CUSTOM_VALUE, t));
                                        break;
                                }
                            }
                        }
                    }
                    contact.getInstantMessengers().add(address);
                    break;
                }
                case 164:
                {
                    PostalAddress address = new PostalAddress();
                    String[] addressDetails = ContactEntry.splitValues(entry.getValue());
                    if (addressDetails.length > 0) {
                        address.setPostOfficeBox(addressDetails[0]);
                    }
                    if (addressDetails.length > 2) {
                        address.setStreet(addressDetails[2]);
                    }
                    if (addressDetails.length > 3) {
                        address.setCity(addressDetails[3]);
                    }
                    if (addressDetails.length > 4) {
                        address.setStateOrProvince(addressDetails[4]);
                    }
                    if (addressDetails.length > 5) {
                        address.setPostalCode(addressDetails[5]);
                    }
                    if (addressDetails.length > 6) {
                        address.setCountry(addressDetails[6]);
                    }

                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 167:
                                        address.setCategory(PostalAddressCategory.getWork());
                                        break;
                                    case 168:
                                        address.setCategory(PostalAddressCategory.getHome());
                                        break;
                                    case 180:
                                        address.setPrefered(true);
                                        break;
                                }
                            }
                        }
                    }
                    contact.getPhysicalAddresses().add(address);
                    break;
                }
                case 165:
                {
                    EmailAddress emailAddress = new EmailAddress();
                    emailAddress.setAddress(entry.getValue());
                    contact.getEmailAddresses().add(emailAddress);
                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 167:
                                        emailAddress.setCategory(EmailAddressCategory.getWork());
                                        break;
                                    case 168:
                                        emailAddress.setCategory(EmailAddressCategory.getHome());
                                        break;
                                    case 181:
                                        emailAddress.setCategory(EmailAddressCategory.getEmail1());
                                        break;
                                    case 182:
                                        emailAddress.setCategory(EmailAddressCategory.getEmail2());
                                        break;
                                    case 183:
                                        emailAddress.setCategory(EmailAddressCategory.getEmail3());
                                        break;
                                    default:
                                        emailAddress.setCategory(new EmailAddressCategory(
                                                EmailAddressCategory.CUSTOM_VALUE, t));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                }
                case 166:
                {
                    List<String> phoneParams = new List<String>();
                    boolean isFax = false;
                    boolean isWork = false;
                    boolean isHome = false;

                    PhoneNumber phone = new PhoneNumber();
                    phone.setNumber(entry.getValue());

                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }

                            if (StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                                for (String t : StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1), ',')) {
                                    switch (categoryCodes.get(StringHelper.toUpperInvariant((t != null ? t : "")))) {
                                        case 167:
                                            isWork = true;
                                            break;
                                        case 168:
                                            isHome = true;
                                            break;
                                        case 184:
                                            isFax = true;
                                            break;
                                    }
                                }
                                phoneParams.addRange(Array.toGenericList(StringHelper.split(
                                        StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1), ',')));
                            } else {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant((s != null ? s : "")))) {
                                    case 167:
                                        isWork = true;
                                        break;
                                    case 168:
                                        isHome = true;
                                        break;
                                    case 184:
                                        isFax = true;
                                        break;
                                }
                                phoneParams.addItem(s);
                            }
                        }
                    }

                    for (String s : phoneParams) {
                        switch (categoryCodes.get(StringHelper.toUpperInvariant(s))) {
                            case 167:
                                if (!isFax) {
                                    phone.setCategory(PhoneNumberCategory.getWork());
                                }
                                break;
                            case 168:
                                if (!isFax) {
                                    phone.setCategory(PhoneNumberCategory.getHome());
                                }
                                break;
                            case 180:
                                phone.setCategory(PhoneNumberCategory.getPrimary());
                                break;
                            case 184:
                                if (isHome) {
                                    phone.setCategory(PhoneNumberCategory.getHomeFax());
                                } else if (isWork) {
                                    phone.setCategory(PhoneNumberCategory.getWorkFax());
                                } else {
                                    phone.setCategory(PhoneNumberCategory.getFax());
                                }
                                break;
                            case 185:
                                phone.setCategory(PhoneNumberCategory.getMobile());
                                break;
                            case 186:
                                phone.setCategory(PhoneNumberCategory.getCar());
                                break;
                            case 187:
                                phone.setCategory(PhoneNumberCategory.getIsdn());
                                break;
                            case 188:
                                phone.setCategory(PhoneNumberCategory.getPager());
                                break;
                            case 189:
                            case 190:
                            case 191:
                            case 192:
                            case 193:
                                phone.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, s));
                                break;
                        }
                    }
                    contact.getPhoneNumbers().add(phone);
                    break;
                }
            }
        }
        return contact;
    }
}
