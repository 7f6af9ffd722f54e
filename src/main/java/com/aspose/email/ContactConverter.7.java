package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;

/*
Converts from a MAPI contact to a contact
*/
class ContactConverter
{
    /**
     * Builds a new Contact from the MAPI contact, one section at a time. mapiContact must not be
     * null. A null section (addresses, telephones, personal info and so on) is skipped. Entries
     * are appended to the contact's lists in the order of the blocks below.
     */
    private Contact convertContact(MapiContact mapiContact)
    {
        Contact contact = new Contact();

        // The three email slots are always attempted here. Any filtering of empty values is left
        // to addEmailAddress.
        if(mapiContact.getElectronicAddresses() != null)
        {
            addEmailAddress(contact.getEmailAddresses(), EmailAddressCategory.getEmail1(), mapiContact.getElectronicAddresses().getEmail1());
            addEmailAddress(contact.getEmailAddresses(), EmailAddressCategory.getEmail2(), mapiContact.getElectronicAddresses().getEmail2());
            addEmailAddress(contact.getEmailAddresses(), EmailAddressCategory.getEmail3(), mapiContact.getElectronicAddresses().getEmail3());
        }

        if(mapiContact.getPhysicalAddresses() != null)
        {
            if(mapiContact.getPhysicalAddresses().getHomeAddress() != null)
            {
                contact.getPhysicalAddresses().add(toPostalAddress(mapiContact.getPhysicalAddresses().getHomeAddress(), PostalAddressCategory.getHome()));
            }
            if(mapiContact.getPhysicalAddresses().getWorkAddress() != null)
            {
                contact.getPhysicalAddresses().add(toPostalAddress(mapiContact.getPhysicalAddresses().getWorkAddress(), PostalAddressCategory.getWork()));
            }
            if(mapiContact.getPhysicalAddresses().getOtherAddress() != null)
            {
                // The MAPI "other" address has no matching category and is stored as Custom.
                contact.getPhysicalAddresses().add(toPostalAddress(mapiContact.getPhysicalAddresses().getOtherAddress(), PostalAddressCategory.getCustom()));
            }
        }

        if(mapiContact.getTelephones() != null)
        {
            // Each telephone is added only when its number is non-empty. Numbers without a
            // dedicated category map to the nearest one, for example "other" to Custom.
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getAssistantTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getAssistantTelephoneNumber(), PhoneNumberCategory.getAssistant()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getBusiness2TelephoneNumber()))
            {
                // The secondary business number is added before the main one, and only the main
                // one is marked preferred. Reordering these blocks changes the list order.
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getBusiness2TelephoneNumber(), PhoneNumberCategory.getWork(), false));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getBusinessTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getBusinessTelephoneNumber(), PhoneNumberCategory.getWork(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCallbackTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getCallbackTelephoneNumber(), PhoneNumberCategory.getCallback()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCarTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getCarTelephoneNumber(), PhoneNumberCategory.getCar()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCompanyMainTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getCompanyMainTelephoneNumber(), PhoneNumberCategory.getCompany()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getHome2TelephoneNumber()))
            {
                // The home numbers follow the same order as the business numbers: the secondary
                // one first and not preferred, the main one second and preferred.
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getHome2TelephoneNumber(), PhoneNumberCategory.getHome(), false));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getHomeTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getHomeTelephoneNumber(), PhoneNumberCategory.getHome(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getIsdnNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getIsdnNumber(), PhoneNumberCategory.getIsdn()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getMobileTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getMobileTelephoneNumber(), PhoneNumberCategory.getMobile()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getOtherTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getOtherTelephoneNumber(), PhoneNumberCategory.getCustom()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getPrimaryTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getPrimaryTelephoneNumber(), PhoneNumberCategory.getPrimary()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getPagerTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getPagerTelephoneNumber(), PhoneNumberCategory.getPager()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getRadioTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getRadioTelephoneNumber(), PhoneNumberCategory.getRadio()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getTelexNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getTelexNumber(), PhoneNumberCategory.getTelex()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getTtyTddPhoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getTtyTddPhoneNumber(), PhoneNumberCategory.getTtyTdd()));
            }
        }

        if(mapiContact.getElectronicAddresses() != null)
        {
            // Unlike the telephone numbers, a fax is added whenever its fax object exists,
            // whatever its number holds.
            if(mapiContact.getElectronicAddresses().getBusinessFax() != null)
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getElectronicAddresses().getBusinessFax().getFaxNumber(), PhoneNumberCategory.getWorkFax()));
            }
            if(mapiContact.getElectronicAddresses().getHomeFax() != null)
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getElectronicAddresses().getHomeFax().getFaxNumber(), PhoneNumberCategory.getHomeFax()));
            }
            if(mapiContact.getElectronicAddresses().getPrimaryFax() != null)
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getElectronicAddresses().getPrimaryFax().getFaxNumber(), PhoneNumberCategory.getFax()));
            }
        }

        if(mapiContact.getPersonalInfo() != null)
        {
            // Either the business home page or the Html value yields the single preferred work
            // URL.
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getBusinessHomePage()) || !StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getHtml()))
            {
                String workUrl = mapiContact.getPersonalInfo().getBusinessHomePage();
                // The fallback to the Html value happens only when the business home page is null.
                // An empty business home page is kept as the work URL.
                if(workUrl == null)
                {
                    workUrl = mapiContact.getPersonalInfo().getHtml();
                }
                contact.getUrls().add(createUrl(workUrl, UrlCategory.getWork(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getPersonalHomePage()))
            {
                contact.getUrls().add(createUrl(mapiContact.getPersonalInfo().getPersonalHomePage(), UrlCategory.getHome(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getFtpSite()))
            {
                contact.getUrls().add(createUrl(mapiContact.getPersonalInfo().getFtpSite(), UrlCategory.getFtp(), true));
            }
        }

        if(mapiContact.getEvents() != null)
        {
            // DateTime.MinValue marks an unset date, so only dates strictly after it become
            // events.
            if(DateTime.op_GreaterThan(mapiContact.getEvents().getBirthdayDateTime(), DateTime.MinValue))
            {
                contact.getEvents().add(createEvent(mapiContact.getEvents().getBirthdayDateTime().Clone(), EventCategory.getBirthday()));
            }
            if(DateTime.op_GreaterThan(mapiContact.getEvents().getAnniversaryDateTime(), DateTime.MinValue))
            {
                contact.getEvents().add(createEvent(mapiContact.getEvents().getAnniversaryDateTime().Clone(), EventCategory.getAnniversary()));
            }
        }

        // A non-empty IM address also produces a second, preferred entry with category ImAddress1
        // further down, so the contact ends up with two instant-messenger entries for the same
        // address.
        if(mapiContact.getPersonalInfo() != null && !StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getInstantMessagingAddress()))
        {
            contact.getInstantMessengers().add(createInstantMessenger(mapiContact.getPersonalInfo().getInstantMessagingAddress(), InstantMessengerCategory.getCustom()));
        }

        if(mapiContact.getAttachments() != null)
        {
            for (MapiAttachment mapiAttachment :  mapiContact.getAttachments())
            {
                // Null attachments and attachments with no binary data are skipped rather than
                // converted.
                if (mapiAttachment == null)
                    continue;

                if (mapiAttachment.getBinaryData() == null || mapiAttachment.getBinaryData().length <= 0)
                    continue;

                Attachment newAttachment = toAttachment(mapiAttachment);
                contact.getAttachments().addItem(newAttachment);
            }
        }

        if(mapiContact.getPhoto() != null)
        {
            // A photo object with null or empty data still yields a ContactPhoto, holding a
            // zero-length array.
            byte[] data = new byte[]{};
            if(mapiContact.getPhoto().getData() != null && mapiContact.getPhoto().getData().length > 0)
            {
                // The bytes are copied into a new array, so the contact does not share the source
                // photo's buffer.
                data = new byte[mapiContact.getPhoto().getData().length];
                Array.boxing(mapiContact.getPhoto().getData()).copyTo(Array.boxing(data), 0);
            }
            contact.setPhoto(new ContactPhoto(data, mapiContact.getPhoto().getPhotoImageFormat()));
        }

        if(mapiContact.getProfessionalInfo() != null)
        {
            if(!StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getAssistant()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getProfessionalInfo().getAssistant(), AssociatedPersonCategory.getAssistant()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getManagerName()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getProfessionalInfo().getManagerName(), AssociatedPersonCategory.getManager()));
            }
        }

        if(mapiContact.getPersonalInfo() != null)
        {
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getSpouseName()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getPersonalInfo().getSpouseName(), AssociatedPersonCategory.getSpouse()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getReferredByName()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getPersonalInfo().getReferredByName(), AssociatedPersonCategory.getReferredBy()));
            }
            if(mapiContact.getPersonalInfo().getChildren() != null)
            {
                // Each child name is added as it comes, with no empty check. A null or empty entry
                // still becomes an associated person.
                for(String child : mapiContact.getPersonalInfo().getChildren())
                {
                    contact.getAssociatedPersons().add(createAssociatedPerson(child, AssociatedPersonCategory.getChild()));
                }
            }
        }

        if(mapiContact.getNameInfo() != null)
        {
            // Name fields are copied as they are, including nulls.
            contact.setDisplayName(mapiContact.getNameInfo().getDisplayName());
            contact.setPrefix(mapiContact.getNameInfo().getDisplayNamePrefix());
            contact.setGivenName(mapiContact.getNameInfo().getGivenName());
            contact.setMiddleName(mapiContact.getNameInfo().getMiddleName());
            contact.setSurname(mapiContact.getNameInfo().getSurname());
            contact.setInitials(mapiContact.getNameInfo().getInitials());
            contact.setSuffix(mapiContact.getNameInfo().getGeneration());
            contact.setNickname(mapiContact.getNameInfo().getNickname());

            contact.setFileAs(mapiContact.getNameInfo().getFileUnder());
            // The mask widens the int ID to a long as an unsigned 32-bit value, so an ID of -1 is
            // stored as 4294967295 rather than -1.
            contact.setFileAsMapping(0xFFFFFFFFL&mapiContact.getNameInfo().getFileUnderID());
        }

        if(mapiContact.getPersonalInfo() != null)
        {
            contact.setComputerNetworkName(mapiContact.getPersonalInfo().getComputerNetworkName());
            contact.setFreeBusyLocation(mapiContact.getPersonalInfo().getFreeBusyLocation());
            contact.setGender(mapiContact.getPersonalInfo().getGender());

            // Notes are set first so that body types 0 and 1 keep them unchanged.
            contact.setNotes(mapiContact.getPersonalInfo().getNotes());
            // Body types 1 and 2 both set notes format 1. Type 2 also replaces the raw notes set
            // just above with their decoded form. Any other value leaves the contact's notes
            // format untouched.
            switch (mapiContact.getPersonalInfo().getNotesBodyType())
            {
                case 0:
                    contact.setNotesFormat(0);
                    break;
                case 1:
                    contact.setNotesFormat(1);
                    break;
                case 2:
                    contact.setNotesFormat(1);
                    String notes = BodyEncoder.decodeBase(mapiContact.getPersonalInfo().getNotes());
                    contact.setNotes(notes);
                    break;
            }

            contact.setAccount(mapiContact.getPersonalInfo().getAccount());
            contact.setCustomerId(mapiContact.getPersonalInfo().getCustomerId());
            contact.setGovernmentIdNumber(mapiContact.getPersonalInfo().getGovernmentIdNumber());
            contact.setHobbies(mapiContact.getPersonalInfo().getHobbies());
            contact.setLanguage(mapiContact.getPersonalInfo().getLanguage());
            contact.setLocation(mapiContact.getPersonalInfo().getLocation());
            contact.setOrganizationalIdNumber(mapiContact.getPersonalInfo().getOrganizationalIdNumber());

            String imName = mapiContact.getPersonalInfo().getInstantMessagingAddress();
            if(imName == null)
            {
                imName = "";
            }
            // The null-to-empty step above means only a non-empty address reaches this block.
            if(!StringHelper.isNullOrEmpty(imName))
            {
                InstantMessengerAddress imAddress = new InstantMessengerAddress();
                imAddress.setAddress(mapiContact.getPersonalInfo().getInstantMessagingAddress());
                imAddress.setPrefered(true);
                imAddress.setCategory(InstantMessengerCategory.getImAddress1());
                contact.getInstantMessengers().add(imAddress);
            }
        }

        if(mapiContact.getProfessionalInfo() != null)
        {
            contact.setCompanyName(mapiContact.getProfessionalInfo().getCompanyName());
            contact.setProfession(mapiContact.getProfessionalInfo().getProfession());
            contact.setJobTitle(mapiContact.getProfessionalInfo().getTitle());
            contact.setDepartmentName(mapiContact.getProfessionalInfo().getDepartmentName());
            contact.setOfficeLocation(mapiContact.getProfessionalInfo().getOfficeLocation());
        }

        // These three fields are copied even when every section above was null.
        contact.getId().setTitle(mapiContact.getTitle());
        contact.getId().setWebPage(mapiContact.getWebPage());
        contact.getId().setNickname(mapiContact.getNickname());

        return contact;
    }

    protected int index;

    /**
     * Every associated person created here is marked preferred, so several preferred entries can
     * exist in one contact.
     */
    private AssociatedPerson createAssociatedPerson(String name, AssociatedPersonCategory category)
    {
        AssociatedPerson associatedPerson = new AssociatedPerson();
        associatedPerson.setCategory(category);
        associatedPerson.setName(name);
        associatedPerson.setPrefered(true);
        return associatedPerson;
    }
}
