/*
 * Serializes one Contact into a byte array of formatted text. toBytes writes two header lines and
 * then calls the write methods in a fixed order: name, organization, notes and id, emails,
 * addresses, phones, URLs, events, instant messengers and relations. Every one of these appends to
 * the same StringAccumulator, so the order of calls is the order of elements in the output.
 * toBytes then adds a closing line and encodes the text with the default encoding. The write
 * methods read only the contact held in the final field, and the list-based ones append nothing
 * when their list is empty.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

/**
 * Holds one contact and renders it on demand; nothing but the contact is stored, so toBytes can be
 * called repeatedly and rebuilds the text each time.
 */
class ContactXmlWriter
{
	/**
	 * Keeps the given contact for all later writes; the write methods dereference it, so it must
	 * be set before any of them run.
	 */
	public ContactXmlWriter(Contact contact)
	{
		this.contact = contact;
	}

	/**
	 * Appends a name block only when at least one of the six name fields is non-empty, so a
	 * contact with no name parts adds nothing. Inside the block, each non-empty field becomes one
	 * child, in the order prefix, given name, surname, middle name, display name (as FULL_NAME),
	 * suffix. Example: a contact with only a surname gets NAME, one SURNAME child, then NAME
	 * again.
	 */
	void writeName(StringAccumulator accum) {
		if (!StringHelper.isNullOrEmpty(contact.getPrefix())
			|| !StringHelper.isNullOrEmpty(contact.getGivenName())
			|| !StringHelper.isNullOrEmpty(contact.getSurname())
			|| !StringHelper.isNullOrEmpty(contact.getMiddleName())
			|| !StringHelper.isNullOrEmpty(contact.getDisplayName())
			|| !StringHelper.isNullOrEmpty(contact.getSuffix()))
		{
			// NAME is written here and again after the children, so the children always sit
			// between the two NAME entries.
			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.NAME);
			if (!StringHelper.isNullOrEmpty(contact.getPrefix()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.NAME_PREFIX, FieldNameHelper.escape(contact.getPrefix()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getGivenName()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.GIVEN_NAME, FieldNameHelper.escape(contact.getGivenName()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getSurname()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.SURNAME, FieldNameHelper.escape(contact.getSurname()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getMiddleName()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.MIDDLE_NAME, FieldNameHelper.escape(contact.getMiddleName()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getDisplayName()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.FULL_NAME, FieldNameHelper.escape(contact.getDisplayName()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getSuffix()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.NAME_SUFFIX, FieldNameHelper.escape(contact.getSuffix()));
			}

			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.NAME);
		}
	}

	void writeOrganization(StringAccumulator accum) {
		// The negated conjunction is true as soon as any one of the four fields is non-empty, the
		// same rule writeName applies with its disjunction.
		if (!(StringHelper.isNullOrEmpty(contact.getJobTitle())
			&& StringHelper.isNullOrEmpty(contact.getDepartmentName())
			&& StringHelper.isNullOrEmpty(contact.getCompanyName())
			&& StringHelper.isNullOrEmpty(contact.getProfession())))
		{
			// The organization element always carries the OTHER rel, whatever the contact holds.
			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.ORGANIZATION, RelatedTypes.GD.OTHER);
			if (!StringHelper.isNullOrEmpty(contact.getJobTitle()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.ORG_TITLE, FieldNameHelper.escape(contact.getJobTitle()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getDepartmentName()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.ORG_DEPARTMENT, FieldNameHelper.escape(contact.getDepartmentName()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getCompanyName()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.ORG_NAME, FieldNameHelper.escape(contact.getCompanyName()));
			}

			if (!StringHelper.isNullOrEmpty(contact.getProfession()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.PROFESSION, FieldNameHelper.escape(contact.getProfession()));
			}

			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.ORGANIZATION);
		}
	}

	/**
	 * Unlike the other fields in this class, notes are formatted in without an emptiness check,
	 * while the id is written only when it is non-empty.
	 */
	void writeNotesAndId(StringAccumulator accum) {
		ArgumentChecks.checkNotNull(accum, "");

		accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.NOTES, FieldNameHelper.escape(contact.getNotes()));
		// Reads the id through contact.getId(), so the contact must have an id object for this
		// step to get a value.
		String id = contact.getId().getGoogleId();
		if (!StringHelper.isNullOrEmpty(id))
		{
			// Rewrites the id by replacing one decoded substring with another before it is
			// formatted into the output.
			id = StringHelper.replace(id, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
			// The empty second argument fills the element-name slot of the format with nothing.
			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), "", id);
		}
	}

	/**
	 * Writes one entry per email address. The Work category maps to WORK, Home to HOME, and any
	 * other category keeps OTHER.
	 */
	void writeEmails(StringAccumulator accum) {
		for (EmailAddress emailAddress_ : contact.getEmailAddresses())
		{
			String rel = RelatedTypes.GD.OTHER;
			if (EmailAddressCategory.op_Equality(emailAddress_.getCategory(), EmailAddressCategory.getWork()))
			{
				rel = RelatedTypes.GD.WORK;
			}
			else if (EmailAddressCategory.op_Equality(emailAddress_.getCategory(), EmailAddressCategory.getHome()))
			{
				rel = RelatedTypes.GD.HOME;
			}

			// primary is always empty here, so the format's primary slot is filled with nothing
			// for every address.
			String primary = "";
			// The display-name attribute is built only for a non-empty display name; otherwise the
			// empty string leaves that slot blank.
			String displayNameStr = StringHelper.isNullOrEmpty(emailAddress_.getDisplayName()) ? "" : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{AttributeNames.DISPLAY_NAME, FieldNameHelper.escape(emailAddress_.getDisplayName())});

			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), rel, primary, FieldNameHelper.escape(emailAddress_.getAddress()), displayNameStr);
		}
	}

	/**
	 * Each postal address is built in its own accumulator and copied into accum only if at least
	 * one of its seven text fields is non-empty. An address that carries only a category therefore
	 * leaves no trace. Category mapping follows writeEmails: Work to WORK, Home to HOME, anything
	 * else OTHER.
	 */
	void writeAddresses(StringAccumulator accum) {
		for (PostalAddress address_ : contact.getPhysicalAddresses())
		{
			// A fresh accumulator per address keeps a discarded address from leaving partial text
			// in the shared output.
			StringAccumulator addr = new StringAccumulator();
			String rel = RelatedTypes.GD.OTHER;
			if (PostalAddressCategory.op_Equality(address_.getCategory(), PostalAddressCategory.getWork()))
			{
				rel = RelatedTypes.GD.WORK;
			}
			else if (PostalAddressCategory.op_Equality(address_.getCategory(), PostalAddressCategory.getHome()))
			{
				rel = RelatedTypes.GD.HOME;
			}

			String primary = "";

			addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.POSTAL_ADDRESS, rel, primary);

			// Set by any of the seven non-empty field checks below; stays false only if every
			// field is null or empty.
			boolean validAddress = false;
			if (!StringHelper.isNullOrEmpty(address_.getAddress()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.FORMATTED_ADDRESS, FieldNameHelper.escape(address_.getAddress()));
				validAddress = true;
			}

			if (!StringHelper.isNullOrEmpty(address_.getStreet()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.STREET, FieldNameHelper.escape(address_.getStreet()));
				validAddress = true;
			}

			if (!StringHelper.isNullOrEmpty(address_.getPostOfficeBox()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.PO_BOX, FieldNameHelper.escape(address_.getPostOfficeBox()));
				validAddress = true;
			}

			if (!StringHelper.isNullOrEmpty(address_.getCity()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.CITY, FieldNameHelper.escape(address_.getCity()));
				validAddress = true;
			}

			if (!StringHelper.isNullOrEmpty(address_.getStateOrProvince()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.STATE_OR_PROVINCE, FieldNameHelper.escape(address_.getStateOrProvince()));
				validAddress = true;
			}

			if (!StringHelper.isNullOrEmpty(address_.getPostalCode()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.POSTAL_CODE, FieldNameHelper.escape(address_.getPostalCode()));
				validAddress = true;
			}

			if (!StringHelper.isNullOrEmpty(address_.getCountry()))
			{
				addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.COUNTRY, FieldNameHelper.escape(address_.getCountry()));
				validAddress = true;
			}

			// POSTAL_ADDRESS is appended again to addr before the validity check, so every kept
			// entry already holds both POSTAL_ADDRESS entries around its fields.
			addr.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.POSTAL_ADDRESS);
			if (validAddress)
			{
				// The finished text of the address is passed as the format string itself, with no
				// arguments.
				accum.appendFormat(addr.toString());
			}
		}
	}

	/**
	 * Maps each phone category to a type through an else-if chain, where the first match wins. Fax
	 * variants, assistant, callback, car, company, home, ISDN, mobile, pager, telex, TTY/TDD and
	 * work each get their own RelatedTypes value. Radio and any unmatched category stay OTHER.
	 * Example: a Custom phone marked preferred becomes MAIN, and an unpreferred one becomes OTHER.
	 */
	void writePhones(StringAccumulator accum) {
		for (PhoneNumber phone_ : contact.getPhoneNumbers())
		{
			String type = RelatedTypes.GD.OTHER;
			if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getFax()))
			{
				type = RelatedTypes.GD.OTHER_FAX;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getWorkFax()))
			{
				type = RelatedTypes.GD.WORK_FAX;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getHomeFax()))
			{
				type = RelatedTypes.GD.HOME_FAX;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getAssistant()))
			{
				type = RelatedTypes.GD.ASSISTANT;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getCallback()))
			{
				type = RelatedTypes.GD.CALLBACK;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getCar()))
			{
				type = RelatedTypes.GD.CAR;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getCompany()))
			{
				type = RelatedTypes.GD.COMPANY_MAIN;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getCustom()))
			{
				type = phone_.getPrefered() ? RelatedTypes.GD.MAIN : RelatedTypes.GD.OTHER;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getHome()))
			{
				type = RelatedTypes.GD.HOME;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getIsdn()))
			{
				type = RelatedTypes.GD.ISDN;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getMobile()))
			{
				type = RelatedTypes.GD.MOBILE;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getPager()))
			{
				type = RelatedTypes.GD.PAGER;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getRadio()))
			{
				type = RelatedTypes.GD.OTHER;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getTelex()))
			{
				type = RelatedTypes.GD.TELEX;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getTtyTdd()))
			{
				type = RelatedTypes.GD.TTY_TDD;
			}
			else if (PhoneNumberCategory.op_Equality(phone_.getCategory(), PhoneNumberCategory.getWork()))
			{
				type = RelatedTypes.GD.WORK;
			}

			String primary = "";
			// Phones with a null or empty number are skipped. For example, a Mobile entry with no
			// number writes nothing, even though its type was set.
			if (!StringHelper.isNullOrEmpty(type) && !StringHelper.isNullOrEmpty(phone_.getNumber()))
			{
				accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.PHONE_NUMBER, type, primary, FieldNameHelper.escape(phone_.getNumber()));
			}
		}
	}

	/**
	 * Finds the position of the URL category's value in tagNames. Positions 0 to 6 map to BLOG,
	 * OTHER, FTP, HOME, WORK, HOME_PAGE and PROFILE, and any other position keeps OTHER. Example:
	 * a category whose value sits at position 5 is written with the HOME_PAGE rel.
	 */
	void writeUrls(StringAccumulator accum) {
		for (Url url_ : contact.getUrls())
		{
			String rel = RelatedTypes.GContact.OTHER;
			switch (tagNames.indexOf(url_.getCategory().getValue()))
			{
				case 0:
					rel = RelatedTypes.GContact.BLOG;
					break;
				case 1:
					rel = RelatedTypes.GContact.OTHER;
					break;
				case 2:
					rel = RelatedTypes.GContact.FTP;
					break;
				case 3:
					rel = RelatedTypes.GContact.HOME;
					break;
				case 4:
					rel = RelatedTypes.GContact.WORK;
					break;
				case 5:
					rel = RelatedTypes.GContact.HOME_PAGE;
					break;
				case 6:
					rel = RelatedTypes.GContact.PROFILE;
					break;
				default:
					break;
			}

			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.WEBSITE, rel, FieldNameHelper.escape(url_.getHref()));
		}
	}

	/**
	 * Uses the same tagNames positions as writeUrls, but only positions 1, 7 and 8 write anything.
	 * Positions 1 and 7 both produce EVENT, 8 produces SPECIAL_EVENT, and an event in any other
	 * category is dropped.
	 */
	void writeEvents(StringAccumulator accum) {
		for (CustomerEvent event_ : contact.getEvents())
		{
			switch (tagNames.indexOf(event_.getCategory().getValue()))
			{
				case 1:
					// The event's date-time is passed through getDateTime().Clone() as the value
					// formatted into the element.
					accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.EVENT, event_.getDateTime().Clone());
					break;
				case 7:
					accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.EVENT, event_.getDateTime().Clone());
					break;
				case 8:
					accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.SPECIAL_EVENT, event_.getDateTime().Clone());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Builds the rel from a decoded prefix, the protocol constant for the matched category, and a
	 * closing single quote followed by a space. If no category matches, rel stays empty and that
	 * slot is left blank. Exactly one entry is written per messenger address either way.
	 */
	void writeInstantMessengers(StringAccumulator accum) {
		for (InstantMessengerAddress im_ : contact.getInstantMessengers())
		{
			String rel = "";
			if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getAIM()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.AIM, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getGoogleTalk()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.GOOGLE_TALK, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getICQ()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.ICQ, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getJabber()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.JABBER, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getMSN()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.MSN, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getQQ()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.QQ, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getSkype()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.SKYPE, "' "});
			}
			else if (InstantMessengerCategory.op_Equality(im_.getCategory(), InstantMessengerCategory.getYahoo()))
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ImProtocols.YAHOO, "' "});
			}

			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.INSTANT_MESSENGER, rel, FieldNameHelper.escape(im_.getAddress()));
		}
	}

	/**
	 * Maps each associated person's category to a RelatedTypes.GContact value through an else-if
	 * chain, where the first match wins. A category with no branch leaves rel null.
	 */
	void writeRelations(StringAccumulator accum) {
		for (AssociatedPerson relationship_ : contact.getAssociatedPersons())
		{
			String rel = null;
			if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getAssistant()))
			{
				rel = RelatedTypes.GContact.ASSISTANT;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getBrother()))
			{
				rel = RelatedTypes.GContact.BROTHER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getChild()))
			{
				rel = RelatedTypes.GContact.CHILD;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getDomesticPartner()))
			{
				rel = RelatedTypes.GContact.DOMESTIC_PARTNER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getFather()))
			{
				rel = RelatedTypes.GContact.FATHER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getFriend()))
			{
				rel = RelatedTypes.GContact.FRIEND;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getManager()))
			{
				rel = RelatedTypes.GContact.MANAGER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getMother()))
			{
				rel = RelatedTypes.GContact.MOTHER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getParent()))
			{
				rel = RelatedTypes.GContact.PARENT;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getPartner()))
			{
				rel = RelatedTypes.GContact.PARTNER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getReferredBy()))
			{
				rel = RelatedTypes.GContact.REFERRED_BY;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getRelative()))
			{
				rel = RelatedTypes.GContact.RELATIVE;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getSister()))
			{
				rel = RelatedTypes.GContact.SISTER;
			}
			else if (AssociatedPersonCategory.op_Equality(relationship_.getCategory(), AssociatedPersonCategory.getSpouse()))
			{
				rel = RelatedTypes.GContact.SPOUSE;
			}

			// Only a matched rel is wrapped with the decoded prefix and the closing quote and
			// space; an unmatched null rel is passed on to the format as is.
			if (rel != null)
			{
				rel = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), rel, "' "});
			}

			// One relation entry is written per associated person, with the escaped name as its
			// value.
			accum.appendFormat(ResourceStringDecoder.decode(new byte[]{}), GDataElementNames.RELATION, rel, FieldNameHelper.escape(relationship_.getName()));
		}
	}

	/**
	 * Builds the complete text for the contact and returns it encoded. The first header line
	 * includes a formatted photo value only when PhotoIdParser returns a result with a non-null
	 * value, and leaves that part empty otherwise. The second header line ends in a self-closing
	 * "/>". After the header, the writers run in the order that sets element order in the output,
	 * and a decoded closing line is appended last.
	 */
	public byte[] toBytes() {
		// The photo part of the header is derived from the same id that writeNotesAndId writes
		// later.
		PhotoIdParser parsedId = PhotoIdParser.parse(contact.getId().getGoogleId());
		StringAccumulator accum = new StringAccumulator();
		accum.appendLine(StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), parsedId != null && parsedId.getValue() != null ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{parsedId.getValue()}) : "", ResourceStringDecoder.decode(new byte[]{}), ">"}));
		accum.appendLine(StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "/>"}));

		writeName(accum);
		writeOrganization(accum);
		writeNotesAndId(accum);
		writeEmails(accum);
		writeAddresses(accum);
		writePhones(accum);
		writeUrls(accum);
		writeEvents(accum);
		writeInstantMessengers(accum);
		writeRelations(accum);
		// Appended after every writer so that the closing line is always last in the text.
		accum.appendLine(ResourceStringDecoder.decode(new byte[]{}));

		// The string is encoded with TextEncoding.getDefault(), so the bytes depend on that
		// default rather than on a charset chosen here.
		return TextEncoding.getDefault().getBytes(accum.toString());
	}

	/**
	 * The only instance state; every write method reads from this one contact and never changes
	 * it.
	 */
	private final Contact contact;

	// Maps category values to the switch indexes used for URLs and events
	private final static CharsetMap tagNames = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
