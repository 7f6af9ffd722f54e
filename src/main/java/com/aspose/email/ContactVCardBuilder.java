/*
 * Turns a Contact into a ContactEntryCollection of vCard-style properties. buildVCardProperties
 * first writes the single-valued fields, adding each one only when it is non-empty. It then walks
 * each list of the contact in index order: emails, phones, postal addresses, URLs, associated
 * persons, events and instant messengers. For each list item, the shared categoryCodes map turns
 * the item's category into an integer code. A switch on that code picks the item's type parameters
 * or its property name. The structured name entry is always added; the name, display name,
 * nickname, notes and organization entries go in by name key, and everything after them is
 * appended.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.core.IntegerConverter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ContactVCardBuilder
{
	protected int index;
	private SignedData context2;
	/**
	 * Shared with ContactConverter, so every switch below keys on the same category codes; toCode
	 * turns a category's value into the int each case matches.
	 */
	private static final CharsetMap categoryCodes = ContactConverter.categoryCodes;

	/**
	 * Returns a new collection on each call. Every list getter must return a non-null list,
	 * because size() is called on each one. A contact with no optional fields and empty lists
	 * still yields the structured-name entry.
	 */
	protected final ContactEntryCollection buildVCardProperties( Contact contact )
	{
		ContactEntryCollection props = new ContactEntryCollection();

		// Name
		ContactEntry prop = new ContactEntry();
		// The array order fixes the component slots: surname, given, middle, prefix, suffix.
		// joinValues packs them into one value, so each part keeps its position even when an
		// earlier part is missing.
		String[] values = new String[] { contact.getSurname(), contact.getGivenName(), contact.getMiddleName(), contact.getPrefix(), contact.getSuffix() };
		prop.setName("");
		prop.setEncodedValue(ContactEntry.joinValues(values));
		// setByName stores the entry under its name key instead of appending it, unlike the
		// addItem calls used from the job title onward.
		props.setByName(prop.getName(), prop);

		
		// Display name
		
		if (!StringHelper.isNullOrEmpty(contact.getDisplayName()))
		{
			prop = new ContactEntry();
			prop.setName("");
			prop.setEncodedValue(contact.getDisplayName());
			props.setByName(prop.getName(), prop);
		}

		// Nickname
		if (!StringHelper.isNullOrEmpty(contact.getNickname()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(contact.getNickname());
			props.setByName(prop.getName(), prop);
		}
		
		// Notes
		
		if (!StringHelper.isNullOrEmpty(contact.getNotes()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			// The stored value is whatever orDefault returns for the notes, a TimeStamps default
			// and a decoded fallback, not necessarily the raw notes text.
			prop.setEncodedValue(StringHelper.orDefault(contact.getNotes(), TimeStamps.getDefault(), ResourceStringDecoder.decode(new byte[]{})));
			props.setByName(prop.getName(), prop);
		}
		
		// Organization
		String value = StringFormatter.joinNonEmpty(StringHelper.format( ResourceStringDecoder.decode(new byte[]{}),
			new Object[]{contact.getCompanyName(), contact.getDepartmentName()}), ResourceStringDecoder.decode(new byte[]{}), StringHelper.empty);
		// Company and department are filled into a decoded format pattern, then passed to
		// joinNonEmpty with a decoded separator and an empty default. An entry is added only when
		// that combined string is non-empty.
		if (!StringHelper.isNullOrEmpty(value))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(value);
			props.setByName(prop.getName(), prop);
		}
		
		// Job title
		if (!StringHelper.isNullOrEmpty(contact.getJobTitle()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(contact.getJobTitle());
			// From here on, single-valued fields are appended with addItem rather than stored by
			// name key.
			props.addItem(prop);
		}
		
		// Photo
		if (contact.getPhoto() != null)
		{
			VCardPhoto vCardPhoto = new VCardPhoto();
			// The image format is mapped to a photo type. Value location 0 and the photo bytes,
			// run through boxing, deepClone and conversion back to byte[], are set on the
			// VCardPhoto. toProperty then turns it into an entry under a decoded name.
			vCardPhoto.setPhotoType(MapiContactPhoto.formatToPhotoType(contact.getPhoto().getPhotoImageFormat()));
			vCardPhoto.setValueLocation(0);
			vCardPhoto.setData(IntegerFormatter.convert(Array.boxing(contact.getPhoto().getData()).deepClone(), byte[].class));
			props.addItem(vCardPhoto.toProperty(ResourceStringDecoder.decode(new byte[]{})));
		}
		
		// Hobbies
		if (!StringHelper.isNullOrEmpty(contact.getHobbies()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(contact.getHobbies());
			props.addItem(prop);
		}
		
		// Language
		if (!StringHelper.isNullOrEmpty(contact.getLanguage()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(contact.getLanguage());
			props.addItem(prop);
		}
		
		// Profession
		if (!StringHelper.isNullOrEmpty(contact.getProfession()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(contact.getProfession());
			props.addItem(prop);
		}
		
		// FileAs
		if (!StringHelper.isNullOrEmpty(contact.getFileAs()))
		{
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(contact.getFileAs());
			props.addItem(prop);
		}

		// Each email yields exactly one entry. A category code of 0x56 to 0x59 or 90 adds one type
		// parameter; any other code adds none, and the address is still written.
		for (int i = 0; i < contact.getEmailAddresses().size(); i++)
		{
			EmailAddress emailAddress = contact.getEmailAddresses().get_Item(i);
			List<String> parameters = new List<String>();
			switch (categoryCodes.toCode(emailAddress.getCategory().getValue()))
			{
				case 0x56:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x57:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x58:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x59:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 90:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;
			}
			// The preferred parameter joins a decoded prefix with the address's 1-based position
			// in the list. For example, the third address (i = 2) gets the suffix "3".
			if (emailAddress.getPrefered())
			{
				parameters.addItem(StringHelper.joinStrings(new String[]{ResourceStringDecoder.decode(new byte[]{}), IntegerConverter.format(i + 1)}));
			}
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setParameters(parameters.toArray(new String[0]));

			prop.setEncodedValue(emailAddress.getAddress());

			props.addItem(prop);
		}

		for (int i = 0; i < contact.getPhoneNumbers().size(); i++)
		{
			PhoneNumber phoneTag = contact.getPhoneNumbers().get_Item(i);
			List<String> parameters = new List<String>();
			
			// telType starts as a decoded default name, and only a matching case replaces it. A
			// phone whose code hits none of 0x56, 0x57 or 0x5b to 0x67 keeps that default name and
			// gets no type parameter.
			String telType = ResourceStringDecoder.decode(new byte[]{});
			
			switch (categoryCodes.toCode(phoneTag.getCategory().getValue()))
			{
				case 0x56:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x57:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x5b:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x5c:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x5d:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x5e:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x5f:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x60:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x61:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x62:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x63:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 100:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x65:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x66:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x67:
					telType = ResourceStringDecoder.decode(new byte[]{});
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;
			}
			// Unlike emails, a preferred phone gets a fixed decoded parameter with no position
			// number.
			if (phoneTag.getPrefered())
			{
				parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
			}
			prop = new ContactEntry();
			// The property name comes from the switch, so different phone categories can produce
			// entries with different names, not just different parameters.
			prop.setName(telType);
			prop.setParameters(parameters.toArray(new String[0]));
			prop.setEncodedValue(phoneTag.getNumber());
			props.addItem(prop);
		}
		
		for (int i = 0; i < contact.getPhysicalAddresses().size(); i++)
		{
			PostalAddress addrTag = contact.getPhysicalAddresses().get_Item(i);
			// Seven slots: post office box, an always-empty slot, street, city, state or province,
			// postal code, country. The empty second slot keeps the later parts at their fixed
			// positions in the joined value.
			String[] addrValues ={addrTag.getPostOfficeBox(), StringHelper.empty,												 
					 addrTag.getStreet(), addrTag.getCity(), addrTag.getStateOrProvince(), addrTag.getPostalCode(), addrTag.getCountry()					 
			};
			value = ContactEntry.joinValues(addrValues);
			List<String> parameters = new List<String>();
			// Here the default branch also adds a parameter. Every address therefore carries
			// exactly one type parameter, plus a preferred parameter when getPrefered is true.
			switch (categoryCodes.toCode(addrTag.getCategory().getValue()))
			{
				case 0x56:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x57:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				default:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;
			}
			if (addrTag.getPrefered())
			{
				parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
			}

			prop = new ContactEntry();
			// The first entry for the address is built with the joined value and the parameters
			// chosen above.
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(value);
			prop.setParameters(parameters.toArray(new String[0]));
			props.addItem(prop);

			// Same value and parameters again under a second property name
			prop = ContactEntry.copy(prop);
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			 
			// Each address thus adds two entries, and both carry the same parameter list.
			props.addItem(prop);
		}
		
		for (int i = 0; i < contact.getUrls().size(); i++)
		{
			Url urlTag = contact.getUrls().get_Item(i);
			List<String> parameters = new List<String>();
			// Only codes 0x56 and 0x57 add a parameter. Any other URL is written with an empty
			// parameter array rather than being skipped.
			switch (categoryCodes.toCode(urlTag.getCategory().getValue()))
			{
				case 0x56:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x57:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;
			}
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setParameters(parameters.toArray(new String[0]));
			prop.setEncodedValue(urlTag.getHref());
			props.addItem(prop);
		}
		
		// Associated persons
		for (int i = 0; i < contact.getAssociatedPersons().size(); i++)
		{
			// propName stays null unless the code is 0x62 or 0x68 to 0x6a. The isNullOrEmpty check
			// below then drops that person, so no entry appears for it.
			String propName = null;
			AssociatedPerson relation = contact.getAssociatedPersons().get_Item(i);
			switch (categoryCodes.toCode(relation.getCategory().getValue()))
			{
				case 0x62:
					propName = ResourceStringDecoder.decode(new byte[]{});
					break;

				case 0x68:
					propName = ResourceStringDecoder.decode(new byte[]{});
					break;

				case 0x69:
					propName = ResourceStringDecoder.decode(new byte[]{});
					break;

				case 0x6a:
					propName = ResourceStringDecoder.decode(new byte[]{});
					break;
			}
			if (!StringHelper.isNullOrEmpty(propName))
			{
				prop = new ContactEntry();
				prop.setName(propName);
				prop.setEncodedValue(relation.getName());
				props.addItem(prop);
			}
		}
		
		// Events
		for (int i = 0; i < contact.getEvents().size(); i++)
		{
			String propName = null;
			CustomerEvent event = contact.getEvents().get_Item(i);
			// Only codes 0x73 and 0x74 give a property name; events with any other code produce no
			// entry.
			switch (categoryCodes.toCode(event.getCategory().getValue()))
			{
				case 0x73:
					propName = ResourceStringDecoder.decode(new byte[]{});
					break;

				case 0x74:
					propName = ResourceStringDecoder.decode(new byte[]{});
					break;
			}
			if (!StringHelper.isNullOrEmpty(propName))
			{
				prop = new ContactEntry();
				prop.setName(propName);
				// The event's date-time is formatted with a decoded pattern string, so the text
				// depends on that pattern rather than on a default toString.
				prop.setEncodedValue(event.getDateTime().toString(ResourceStringDecoder.decode(new byte[]{})));
				props.addItem(prop);
			}
		}

		for (int i = 0; i < contact.getInstantMessengers().size(); i++)
		{
			InstantMessengerAddress imAddress = contact.getInstantMessengers().get_Item(i);
			// The entry is created before the switch, and its parameters are attached afterwards.
			// Codes 0x75 to 0x7f each add one parameter. Any other code leaves the parameter array
			// empty, but the address is still added.
			prop = new ContactEntry();
			prop.setName(ResourceStringDecoder.decode(new byte[]{}));
			prop.setEncodedValue(imAddress.getAddress());
			List<String> parameters = new List<String>();
			switch (categoryCodes.toCode(imAddress.getCategory().getValue()))
			{
				case 0x75:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x76:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x77:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 120:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x79:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x7a:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x7b:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x7c:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x7d:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x7e:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;

				case 0x7f:
					parameters.addItem(ResourceStringDecoder.decode(new byte[]{}));
					break;
			}
			prop.setParameters(parameters.toArray(new String[0]));
			props.addItem(prop);
		}
		
		// Within each list, the entries appear in the same order as the items in the contact's
		// list.
		return props;
	}
}
