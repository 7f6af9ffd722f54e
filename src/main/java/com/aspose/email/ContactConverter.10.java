package com.aspose.email;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.xml.XmlContext;
import com.aspose.email.internal.xml.XmlStreamWriter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class ContactConverter {
    private XmlContext context2;

    private Stream toVCard(MapiContact contact) {
        MemoryStream stream = new MemoryStream();
        XmlStreamWriter writer = new XmlStreamWriter(stream, CodePage.defaultEncoding());
        try {
            writer.setFormatting(1);
            writer.writeStartDocument();
            writer.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}), contact.getSubject());

            MapiContactNameInfo nameInfo;
            if ((nameInfo = contact.getNameInfo()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getGivenName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getMiddleName());
                writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                        nameInfo.getSurname());
                writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                        nameInfo.getDisplayName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getFileUnder());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getInitials());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getNickname());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        nameInfo.getDisplayNamePrefix());
            }

            MapiContactPhysicalAddresses physicalAddresses;
            if ((physicalAddresses = contact.getPhysicalAddresses()) != null) {
                // 0 = no mailing address, 1 = home, 2 = work, 3 = other (first one marked wins)
                int index = 0;
                MapiContactPhysicalAddress physicalAddress;
                if ((physicalAddress = physicalAddresses.getHomeAddress()) != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStreet());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostOfficeBox());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}), physicalAddress.getCity());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStateOrProvince());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostalCode());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCountry());

                    if (index == 0 && physicalAddress.isMailingAddress()) {
                        index = 1;
                    }
                }

                if ((physicalAddress = physicalAddresses.getWorkAddress()) != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStreet());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostOfficeBox());
                    writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCity());
                    writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStateOrProvince());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostalCode());
                    writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCountry());

                    if (index == 0 && physicalAddress.isMailingAddress()) {
                        index = 2;
                    }
                }

                if ((physicalAddress = physicalAddresses.getOtherAddress()) != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStreet());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostOfficeBox());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}), physicalAddress.getCity());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStateOrProvince());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostalCode());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCountry());

                    if (index == 0 && physicalAddress.isMailingAddress()) {
                        index = 3;
                    }
                }

                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        IntegerHelper.toString(index));
            }

            MapiContactTelephones telephones;
            if ((telephones = contact.getTelephones()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getAssistantTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getBusinessTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getBusiness2TelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getHomeTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getHome2TelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getOtherTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getPagerTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getMobileTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getCarTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getIsdnNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getTelexNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getTtyTddPhoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getCallbackTelephoneNumber());
            }

            MapiContactElectronicAddresses eas;
            if ((eas = contact.getElectronicAddresses()) != null) {
                if (eas.getBusinessFax() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                            eas.getBusinessFax().getFaxNumber());
                }

                if (eas.getHomeFax() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                            eas.getHomeFax().getFaxNumber());
                }

                if (eas.getPrimaryFax() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getPrimaryFax().getFaxNumber());
                }

                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), "1");

                if (eas.getEmail1() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail1().getEmailAddress());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail1().getDisplayName());
                }

                if (eas.getEmail2() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail2().getEmailAddress());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail2().getDisplayName());
                }

                if (eas.getEmail3() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail3().getEmailAddress());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail3().getDisplayName());
                }
            }

            MapiContactProfessionalInfo professionalInfo;
            if ((professionalInfo = contact.getProfessionalInfo()) != null) {
                writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getCompanyName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        professionalInfo.getDepartmentName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getTitle());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getManagerName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getAssistant());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getProfession());
            }

            MapiContactEvents events;
            if ((events = contact.getEvents()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        events.getFirstEventDate().toString(ResourceStringDecoder.decode(new byte[]{})));
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        events.getSecondEventDate().toString(ResourceStringDecoder.decode(new byte[]{})));
            }

            MapiContactPersonalInfo pi;
            if ((pi = contact.getPersonalInfo()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), pi.getSpouseName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        pi.getPersonalHomePage());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        pi.getBusinessHomePage());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), pi.getHobbies());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        EnumExtensions.toString(MapiContactGender.class, pi.getGender()));
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getCustomerId());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getAccount());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getFtpSite());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getLanguage());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getLocation());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getGovernmentIdNumber());
            }

            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
        } finally {
            if (writer != null) {
                writer.dispose();
            }

        }

        return stream;
    }
}
