package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.markup.NamedValue;
import com.aspose.email.internal.markup.PropertyScope;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

class ContactConverter
{
	protected int index;
	protected Contact contact;
	private PropertyScope parser;
	// Maps category names to the codes used by the switches below
	private static final CharsetMap categoryCodes;

	private Attachment toAttachment(MapiAttachment attachment)
	{
		MemoryStream ms = new MemoryStream(attachment.getBinaryData());
		return new Attachment(ms, attachment.getLongFileName());
	}

	private InstantMessengerAddress createInstantMessenger(String address, InstantMessengerCategory category)
	{
		InstantMessengerAddress instantMessenger = new InstantMessengerAddress();

		instantMessenger.setCategory(category);
		instantMessenger.setAddress(address);
		instantMessenger.setPrefered(true);

		return instantMessenger;
	}

	private CustomerEvent createEvent(DateTime value, EventCategory category)
	{
		CustomerEvent ev = new CustomerEvent();

		ev.setDateTime(value.Clone());
		ev.setCategory(category);

		return ev;
	}

	private Url createUrl(String value, UrlCategory category, boolean prefered)
	{
		Url url = new Url();

		url.setHref(value);
		url.setCategory(category);
		url.setPrefered(prefered);

		return url;
	}

	private PhoneNumber createPhoneNumber(String value, PhoneNumberCategory category)
	{
		return createPhoneNumberWithPreference(value, category, true);
	}

	private PhoneNumber createPhoneNumberWithPreference(String value, PhoneNumberCategory category, boolean prefered)
	{
		PhoneNumber phone = new PhoneNumber();

		phone.setCategory(category);
		phone.setNumber(value);
		phone.setPrefered(prefered);

		return phone;
	}

	private PostalAddress toPostalAddress(MapiContactPhysicalAddress physicalAddress, PostalAddressCategory category)
	{
		PostalAddress address = new PostalAddress();

		address.setAddress(physicalAddress.getAddress());
		address.setCity(physicalAddress.getCity());
		address.setCountry(physicalAddress.getCountry());
		address.setCountryCode(physicalAddress.getCountryCode());
		address.setPostOfficeBox(physicalAddress.getPostOfficeBox());
		address.setPostalCode(physicalAddress.getPostalCode());
		address.setStateOrProvince(physicalAddress.getStateOrProvince());
		address.setStreet(physicalAddress.getStreet());
		address.setMailingAddress(physicalAddress.isMailingAddress());
		address.setCategory(category);
		address.setPrefered(true);

		return address;
	}

	private void addEmailAddress(EmailAddressList addresses, EmailAddressCategory category, MapiContactElectronicAddress mapiContactElectronicAddress)
	{
		this.addEmailAddressIfValid(addresses, category, mapiContactElectronicAddress, true);
	}

	private void addEmailAddressIfValid(EmailAddressList addresses, EmailAddressCategory category,
			MapiContactElectronicAddress mapiContactElectronicAddress, boolean isPrefered)
	{
		if (mapiContactElectronicAddress != null && !StringHelper.isNullOrEmpty(mapiContactElectronicAddress.getDisplayName())
				&& !StringHelper.isNullOrEmpty(mapiContactElectronicAddress.getEmailAddress()))
		{
			EmailAddress address = new EmailAddress(mapiContactElectronicAddress.getEmailAddress(), mapiContactElectronicAddress.getDisplayName());

			address.setRoutingType(mapiContactElectronicAddress.getAddressType());
			address.setCategory(category);
			address.setPrefered(isPrefered);

			addresses.add(address);
		}
	}

	private String getPropertyText(SignedData schema, String propertyId)
	{
		return getPropertyTextInScope(schema, propertyId, null);
	}

	private String getPropertyTextInScope(SignedData schema, String propertyId, PropertyScope baseUri)
	{
		SignedData sp = baseUri != null ? schema.findChild(propertyId, baseUri) : schema.findChild(propertyId);
		return sp == null ? "" : FieldNameHelper.decodeText(sp.getText());
	}

	static String getNamedPropertyValue(SignedData content, String name)
	{
		if (content == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (content.getNamedValues() == null)
		{
			return StringHelper.EMPTY;
		}

		NamedValue value = content.getNamedValues().getByName(name);

		return (value != null ? value.getValue() : StringHelper.EMPTY);
	}

	private PostalAddress readPostalAddress(SignedData entity)
	{
		PostalAddress address = new PostalAddress();

		String type = getNamedPropertyValue(entity, ParameterNames.CATEGORY);

		if (type == null)
		{
			type = StringHelper.EMPTY;
		}

		String isPrefered = getNamedPropertyValue(entity, ParameterNames.PREFERRED);

		if (StringHelper.isNullOrEmpty(isPrefered))
		{
			isPrefered = ResourceStringDecoder.decode(new byte[] {});
		}

		address.setPrefered(NumberUtil.parseBoolean(isPrefered));

		switch (categoryCodes.lookup(StringHelper.normalize(type)))
		{
		case 194:
			address.setCategory(PostalAddressCategory.getWork());
			break;
		case 196:
			address.setCategory(PostalAddressCategory.getHome());
			break;
		default:
			address.setCategory(PostalAddressCategory.getCustom());
			break;
		}

		address.setStreet(getPropertyTextInScope(entity, HeaderConstants.STREET, this.parser));
		address.setPostOfficeBox(getPropertyTextInScope(entity, HeaderConstants.POST_OFFICE_BOX, this.parser));
		address.setCity(getPropertyTextInScope(entity, HeaderConstants.CITY, this.parser));
		address.setStateOrProvince(getPropertyTextInScope(entity, HeaderConstants.STATE_OR_PROVINCE, this.parser));
		address.setPostalCode(getPropertyTextInScope(entity, HeaderConstants.POSTAL_CODE, this.parser));
		address.setCountry(getPropertyTextInScope(entity, HeaderConstants.COUNTRY, this.parser));
		address.setAddress(getPropertyTextInScope(entity, HeaderConstants.ADDRESS, this.parser));
		return address;
	}

	private MapiContact toMapiContact(Contact contact)
	{
		MapiContact mapiContact = new MapiContact();

		// Name
		MapiContactNamePropertySet nameInfo = new MapiContactNamePropertySet();
		nameInfo.setDisplayName(contact.getDisplayName());
		nameInfo.setDisplayNamePrefix(contact.getPrefix());
		nameInfo.setGeneration(contact.getSuffix());
		nameInfo.setFileUnder(contact.getFileAs());
		nameInfo.setFileUnderID(contact.getFileAsMapping() & 0xffffffffL);
		nameInfo.setGivenName(contact.getGivenName());
		nameInfo.setMiddleName(contact.getMiddleName());
		nameInfo.setSurname(contact.getSurname());
		nameInfo.setNickname(contact.getNickname());
		nameInfo.setInitials(contact.getInitials());
		mapiContact.setNameInfo(nameInfo);

		// Telephones
		MapiContactTelephonePropertySet telephones = new MapiContactTelephonePropertySet();

		for (PhoneNumber phone : contact.getPhoneNumbers())
		{
			switch (categoryCodes.lookup(phone.getCategory().getValue()))
			{
			case 86:
				if (phone.getPrefered())
				{
					telephones.setHomeTelephoneNumber(phone.getNumber());
				}
				else
				{
					telephones.setHome2TelephoneNumber(phone.getNumber());
				}
				break;

			case 87:
				if (phone.getPrefered())
				{
					telephones.setBusinessTelephoneNumber(phone.getNumber());
				}
				else
				{
					telephones.setBusiness2TelephoneNumber(phone.getNumber());
				}
				break;

			case 94:
				telephones.setIsdnNumber(phone.getNumber());
				break;

			case 95:
				telephones.setMobileTelephoneNumber(phone.getNumber());
				break;

			case 96:
				telephones.setPagerTelephoneNumber(phone.getNumber());
				break;

			case 97:
				telephones.setCarTelephoneNumber(phone.getNumber());
				break;

			case 98:
				telephones.setAssistantTelephoneNumber(phone.getNumber());
				break;

			case 99:
				telephones.setCallbackTelephoneNumber(phone.getNumber());
				break;

			case 100:
				telephones.setCompanyMainTelephoneNumber(phone.getNumber());
				break;

			case 101:
				telephones.setRadioTelephoneNumber(phone.getNumber());
				break;

			case 102:
				telephones.setTelexNumber(phone.getNumber());
				break;

			case 103:
				telephones.setTtyTddPhoneNumber(phone.getNumber());
				break;

			case 349:
				telephones.setOtherTelephoneNumber(phone.getNumber());
				break;

			case 350:
				telephones.setPrimaryTelephoneNumber(phone.getNumber());
				break;
			}
		}

		mapiContact.setTelephones(telephones);

		// Business Card
		MapiContactProfessionalPropertySet businessCard = new MapiContactProfessionalPropertySet();
		businessCard.setAssistant(contact.getAssociatedPersons().getAssistant());
		businessCard.setManagerName(contact.getAssociatedPersons().getManager());
		businessCard.setCompanyName(contact.getCompanyName());
		businessCard.setProfession(contact.getProfession());
		businessCard.setTitle(contact.getJobTitle());
		businessCard.setDepartmentName(contact.getDepartmentName());
		businessCard.setOfficeLocation(contact.getOfficeLocation());
		mapiContact.setProfessionalInfo(businessCard);

		MapiContactElectronicAddressPropertySet electronicInfo = new MapiContactElectronicAddressPropertySet();

		for (EmailAddress emailAddress : contact.getEmailAddresses())
		{
			MapiContactElectronicAddress address = new MapiContactElectronicAddress();

			address.setEmailAddress(emailAddress.getAddress());
			address.setDisplayName(emailAddress.getDisplayName());
			address.setAddressType(emailAddress.getRoutingType());

			switch (categoryCodes.lookup(emailAddress.getCategory().getValue()))
			{
			case 88:
				electronicInfo.setEmail1(address);
				break;

			case 89:
				electronicInfo.setEmail2(address);
				break;

			case 90:
				electronicInfo.setEmail3(address);
				break;
			}
		}

		for (PhoneNumber phone : contact.getPhoneNumbers())
		{
			MapiContactElectronicAddress address = new MapiContactElectronicAddress();

			address.setFaxNumber(phone.getNumber());

			switch (categoryCodes.lookup(phone.getCategory().getValue()))
			{
			case 91: // Fax
				electronicInfo.setPrimaryFax(address);
				break;

			case 92: // Home fax
				electronicInfo.setHomeFax(address);
				break;

			case 93: // Business fax
				electronicInfo.setBusinessFax(address);
				break;
			}
		}

		mapiContact.setElectronicAddresses(electronicInfo);

		MapiContactPhysicalAddressPropertySet physicalAddressInfo = new MapiContactPhysicalAddressPropertySet();

		for (PostalAddress postalAddress : contact.getPhysicalAddresses())
		{
			MapiContactPhysicalAddress address = new MapiContactPhysicalAddress();

			address.setAddress(postalAddress.getAddress());
			address.setCity(postalAddress.getCity());
			address.setCountry(postalAddress.getCountry());
			address.setCountryCode(postalAddress.getCountryCode());
			address.setPostOfficeBox(postalAddress.getPostOfficeBox());
			address.setPostalCode(postalAddress.getPostalCode());
			address.setStateOrProvince(postalAddress.getStateOrProvince());
			address.setStreet(postalAddress.getStreet());
			address.setMailingAddress(postalAddress.isMailingAddress());

			switch (categoryCodes.lookup(postalAddress.getCategory().getValue()))
			{
			case 86:
				physicalAddressInfo.setHomeAddress(address);
				break;

			case 87:
				physicalAddressInfo.setWorkAddress(address);
				break;

			case 349:
				physicalAddressInfo.setOtherAddress(address);
				break;

			}
		}

		mapiContact.setPhysicalAddresses(physicalAddressInfo);

		// Events
		MapiContactEventPropertySet events = new MapiContactEventPropertySet();

		DateTime anniversary = contact.getEvents().getWeddingAnniversary();

		if (anniversary != null)
		{
			events.setWeddingAnniversaryTime(anniversary.Clone());
		}

		DateTime birthday = contact.getEvents().getBirthday();

		if (birthday != null)
		{
			events.setBirthdayTime(birthday.Clone());
		}

		mapiContact.setEvents(events);

		// Personal info
		MapiContactPersonalInfoPropertySet personalInfo = new MapiContactPersonalInfoPropertySet();

		List<String> spouses = new List<String>();

		for (AssociatedPerson person : contact.getAssociatedPersons())
		{
			switch (categoryCodes.lookup(person.getCategory().getValue()))
			{
			case 104:
				personalInfo.setSpouseName(person.getName());
				break;

			case 106:
				spouses.addItem(person.getName());
				break;

			case 112:
				personalInfo.setReferredByName(person.getName());
				break;
			}
		}

		personalInfo.setChildren(spouses.toArray(new String[0]));

		for (Url url : contact.getUrls())
		{
			switch (categoryCodes.lookup(url.getCategory().getValue()))
			{
			case 86:
				personalInfo.setPersonalHomePage(url.getHref());
				break;

			case 87:
				personalInfo.setHtml(url.getHref());
				personalInfo.setBusinessHomePage(url.getHref());
				break;

			case 351:
				personalInfo.setFtpSite(url.getHref());
				break;
			}
		}

		for (InstantMessengerAddress instant : contact.getInstantMessengers())
		{
			switch (categoryCodes.lookup(instant.getCategory().getValue()))
			{
			case 117: // Instant messaging address
				personalInfo.setInstantMessagingAddress(instant.getAddress());
				break;
			}
		}

		personalInfo.setNotes(contact.getNotes());

		switch (contact.getNotesFormat())
		{
		case 0:
			personalInfo.setBodyType(0);
			break;
		case 1:
			personalInfo.setBodyType(1);
			break;
		default:
			break;
		}
		personalInfo.setAccount(contact.getAccount());
		personalInfo.setCustomerId(contact.getCustomerId());
		personalInfo.setGovernmentIdNumber(contact.getGovernmentIdNumber());
		personalInfo.setHobbies(contact.getHobbies());
		personalInfo.setLanguage(contact.getLanguage());
		personalInfo.setGender(contact.getGender());
		personalInfo.setLocation(contact.getLocation());
		personalInfo.setOrganizationalIdNumber(contact.getOrganizationalIdNumber());
		personalInfo.setComputerNetworkName(contact.getComputerNetworkName());
		personalInfo.setFreeBusyLocation(contact.getFreeBusyLocation());
		mapiContact.setPersonalInfo(personalInfo);

		// Photo
		if (contact.getPhoto() != null)
		{
			byte[] bytes = new byte[0];

			if (contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0)
			{
				bytes = new byte[contact.getPhoto().getData().length];
				Array.boxing(contact.getPhoto().getData()).copyTo(Array.boxing(bytes), 0);
			}

			mapiContact.setPhoto(new MapiContactPhoto(bytes, contact.getPhoto().getPhotoImageFormat()));
		}

		// Attachments
		for (Attachment attachment : contact.getAttachments())
		{
			MapiAttachment mapiAttachment = toMapiAttachment(attachment, contact.getAttachments().size());

			if (mapiAttachment != null)
			{
				mapiContact.getAttachments().addMapiAttachment(mapiAttachment);
			}
		}

		if (contact.getId() != null)
		{
			mapiContact.setTitle(contact.getId().getEWSId());
			mapiContact.setNickname(contact.getId().getWebDavId());
			mapiContact.setWebPage(contact.getId().getGoogleId());
		}

		return mapiContact;
	}

}
