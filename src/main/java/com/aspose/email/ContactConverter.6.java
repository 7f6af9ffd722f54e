package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class ContactConverter {
    private com.aspose.email.internal.xml.SignedData signedData;
    private static final com.aspose.email.internal.util.CharsetMap phoneCategoryMap;

    protected final Stream exportToVCard(Contact contact) {
        MemoryStream ms = new MemoryStream();
        com.aspose.email.internal.xml.XmlTextWriter webBuilderG = new com.aspose.email.internal.xml.XmlTextWriter(ms, com.aspose.email.internal.text.CodePage.getEncoding());
        try {
            webBuilderG.setFormatting(1);
            webBuilderG.writeStartDocument();
            webBuilderG.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeStartElement(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeStartElement(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getDisplayName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getGivenName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getMiddleName());
            webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), contact.getSurname());
            webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), contact.getDisplayName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getFileAs());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getNotes());
            // Map the FileAs mapping property id to the exported file-as code
            int fileAsValue;
            switch ((int) contact.getFileAsMapping()) {
                case 14870:
                    fileAsValue = 3;
                    break;
                case 32791:
                case 32816:
                case 32817:
                    fileAsValue = 1;
                    break;
                case 32792:
                case 32818:
                case 32819:
                    fileAsValue = 5;
                    break;
                case 32793:
                case 32820:
                case 32821:
                    fileAsValue = 4;
                    break;
                case 32823:
                    fileAsValue = 2;
                    break;
                default:
                    fileAsValue = 0;
                    break;
            }

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.IntHelper.toString(fileAsValue));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getInitials());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getNickname());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getPrefix());
            if (contact.getPhysicalAddresses() != null) {
                int mailingAddressVal = 0;
                PostalAddress a = contact.getPhysicalAddresses().getHomeAddress();
                if (a != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStreet());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCity());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostalCode());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCountry());
                    if (a.isMailingAddress()) {
                        mailingAddressVal = 1;
                    }
                }

                a = contact.getPhysicalAddresses().getWorkAddress();
                if (a != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStreet());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), a.getCity());
                    webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostalCode());
                    webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), a.getCountry());
                    if (a.isMailingAddress()) {
                        mailingAddressVal = 2;
                    }
                }

                a = contact.getPhysicalAddresses().getOtherAddress();
                if (a != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStreet());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCity());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostalCode());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCountry());
                    if (a.isMailingAddress()) {
                        mailingAddressVal = 3;
                    }
                }

                if (mailingAddressVal != 0) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.IntHelper.toString(mailingAddressVal));
                }
                // End of Address
            }

            if (contact.getProperties().containsKey(KnownPropertyList.POSTAL_ADDRESS_ID)) {
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getProperties().get_Item(KnownPropertyList.POSTAL_ADDRESS_ID).toString());
            }

            if (contact.getPhoneNumbers() != null) {
                // Counts how many numbers of each category were seen so far
                Dictionary<String, Integer> existedPhones = new Dictionary<String, Integer>();
                for (com.aspose.email.PhoneNumber phone : contact.getPhoneNumbers()) {
                    if (StringHelper.isNullOrEmpty(phone.getNumber())) {
                        continue;
                    }

                    if (existedPhones.containsKey(phone.getCategory().getValue())) {
                        existedPhones.set_Item(phone.getCategory().getValue(), existedPhones.get_Item(phone.getCategory().getValue()) + 1);
                    } else {
                        existedPhones.addItem(phone.getCategory().getValue(), 0);
                    }

                    int katalogNumber = (existedPhones.get_Item(phone.getCategory().getValue()));

                    switch (phoneCategoryMap.getIndex(phone.getCategory().getValue())) {
                        case 86:
                            switch (katalogNumber) {
                                case 0:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;

                                case 1:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                            }

                            break;
                        case 87:
                            switch (katalogNumber) {
                                case 0:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;

                                case 1:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                            }

                            break;

                        case 91:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 92:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 93:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 94:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 95:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 96:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 97:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 98:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 99:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 102:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 103:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 349:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                    }
                }

                // End of phones
            }

            if (contact.getEmailAddresses() != null) {
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "1");

                EmailAddress email = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail1());
                if (email != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getAddress());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getDisplayName());
                }

                email = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail2());
                if (email != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getAddress());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getDisplayName());
                }

                email = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail3());
                if (email != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getAddress());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getDisplayName());
                }
            }

            webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), contact.getCompanyName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getDepartmentName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getProfession());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getJobTitle());
            if (contact.getAssociatedPersons() != null) {
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getManager());
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getAssistant());
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getSpouse());
            }

            if (contact.getEvents() != null) {
                if (contact.getEvents().getBirthday() != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getEvents().getBirthdayDateTime().toString(ResourceStringDecoder.decode(new byte[]{})));
                }

                if (contact.getEvents().getAnniversary() != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getEvents().getAnniversaryDateTime().toString(ResourceStringDecoder.decode(new byte[]{})));
                }
            }

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getUrls().getHomePage());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getUrls().getBusinessHomePage());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getUrls().getFtp());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getHobbies());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getCustomerId());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAccount());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getLanguage());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getLocation());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getGovernmentIdNumber());

             webBuilderG.writeEndElement();
             webBuilderG.writeEndElement();
             webBuilderG.writeEndElement();
        } finally  {
            if (webBuilderG != null) webBuilderG.dispose();
        }

        return ms;
    }


}
