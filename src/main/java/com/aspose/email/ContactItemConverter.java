/*
 * Converts one contact between three forms: the library's Contact, the MAPI-based MapiContact, and
 * the Exchange web-service ContactItemType. A constructor stores the source object and sets the
 * inherited index field: 0 for a Contact, 1 for a ContactItemType, 3 for a MapiContact. Each
 * conversion method switches on index. Index 1 is handled by the private helpers here, and other
 * values go to the ContactConverter superclass. Category names and extended-property names are
 * matched by their position in the static knownPropertyKeys list, so the case labels in several
 * switches depend on its order. Some paths change the wrapped ContactItemType in place rather than
 * copying it.
 */
package com.aspose.email;

import com.aspose.email.internal.common.GenderConverter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressIndexType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressKeyType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Gets the contact, mapiContact and index fields from ContactConverter. Every path that does not
 * start from a ContactItemType falls back to the superclass, so a change to behaviour for index 1
 * belongs here and a change for any other index belongs in ContactConverter.
 */
class ContactItemConverter extends ContactConverter
{
	private int sourceType = 1;
	/**
	 * Set only by the ContactItemType constructor and read only on index-1 paths. It is therefore
	 * non-null whenever toContact, toMapiContact, toMessage, toVCardEntries or toWebDav reach the
	 * helpers that read it.
	 */
	private ContactItemType contactItem;

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param contact The contact that is wrapped
	 */
	public ContactItemConverter(Contact contact)
	{
		// A null Contact is rejected here, before index and contact are assigned, so no converter
		// is ever built around a null Contact.
		if (contact == null)
			throw new AsposeArgumentNullException("Parameter can not be null");

		// Index 0 makes toContactItemType build a fresh ContactItemType through
		// contactToContactItem. The other conversions go to the superclass with the stored
		// contact.
		this.index = 0;
		this.contact = contact;
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param mapiContact The mapiContact that is wrapped
	 */
	public ContactItemConverter(MapiContact mapiContact)
	{
		if (mapiContact == null)
			throw new AsposeArgumentNullException("Parameter can not be null");

		// Index 3 makes toContactItemType use mapiToContactItem. Every other conversion for this
		// source is left to the superclass.
		this.index = 3;
		this.mapiContact = mapiContact;
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param contactItem The contact that is wrapped
	 */
	public ContactItemConverter(ContactItemType contactItem)
	{
		// Index is assigned before the checks, but if either check throws the constructor fails
		// and no instance reaches the caller, so the early assignment has no visible effect.
		this.index = 1;

		if (contactItem == null)
			throw new AsposeArgumentNullException("Parameter can not be null");

		// The item class must begin with MapiContact.emptyText under the comparison from
		// StringComparisonHelper.getComparison(). Any other item class is refused with
		// AsposeInvalidOperationException. A null item class is passed straight to
		// StringHelper.startsWith.
		if (!StringHelper.startsWith(contactItem.getItemClass(), MapiContact.emptyText, StringComparisonHelper.getComparison()))
			throw new AsposeInvalidOperationException("Message class does not meet IPM.Contact");

		this.contactItem = contactItem;
	}

	/**
	 * Gets contact object.
	 * 
	 * @return Contact
	 */
	@Override
	Contact toContact()
	{
		// Only a wrapped ContactItemType is converted here. Index 0, 3 and the superclass-managed
		// values all take the inherited conversion.
		switch (this.index)
		{
			case 1:
				return toContact(this.contactItem);
			default:
				return super.toContact();
		}
	}

	/**
	 * Helper method to get Contact from ContactItemType.
	 * 
	 * @param item ContactItemType
	 * @return Contact
	 */
	private Contact toContact(ContactItemType item)
	{
		// Builds a new Contact in this order: collections first (email, postal, phone, IM,
		// attachments, photo, people), then the scalar fields, then the extended properties. The
		// order matters. The address extras in the extended-property switch only land if the home,
		// work or other address already exists, and extended values can overwrite scalars set
		// earlier. For example, the account taken from the alias is replaced by a later account
		// property.
		Contact retObj = new Contact();

		if (item.getEmailAddresses() != null)
		{
			// Entries whose value is null or empty are dropped entirely, so their name and routing
			// type are lost too.
			for (EmailAddressDictionaryEntryType mi : item.getEmailAddresses().getEntry())
			{
				// Skip an empty EmailAddress
				if (!StringHelper.isNullOrEmpty(mi.getValue()))
				{

					// This and the next check modify the entry inside the wrapped item, not a
					// copy. A later toContactItemType call on the same converter returns the
					// already-shortened values. A matching value loses its first five characters
					// here, so a 12-character value becomes 7 characters.
					if (StringHelper.startsWith(mi.getValue(), ResourceStringDecoder.decode(new byte[] {}), (short) 3)) {
							mi.setValue(StringHelper.remove(mi.getValue(), 0, 5));
					}
					// Either of two other prefixes removes four characters. This runs after the
					// five-character removal, so one value can be shortened twice if the remainder
					// also matches.
					if (StringHelper.startsWith(mi.getValue(), ResourceStringDecoder.decode(new byte[] {}), (short) 3) || StringHelper.startsWith(mi.getValue(), ResourceStringDecoder.decode(new byte[] {}), (short) 3)) {
							mi.setValue(StringHelper.remove(mi.getValue(), 0, 4));
					}

					// The value is the address and the entry name becomes the display name. The
					// routing type is copied separately on the next line.
					EmailAddress entry = new EmailAddress(mi.getValue(), mi.getName());
					entry.setRoutingType(mi.getRoutingType());
					// Every imported address is marked preferred. Keys 1 to 3 map to the Email1 to
					// Email3 categories and any other key becomes Custom instead of failing.
					entry.setPrefered(true);
					switch (mi.getKey())
					{
						case EMAIL_ADDRESS_1:
							entry.setCategory(EmailAddressCategory.getEmail1());
							break;
						case EMAIL_ADDRESS_2:
							entry.setCategory(EmailAddressCategory.getEmail2());
							break;
						case EMAIL_ADDRESS_3:
							entry.setCategory(EmailAddressCategory.getEmail3());
							break;
						default:
							entry.setCategory(EmailAddressCategory.getCustom());
							break;
					}
					retObj.getEmailAddresses().add(entry);
				}
			}
		}

		if (item.getPhysicalAddresses() != null)
		{
			// Each postal entry becomes a preferred PostalAddress. BUSINESS maps to Work, HOME to
			// Home and OTHER to Custom. Any other key throws ArgumentOutOfRangeException and
			// abandons the whole conversion.
			for (PhysicalAddressDictionaryEntryType addr : item.getPhysicalAddresses().getEntry())
			{
				PostalAddress pa = new PostalAddress();

				pa.setCity(addr.getCity());
				pa.setCountry(addr.getCountryOrRegion());
				pa.setPostalCode(addr.getPostalCode());
				pa.setStateOrProvince(addr.getState());
				pa.setStreet(addr.getStreet());
				pa.setPrefered(true);

				switch (addr.getKey())
				{
					case BUSINESS:
						pa.setCategory(PostalAddressCategory.getWork());
						break;
					case HOME:
						pa.setCategory(PostalAddressCategory.getHome());
						break;
					case OTHER:
						pa.setCategory(PostalAddressCategory.getCustom());
						break;
					default:
						throw new ArgumentOutOfRangeException();
				}

				retObj.getPhysicalAddresses().add(pa);
			}
		}

		// The postal index picks which of the just-built addresses is the mailing address. If the
		// item names a kind that has no entry, postAddress stays null and the null check below
		// skips the flag.
		PostalAddress postAddress = null;
		if (item.getPostalAddressIndex() != null)
		{
			switch (item.getPostalAddressIndex())
			{
				case BUSINESS:
					postAddress = retObj.getPhysicalAddresses().getWorkAddress();
					break;
				case HOME:
					postAddress = retObj.getPhysicalAddresses().getHomeAddress();
					break;
				case OTHER:
					postAddress = retObj.getPhysicalAddresses().getOtherAddress();
					break;
				default:
					break;
			}
		}
		if (postAddress != null)
			postAddress.setMailingAddress(true);

		if (item.getPhoneNumbers() != null)
		{
			// Each phone entry is added even when its key has no case below; such a number keeps
			// no category.
			for (PhoneNumberDictionaryEntryType phones : item.getPhoneNumbers().getEntry())
			{
				PhoneNumber phoneNum = new PhoneNumber();
				phoneNum.setNumber(phones.getValue());
				phoneNum.setPrefered(true);
				// The second business and home keys reuse the Work and Home categories but clear
				// the preferred flag. contactToContactItem relies on this to map back. A
				// non-preferred Home number returns as HOME_PHONE_2, and a preferred one returns
				// as HOME_PHONE.
				switch (phones.getKey())
				{
					case ASSISTANT_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getAssistant());
						break;
					case BUSINESS_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getWork());
						break;
					case BUSINESS_PHONE_2:
						phoneNum.setCategory(PhoneNumberCategory.getWork());
						phoneNum.setPrefered(false);
						break;
					case CALLBACK:
						phoneNum.setCategory(PhoneNumberCategory.getCallback());
						break;
					case CAR_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getCar());
						break;
					case COMPANY_MAIN_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getCompany());
						break;
					case HOME_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getHome());
						break;
					case HOME_PHONE_2:
						phoneNum.setCategory(PhoneNumberCategory.getHome());
						phoneNum.setPrefered(false);
						break;
					case ISDN:
						phoneNum.setCategory(PhoneNumberCategory.getIsdn());
						break;
					case MOBILE_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getMobile());
						break;
					case OTHER_TELEPHONE:
						phoneNum.setCategory(PhoneNumberCategory.getCustom());
						break;
					case PAGER:
						phoneNum.setCategory(PhoneNumberCategory.getPager());
						break;
					case PRIMARY_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getPrimary());
						break;
					case RADIO_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getRadio());
						break;
					case TELEX:
						phoneNum.setCategory(PhoneNumberCategory.getTelex());
						break;
					case TTY_TDD_PHONE:
						phoneNum.setCategory(PhoneNumberCategory.getTtyTdd());
						break;
					case BUSINESS_FAX:
						phoneNum.setCategory(PhoneNumberCategory.getWorkFax());
						break;
					case HOME_FAX:
						phoneNum.setCategory(PhoneNumberCategory.getHomeFax());
						break;
					case OTHER_FAX:
						phoneNum.setCategory(PhoneNumberCategory.getFax());
						break;
				}
				retObj.getPhoneNumbers().add(phoneNum);
			}
		}

		// The business home page is copied even when null. The two dates below are set only when
		// present: the birthday becomes the primary event date and the wedding anniversary becomes
		// the secondary date.
		retObj.getUrls().setBusinessHomePage(item.getBusinessHomePage());
		if (item.getBirthday() != null)
			retObj.getEvents().setPrimaryDate(DateConverter2.toDateTime(item.getBirthday()));

		if (item.getWeddingAnniversary() != null)
			retObj.getEvents().setSecondaryDate(DateConverter2.toDateTime(item.getWeddingAnniversary()));

		if (item.getImAddresses() != null)
		{
			// Each IM address is preferred. Keys outside the three known slots leave the category
			// unset, but the address is still added.
			for (ImAddressDictionaryEntryType ems : item.getImAddresses().getEntry())
			{
				InstantMessengerAddress ima = new InstantMessengerAddress();
				ima.setAddress(ems.getValue());
				ima.setPrefered(true);
				switch (ems.getKey())
				{
					case IM_ADDRESS_1:
						ima.setCategory(InstantMessengerCategory.getImAddress1());
						break;
					case IM_ADDRESS_2:
						ima.setCategory(InstantMessengerCategory.getImAddress2());
						break;
					case IM_ADDRESS_3:
						ima.setCategory(InstantMessengerCategory.getImAddress3());
						break;
				}

				retObj.getInstantMessengers().add(ima);
			}
		}

		// First attachment pass. It handles file attachments that are not the contact photo, plus
		// item attachments. Photos are skipped here and picked up by the second pass. A null file
		// content becomes an empty stream. Any attachment that is neither file nor item throws
		// InvalidOperationException.
		if (item.getAttachments() != null)
		{
			for (AttachmentType att : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				// castAs yields null for an item attachment, which sends that attachment to the
				// instanceof branch below.
				FileAttachmentType attach = Operators.castAs(att, FileAttachmentType.class);
				if (attach != null)
				{
					if (attach.isIsContactPhoto() != null && attach.isIsContactPhoto())
					{
						continue;
					}
					byte[] content = attach.getContent();
					if (content == null)
						content = new byte[0];

					Attachment savedAttachment = new Attachment(new MemoryStream(content), attach.getName(), attach.getContentType());
					// The EWS attachment id is kept on the saved attachment, so the link to the
					// server copy survives the conversion. It is skipped when no id is present.
					if (attach.getAttachmentId() != null)
						savedAttachment.getObjectId().setEwsId(attach.getAttachmentId().getId());

					retObj.getAttachments().addItem(savedAttachment);
				}
				else if (att instanceof ItemAttachmentType)
				{
					ItemAttachmentType itemAtt = (ItemAttachmentType)att;
					// Item attachments carry base64 MIME content. When the item or its MIME
					// content is missing, the saved attachment gets an empty stream instead.
					byte[] itemContent = new byte[0];
					if (itemAtt.getItem() != null && itemAtt.getItem().getMimeContent() != null && itemAtt.getItem().getMimeContent().getValue() != null)
						itemContent = NumberUtil.fromBase64String(itemAtt.getItem().getMimeContent().getValue());

					Attachment itemSavedAttachment = new Attachment(new MemoryStream(itemContent), itemAtt.getName(), itemAtt.getContentType());
					if (itemAtt.getAttachmentId() != null)
						itemSavedAttachment.getObjectId().setEwsId(itemAtt.getAttachmentId().getId());

					retObj.getAttachments().addItem(itemSavedAttachment);
				}
				else
				{
					throw new InvalidOperationException("Unknown attachment type.");
				}
			}
		}

		// Second pass, for the contact photo only. If several file attachments are flagged as
		// photos, each call to setPhoto replaces the previous one, so the last flagged attachment
		// wins.
		if (item.getAttachments() != null)
		{
			for (AttachmentType att : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				FileAttachmentType attach = Operators.castAs(att, FileAttachmentType.class);
				if ((attach != null) && (attach.isIsContactPhoto() != null && attach.isIsContactPhoto()))
				{
					byte[] content = attach.getContent();
					if (content == null)
						content = new byte[0];

					// When the attachment has no content type, one is derived from the file name
					// with MediaTypeNames.parseName. The result is then turned into an image
					// format by MapiContactPhoto.mimeTypeToFormat.
					String contentType = attach.getContentType();
					if (contentType == null)
						contentType = MediaTypeNames.parseName(attach.getName());

					retObj.setPhoto(new ContactPhoto(content, MapiContactPhoto.mimeTypeToFormat(contentType)));
					// A photo without an attachment id gets an empty EWS id, not null.
					retObj.getPhoto().getId().setEwsId(attach.getAttachmentId() != null ? attach.getAttachmentId().getId() : StringHelper.EMPTY);
				}
			}
		}

		// Spouse, assistant and manager are copied as plain names. Each entry in Children is added
		// as a separate AssociatedPerson with the Child category.
		retObj.getAssociatedPersons().setSpouse(item.getSpouseName());
		retObj.getAssociatedPersons().setAssistant(item.getAssistantName());
		retObj.getAssociatedPersons().setManager(item.getManager());
		if (item.getChildren() != null)
		{
			for (String name : item.getChildren().getString())
			{
				AssociatedPerson ap = new AssociatedPerson();
				ap.setCategory(AssociatedPersonCategory.getChild());
				ap.setName(name);
				retObj.getAssociatedPersons().add(ap);
			}
		}

		retObj.setGivenName(item.getGivenName());
		retObj.setMiddleName(item.getMiddleName());
		retObj.setSurname(item.getSurname());
		retObj.setInitials(item.getInitials());
		retObj.setSuffix(item.getGeneration());
		// Notes format 0 stands for TEXT and 1 for HTML. contactToContactItem and toMapiContact
		// use the same two codes. Any other body type leaves the format at its default while the
		// text is still copied.
		if (item.getBody() != null)
		{
			retObj.setNotes(item.getBody().getValue());
			switch (item.getBody().getBodyType())
			{
				case TEXT:
					retObj.setNotesFormat(0);
					break;
				case HTML:
					retObj.setNotesFormat(1);
					break;
			}
		}

		retObj.setCompanyName(item.getCompanyName());
		retObj.setProfession(item.getProfession());
		retObj.setFileAs(item.getFileAs());
		retObj.setNickname(item.getNickname());
		// The alias becomes the account. An extended property at position 9 of knownPropertyKeys,
		// handled further down, can replace it.
		retObj.setAccount(item.getAlias());
		retObj.setJobTitle(item.getJobTitle());
		retObj.setDisplayName(item.getDisplayName());
		retObj.setDepartmentName(item.getDepartment());
		// Maps the EWS file-as layout to a number, and contactToContactItem reverses it. For
		// example COMPANY gives 14870, and 14870 maps back to COMPANY. NONE gives 4294967295,
		// which the reverse switch casts to int as -1. That matches no case and lands in the
		// default, NONE, so the round trip holds. Layouts without a case here, such as FIRST_NAME,
		// throw AsposeArgumentOutOfRangeException.
		if (item.getFileAsMapping() != null)
		{
			switch (item.getFileAsMapping())
			{
				case NONE:
					retObj.setFileAsMapping(4294967295L);
					break;
				case COMPANY:
					retObj.setFileAsMapping(14870L);
					break;
				case LAST_COMMA_FIRST:
					retObj.setFileAsMapping(32791L);
					break;
				case LAST_FIRST:
					retObj.setFileAsMapping(32816L);
					break;
				case LAST_SPACE_FIRST:
					retObj.setFileAsMapping(32817L);
					break;
				case LAST_COMMA_FIRST_COMPANY:
					retObj.setFileAsMapping(32793L);
					break;
				case LAST_FIRST_COMPANY:
					retObj.setFileAsMapping(32820L);
					break;
				case LAST_SPACE_FIRST_COMPANY:
					retObj.setFileAsMapping(32821L);
					break;
				case COMPANY_LAST_COMMA_FIRST:
					retObj.setFileAsMapping(32792L);
					break;
				case COMPANY_LAST_FIRST:
					retObj.setFileAsMapping(32818L);
					break;
				case COMPANY_LAST_SPACE_FIRST:
					retObj.setFileAsMapping(32819L);
					break;
				case FIRST_SPACE_LAST:
					retObj.setFileAsMapping(32823L);
					break;
				case LAST_FIRST_SUFFIX:
					retObj.setFileAsMapping(32822L);
					break;
				case DISPLAY_NAME:
					retObj.setFileAsMapping(12289L);
					break;
				case EMPTY:
					retObj.setFileAsMapping(0L);
					break;
				default:
					throw new AsposeArgumentOutOfRangeException();
			}
		}

		// The EWS id is null when the item has no item id, unlike the photo id, which falls back
		// to an empty string.
		retObj.getId().setEwsId(item.getItemId() != null ? item.getItemId().getId() : null);
		retObj.setOfficeLocation(item.getOfficeLocation());

		if (item.getExtendedProperty() != null)
		{
			for (ExtendedPropertyType mi : item.getExtendedProperty())
			{
				// Each extended property is turned into a PropertyDescriptor and a typed value.
				// Its canonical name is then looked up in knownPropertyKeys.
				PropertyDescriptor descriptor = ExchangeClientBase3.toPropertyDescriptor(mi.getExtendedFieldURI());
				Object value = ExchangeClientBase3.convertPropertyValue(descriptor, mi.getItem(), null);

				// Positions 0 to 8 are extra fields for the home, work and other addresses. These
				// are written only if that address was created from the postal entries above;
				// otherwise they are silently dropped. Positions 9 to 17 are scalar fields. Every
				// unrecognised property is kept in the generic property bag.
				switch (knownPropertyKeys.getIndex(descriptor.getCanonicalName()))
				{
					case 0:
						if (retObj.getPhysicalAddresses().getHomeAddress() != null)
						{
							retObj.getPhysicalAddresses().getHomeAddress().setCountryCode(Operators.castAs(value, String.class));
						}
						break;
					case 1:
						if (retObj.getPhysicalAddresses().getHomeAddress() != null)
						{
							retObj.getPhysicalAddresses().getHomeAddress().setAddress(Operators.castAs(value, String.class));
						}
						break;
					case 2:
						if (retObj.getPhysicalAddresses().getHomeAddress() != null)
						{
							retObj.getPhysicalAddresses().getHomeAddress().setPostOfficeBox(Operators.castAs(value, String.class));
						}
						break;
					case 3:
						if (retObj.getPhysicalAddresses().getWorkAddress() != null)
						{
							retObj.getPhysicalAddresses().getWorkAddress().setCountryCode(Operators.castAs(value, String.class));
						}
						break;
					case 4:
						if (retObj.getPhysicalAddresses().getWorkAddress() != null)
						{
							retObj.getPhysicalAddresses().getWorkAddress().setAddress(Operators.castAs(value, String.class));
						}
						break;
					case 5:
						if (retObj.getPhysicalAddresses().getWorkAddress() != null)
						{
							retObj.getPhysicalAddresses().getWorkAddress().setPostOfficeBox(Operators.castAs(value, String.class));
						}
						break;
					case 6:
						if (retObj.getPhysicalAddresses().getOtherAddress() != null)
						{
							retObj.getPhysicalAddresses().getOtherAddress().setCountryCode(Operators.castAs(value, String.class));
						}
						break;
					case 7:
						if (retObj.getPhysicalAddresses().getOtherAddress() != null)
						{
							retObj.getPhysicalAddresses().getOtherAddress().setAddress(Operators.castAs(value, String.class));
						}
						break;
					case 8:
						if (retObj.getPhysicalAddresses().getOtherAddress() != null)
						{
							retObj.getPhysicalAddresses().getOtherAddress().setPostOfficeBox(Operators.castAs(value, String.class));
						}
						break;
					case 9:
						retObj.setAccount(Operators.castAs(value, String.class));
						break;
					case 10:
						retObj.setPrefix(Operators.castAs(value, String.class));
						break;
					case 11:
						// The gender value is converted with NumberUtil.toInt32. The reverse path
						// writes it through GenderConverter.toMapiGender.
						retObj.setGender(NumberUtil.toInt32(value));
						break;
					case 12:
						retObj.setLanguage(Operators.castAs(value, String.class));
						break;
					case 13:
						retObj.getUrls().setFtp(Operators.castAs(value, String.class));
						break;
					case 14:
						retObj.getUrls().setHomePage(Operators.castAs(value, String.class));
						break;
					case 15:
						retObj.setOrganizationalIdNumber(Operators.castAs(value, String.class));
						break;
					case 16:
						retObj.setComputerNetworkName(Operators.castAs(value, String.class));
						break;
					case 17:
						retObj.setFreeBusyLocation(Operators.castAs(value, String.class));
						break;
					default:
						// Unknown descriptors keep their converted value as is, so
						// contactToContactItem can write them back out as extended properties.
						retObj.getProperties().addItem(descriptor, value);
						break;
				}
			}
		}

		return retObj;
	}

	/**
	 * Gets ContactItemType.
	 * 
	 * @returns ContactItemType
	 */
	public final ContactItemType toContactItemType()
	{
		// Each path returns a ContactItemType for the wrapped source. Index 1 returns the stored
		// instance itself, including any email values already shortened by toContact, so changes
		// to the result affect this converter. Indexes 2, 4, 5 and 6 first build a Contact through
		// the superclass. Anything else throws.
		switch (this.index)
		{
			case 0:
				return contactToContactItem(contact);
			case 1:
				return this.contactItem;
			case 2:
				return contactToContactItem(super.toContact());
			case 3:
				return mapiToContactItem(this.mapiContact);
			case 4:
				return contactToContactItem(super.toContact());
			case 5:
				return contactToContactItem(super.toContact());
			case 6:
				return contactToContactItem(super.toContact());
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.index);
		}
	}

	/**
	 * Helper to convert contact to ContactItemType format.
	 * 
	 * @param contact Contact to convert
	 * @returns ContactItemType with contact details
	 */
	private ContactItemType contactToContactItem(Contact contact)
	{
		// Builds a new ContactItemType from a Contact, mostly as the reverse of
		// toContact(ContactItemType). Categories are matched by their position in
		// knownPropertyKeys. Every collection is filled only when it has at least one entry. The
		// known extra fields are written as extended properties.
		ContactItemType result = new ContactItemType();
		// The display name serves as both subject and display name.
		result.setSubject(contact.getDisplayName());

		result.setDisplayName(contact.getDisplayName());
		result.setGivenName(contact.getGivenName());
		result.setInitials(contact.getInitials());
		result.setMiddleName(contact.getMiddleName());
		result.setNickname(contact.getNickname());
		result.setSurname(contact.getSurname());
		result.setGeneration(contact.getSuffix());

		// The file-as text is kept only when it is not blank and the mapping is not 0. A contact
		// with mapping 0 (EMPTY) loses its FileAs text here.
		if (contact.getFileAs() != null && contact.getFileAs().trim().length() > 0 &&
			contact.getFileAsMapping() != 0L)
		{
			result.setFileAs(contact.getFileAs());
		}

		// The long mapping is cast to int before matching. 4294967295 becomes -1 and 4294967293
		// (written by toMapiContact) becomes -3. Neither has a case, so both fall to NONE, as does
		// any other unlisted number. This switch never throws.
		switch ((int)contact.getFileAsMapping())
		{
			case 0:
				result.setFileAsMapping(FileAsMappingType.EMPTY);
				break;
			case 12289:
				result.setFileAsMapping(FileAsMappingType.DISPLAY_NAME);
				break;
			case 32791:
				result.setFileAsMapping(FileAsMappingType.LAST_COMMA_FIRST);
				break;
			case 32792:
				result.setFileAsMapping(FileAsMappingType.COMPANY_LAST_COMMA_FIRST);
				break;
			case 14870:
				result.setFileAsMapping(FileAsMappingType.COMPANY);
				break;
			case 32793:
				result.setFileAsMapping(FileAsMappingType.LAST_COMMA_FIRST_COMPANY);
				break;
			case 32820:
				result.setFileAsMapping(FileAsMappingType.LAST_FIRST_COMPANY);
				break;
			case 32821:
				result.setFileAsMapping(FileAsMappingType.LAST_SPACE_FIRST_COMPANY);
				break;
			case 32816:
				result.setFileAsMapping(FileAsMappingType.LAST_FIRST);
				break;
			case 32818:
				result.setFileAsMapping(FileAsMappingType.COMPANY_LAST_FIRST);
				break;
			case 32817:
				result.setFileAsMapping(FileAsMappingType.LAST_SPACE_FIRST);
				break;
			case 32819:
				result.setFileAsMapping(FileAsMappingType.COMPANY_LAST_SPACE_FIRST);
				break;
			case 32823:
				result.setFileAsMapping(FileAsMappingType.FIRST_SPACE_LAST);
				break;
			case 32822:
				result.setFileAsMapping(FileAsMappingType.LAST_FIRST_SUFFIX);
				break;
			default:
				result.setFileAsMapping(FileAsMappingType.NONE);
				break;
		}

		// A body is created only for non-empty notes. Format 0 gives TEXT and 1 gives HTML. Any
		// other format leaves the body type unset.
		if (!StringHelper.isNullOrEmpty(contact.getNotes()))
		{
			result.setBody(new BodyType());
			result.getBody().setValue(contact.getNotes());

			switch (contact.getNotesFormat())
			{
				case 0:
					result.getBody().setBodyType(BodyTypeType.TEXT);
					break;
				case 1:
					result.getBody().setBodyType(BodyTypeType.HTML);
					break;
			}
		}

		result.setCompanyName(contact.getCompanyName());
		result.setDepartment(contact.getDepartmentName());
		result.setOfficeLocation(contact.getOfficeLocation());
		result.setProfession(contact.getProfession());
		result.setJobTitle(contact.getJobTitle());
		result.setBusinessHomePage(contact.getUrls().getBusinessHomePage());

		// Position 18 is "Birthday" and 19 is the wedding anniversary. An event whose date equals
		// DateTime.MinValue counts as no date and is not written. If several events share a
		// category, the last valid one wins.
		for (CustomerEvent ce : contact.getEvents())
		{
			switch (knownPropertyKeys.getIndex(ce.getCategory().getValue()))
			{
				case 18:
					if (DateTime.op_Inequality(ce.getDateTime(), DateTime.MinValue))
					{
						result.setBirthday(DateConverter2.fromDateTime(ce.getDateTime()));
					}
					break;
				case 19:
					if (DateTime.op_Inequality(ce.getDateTime(), DateTime.MinValue))
					{
						result.setWeddingAnniversary(DateConverter2.fromDateTime(ce.getDateTime()));
					}
					break;
			}
		}

		// Position 20 ("Child") collects children into a list, while 21, 22 and 23 set spouse,
		// assistant and manager. A repeated spouse, assistant or manager overwrites the earlier
		// one. Other categories are ignored.
		List<String> children = new List<String>();
		for (AssociatedPerson person : contact.getAssociatedPersons())
		{
			switch (knownPropertyKeys.getIndex(person.getCategory().getValue()))
			{
				case 20:
					children.addItem(person.getName());
					break;
				case 21:
					result.setSpouseName(person.getName());
					break;
				case 22:
					result.setAssistantName(person.getName());
					break;
				case 23:
					result.setManager(person.getName());
					break;
			}
		}
		// Children is set only when there is at least one child, so an item with no children
		// carries no empty array.
		if (children.size() > 0)
		{
			result.setChildren(new ArrayOfStringsType());
			result.getChildren().getString().addAll(children);
		}

		// Only the three fixed IM slots are read, and null or empty slots are skipped. The IM
		// dictionary is created only if at least one slot has a value.
		List<ImAddressDictionaryEntryType> imAddresses = new List<ImAddressDictionaryEntryType>();
		if (!StringHelper.isNullOrEmpty(contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress1())))
		{
			ImAddressDictionaryEntryType ima1 = new ImAddressDictionaryEntryType();
			ima1.setKey(ImAddressKeyType.IM_ADDRESS_1);
			ima1.setValue(contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress1()));
			imAddresses.addItem(ima1);
		}
		if (!StringHelper.isNullOrEmpty(contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress2())))
		{
			ImAddressDictionaryEntryType ima2 = new ImAddressDictionaryEntryType();
			ima2.setKey(ImAddressKeyType.IM_ADDRESS_2);
			ima2.setValue(contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress2()));
			imAddresses.addItem(ima2);
		}
		if (!StringHelper.isNullOrEmpty(contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress3())))
		{
			ImAddressDictionaryEntryType ima3 = new ImAddressDictionaryEntryType();
			ima3.setKey(ImAddressKeyType.IM_ADDRESS_3);
			ima3.setValue(contact.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress3()));
			imAddresses.addItem(ima3);
		}

		if (imAddresses.size() > 0)
		{
			result.setImAddresses(new ImAddressDictionaryType());
			result.getImAddresses().getEntry().addAll(imAddresses);
		}

		List<PhysicalAddressDictionaryEntryType> physicalAddresses = new List<PhysicalAddressDictionaryEntryType>();
		for (PostalAddress pa : contact.getPhysicalAddresses())
		{
			PhysicalAddressDictionaryEntryType physicalEntry = new PhysicalAddressDictionaryEntryType();
			PhysicalAddressIndexType postalAddressIndex = PhysicalAddressIndexType.NONE;
			// Categories at positions 24 ("Home"), 25 and 26 map to the HOME, BUSINESS and OTHER
			// keys. Any other category hits continue and the address is left out of the result.
			switch (knownPropertyKeys.getIndex(pa.getCategory().getValue()))
			{
				case 24:
					result.setPostalAddressIndex(PhysicalAddressIndexType.HOME);
					physicalEntry.setKey(PhysicalAddressKeyType.HOME);
					break;
				case 25:
					result.setPostalAddressIndex(PhysicalAddressIndexType.HOME);
					physicalEntry.setKey(PhysicalAddressKeyType.BUSINESS);
					break;
				case 26:
					result.setPostalAddressIndex(PhysicalAddressIndexType.HOME);
					physicalEntry.setKey(PhysicalAddressKeyType.OTHER);
					break;
				default:
					continue;
			}

			// Street, city, country, postal code and state are copied. The country code, free-form
			// address and post office box go out later as extended properties.
			physicalEntry.setStreet(pa.getStreet());
			physicalEntry.setCity(pa.getCity());
			physicalEntry.setCountryOrRegion(pa.getCountry());
			physicalEntry.setPostalCode(pa.getPostalCode());
			physicalEntry.setState(pa.getStateOrProvince());
			physicalAddresses.addItem(physicalEntry);

			if (pa.isMailingAddress())
			{
				result.setPostalAddressIndex(postalAddressIndex);
			}
		}

		if (physicalAddresses.size() > 0)
		{
			result.setPhysicalAddresses(new PhysicalAddressDictionaryType());
			result.getPhysicalAddresses().getEntry().addAll(physicalAddresses);
		}

		// Null entries and entries without a category are skipped.
		List<EmailAddressDictionaryEntryType> emailAddresses = new List<EmailAddressDictionaryEntryType>();
		for (int i = 0; i < contact.getEmailAddresses().size(); i++)
		{
			EmailAddress em = contact.getEmailAddresses().get_Item(i);
			if (em != null)
			{
				if (em.getCategory() == null) {
						continue;
				}

				EmailAddressDictionaryEntryType emailEntry = new EmailAddressDictionaryEntryType();
				// Positions 27 ("Email1"), 28 and 29 map to slots 1 to 3. Every other category,
				// including Custom, is dropped. Only the address is copied; the display name and
				// routing type are not.
				switch (knownPropertyKeys.getIndex(em.getCategory().getValue()))
				{
					case 27:
						emailEntry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_1);
						break;
					case 28:
						emailEntry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_2);
						break;
					case 29:
						emailEntry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_3);
						break;
					default:
						continue;
				}
				emailEntry.setValue(em.getAddress());
				emailAddresses.addItem(emailEntry);
			}
		}

		if (emailAddresses.size() > 0)
		{
			result.setEmailAddresses(new EmailAddressDictionaryType());
			result.getEmailAddresses().getEntry().addAll(emailAddresses);
		}

		// Phone categories reuse the positions of other lists. 22 is assistant, 24 is home, 25 is
		// business and 26 maps to OTHER_TELEPHONE.
		List<PhoneNumberDictionaryEntryType> phones = new List<PhoneNumberDictionaryEntryType>();
		for (PhoneNumber phoneNumber : contact.getPhoneNumbers())
		{
			PhoneNumberDictionaryEntryType number = new PhoneNumberDictionaryEntryType();
			PhoneNumberCategory category = phoneNumber.getCategory();

			// A number without a category is treated as Custom, so the lookup below never sees a
			// null category.
			if (category == null)
				category = PhoneNumberCategory.getCustom();

			switch (knownPropertyKeys.getIndex(category.getValue()))
			{
				case 22:
					number.setKey(PhoneNumberKeyType.ASSISTANT_PHONE);
					break;
				case 24:
					// The preferred flag chooses between the two home and two business keys,
					// mirroring toContact. A preferred Work number becomes BUSINESS_PHONE and a
					// non-preferred one becomes BUSINESS_PHONE_2.
					number.setKey(phoneNumber.getPrefered() ? PhoneNumberKeyType.HOME_PHONE : PhoneNumberKeyType.HOME_PHONE_2);
					break;
				case 25:
					number.setKey(phoneNumber.getPrefered() ? PhoneNumberKeyType.BUSINESS_PHONE : PhoneNumberKeyType.BUSINESS_PHONE_2);
					break;
				case 26:
					number.setKey(PhoneNumberKeyType.OTHER_TELEPHONE);
					break;
				case 30:
					number.setKey(PhoneNumberKeyType.CALLBACK);
					break;
				case 31:
					number.setKey(PhoneNumberKeyType.CAR_PHONE);
					break;
				case 32:
					number.setKey(PhoneNumberKeyType.COMPANY_MAIN_PHONE);
					break;
				case 33:
					number.setKey(PhoneNumberKeyType.PRIMARY_PHONE);
					break;
				case 34:
					number.setKey(PhoneNumberKeyType.OTHER_FAX);
					break;
				case 35:
					number.setKey(PhoneNumberKeyType.HOME_FAX);
					break;
				case 36:
					number.setKey(PhoneNumberKeyType.BUSINESS_FAX);
					break;
				case 37:
					number.setKey(PhoneNumberKeyType.ISDN);
					break;
				case 38:
					number.setKey(PhoneNumberKeyType.MOBILE_PHONE);
					break;
				case 39:
					number.setKey(PhoneNumberKeyType.PAGER);
					break;
				case 40:
					number.setKey(PhoneNumberKeyType.RADIO_PHONE);
					break;
				case 41:
					number.setKey(PhoneNumberKeyType.TELEX);
					break;
				case 42:
					number.setKey(PhoneNumberKeyType.TTY_TDD_PHONE);
					break;
			}
			// A number whose category matches no case is still added, but without a key.
			number.setValue(phoneNumber.getNumber());
			phones.addItem(number);
		}
		if (phones.size() > 0)
		{
			result.setPhoneNumbers(new PhoneNumberDictionaryType());
			result.getPhoneNumbers().getEntry().addAll(phones);
		}

		// Collects every value to be written as an extended property. The contact's generic
		// properties come first; keys that are not PropertyDescriptor are skipped. The fixed
		// extras follow, each with null replaced by "", so these extras are written even when the
		// contact leaves them unset.
		List<ExtendedPropertyType> extendedPropsList = new List<ExtendedPropertyType>();
		Dictionary<PropertyDescriptor, Object> properties = new Dictionary<PropertyDescriptor, Object>();

		for (Object descriptor : contact.getProperties().getKeys())
		{
			PropertyDescriptor propDescriptor = Operators.castAs(descriptor, PropertyDescriptor.class);
			if (propDescriptor != null)
				properties.addItem(propDescriptor, contact.getProperties().get_Item(propDescriptor));
		}

		String account = contact.getAccount();
		if (account == null)
			account = "";
		properties.addItem(KnownPropertyList.ACCOUNT, account);

		String prefix = contact.getPrefix();
		if (prefix == null)
			prefix = "";
		properties.addItem(KnownPropertyList.DISPLAY_NAME_PREFIX, prefix);

		// The country code, address and post office box extras are added for each of the home,
		// work and other addresses only when that address exists. toContact reads them back into
		// the same three addresses.
		PostalAddress address = contact.getPhysicalAddresses().getHomeAddress();
		if (address != null)
		{
			String countryCode = address.getCountryCode();
			if (countryCode == null)
				countryCode = "";
			properties.addItem(KnownPropertyList.HOME_ADDRESS_COUNTRY_CODE, countryCode);

			String homeAddress = address.getAddress();
			if (homeAddress == null)
				homeAddress = "";
			properties.addItem(KnownPropertyList.HOME_ADDRESS, homeAddress);

			String postOfficeBox = address.getPostOfficeBox();
			if (postOfficeBox == null)
				postOfficeBox = "";
			properties.addItem(KnownPropertyList.HOME_ADDRESS_POST_OFFICE_BOX, postOfficeBox);
		}

		address = contact.getPhysicalAddresses().getWorkAddress();
		if (address != null)
		{
			String countryCode = address.getCountryCode();
			if (countryCode == null)
				countryCode = "";
			properties.addItem(KnownPropertyList.WORK_ADDRESS_COUNTRY_CODE, countryCode);

			String workAddress = address.getAddress();
			if (workAddress == null)
				workAddress = "";
			properties.addItem(KnownPropertyList.WORK_ADDRESS, workAddress);

			String postOfficeBox = address.getPostOfficeBox();
			if (postOfficeBox == null)
				postOfficeBox = "";
			properties.addItem(KnownPropertyList.WORK_ADDRESS_POST_OFFICE_BOX, postOfficeBox);
		}

		address = contact.getPhysicalAddresses().getOtherAddress();
		if (address != null)
		{
			String countryCode = address.getCountryCode();
			if (countryCode == null)
				countryCode = "";
			properties.addItem(KnownPropertyList.OTHER_ADDRESS_COUNTRY_CODE, countryCode);

			String otherAddress = address.getAddress();
			if (otherAddress == null)
				otherAddress = "";

			properties.addItem(KnownPropertyList.OTHER_ADDRESS, otherAddress);
			String postOfficeBox = address.getPostOfficeBox();
			if (postOfficeBox == null)
				postOfficeBox = "";
			properties.addItem(KnownPropertyList.OTHER_ADDRESS_POST_OFFICE_BOX, postOfficeBox);
		}

		// Gender is converted with GenderConverter.toMapiGender before storing, so the extended
		// property holds that value, not the Contact's own one.
		properties.addItem(KnownPropertyList.GENDER, GenderConverter.toMapiGender(contact.getGender()));

		String language = contact.getLanguage();
		if (language == null)
			language = "";
		properties.addItem(KnownPropertyList.LANGUAGE, language);

		String ftp = contact.getUrls().getFtp();
		if (ftp == null)
			ftp = "";
		properties.addItem(KnownPropertyList.FTP_SITE, ftp);

		String homePage = contact.getUrls().getHomePage();
		if (homePage == null)
			homePage = "";
		properties.addItem(KnownPropertyList.PERSONAL_HOME_PAGE, homePage);

		String organizationalIdNumber = contact.getOrganizationalIdNumber();
		if (organizationalIdNumber == null)
			organizationalIdNumber = "";
		properties.addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, organizationalIdNumber);

		String computerNetworkName = contact.getComputerNetworkName();
		if (computerNetworkName == null)
			computerNetworkName = "";
		properties.addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, computerNetworkName);

		String freeBusyLocation = contact.getFreeBusyLocation();
		if (freeBusyLocation == null)
			freeBusyLocation = "";
		properties.addItem(KnownPropertyList.FREE_BUSY_LOCATION, freeBusyLocation);

		// Each collected pair becomes an ExtendedPropertyType through
		// ExchangeClientBase3.createExtendedProperty, in the dictionary's key order.
		for (PropertyDescriptor descriptor : properties.getKeys())
		{
			extendedPropsList.addItem(ExchangeClientBase3.createExtendedProperty(descriptor, properties.get_Item(descriptor)));
		}

		if (extendedPropsList.size() > 0)
		{
			for (ExtendedPropertyType extendedProp : extendedPropsList)
				result.getExtendedProperty().add(extendedProp);
		}

		return result;
	}

	/**
	 * Converts MapiContact to ContactItemType.
	 * 
	 * @param contact MapiContact
	 * @returns ContactItemType
	 */
	private ContactItemType mapiToContactItem(MapiContact contact)
	{
		// Builds a ContactItemType directly from the MapiContact property sets, skipping the
		// Contact model. Each property set is read only when present. ContactPropertyWriter adds
		// the remaining properties at the end.
		ContactItemType retVal = new ContactItemType();

		// Unlike contactToContactItem, the subject comes from the MAPI subject and not from the
		// display name.
		retVal.setSubject(contact.getSubject());

		//Name Info		
		if (contact.getNameInfo() != null)
		{
			retVal.setDisplayName(contact.getNameInfo().getDisplayName());
			retVal.setGeneration(contact.getNameInfo().getGeneration());
			retVal.setGivenName(contact.getNameInfo().getGivenName());
			retVal.setInitials(contact.getNameInfo().getInitials());
			retVal.setMiddleName(contact.getNameInfo().getMiddleName());
			retVal.setNickname(contact.getNameInfo().getNickname());
			retVal.setSurname(contact.getNameInfo().getSurname());
			// FileUnder becomes FileAs. No file-as mapping is set on this path.
			retVal.setFileAs(contact.getNameInfo().getFileUnder());
		}

		//Personal Info
		if (contact.getPersonalInfo() != null)
		{
			// The business home page is copied from the personal info set.
			retVal.setBusinessHomePage(contact.getPersonalInfo().getBusinessHomePage());
			if (!StringHelper.isNullOrEmpty(contact.getPersonalInfo().getInstantMessagingAddress()))
			{

				//Instant Messaging Addresses
				retVal.setImAddresses(new ImAddressDictionaryEntryType[1]);
				// Only one IM address exists in the MAPI personal info, so it always goes to slot
				// 1.
				ImAddressDictionaryEntryType imAdrEntry = new ImAddressDictionaryEntryType();
				imAdrEntry.setKey(ImAddressKeyType.IM_ADDRESS_1);
				imAdrEntry.setValue(contact.getPersonalInfo().getInstantMessagingAddress());
				retVal.getImAddresses().add(imAdrEntry);
			}

			if (!StringHelper.isNullOrEmpty(contact.getPersonalInfo().getNotes()))
			{
				// MAPI notes are always exported as a TEXT body on this path, whatever the notes
				// format.
				retVal.setBody(new BodyType());
				retVal.getBody().setBodyType1(BodyTypeType.TEXT);
				retVal.getBody().setValue(contact.getPersonalInfo().getNotes());
			}

			 //SpouseName
			retVal.setSpouseName(contact.getPersonalInfo().getSpouseName());
		}

		//Professional Info
		if (contact.getProfessionalInfo() != null)
		{
			retVal.setAssistantName(contact.getProfessionalInfo().getAssistant());
			retVal.setCompanyName(contact.getProfessionalInfo().getCompanyName());
			retVal.setDepartment(contact.getProfessionalInfo().getDepartmentName());
			retVal.setManager(contact.getProfessionalInfo().getManagerName());
			retVal.setOfficeLocation(contact.getProfessionalInfo().getOfficeLocation());
			retVal.setProfession(contact.getProfessionalInfo().getProfession());
			retVal.setJobTitle(contact.getProfessionalInfo().getTitle());
		}

		//Event info		
		if (contact.getEvents() != null)
		{

			//Birthday & Wedding Anniversary
			if (DateTime.op_Inequality(contact.getEvents().getBirthdayTime(), DateTime.MinValue))
			{
				// A date equal to DateTime.MinValue means "not set" and is skipped. Clone hands a
				// copy of the date to the converter.
				retVal.setBirthday(DateConverter2.fromDateTime(contact.getEvents().getBirthdayTime().Clone()));
			}
			if (DateTime.op_Inequality(contact.getEvents().getWeddingAnniversaryTime(), DateTime.MinValue))
			{
				retVal.setWeddingAnniversary(DateConverter2.fromDateTime(contact.getEvents().getWeddingAnniversaryTime().Clone()));
			}
		}

		//Physical Addresses
		if (contact.getPhysicalAddresses() != null)
		{
			// Each of the home, work and other addresses that exists becomes one entry keyed HOME,
			// BUSINESS or OTHER. The mailing-address flag is not carried over here.
			List<PhysicalAddressDictionaryEntryType> physicalAddresses = new List<PhysicalAddressDictionaryEntryType>();

			//Home Address
			if (contact.getPhysicalAddresses().getHomeAddress() != null)
			{
				PhysicalAddressDictionaryEntryType mmiEntry = new PhysicalAddressDictionaryEntryType();
				mmiEntry.setKey(PhysicalAddressKeyType.HOME);
				mmiEntry.setStreet(contact.getPhysicalAddresses().getHomeAddress().getStreet());
				mmiEntry.setCity(contact.getPhysicalAddresses().getHomeAddress().getCity());
				mmiEntry.setCountryOrRegion(contact.getPhysicalAddresses().getHomeAddress().getCountry());
				mmiEntry.setPostalCode(contact.getPhysicalAddresses().getHomeAddress().getPostalCode());
				mmiEntry.setState(contact.getPhysicalAddresses().getHomeAddress().getStateOrProvince());
				physicalAddresses.addItem(mmiEntry);
			}

			//Work Address
			if (contact.getPhysicalAddresses().getWorkAddress() != null)
			{
				PhysicalAddressDictionaryEntryType mmiEntry = new PhysicalAddressDictionaryEntryType();
				mmiEntry.setKey(PhysicalAddressKeyType.BUSINESS);
				mmiEntry.setStreet(contact.getPhysicalAddresses().getWorkAddress().getStreet());
				mmiEntry.setCity(contact.getPhysicalAddresses().getWorkAddress().getCity());
				mmiEntry.setCountryOrRegion(contact.getPhysicalAddresses().getWorkAddress().getCountry());
				mmiEntry.setPostalCode(contact.getPhysicalAddresses().getWorkAddress().getPostalCode());
				mmiEntry.setState(contact.getPhysicalAddresses().getWorkAddress().getStateOrProvince());
				physicalAddresses.addItem(mmiEntry);
			}

			//Other Address
			if (contact.getPhysicalAddresses().getOtherAddress() != null)
			{
				PhysicalAddressDictionaryEntryType mmiEntry = new PhysicalAddressDictionaryEntryType();
				mmiEntry.setKey(PhysicalAddressKeyType.OTHER);
				mmiEntry.setStreet(contact.getPhysicalAddresses().getOtherAddress().getStreet());
				mmiEntry.setCity(contact.getPhysicalAddresses().getOtherAddress().getCity());
				mmiEntry.setCountryOrRegion(contact.getPhysicalAddresses().getOtherAddress().getCountry());
				mmiEntry.setPostalCode(contact.getPhysicalAddresses().getOtherAddress().getPostalCode());
				mmiEntry.setState(contact.getPhysicalAddresses().getOtherAddress().getStateOrProvince());
				physicalAddresses.addItem(mmiEntry);
			}

			//Add physical addresses
			retVal.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[physicalAddresses.size()]);
			for (int i = 0; i < physicalAddresses.size(); i++)
			{
				retVal.getPhysicalAddresses().add(physicalAddresses.get_Item(i));
			}
		}

		//Electronic Addresses (Emails)
		if (contact.getElectronicAddresses() != null)
		{
			// An email slot is exported when its address is not null. Unlike the phones below, an
			// empty string still produces an entry. Only the address value is copied.
			List<EmailAddressDictionaryEntryType> emailAddresses = new List<EmailAddressDictionaryEntryType>();

			if (contact.getElectronicAddresses().getEmail1() != null
				&& contact.getElectronicAddresses().getEmail1().getEmailAddress() != null)
			{
				EmailAddressDictionaryEntryType itemEntry = new EmailAddressDictionaryEntryType();
				itemEntry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_1);
				itemEntry.setValue(contact.getElectronicAddresses().getEmail1().getEmailAddress()); //Email

				emailAddresses.addItem(itemEntry);
			}
			if (contact.getElectronicAddresses().getEmail2() != null
				&& contact.getElectronicAddresses().getEmail2().getEmailAddress() != null)
			{
				EmailAddressDictionaryEntryType itemEntry = new EmailAddressDictionaryEntryType();
				itemEntry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_2);
				itemEntry.setValue(contact.getElectronicAddresses().getEmail2().getEmailAddress()); //Email

				emailAddresses.addItem(itemEntry);
			}
			if (contact.getElectronicAddresses().getEmail3() != null
				&& contact.getElectronicAddresses().getEmail3().getEmailAddress() != null)
			{
				EmailAddressDictionaryEntryType itemEntry = new EmailAddressDictionaryEntryType();
				itemEntry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_3);
				itemEntry.setValue(contact.getElectronicAddresses().getEmail3().getEmailAddress()); //Email

				emailAddresses.addItem(itemEntry);
			}
			retVal.setEmailAddresses(new EmailAddressDictionaryEntryType[emailAddresses.size()]);

			for (int i = 0; i < emailAddresses.size(); i++)
			{
				retVal.getEmailAddresses().add(emailAddresses.get_Item(i));
			}
		}

		//Phone numbers (Telephones and Fax numbers)
		if (contact.getTelephones() != null
			|| contact.getElectronicAddresses() != null)
		{
			// This block runs when either telephones or electronic addresses exist. Faxes come
			// from the electronic address set: business gives BUSINESS_FAX, home gives HOME_FAX
			// and primary gives OTHER_FAX. Telephones come from the telephone set. Every null or
			// empty number is skipped.
			List<PhoneNumberDictionaryEntryType> phoneNumbers = new List<PhoneNumberDictionaryEntryType>();

			//Fax numbers
			if (contact.getElectronicAddresses() != null && contact.getElectronicAddresses().getBusinessFax() != null
				&& !StringHelper.isNullOrEmpty(contact.getElectronicAddresses().getBusinessFax().getFaxNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.BUSINESS_FAX);
				itemEntry.setValue(contact.getElectronicAddresses().getBusinessFax().getFaxNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getElectronicAddresses() != null && contact.getElectronicAddresses().getHomeFax() != null
				&& !StringHelper.isNullOrEmpty(contact.getElectronicAddresses().getHomeFax().getFaxNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.HOME_FAX);
				itemEntry.setValue(contact.getElectronicAddresses().getHomeFax().getFaxNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getElectronicAddresses() != null && contact.getElectronicAddresses().getPrimaryFax() != null
				&& !StringHelper.isNullOrEmpty(contact.getElectronicAddresses().getPrimaryFax().getFaxNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.OTHER_FAX);
				itemEntry.setValue(contact.getElectronicAddresses().getPrimaryFax().getFaxNumber());

				phoneNumbers.addItem(itemEntry);
			}

			//Telephones
			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getAssistantTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.ASSISTANT_PHONE);
				itemEntry.setValue(contact.getTelephones().getAssistantTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getBusiness2TelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.BUSINESS_PHONE_2);
				itemEntry.setValue(contact.getTelephones().getBusiness2TelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getBusinessTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.BUSINESS_PHONE);
				itemEntry.setValue(contact.getTelephones().getBusinessTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getCallbackTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.CALLBACK);
				itemEntry.setValue(contact.getTelephones().getCallbackTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getCarTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.CAR_PHONE);
				itemEntry.setValue(contact.getTelephones().getCarTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getCompanyMainTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.COMPANY_MAIN_PHONE);
				itemEntry.setValue(contact.getTelephones().getCompanyMainTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getHome2TelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.HOME_PHONE_2);
				itemEntry.setValue(contact.getTelephones().getHome2TelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getHomeTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.HOME_PHONE);
				itemEntry.setValue(contact.getTelephones().getHomeTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getIsdnNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.ISDN);
				itemEntry.setValue(contact.getTelephones().getIsdnNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getMobileTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.MOBILE_PHONE);
				itemEntry.setValue(contact.getTelephones().getMobileTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getOtherTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.OTHER_TELEPHONE);
				itemEntry.setValue(contact.getTelephones().getOtherTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getPagerTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.PAGER);
				itemEntry.setValue(contact.getTelephones().getPagerTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getPrimaryTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.PRIMARY_PHONE);
				itemEntry.setValue(contact.getTelephones().getPrimaryTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getRadioTelephoneNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.RADIO_PHONE);
				itemEntry.setValue(contact.getTelephones().getRadioTelephoneNumber());

				phoneNumbers.addItem(itemEntry);
			}

			if (contact.getTelephones() != null
				&& !StringHelper.isNullOrEmpty(contact.getTelephones().getTelexNumber()))
			{
				PhoneNumberDictionaryEntryType itemEntry = new PhoneNumberDictionaryEntryType();
				itemEntry.setKey(PhoneNumberKeyType.TELEX);
				itemEntry.setValue(contact.getTelephones().getTelexNumber());

				phoneNumbers.addItem(itemEntry);
			}

			retVal.setPhoneNumbers(new PhoneNumberDictionaryEntryType[phoneNumbers.size()]);

			for (int i = 0; i < phoneNumbers.size(); i++)
			{
				retVal.getPhoneNumbers().add(phoneNumbers.get_Item(i));
			}
		}

		// The remaining MAPI properties are written into retVal after the fixed fields above.
		ContactPropertyWriter.writeContactProperties(contact, retVal);

		//Return values
		return retVal;
	}

	/**
	 * Gets MAPI representation of contact item
	 * 
	 * @return MapiContact object
	 */
	@Override
	MapiContact toMapiContact()
	{
		// Index 1 converts the stored ContactItemType here; every other index uses the superclass
		// conversion.
		switch (this.index)
		{
			case 1:
				return toMapiContact(this.contactItem);
			default:
				return super.toMapiContact();
		}
	}

	/**
	 * Gets mapi message from ContactItemType.
	 * 
	 * @return MapiMessage
	 */
	final MapiMessage toMessage()
	{
		// Index 1 builds the message straight from the ContactItemType. Any other source is
		// converted to a MapiContact by the superclass and then to a message.
		switch (this.index)
		{
			case 1:
				return toMapiMessage();
			default:
				return super.toMapiContact().toMapiMessage();
		}
	}

	/**
	 * Helper method to convert ContactItem to MapiMessage.
	 * 
	 * @return MapiMessage
	 */
	private MapiMessage toMapiMessage()
	{
		// ContactPropertyWriter.createMessage creates the message from the item. The fields below
		// are then set on it one by one, with the extended properties written last.
		MapiMessage retobj = ContactPropertyWriter.createMessage(contactItem);

		// Physical Address
		if (contactItem.getPhysicalAddresses() != null && contactItem.getPhysicalAddresses().getEntry() != null)
		{
			// Home and other addresses are written through KnownPropertyList entries. Business
			// addresses are written by numeric property tags through
			// MapiPropertyWriter.setStringProperty. Keys without a case are ignored.
			for (PhysicalAddressDictionaryEntryType entry : contactItem.getPhysicalAddresses().getEntry())
			{
				switch (entry.getKey())
				{
					case HOME:   //Home Address
						retobj.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, entry.getCity());
						retobj.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY, entry.getCountryOrRegion());
						retobj.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE, entry.getPostalCode());
						retobj.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE, entry.getState());
						retobj.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, entry.getStreet());
						break;
					case BUSINESS:   //Business address
						MapiPropertyWriter.setStringProperty(0x3A27001FL, entry.getCity(), retobj); //Business address city
						MapiPropertyWriter.setStringProperty(0x3A26001FL, entry.getCountryOrRegion(), retobj); //Business address country
						MapiPropertyWriter.setStringProperty(0x3A2A001FL, entry.getPostalCode(), retobj); //Business address postal code
						MapiPropertyWriter.setStringProperty(0x3A28001FL, entry.getState(), retobj); //Business address state or province
						MapiPropertyWriter.setStringProperty(0x3A29001FL, entry.getStreet(), retobj); //Business address street
						break;
					case OTHER:   //Other address
						retobj.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY, entry.getCity());
						retobj.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY, entry.getCountryOrRegion());
						retobj.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE, entry.getPostalCode());
						retobj.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE, entry.getState());
						retobj.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET, entry.getStreet());
						break;
				}
			}
		}

		//Phone Numbers
		if (contactItem.getPhoneNumbers() != null && contactItem.getPhoneNumbers().getEntry() != null)
		{
			// Each phone key writes one property. If two entries share a key, the later one is set
			// after the earlier.
			for (PhoneNumberDictionaryEntryType entry : contactItem.getPhoneNumbers().getEntry())
			{
				switch (entry.getKey())
				{
					case ASSISTANT_PHONE:
						retobj.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, entry.getValue());
						break;
					case BUSINESS_PHONE:
						retobj.setProperty(KnownPropertyList.BUSINESS_TELEPHONE_NUMBER, entry.getValue());
						break;
					case BUSINESS_PHONE_2:
						retobj.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER, entry.getValue());
						break;
					case CALLBACK:
						retobj.setProperty(KnownPropertyList.CALLBACK_TELEPHONE_NUMBER, entry.getValue());
						break;
					case CAR_PHONE:
						retobj.setProperty(KnownPropertyList.CAR_TELEPHONE_NUMBER, entry.getValue());
						break;
					case COMPANY_MAIN_PHONE:
						retobj.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER, entry.getValue());
						break;
					case HOME_PHONE:
						retobj.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, entry.getValue());
						break;
					case HOME_PHONE_2:
						retobj.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, entry.getValue());
						break;
					case ISDN:
						retobj.setProperty(KnownPropertyList.ISDN_NUMBER, entry.getValue());
						break;
					case MOBILE_PHONE:
						retobj.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, entry.getValue());
						break;
					case OTHER_TELEPHONE:
						retobj.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER, entry.getValue());
						break;
					case PAGER:
						retobj.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, entry.getValue());
						break;
					case PRIMARY_PHONE:
						retobj.setProperty(KnownPropertyList.PRIMARY_TELEPHONE_NUMBER, entry.getValue());
						break;
					case RADIO_PHONE:
						retobj.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, entry.getValue());
						break;
					case TELEX:
						retobj.setProperty(KnownPropertyList.TELEX_NUMBER, entry.getValue());
						break;
					case TTY_TDD_PHONE:
						retobj.setProperty(KnownPropertyList.TELECOMMUNICATIONS_DEVICE_FOR_DEAF_TELEPHONE_NUMBER, entry.getValue());
						break;
					case BUSINESS_FAX:   //Faxes
						retobj.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, entry.getValue());
						break;
					case HOME_FAX:
						retobj.setProperty(KnownPropertyList.HOME_FAX_NUMBER, entry.getValue());
						break;
				}
			}
		}

		//Business Url
		if (contactItem.getBusinessHomePage() != null)
		{
			// Each scalar below is written only when non-null, so fields missing from the item
			// create no property at all.
			retobj.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE, contactItem.getBusinessHomePage());
		}

		//Assistant Name
		if (contactItem.getAssistantName() != null)
		{
			retobj.setProperty(KnownPropertyList.ASSISTANT, contactItem.getAssistantName());
		}

		//Birthday
		if (contactItem.getBirthday() != null)
		{
			// Birthday and wedding anniversary are converted with DateConverter2.toDateTime before
			// storing.
			retobj.setProperty(KnownPropertyList.BIRTHDAY, DateConverter2.toDateTime(contactItem.getBirthday()));
		}

		//Company Name
		if (contactItem.getCompanyName() != null)
		{
			retobj.setProperty(KnownPropertyList.COMPANY_NAME, contactItem.getCompanyName());
		}

		//Department Name
		if (contactItem.getDepartment() != null)
		{
			retobj.setProperty(KnownPropertyList.DEPARTMENT_NAME, contactItem.getDepartment());
		}

		//Generation
		if (contactItem.getGeneration() != null)
		{
			retobj.setProperty(KnownPropertyList.GENERATION, contactItem.getGeneration());
		}

		//Given Name (FirstName)
		if (contactItem.getGivenName() != null)
		{
			retobj.setProperty(KnownPropertyList.GIVEN_NAME, contactItem.getGivenName());
		}

		//Initials
		if (contactItem.getInitials() != null)
		{
			retobj.setProperty(KnownPropertyList.INITIALS, contactItem.getInitials());
		}

		//Job Title
		if (contactItem.getJobTitle() != null)
		{
			retobj.setProperty(KnownPropertyList.TITLE, contactItem.getJobTitle());
		}

		//Manager
		if (contactItem.getManager() != null)
		{
			retobj.setProperty(KnownPropertyList.MANAGER_NAME, contactItem.getManager());
		}

		if (contactItem.getMiddleName() != null)
		{
			retobj.setProperty(KnownPropertyList.MIDDLE_NAME, contactItem.getMiddleName());
		}

		//Nick name
		if (contactItem.getNickname() != null)
		{
			retobj.setProperty(KnownPropertyList.NICKNAME, contactItem.getNickname());
		}

		//Office location
		if (contactItem.getOfficeLocation() != null)
		{
			retobj.setProperty(KnownPropertyList.OFFICE_LOCATION, contactItem.getOfficeLocation());
		}

		//PostalAddressId
		if (contactItem.getPostalAddressIndex() != null)
		{
			retobj.setProperty(KnownPropertyList.POSTAL_ADDRESS_ID, 0);
		}

		//Profession
		if (contactItem.getProfession() != null)
		{
			retobj.setProperty(KnownPropertyList.PROFESSION, contactItem.getProfession());
		}

		//Spouse Name
		if (contactItem.getSpouseName() != null)
		{
			retobj.setProperty(KnownPropertyList.SPOUSE_NAME, contactItem.getSpouseName());
		}

		//Surname (LastName)
		if (contactItem.getSurname() != null)
		{
			retobj.setProperty(KnownPropertyList.SURNAME, contactItem.getSurname());
		}

		//Wedding Anniversary
		if (contactItem.getWeddingAnniversary() != null)
		{
			retobj.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY, DateConverter2.toDateTime(contactItem.getWeddingAnniversary()));
		}

		//Display name
		if (contactItem.getDisplayName() != null)
		{
			retobj.setProperty(KnownPropertyList.DISPLAY_NAME, contactItem.getDisplayName());
		}

		//Title from CompleteName
		if (contactItem.getCompleteName() != null && contactItem.getCompleteName().getTitle() != null)
		{
			// The title from CompleteName is stored as the display name prefix, and only when both
			// the complete name and its title are present.
			retobj.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, contactItem.getCompleteName().getTitle());
		}

		//Extensions
		if (contactItem.getExtendedProperty() != null)
		{
			// Extended properties are handled last, through
			// ContactPropertyWriter.writeExtendedProperties, after the fixed fields.
			ContactPropertyWriter.writeExtendedProperties(contactItem.getExtendedProperty(),
				retobj);
		}

		return retobj;
	}

	/**
	 * Converts ContactItemType to MapiContact.
	 * 
	 * @return MapiContact
	 */
	private MapiContact toMapiContact(ContactItemType item)
	{
		// Builds a MapiContact from a ContactItemType set by set: name, phones, professional,
		// electronic addresses, postal addresses, events, personal info, photo and attachments.
		// After these, the message class, body and subject are set, extended properties written,
		// and the object URI and title derived from the item id.
		MapiContact retObj = new MapiContact();
		// Stays 0 when the item has no file-as mapping.
		long fileUnderID = 0;

		// Set the FileUnderID value for MapiContact
		if (item.getFileAsMapping() != null)
		{
			// Uses a different number scheme from toContact. NONE and EMPTY both give 4294967295.
			// Most name-based layouts collapse to 4294967293. FIRST_NAME and
			// LAST_FIRST_MIDDLE_SUFFIX share 14870 with COMPANY. So LAST_COMMA_FIRST gives 32791
			// in toContact but 4294967293 here. Any layout without a case throws
			// ArgumentOutOfRangeException.
			switch (item.getFileAsMapping())
			{
				case NONE:
				case EMPTY:
					fileUnderID = 4294967295L;
					break;
				case DISPLAY_NAME:
					fileUnderID = 12289L;
					break;
				case COMPANY:
					fileUnderID = 14870L;
					break;
				case COMPANY_LAST_COMMA_FIRST:
					fileUnderID = 4294967293L;
					break;
				case COMPANY_LAST_FIRST:
					fileUnderID = 4294967293L;
					break;
				case COMPANY_LAST_SPACE_FIRST:
					fileUnderID = 4294967293L;
					break;
				case LAST_COMMA_FIRST:
					fileUnderID = 4294967293L;
					break;
				case LAST_COMMA_FIRST_COMPANY:
					fileUnderID = 4294967293L;
					break;
				case LAST_FIRST:
					fileUnderID = 4294967293L;
					break;
				case LAST_FIRST_COMPANY:
					fileUnderID = 4294967293L;
					break;
				case LAST_SPACE_FIRST:
					fileUnderID = 4294967293L;
					break;
				case LAST_SPACE_FIRST_COMPANY:
					fileUnderID = 4294967293L;
					break;
				case FIRST_NAME:
				case LAST_FIRST_MIDDLE_SUFFIX:
					fileUnderID = 14870L;
					break;
				case FIRST_SPACE_LAST:
					fileUnderID = 4294967293L;
					break;
				case LAST_FIRST_SUFFIX:
					fileUnderID = 4294967293L;
					break;
				default:
					throw new ArgumentOutOfRangeException();
			}
		}

		// Build NameProperty Set
		MapiContactNamePropertySet nps = new MapiContactNamePropertySet();
		// Names are copied even when null, and FileAs becomes FileUnder along with the computed
		// id.
		nps.setNickname(item.getNickname());
		nps.setGeneration(item.getGeneration());
		nps.setSurname(item.getSurname());
		nps.setMiddleName(item.getMiddleName());
		nps.setGivenName(item.getGivenName());
		nps.setInitials(item.getInitials());
		nps.setDisplayName(item.getDisplayName());
		nps.setFileUnder(item.getFileAs());
		nps.setFileUnderID(fileUnderID);
		retObj.setNameInfo(nps);

		// Phone set
		MapiContactTelephonePropertySet tps = new MapiContactTelephonePropertySet();
		if (item.getPhoneNumbers() != null)
		{
			// Fax keys have no case here and fall through. They are collected into the electronic
			// address set by a second loop over the same entries further down.
			for (PhoneNumberDictionaryEntryType pe : item.getPhoneNumbers().getEntry())
			{
				switch (pe.getKey())
				{
					case ASSISTANT_PHONE:
						tps.setAssistantTelephoneNumber(pe.getValue());
						break;
					case BUSINESS_PHONE:
						tps.setBusinessTelephoneNumber(pe.getValue());
						break;
					case BUSINESS_PHONE_2:
						tps.setBusiness2TelephoneNumber(pe.getValue());
						break;
					case CALLBACK:
						tps.setCallbackTelephoneNumber(pe.getValue());
						break;
					case CAR_PHONE:
						tps.setCarTelephoneNumber(pe.getValue());
						break;
					case COMPANY_MAIN_PHONE:
						tps.setCompanyMainTelephoneNumber(pe.getValue());
						break;
					case HOME_PHONE:
						tps.setHomeTelephoneNumber(pe.getValue());
						break;
					case HOME_PHONE_2:
						tps.setHome2TelephoneNumber(pe.getValue());
						break;
					case ISDN:
						tps.setIsdnNumber(pe.getValue());
						break;
					case MOBILE_PHONE:
						tps.setMobileTelephoneNumber(pe.getValue());
						break;
					case OTHER_TELEPHONE:
						tps.setOtherTelephoneNumber(pe.getValue());
						break;
					case PAGER:
						tps.setPagerTelephoneNumber(pe.getValue());
						break;
					case PRIMARY_PHONE:
						tps.setPrimaryTelephoneNumber(pe.getValue());
						break;
					case RADIO_PHONE:
						tps.setRadioTelephoneNumber(pe.getValue());
						break;
					case TELEX:
						tps.setTelexNumber(pe.getValue());
						break;
					case TTY_TDD_PHONE:
						tps.setTtyTddPhoneNumber(pe.getValue());
						break;
				}
			}
		}
		retObj.setTelephones(tps);

		// Build Professional Set
		MapiContactProfessionalPropertySet pro = new MapiContactProfessionalPropertySet();
		pro.setCompanyName(item.getCompanyName());
		pro.setDepartmentName(item.getDepartment());
		pro.setOfficeLocation(item.getOfficeLocation());
		pro.setTitle(item.getJobTitle());
		pro.setManagerName(item.getManager());
		pro.setAssistant(item.getAssistantName());
		pro.setProfession(item.getProfession());
		retObj.setProfessionalInfo(pro);

		// Build Electronic addresses
		MapiContactElectronicAddressPropertySet addressPropertySet = new MapiContactElectronicAddressPropertySet();
		// Each email entry fills one of three fixed slots. A later entry with the same key
		// replaces the earlier one.
		if (item.getEmailAddresses() != null)
		{
			for (EmailAddressDictionaryEntryType ems : item.getEmailAddresses().getEntry())
			{
				// An empty or whitespace-only value keeps only the display name and routing type
				// on a default address object.
				MapiContactElectronicAddress ea = new MapiContactElectronicAddress();
				// An empty address keeps only the display name and routing type
				if (!"".equals(StringHelper.trim(ems.getValue() == null ? "" : ems.getValue())))
				{
					// A prefixed value loses its first five characters. A missing routing type is
					// replaced by a fixed decoded default. Unlike toContact, this does not change
					// the entry in the item.
					if (StringHelper.startsWith(ems.getValue(), ResourceStringDecoder.decode(new byte[] {}), (short) 3))
					{
						ea = new MapiContactElectronicAddress(ems.getName(), ems.getRoutingType() == null ? ResourceStringDecoder.decode(new byte[] {}) : ems.getRoutingType(),
							StringHelper.remove(ems.getValue(), 0, 5));
					}
					else
					{
						ea = new MapiContactElectronicAddress(ems.getName(), ems.getRoutingType(), ems.getValue());
					}
				}
				else
				{
					ea.setDisplayName(ems.getName());
					ea.setAddressType(ems.getRoutingType());
				}

				// Keys other than the three email slots throw ArgumentOutOfRangeException and end
				// the whole conversion.
				switch (ems.getKey())
				{
					case EMAIL_ADDRESS_1:
						addressPropertySet.setEmail1(ea);
						break;
					case EMAIL_ADDRESS_2:
						addressPropertySet.setEmail2(ea);
						break;
					case EMAIL_ADDRESS_3:
						addressPropertySet.setEmail3(ea);
						break;
					default:
						throw new ArgumentOutOfRangeException();
				}
			}
		}
		if (item.getPhoneNumbers() != null)
		{
			// Second pass over the phone entries, for faxes only. BUSINESS_FAX, HOME_FAX and
			// OTHER_FAX each get a fresh address object holding just the number; the other keys
			// are ignored.
			for (PhoneNumberDictionaryEntryType pnt : item.getPhoneNumbers().getEntry())
			{
				switch (pnt.getKey()) {
					case BUSINESS_FAX:
						addressPropertySet.setBusinessFax(new MapiContactElectronicAddress());
						addressPropertySet.getBusinessFax().setFaxNumber(pnt.getValue());
						break;
					case HOME_FAX:
						addressPropertySet.setHomeFax(new MapiContactElectronicAddress());
						addressPropertySet.getHomeFax().setFaxNumber(pnt.getValue());
						break;
					case OTHER_FAX:
						addressPropertySet.setPrimaryFax(new MapiContactElectronicAddress());
						addressPropertySet.getPrimaryFax().setFaxNumber(pnt.getValue());
						break;
				}
			}
		}
		retObj.setElectronicAddresses(addressPropertySet);

		// Build PhysicalAddressPropertySet
		MapiContactPhysicalAddressPropertySet paps = new MapiContactPhysicalAddressPropertySet();
		if (item.getPhysicalAddresses() != null)
		{
			// Each postal entry is converted by toMapiPhysicalAddress. Any key other than
			// BUSINESS, HOME or OTHER throws.
			for (PhysicalAddressDictionaryEntryType physic : item.getPhysicalAddresses().getEntry())
			{
				switch (physic.getKey())
				{
					case BUSINESS:
						paps.setWorkAddress(toMapiPhysicalAddress(physic));
						break;
					case HOME:
						paps.setHomeAddress(toMapiPhysicalAddress(physic));
						break;
					case OTHER:
						paps.setOtherAddress(toMapiPhysicalAddress(physic));
						break;
					default:
						throw new ArgumentOutOfRangeException();
				}
			}
		}
		if (item.getPostalAddressIndex() != null)
		{
			// The mailing flag is set on the address named by the postal index. This needs that
			// address to have been set by the loop above.
			switch (item.getPostalAddressIndex())
			{
				case BUSINESS:
					paps.getWorkAddress().setMailingAddress(true);
					break;
				case HOME:
					paps.getHomeAddress().setMailingAddress(true);
					break;
				case OTHER:
					paps.getOtherAddress().setMailingAddress(true);
					break;
			}
		}
		retObj.setPhysicalAddresses(paps);

		// Build Event Property Set
		MapiContactEventPropertySet events = new MapiContactEventPropertySet();
		// The events set is attached even when neither date is present.
		if (item.getBirthday() != null)
		{
			events.setBirthdayTime(DateConverter2.toDateTime(item.getBirthday()));
		}

		if (item.getWeddingAnniversary() != null)
		{
			events.setWeddingAnniversaryTime(DateConverter2.toDateTime(item.getWeddingAnniversary()));
		}
		retObj.setEvents(events);

		// Set the PersonalInfoProperty Set
		MapiContactPersonalInfoPropertySet mcpset = new MapiContactPersonalInfoPropertySet();
		mcpset.setSpouseName(item.getSpouseName());
		// The alias becomes the MAPI account, matching toContact, which also fills the account
		// from the alias.
		mcpset.setAccount(item.getAlias());
		if (item.getBody() != null)
		{
			mcpset.setNotes(item.getBody().getValue());
			// Body format codes follow the same 0 for TEXT and 1 for HTML scheme as toContact.
			switch (item.getBody().getBodyType())
			{
				case TEXT:
					mcpset.setNotesFormat(0);
					break;
				case HTML:
					mcpset.setNotesFormat(1);
					break;
			}
		}
		// Only the first IM entry survives, whatever its key, because the MAPI personal info holds
		// a single IM address.
		mcpset.setInstantMessagingAddress(item.getImAddresses() != null && item.getImAddresses().getEntry().size() > 0 ? item.getImAddresses().getEntry().get(0).getValue() : null);
		mcpset.setBusinessHomePage(item.getBusinessHomePage());
		retObj.setPersonalInfo(mcpset);

		// Set the ContactPhoto
		if (item.getAttachments() != null)
		{
			// Photo pass. Each flagged file attachment replaces the previous photo, content type
			// falls back to a guess from the file name, and a missing id becomes an empty string.
			for (AttachmentType att : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				FileAttachmentType attach = Operators.castAs(att, FileAttachmentType.class);
				if (attach != null && attach.isIsContactPhoto() != null && attach.isIsContactPhoto())
				{
					byte[] content = attach.getContent();
					if (content == null)
						content = new byte[0];

					String contentType = attach.getContentType();
					if (contentType == null)
						contentType = MediaTypeNames.parseName(attach.getName());

					retObj.setPhoto(new MapiContactPhoto(content, MapiContactPhoto.mimeTypeToFormat(contentType)));

					retObj.getPhoto().getId().setEwsId(attach.getAttachmentId() != null ? attach.getAttachmentId().getId() : StringHelper.EMPTY);
				}
			}
		}

		// Add the non-Contact photo attachments
		if (item.getAttachments() != null)
		{
			// Second attachment pass, with the same filtering and failure rule as toContact.
			// Photos are skipped, null content becomes empty, and an unknown attachment type
			// throws InvalidOperationException.
			for (AttachmentType att : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				FileAttachmentType attach = Operators.castAs(att, FileAttachmentType.class);
				if (attach != null)
				{
					if (attach.isIsContactPhoto() != null && attach.isIsContactPhoto())
					{
						continue;
					}
					byte[] content = attach.getContent();
					if (content == null)
						content = new byte[0];

					// The last argument is the number of all attachments on the item, photos
					// included, not the number of attachments added so far.
					MapiAttachment ma = new MapiAttachment(attach.getAttachmentId() != null ? attach.getAttachmentId().getId() : StringHelper.EMPTY, attach.getName(), content, attach.getContentType(), item.getAttachments().getItemAttachmentOrFileAttachment().size());
					retObj.getAttachments().addMapiAttachment(ma);
				}
				else if (Operators.isInstanceOf(att, ItemAttachmentType.class))
				{
					ItemAttachmentType itemAtt = (ItemAttachmentType) att;
					byte[] itemContent = new byte[0];
					if (itemAtt.getItem() != null && itemAtt.getItem().getMimeContent() != null && itemAtt.getItem().getMimeContent().getValue() != null)
						itemContent = NumberUtil.fromBase64String(itemAtt.getItem().getMimeContent().getValue());

					// Item attachments are built from decoded base64 MIME content and carry no
					// content type.
					MapiAttachment itemSavedAttachment = new MapiAttachment(itemAtt.getAttachmentId() != null ? itemAtt.getAttachmentId().getId() : StringHelper.EMPTY, itemAtt.getName(), itemContent, item.getAttachments().getItemAttachmentOrFileAttachment().size());
					retObj.getAttachments().addMapiAttachment(itemSavedAttachment);
				}
				else
				{
					throw new InvalidOperationException("Unknown attachment type.");
				}
			}
		}

		// Set the message class, body and subject.
		retObj.setsIMapiMessageItemMembers(MapiContact.emptyText, (item.getBody() != null) ? item.getBody().getValue() : null, item.getSubject());

		// Write extended properties
		ContactPropertyWriter.writeProperties(item, retObj);

		// Set the ObjectUri
		String url = TimeZoneConverter.toObjectUri(item.getItemId());
		// The object URI is derived from the item id by TimeZoneConverter.toObjectUri and set only
		// when that returns non-null. The title is then set to the raw item id, or null.
		if (url != null)
			retObj.setProperty(KnownPropertyList.OBJECT_URI, url);

		retObj.setTitle(item.getItemId() != null ? item.getItemId().getId() : null);

		// Returning MapiContact Object
		return retObj;
	}

	/**
	 * Helper method to convert PhysicalAddressKeyEntry to Mapi.
	 * 
	 * @param addr address
	 * @return MapiContactPhysicalAddress
	 */
	private MapiContactPhysicalAddress toMapiPhysicalAddress(PhysicalAddressDictionaryEntryType addr)
	{
		// Copies the five address fields. The mailing-address flag is left for toMapiContact to
		// set from the postal index.
		MapiContactPhysicalAddress retObj = new MapiContactPhysicalAddress();
		retObj.setCity(addr.getCity());
		retObj.setCountry(addr.getCountryOrRegion());
		retObj.setPostalCode(addr.getPostalCode());
		retObj.setStateOrProvince(addr.getState());
		retObj.setStreet(addr.getStreet());
		return retObj;
	}

	@Override
	ContactEntryCollection toVCardEntries()
	{
		// Index 1 converts the item to a Contact and hands it to a new plain ContactConverter, so
		// the superclass vCard logic handles it. Other indexes use this converter's own superclass
		// path.
		switch (this.index)
		{
			case 1:
				return new ContactConverter(toContact(this.contactItem)).toVCardEntries();
			default:
				return super.toVCardEntries();
		}
	}

	@Override
	Stream toWebDav()
	{
		// Index 1 exports the converted Contact through exportToVCard; other sources use the
		// superclass WebDAV export.
		switch (this.index)
		{
			case 1:
				return exportToVCard(toContact(this.contactItem));
			default:
				return super.toWebDav();
		}
	}

	/**
	 * Lookup shared by every position-based switch in this class, so reordering or inserting
	 * entries changes what each case label matches. Positions 0 to 8 are address extras and 9 to
	 * 17 scalar extras. 18 and 19 are events, 20 to 23 people, 24 to 26 address and phone
	 * categories, 27 to 29 email slots, and 30 to 42 further phone categories. Positions 18, 20,
	 * 24, 27, 30 and 39 are the literals "Birthday", "Child", "Home", "Email1", "Callback" and
	 * "Pager".
	 */
	private static final CharsetMap knownPropertyKeys = new CharsetMap(
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		"Birthday",
		ResourceStringDecoder.decode(new byte[] {}),
		"Child",
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		"Home",
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		"Email1",
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		"Callback",
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		"",
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		"Pager",
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {})
	);
}
