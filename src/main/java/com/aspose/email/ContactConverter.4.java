package com.aspose.email;

import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.system.DateTime;

/// <summary>
/// Contact converter helper class.
/// </summary>
class ContactConverter
{
	protected int mode;
	private SignedData contactNode;
	private XmlNamespaceManager parser;
	// Maps lower-cased category names to the switch codes used below
	private static final StringSwitchMap categoryCodes;

	protected final Contact readContact(XmlDocument contactsXml)
	{
		Contact result = new Contact();

		parser = new XmlNamespaceManager(contactsXml.getNameTable());

		parser.addNamespace("", ContactTags.KEY_A);
		parser.addNamespace(ResourceStringDecoder.decode(new byte[]{}), ContactTags.KEY_B);


		contactNode = contactsXml.getDocumentElement();
		String itemId = getNamedPropertyValue(contactNode, EncodedStrings.encodedConstant10);

		// Get all email addresses for contact
		Iterable emailAddressNodes = contactNode.selectNodes(EncodedStrings.encodedConstant11, parser);
		if (emailAddressNodes != null)
		{
			for (SignedData emailAddressNode : (Iterable<SignedData>) emailAddressNodes)
			{
				String key = getNamedPropertyValue(emailAddressNode, HeaderConstants.value03);
				EmailAddress address = new EmailAddress(getNamedPropertyValue(emailAddressNode, HeaderConstants.value04), getNamedPropertyValue(emailAddressNode, HeaderConstants.value05));
				address.setPrefered(NumberUtil.toBoolean(StringHelper.isNullOrEmpty(key) ? ResourceStringDecoder.decode(new byte[]{}) : key));
				address.setCategory(EmailAddressCategory.getCustom());
				result.getEmailAddresses().add(address);
			}
		}

		// Get all physical addresses
		Iterable physicalAddressNodes = contactNode.selectNodes(EncodedStrings.encodedConstant14, parser);
		if (physicalAddressNodes != null)
		{
			for (SignedData addressNode : (Iterable<SignedData>) physicalAddressNodes)
			{
				PostalAddress physicalAddress = readPostalAddress(addressNode);
				physicalAddress.setPrefered(true);
				result.getPhysicalAddresses().add(physicalAddress);
			}
		}

		// Get all phone numbers
		Iterable phoneNumberNodes = contactNode.selectNodes(EncodedStrings.encodedConstant12, parser);
		if (phoneNumberNodes != null)
		{
			for (SignedData phoneNumberNode : (Iterable<SignedData>) phoneNumberNodes)
			{
				PhoneNumber phoneNumber = new PhoneNumber();
				phoneNumber.setNumber(phoneNumberNode.getInnerText());

				String categorySystemName = getNamedPropertyValue(phoneNumberNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}

				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 194:
						phoneNumber.setCategory(PhoneNumberCategory.getWork());
						break;
					case 195:
						phoneNumber.setCategory(PhoneNumberCategory.getMobile());
						break;
					case 196:
						phoneNumber.setCategory(PhoneNumberCategory.getHome());
						break;
					case 197:
						phoneNumber.setCategory(PhoneNumberCategory.getPager());
						break;
					case 198:
						phoneNumber.setCategory(PhoneNumberCategory.getCustom());
						phoneNumber.setPrefered(true);
						break;
					case 199:
						phoneNumber.setCategory(PhoneNumberCategory.getIsdn());
						break;
					case 200:
						phoneNumber.setCategory(PhoneNumberCategory.getCar());
						break;
					case 201:
						phoneNumber.setCategory(PhoneNumberCategory.getCallback());
						break;
					case 202:
						phoneNumber.setCategory(PhoneNumberCategory.getCustom());
						break;
					case 203:
						phoneNumber.setCategory(PhoneNumberCategory.getAssistant());
						break;
					case 204:
						phoneNumber.setCategory(PhoneNumberCategory.getTtyTdd());
						break;
					case 205:
						phoneNumber.setCategory(PhoneNumberCategory.getCompany());
						break;
					case 206:
						phoneNumber.setCategory(PhoneNumberCategory.getTelex());
						break;
					case 207:
						phoneNumber.setCategory(PhoneNumberCategory.getWorkFax());
						break;
					case 208:
						phoneNumber.setCategory(PhoneNumberCategory.getHomeFax());
						break;
					default:
						phoneNumber.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, categorySystemName));
						break;
				}
				phoneNumber.setPrefered(true);
				result.getPhoneNumbers().add(phoneNumber);
			}
		}

		// Get all urls
		Iterable urlNodes = contactNode.selectNodes(EncodedStrings.encodedConstant46, parser);
		if (urlNodes != null)
		{
			for (SignedData urlNode : (Iterable<SignedData>) urlNodes)
			{
				Url url = new Url();
				url.setHref(getNamedPropertyValue(urlNode, HeaderConstants.value13));

				String categorySystemName = getNamedPropertyValue(urlNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}

				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 209:
						url.setCategory(UrlCategory.getProfile());
						break;
					case 210:
						url.setCategory(UrlCategory.getWork());
						break;
					case 211:
						url.setCategory(UrlCategory.getBlog());
						break;
					case 212:
						url.setCategory(UrlCategory.getHome());
						break;
					case 213:
						url.setCategory(UrlCategory.getHomePage());
						break;
					default:
						url.setCategory(new UrlCategory(categorySystemName));
						break;
				}
				url.setPrefered(true);
				result.getUrls().add(url);
			}
		}

		// Get birthday event
		SignedData birthdayEventNode = contactNode.selectSingleNode(EncodedStrings.encodedConstant42, parser);
		if (birthdayEventNode != null)
		{
			CustomerEvent birthday = new CustomerEvent();
			birthday.setCategory(EventCategory.getBirthday());
			birthday.setDateTime(DateTime.parse(getNamedPropertyValue(birthdayEventNode, HeaderConstants.value12)).Clone());
			result.getEvents().add(birthday);
		}

		// Get all events
		Iterable eventNodes = contactNode.selectNodes(EncodedStrings.encodedConstant43, parser);
		if (eventNodes != null)
		{
			for (SignedData eventNode : (Iterable<SignedData>) eventNodes)
			{
				CustomerEvent event = new CustomerEvent();
				SignedData eventDetailsNode = eventNode.selectSingleNode(EncodedStrings.encodedConstant28, parser);

				if (eventDetailsNode == null)
				{
					continue;
				}

				event.setDateTime(DateTime.parse(getNamedPropertyValue(eventDetailsNode, HeaderConstants.value15)).Clone());

				String categorySystemName = getNamedPropertyValue(eventNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 214:
						event.setCategory(EventCategory.getAnniversary());
						break;
					default:
						event.setCategory(new EventCategory(categorySystemName, StringHelper.EMPTY));
						break;
				}

				result.getEvents().add(event);
			}
		}

		// Get all instant messenger addresses
		Iterable instantMessengerNodes = contactNode.selectNodes(EncodedStrings.encodedConstant13, parser);
		if (instantMessengerNodes != null)
		{
			for (SignedData instantMessengerNode : (Iterable<SignedData>) instantMessengerNodes)
			{
				InstantMessengerAddress instantMessengerAddress = new InstantMessengerAddress();
				instantMessengerAddress.setAddress(getNamedPropertyValue(instantMessengerNode, HeaderConstants.value04));

				String categorySystemName = getNamedPropertyValue(instantMessengerNode, HeaderConstants.value06);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 215:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getAIM());
						break;
					case 216:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getGoogleTalk());
						break;
					case 217:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getICQ());
						break;
					case 218:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getJabber());
						break;
					case 219:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getMSN());
						break;
					case 220:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getQQ());
						break;
					case 221:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getSkype());
						break;
					case 222:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getYahoo());
						break;
					default:
						instantMessengerAddress.setCategory(new InstantMessengerCategory(categorySystemName));
						break;
				}

				instantMessengerAddress.setPrefered(true);
				result.getInstantMessengers().add(instantMessengerAddress);
			}
		}

		// Get all associated persons
		Iterable associatedPersonNodes = contactNode.selectNodes(EncodedStrings.encodedConstant45, parser);
		if (associatedPersonNodes != null)
		{
			for (SignedData associatedPersonNode : (Iterable<SignedData>) associatedPersonNodes)
			{
				AssociatedPerson associatedPerson = new AssociatedPerson();
				associatedPerson.setName(associatedPersonNode.getInnerText());

				String categorySystemName = getNamedPropertyValue(associatedPersonNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 223:
						associatedPerson.setCategory(AssociatedPersonCategory.getAssistant());
						break;
					case 224:
						associatedPerson.setCategory(AssociatedPersonCategory.getBrother());
						break;
					case 225:
						associatedPerson.setCategory(AssociatedPersonCategory.getChild());
						break;
					case 226:
					case 227:
						associatedPerson.setCategory(AssociatedPersonCategory.getDomesticPartner());
						break;
					case 228:
						associatedPerson.setCategory(AssociatedPersonCategory.getFather());
						break;
					case 229:
						associatedPerson.setCategory(AssociatedPersonCategory.getFriend());
						break;
					case 230:
						associatedPerson.setCategory(AssociatedPersonCategory.getManager());
						break;
					case 231:
						associatedPerson.setCategory(AssociatedPersonCategory.getMother());
						break;
					case 232:
						associatedPerson.setCategory(AssociatedPersonCategory.getParent());
						break;
					case 233:
						associatedPerson.setCategory(AssociatedPersonCategory.getPartner());
						break;
					case 234:
					case 235:
						associatedPerson.setCategory(AssociatedPersonCategory.getReferredBy());
						break;
					case 236:
						associatedPerson.setCategory(AssociatedPersonCategory.getRelative());
						break;
					case 237:
						associatedPerson.setCategory(AssociatedPersonCategory.getSister());
						break;
					case 238:
						associatedPerson.setCategory(AssociatedPersonCategory.getSpouse());
						break;
					default:
						associatedPerson.setCategory(new AssociatedPersonCategory(categorySystemName));
						break;
				}

				associatedPerson.setPrefered(true);
				result.getAssociatedPersons().add(associatedPerson);
			}
		}

		// Process the photo
		String query = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{EncodedStrings.encodedConstant9, HeaderConstants.value14});
		SignedData itemNode = contactNode.selectNode(query);
		if (itemNode != null && itemNode.getAttributes() != null)
		{
			if (itemNode.getAttributes().getNamedItem(ResourceStringDecoder.decode(new byte[]{})) != null && itemNode.getAttributes().getNamedItem(HeaderConstants.value13) != null)
			{
				result.setPhoto(new ContactPhoto());
				result.getPhoto().getId().setValue(getNamedPropertyValue(itemNode, HeaderConstants.value13));
			}
		}
		String contactText = getPropertyText(contactNode, "");

		// Set the contact Id
		result.getId().setValue(PhotoIdParser.format(new PhotoIdParser(contactText, itemId)));

		// Set the contact properties and details
		SignedData personDetailsNode = contactNode.selectSingleNode(EncodedStrings.encodedConstant34, parser);
		if (personDetailsNode != null)
		{
			result.setPrefix(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant38, parser));
			result.setGivenName(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant35, parser));
			result.setSurname(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant37, parser));
			result.setMiddleName(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant36, parser));
			result.setDisplayName(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant40, parser));
			result.setSuffix(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant39, parser));
		}

		SignedData contactDetailsNode = contactNode.selectSingleNode(EncodedStrings.encodedConstant27, parser);
		if (contactDetailsNode != null)
		{
			result.setJobTitle(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant33, parser));
			result.setDepartmentName(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant29, parser));
			result.setCompanyName(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant31, parser));
			result.setProfession(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant30, parser));
		}

		// Get contact notes
		result.setNotes(getPropertyText(contactNode, EncodedStrings.encodedConstant8));
		// Get contact notes format
		String notesFormat = getNamedPropertyValue(contactNode, ResourceStringDecoder.decode(new byte[]{}));
		if (notesFormat != null)
		{
			switch (categoryCodes.getIndex(StringHelper.toLower(notesFormat)))
			{
				case 239:
					result.setNotesFormat(1);
					break;
				case 240:
					result.setNotesFormat(0);
					break;
			}
		}
		return result;
	}

	protected final Contact readSimpleContact(MailboxFolderUriSet data)
	{
		Contact result = new Contact();
		result.setGivenName(data.getContactsUri());
		result.setSurname(data.getDeletedItemsUri());
		result.setDisplayName(data.getCalendarUri());
		result.setNickname(data.getJournalUri());
		result.getPhoneNumbers().setWork(data.getDraftsUri());
		result.setCompanyName(data.getSubmissionUri());
		result.setDepartmentName(data.getNotesUri());
		result.setOfficeLocation(data.getOutboxUri());
		result.setJobTitle(data.getInboxUri());
		EmailAddress address = new EmailAddress();
		address.setCategory(EmailAddressCategory.getEmail1());
		address.setPrefered(true);
		address.setAddress(data.getSentItemsUri());
		result.getEmailAddresses().add(address);
		return result;
	}
}
