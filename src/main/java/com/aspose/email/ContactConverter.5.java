package com.aspose.email;

import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

class /*internal*/ ContactConverter 
{
    protected int mode;

    // Maps property keys to switch case indexes.
    private static final StringSwitchMap switchMap;

    protected final Contact toContact(Iterable<MailAddressEntry> mailAddressEntries)
    {
        Contact contact = new Contact();

        PostalAddress homeAddress = null;
        PostalAddress workAddress = null;
        PostalAddress otherAddress = null;

        // The postal address ID identifies the mailing address.
        // 1 - HomeAddress, 2 - WorkAddress, 3 - OtherAddress.
        int counterCode = 0;

        String fieldname = "";

        for (MailAddressEntry element : mailAddressEntries)
        {

            fieldname = FieldNameHelper.toFieldValue(element.getKind());

            switch (switchMap.indexOf(StringExtensions.normalize(element.getEmailAddress()))) {

                case 241:

                    switch (switchMap.indexOf(StringExtensions.normalize(element.getDisplayName()))) {

                        case 244:
                            contact.getId().setValue(fieldname);
                            break;

                        case 245:
                            // The entry's kind must be one of the two accepted address types.
                            if (!ResourceStringDecoder.decode(new byte[]{}).equals(StringExtensions.normalize(element.getKind()))
                                    && !ResourceStringDecoder.decode(new byte[]{}).equals(StringExtensions.normalize(element.getKind()))) {
                                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                            }

                            break;
                    }

                    break;

                case 242:

                    switch (switchMap.indexOf(StringExtensions.normalize(element.getDisplayName()))) {
                        case 246:
                            contact.setNotes(fieldname);
                            break;
                    }

                    break;

                case 243:

                    com.aspose.email.system.DateTime date = new DateTime();

                    switch (switchMap.indexOf(StringExtensions.normalize(element.getDisplayName()))) {

                        case 280:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setAddress(fieldname);
                            break;
                        case 281:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setCountryCode(fieldname);
                            break;

                        case 282:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setCountry(fieldname);
                            break;

                        case 283:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setCity(fieldname);
                            break;

                        case 284:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setPostalCode(fieldname);
                            break;

                        case 285:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setPostOfficeBox(fieldname);
                            break;

                        case 286:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setStateOrProvince(fieldname);
                            break;

                        case 287:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setStreet(fieldname);
                            break;

                        case 247:

                        case 248:

                        case 249:
                            MailAddressCollection dummyMailAddressCollection = new MailAddressCollection();
                            dummyMailAddressCollection.parse(fieldname);

                            if (dummyMailAddressCollection.size() != 0) {
                                MailAddress mailAddress = dummyMailAddressCollection.get_Item(0);
                                EmailAddress emailAddress = new EmailAddress(mailAddress.getAddress(), mailAddress.getDisplayName());

                                // The sixth character of the key tells which e-mail slot is meant.
                                switch (element.getDisplayName().charAt(5)) {
                                    case '1':
                                        contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail1(), emailAddress);
                                        break;
                                    case '2':
                                        contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail2(), emailAddress);
                                        break;
                                    case '3':
                                        contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail3(), emailAddress);
                                        break;
                                }
                            }
                            break;

                        case 288:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setCity(fieldname);
                            break;

                        case 289:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setCountry(fieldname);
                            break;

                        case 290:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setAddress(fieldname);
                            break;

                        case 291:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setPostalCode(fieldname);
                            break;

                        case 292:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setPostOfficeBox(fieldname);
                            break;

                        case 293:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setStateOrProvince(fieldname);
                            break;

                        case 294:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setStreet(fieldname);
                            break;

                        case 295:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setCountryCode(fieldname);
                            break;

                        case 296:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setCity(fieldname);
                            break;

                        case 297:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setCountry(fieldname);
                            break;

                        case 298:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setAddress(fieldname);
                            break;

                        case 299:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setPostalCode(fieldname);
                            break;

                        case 300:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setPostOfficeBox(fieldname);
                            break;

                        case 301:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setStateOrProvince(fieldname);
                            break;

                        case 302:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setStreet(fieldname);
                            break;

                        case 303:

                            contact.getPhoneNumbers().setCustom(fieldname);
                            break;

                        case 255:
                            contact.setCustomerId(fieldname);
                            break;

                        case 264:
                            contact.setLocation(fieldname);
                            break;

                        case 317:
                        {
                            long[] parsedValue = new long[1];
                            boolean parsed = NumberFormatter.tryParseLong(fieldname, parsedValue);

                            if (parsed) {
                                contact.getKnownProperties().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, IntegerFormatter.fromLong(parsedValue[0]));
                            }
                            break;
                        }

                        case 318:
                        {
                            long[] parsedValue = new long[1];
                            boolean parsed = NumberFormatter.tryParseLong(fieldname, parsedValue);

                            if (parsed) {
                                contact.getKnownProperties().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, IntegerFormatter.fromLong(parsedValue[0]));
                            }
                            break;
                        }

                        case 251:
                            long result = 0xFFFFFFFFL;

                            int[] mappingIndex = new int[1];
                            boolean parseFailed = !IntegerParser.tryParse(fieldname, mappingIndex);

                            switch (mappingIndex[0])
                            {
                                default:
                                case 0:
                                    break;
                                case 1:
                                    result = 32791;
                                    break;
                                case 2:
                                    result = 32823;
                                    break;
                                case 3:
                                    result = 14870;
                                    break;
                                case 4:
                                    result = 32793;
                                    break;
                                case 5:
                                    result = 32792;
                                    break;
                            }
                            if (parseFailed)
                                break;

                            contact.setFileAsMapping(result);
                            break;

                        case 337:
                            PhoneNumber officePhone = new PhoneNumber();
                            officePhone.setNumber(fieldname);
                            officePhone.setCategory(PhoneNumberCategory.getOffice());

                            contact.getPhoneNumbers().add(officePhone);
                            break;

                        case 273:
                            contact.setOfficeLocation(fieldname);
                            break;

                        case 316:
                            contact.setOrganizationalIdNumber(fieldname);

                            contact.getKnownProperties().addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, fieldname);
                            break;

                        case 279:
                        {
                            DateTime[] parsedDates = { date };
                            if (DateTime.tryParse(fieldname, parsedDates))
                            {
                                parsedDates[0].toUniversalTime().CloneTo(date);
                                contact.getEvents().setSecondaryDate(date);
                            }
                             else 
                            {
                                contact.getEvents().setSecondaryDate(null);
                            }

                            break;
                        }

                        case 278:
                        {
                            DateTime[] parsedDates = { date };
                            if (DateTime.tryParse(fieldname, parsedDates))
                            {
                                parsedDates[0].toUniversalTime().CloneTo(date);
                                contact.getEvents().setPrimaryDate(date);
                            }
                             else 
                            {
                                contact.getEvents().setPrimaryDate((DateTime) null);
                            }

                            break;
                        }

                        case 331:
                            contact.getPhoneNumbers().setWorkFax(fieldname);
                            break;

                        case 332:
                            contact.getPhoneNumbers().setHomeFax(fieldname);
                            break;

                        case 333:
                            contact.getPhoneNumbers().setHome(fieldname);
                            break;

                        case 334:
                            PhoneNumber phoneNumber = new PhoneNumber();
                            phoneNumber.setNumber(fieldname);
                            phoneNumber.setCategory(PhoneNumberCategory.getHome());
                            phoneNumber.setPrefered(false);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 335:
                            contact.getPhoneNumbers().setIsdn(fieldname);
                            break;

                        case 336:
                            contact.getPhoneNumbers().setMobile(fieldname);
                            break;

                        case 338:
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setNumber(fieldname);
                            phoneNumber.setCategory(PhoneNumberCategory.getOffice());
                            phoneNumber.setPrefered(true);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 339:
                            contact.getPhoneNumbers().setCompany(fieldname);
                            break;

                        case 340:
                            contact.getPhoneNumbers().setFax(fieldname);
                            break;

                        case 341:
                            contact.getPhoneNumbers().setCar(fieldname);
                            break;

                        case 342:
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setCategory(PhoneNumberCategory.getPager());
                            phoneNumber.setNumber(fieldname);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 343:
                            contact.getPhoneNumbers().setPager(fieldname);
                            break;

                        case 344:
                            contact.getPhoneNumbers().setAssistant(fieldname);
                            break;

                        case 345:
                            contact.getPhoneNumbers().setWork(fieldname);
                            break;

                        case 346:
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setCategory(PhoneNumberCategory.getWork());
                            phoneNumber.setNumber(fieldname);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 347:
                            contact.getPhoneNumbers().setTelex(fieldname);
                            break;

                        case 348:
                            contact.getPhoneNumbers().setTtyTdd(fieldname);
                            break;

                        case 256:
                            contact.setDepartmentName(fieldname);
                            break;

                        case 269:
                            contact.setCompanyName(fieldname);
                            break;

                        case 315:
                            contact.getKnownProperties().addItem(KnownPropertyList.MESSAGE_HANDLING_SYSTEM_COMMON_NAME, fieldname);
                            break;

                        case 261:
                            contact.setHobbies(fieldname);
                            break;

                        case 263:
                            contact.setLanguage(fieldname);
                            break;

                        case 312:
                            contact.getKnownProperties().addItem(KnownPropertyList.ORIGINAL_AUTHOR_NAME, fieldname);
                            break;

                        case 274:
                            contact.getAssociatedPersons().setAssistant(fieldname);
                            break;

                        case 330:
                            contact.getPhoneNumbers().setCallback(fieldname);
                            break;

                        case 326:

                            contact.getKnownProperties().addItem(KnownPropertyList.USER_CERTIFICATE, fieldname);
                            break;

                        case 250:

                            contact.setFileAs(fieldname);
                            break;

                        case 252:
                            contact.setAccount(fieldname);
                            break;

                        case 253:
                            contact.getUrls().setBusinessHomePage(fieldname);
                            break;

                        case 254:
                            contact.setDisplayName(fieldname);
                            break;

                        case 257:
                            contact.getUrls().setFtp(fieldname);
                            break;

                        case 258:
                            contact.setGender(NumberUtil.toInt(fieldname));
                            break;

                        case 259:
                            contact.setGivenName(fieldname);
                            break;

                        case 260:
                            contact.setGovernmentIdNumber(fieldname);
                            break;

                        case 262:
                            contact.setInitials(fieldname);
                            break;

                        case 265:
                            contact.getUrls().setProfile(fieldname);
                            break;

                        case 266:
                            contact.setMiddleName(fieldname);
                            break;

                        case 267:
                            contact.setSuffix(fieldname);
                            break;

                        case 230:
                            contact.getAssociatedPersons().setManager(fieldname);
                            break;

                        case 235:

                            contact.getAssociatedPersons().setReferredBy(fieldname);
                            break;

                        case 268:
                            contact.setNickname(fieldname);
                            break;

                        case 270:
                            contact.getUrls().setHomePage(fieldname);
                            break;

                        case 271:
                            contact.setPrefix(fieldname);
                            break;

                        case 272:
                            contact.setProfession(fieldname);
                            break;

                        case 275:
                            contact.setSurname(fieldname);
                            break;

                        case 276:
                            contact.getAssociatedPersons().setSpouse(fieldname);
                            break;

                        case 277:
                            contact.setJobTitle(fieldname);
                            break;

                        case 304:
                            contact.getKnownProperties().addItem(KnownPropertyList.LOCALITY, fieldname);
                            break;

                        case 305:
                            contact.getKnownProperties().addItem(KnownPropertyList.COUNTRY, fieldname);
                            break;

                        case 306:
                            contact.getKnownProperties().addItem(KnownPropertyList.POSTAL_ADDRESS, fieldname);
                            break;

                        case 307:
                            contact.getKnownProperties().addItem(KnownPropertyList.POSTAL_CODE, fieldname);
                            break;

                        case 308:
                            contact.getKnownProperties().addItem(KnownPropertyList.POST_OFFICE_BOX, fieldname);
                            break;

                        case 309:
                            contact.getKnownProperties().addItem(KnownPropertyList.STATE_OR_PROVINCE, fieldname);
                            break;

                        case 310:
                            contact.getKnownProperties().addItem(KnownPropertyList.STREET_ADDRESS, fieldname);
                            break;

                        case 311:
                            counterCode = NumberUtil.toInt(fieldname);
                            contact.getKnownProperties().addItem(KnownPropertyList.POSTAL_ADDRESS_ID, IntegerFormatter.fromInt(counterCode));
                            break;

                        case 313:
                            contact.getKnownProperties().addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, fieldname);
                            break;

                        case 314:
                            contact.getKnownProperties().addItem(KnownPropertyList.BILLING, fieldname);
                            break;

                        default:
                            break;
                    }

                    break;

                default:

                    break;
            }
        }

        PostalAddress mailingAddress = null;
        switch (counterCode) {
            case 1:
                mailingAddress = contact.getPhysicalAddresses().getHomeAddress();
                break;
            case 2:
                mailingAddress = contact.getPhysicalAddresses().getWorkAddress();
                break;
            case 3:
                mailingAddress = contact.getPhysicalAddresses().getOtherAddress();
                break;
        }

        if (mailingAddress != null) {
            mailingAddress.setMailingAddress(true);
        }

        return contact;
    }
}
