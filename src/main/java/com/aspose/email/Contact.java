package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.streams.StreamWriteAction;
import com.aspose.email.internal.streams.StreamWriteRunner;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** 
 <p>Represents a contact from address book.</p>
*/
public class Contact implements IPreferredTextEncodingProvider
{
	/** 
	 <p>Represents a contact from address book.</p>
	*/
	public Contact()
	{
	}

	/** 
	 Gets the id of a contact.
	*/
	public final ObjectIdentifier getId()
	{
		return objectId;
	}

	private final ObjectIdentifier objectId = new ObjectIdentifier();

	/** 
	 Defines gender of the contact.
	*/
	public final int getGender()
	{
		return gender;
	}

	public final void setGender(int value)
	{
		gender = value;
	}

	/** 
	 Defines gender of the contact.
	*/
	private int gender = 0;

	/** 
	 Location of physical location associated with contact.
	*/
	public final String getLocation()
	{
		return location;
	}

	public final void setLocation(String value)
	{
		location = value;
	}

	/** 
	 Location of physical location associated with contact.
	*/
	private String location;

	/** 
	 Location of physical office where contact is working.
	*/
	public final String getOfficeLocation()
	{
		return officeLocation;
	}

	public final void setOfficeLocation(String value)
	{
		officeLocation = value;
	}

	/** 
	 Location of physical office where contact is working.
	*/
	private String officeLocation;

	/** 
	 Free/Busy location of contact.
	*/
	public final String getFreeBusyLocation()
	{
		return freeBusyLocation;
	}

	public final void setFreeBusyLocation(String value)
	{
		freeBusyLocation = value;
	}

	/** 
	 Free/Busy location of contact.
	*/
	private String freeBusyLocation;

	/** 
	 Computer network name of contact.
	*/
	public final String getComputerNetworkName()
	{
		return computerNetworkName;
	}

	public final void setComputerNetworkName(String value)
	{
		computerNetworkName = value;
	}

	/** 
	 Computer network name of contact.
	*/
	private String computerNetworkName;

	/** 
	 Gets the text encoding that is used by this object.
	*/
	@Override
	public final Charset getPreferredTextEncoding()
	{
		return TextEncoding.toCharset(this.getTextEncoding());
	}

	/** 
	 Gets the text encoding that is used by this object.
	*/
	TextEncoding getTextEncoding()
	{
		TextEncoding result = this.textEncoding;

		if (result == null)
		{
			result = TextEncoding.getDefault();
		}

		return result;
	}

	/** 
	 Sets the text encoding that is used by this object.
	*/
	@Override
	public final void setPreferredTextEncoding(Charset value)
	{
		this.setTextEncoding(TextEncoding.fromCharset(value));
	}

	/** 
	 Sets the text encoding that is used by this object.
	*/
	void setTextEncoding(TextEncoding value)
	{
		textEncoding = value;
	}

	/** 
	 Text encoding of contact.
	*/
	private TextEncoding textEncoding;

	/** 
	 Initials of the contact.
	*/
	public final String getInitials()
	{
		return initials;
	}

	public final void setInitials(String value)
	{
		initials = value;
	}

	/** 
	 Initials of the contact.
	*/
	private String initials;

	/** 
	 Gets the String Ordering for Display Name Property.
	*/
	@Deprecated
	public final int getDisplayNameOrdering()
	{
		return displayNameOrdering;
	}

	@Deprecated
	public final void setDisplayNameOrdering(int value)
	{
		displayNameOrdering = value;
	}

	/** 
	 Gets the String Ordering for Display Name Property.
	*/
	@Deprecated
	private int displayNameOrdering = 0;

	/** 
	 The associated Display Name of the contact.
	*/
	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** 
	 The associated Display Name of the contact.
	*/
	private String displayName;

	/** 
	 Title of contact, e.g. Dr, Mister, Sister. 
	 Optional.
	*/
	public final String getPrefix()
	{
		return prefix;
	}

	public final void setPrefix(String value)
	{
		prefix = value;
	}

	/** 
	 Title of contact, e.g. Dr, Mister, Sister. 
	 Optional.
	*/
	private String prefix;

	/** 
	 The first name of the contact (a part of its full name). 
	*/
	public final String getGivenName()
	{
		return givenName;
	}

	public final void setGivenName(String value)
	{
		givenName = value;
	}

	/** 
	 The first name of the contact (a part of its full name). 
	*/
	private String givenName;

	/** 
	 A contact's middle name. 
	*/
	public final String getMiddleName()
	{
		return middleName;
	}

	public final void setMiddleName(String value)
	{
		middleName = value;
	}

	/** 
	 A contact's middle name. 
	*/
	private String middleName;

	/** 
	 The last name of the contact (a part of its full name). 
	*/
	public final String getSurname()
	{
		return surname;
	}

	public final void setSurname(String value)
	{
		surname = value;
	}

	/** 
	 The last name of the contact (a part of its full name). 
	*/
	private String surname;

	/** 
	 Represent the contact's suffix. 
	 Optional.
	*/
	public final String getSuffix()
	{
		return suffix;
	}

	public final void setSuffix(String value)
	{
		suffix = value;
	}

	/** 
	 Represent the contact's suffix. 
	 Optional.
	*/
	private String suffix;

	/** 
	 Any custom notes that you want to keep. 
	 Optional.
	*/
	public final String getNotes()
	{
		return notes;
	}

	public final void setNotes(String value)
	{
		notes = value;
	}

	/** 
	 Any custom notes that you want to keep. 
	 Optional.
	*/
	private String notes;

	/** 
	 Gets notes format of the contact.
	*/
	public final int getNotesFormat()
	{
		return notesFormat;
	}

	public final void setNotesFormat(int value)
	{
		notesFormat = value;
	}

	/** 
	 Gets notes format of the contact.
	*/
	private int notesFormat = 0;

	/** 
	 An alternative name for contact. 
	 Optional.
	*/
	public final String getNickname()
	{
		return nickname;
	}

	public final void setNickname(String value)
	{
		nickname = value;
	}

	/** 
	 An alternative name for contact. 
	 Optional.
	*/
	private String nickname;

	/** 
	 Gets the contact photo.
	*/
	public final ContactPhoto getPhoto()
	{
		return photo;
	}

	public final void setPhoto(ContactPhoto value)
	{
		photo = value;
	}

	/** 
	 Gets the contact photo.
	*/
	private ContactPhoto photo;

	/** 
	 Contact's company name.
	 Optional.
	*/
	public final String getCompanyName()
	{
		return companyName;
	}

	public final void setCompanyName(String value)
	{
		companyName = value;
	}

	/** 
	 Contact's company name.
	 Optional.
	*/
	private String companyName;

	/** 
	 Gets the profession of the contact.
	*/
	public final String getProfession()
	{
		return profession;
	}

	public final void setProfession(String value)
	{
		profession = value;
	}

	/** 
	 Gets the profession of the contact.
	*/
	private String profession;

	/** 
	 Gets job title of the contact.
	*/
	public final String getJobTitle()
	{
		return jobTitle;
	}

	public final void setJobTitle(String value)
	{
		jobTitle = value;
	}

	/** 
	 Gets job title of the contact.
	*/
	private String jobTitle;

	/** 
	 Contact's department name.
	 Optional.
	*/
	public final String getDepartmentName()
	{
		return departmentName;
	}

	public final void setDepartmentName(String value)
	{
		departmentName = value;
	}

	/** 
	 Contact's department name.
	 Optional.
	*/
	private String departmentName;

	/** 
	 The display string that specifies how the contact is filed. 
	 Optional.
	*/
	public final String getFileAs()
	{
		return fileAs;
	}

	public final void setFileAs(String value)
	{
		fileAs = value;
	}

	/** 
	 The display string that specifies how the contact is filed. 
	 Optional.
	*/
	private String fileAs;

	/** 
	 Gets or sets the file as mapping.
	*/
	public final long getFileAsMapping()
	{
		return fileAsMapping;
	}

	public final void setFileAsMapping(long value)
	{
		fileAsMapping = value;
	}

	/** 
	 Gets or sets the file as mapping.
	*/
	private long fileAsMapping = 4294967295L;

	/** 
	 Gets or sets account name associated with contact.
	*/
	public final String getAccount()
	{
		return account;
	}

	public final void setAccount(String value)
	{
		account = value;
	}

	/** 
	 Gets or sets account name associated with contact.
	*/
	private String account;

	/** 
	 Gets or sets ID number assigned to the contact by their organization.
	*/
	public final String getOrganizationalIdNumber()
	{
		return organizationalIdNumber;
	}

	public final void setOrganizationalIdNumber(String value)
	{
		organizationalIdNumber = value;
	}

	/** 
	 Gets or sets ID number assigned to the contact by their organization.
	*/
	private String organizationalIdNumber;

	/** 
	 Gets or Sets unique number identifying the customer associated with this contact.
	*/
	public final String getCustomerId()
	{
		return customerId;
	}

	public final void setCustomerId(String value)
	{
		customerId = value;
	}

	/** 
	 Gets or Sets unique number identifying the customer associated with this contact.
	*/
	private String customerId;

	/** 
	 Gets or Sets the government ID number of the contact.
	*/
	public final String getGovernmentIdNumber()
	{
		return governmentIdNumber;
	}

	public final void setGovernmentIdNumber(String value)
	{
		governmentIdNumber = value;
	}

	/** 
	 Gets or Sets the government ID number of the contact.
	*/
	private String governmentIdNumber;

	/** 
	 Gets or sets the contact hobbies.
	*/
	public final String getHobbies()
	{
		return hobbies;
	}

	public final void setHobbies(String value)
	{
		hobbies = value;
	}

	/** 
	 Gets or sets the contact hobbies.
	*/
	private String hobbies;

	/** 
	 Gets or sets the contact language.
	*/
	public final String getLanguage()
	{
		return language;
	}

	public final void setLanguage(String value)
	{
		language = value;
	}

	/** 
	 Gets or sets the contact language.
	*/
	private String language;

	/** 
	 Email addresses of the contact.
	 Optional.
	*/
	public final EmailAddressList getEmailAddresses()
	{
		return emailAddresses;
	}

	private final EmailAddressList emailAddresses = new EmailAddressList();

	/** 
	 Physical addresses of the contact.
	 Optional.
	*/
	public final PostalAddressList getPhysicalAddresses()
	{
		return physicalAddresses;
	}

	private final PostalAddressList physicalAddresses = new PostalAddressList();

	/** 
	 Phone numbers of the contact.
	 Optional.
	*/
	public final PhoneNumberList getPhoneNumbers()
	{
		return phoneNumbers;
	}

	private final PhoneNumberList phoneNumbers = new PhoneNumberList();

	/** 
	 Gets Web pages associated with this contact.
	*/
	public final UrlList getUrls()
	{
		return urls;
	}

	private final UrlList urls = new UrlList();

	/** 
	 Gets Events associated with this contact.
	*/
	public final EventList getEvents()
	{
		return events;
	}

	private final EventList events = new EventList();

	/** 
	 Gets Instant messengers associated with this contact.
	*/
	public final InstantMessengerList getInstantMessengers()
	{
		return instantMessengers;
	}

	private final InstantMessengerList instantMessengers = new InstantMessengerList();

	/** 
	 Gets Associated Persons.
	*/
	public final AssociatedPersonsList getAssociatedPersons()
	{
		return associatedPersons;
	}

	private final AssociatedPersonsList associatedPersons = new AssociatedPersonsList();

	/** 
	 Gets collection of attachments associated with the contact.
	*/
	public final AttachmentCollection getAttachments()
	{
		return attachments;
	}

	private final AttachmentCollection attachments = new AttachmentCollection();

	final Dictionary<PropertyDescriptor, Object> getProperties()
	{
		return properties;
	}

	private final Dictionary<PropertyDescriptor, Object> properties = new Dictionary<PropertyDescriptor, Object>();

	/** 
	 Converts the specified contact to MapiContact.
	 @param contact The contact to get the MapiContact from.
	*/
	public static MapiContact to_MapiContact(Contact contact)
	{
		if (contact == null)
		{
			return null;
		}

		ContactConverter converter = new ContactConverter(contact);
		return converter.toMapiContact();
	}

	/** 
	 Converts specified MAPI contact to Contact.
	 @param contact The MAPI Contact to convert into Contact
	*/
	public static Contact to_Contact(MapiContact contact)
	{
		if (contact == null)
		{
			return null;
		}
		ContactConverter converter = new ContactConverter(contact);
		return converter.toContact();
	}

	/** 
	 Saves the contact message to a stream.
	 @param stream Represent the stream where contact is saved.
	*/
	public final void save(OutputStream stream)
	{
		StreamWriteRunner.run(new StreamWriteAction(stream)
		{
			@Override
			public void write(Stream stream)
			{
				Contact.this.saveTo(stream);
			}
		});
	}

	/** 
	 Saves the contact message to a stream.
	 @param stream Represent the stream where contact is saved.
	*/
	void saveTo(Stream stream)
	{
		this.saveTo(stream, VCardSaveOptions.getDefault());
	}

	/** 
	 Saves the contact to a file.
	 The contact is saved in vCard format.
	 @param fileName Represent the path and filename where contact is saved.
	*/
	public final void save(String fileName)
	{
		this.save(fileName, VCardSaveOptions.getDefault());
	}

	/** 
	 Saves the contact to a file.
	 @param fileName Represent the path and filename where contact is saved.
	 @param saveOptions Contact save options. 
	 <strong>SaveFormat</strong> property of the save options object determines format of the contact to be saved into file by the Contact object.
	*/
	public final void save(String fileName, ContactSaveOptions saveOptions)
	{
		// Check whether specified file name string is valid
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}
		// Check whether save options object is valid
		if (saveOptions == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		FileStream fileStream = new FileStream(fileName, 2, 2);
		try
		{
			saveTo(fileStream, saveOptions);

			Metered.reportStreamUsage(fileStream);
		}
		finally
		{
			if (fileStream != null)
			{
				fileStream.dispose();
			}
		}
	}

	/** 
	 Saves the contact to a file in specified format.
	 The format of the saved contact file will be of specified format.
	 @param fileName Represent the path and filename where contact is saved.
	 @param saveFormat One of the ContactSaveFormat values.
	*/
	public final void save(String fileName, int saveFormat)
	{
		ContactSaveOptions saveOptions;
		switch (saveFormat)
		{
			case ContactSaveFormat.VCard:
				saveOptions = VCardSaveOptions.getDefault();
				break;
			case ContactSaveFormat.WebDav:
				saveOptions = WebDavContactSaveOptions.getDefault();
				break;
			case ContactSaveFormat.Msg:
				saveOptions = MapiContactSaveOptions.getDefault();
				break;
			default:
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.save(fileName, saveOptions);
	}

	/** 
	 Saves the contact message to a stream.
	 @param outputStream The stream where contact is saved.
	 @param saveFormat One of the ContactSaveFormat values.
	*/
	public final void save(OutputStream outputStream, int saveFormat)
	{
		StreamWriteRunner.run(new StreamWriteAction(outputStream)
		{
			@Override
			public void write(Stream stream)
			{
				Contact.this.saveTo(stream, saveFormat);
			}
		});
	}

	/** 
	 Saves the contact message to a stream.
	 @param outputStream The stream where contact is saved.
	 @param saveFormat One of the ContactSaveFormat values.
	*/
	void saveTo(Stream outputStream, int saveFormat)
	{
		ContactSaveOptions saveOptions;
		switch (saveFormat)
		{
			case ContactSaveFormat.VCard:
				saveOptions = VCardSaveOptions.getDefault();
				break;
			case ContactSaveFormat.WebDav:
				saveOptions = WebDavContactSaveOptions.getDefault();
				break;
			case ContactSaveFormat.Msg:
				saveOptions = MapiContactSaveOptions.getDefault();
				break;
			default:
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.saveTo(outputStream, saveOptions);
	}

	/** 
	 Saves the contact message to a stream.
	 @param stream Represent the stream where contact is saved.
	 @param saveOptions Contact save options. 
	 <strong>SaveFormat</strong> property of the save options object determines format of the contact to be saved into stream by the Contact object.
	*/
	public final void save(OutputStream stream, ContactSaveOptions saveOptions)
	{
		StreamWriteRunner.run(new StreamWriteAction(stream)
		{
			@Override
			public void write(Stream stream)
			{
				Contact.this.saveTo(stream, saveOptions);
			}
		});
	}

	/** 
	 Saves the contact message to a stream.
	 @param stream Represent the stream where contact is saved.
	 @param saveOptions Contact save options. 
	 <strong>SaveFormat</strong> property of the save options object determines format of the contact to be saved into stream by the Contact object.
	*/
	void saveTo(Stream stream, ContactSaveOptions saveOptions)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (saveOptions == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (!stream.canWrite())
		{
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		switch (saveOptions.getSaveFormat())
		{
			case ContactSaveFormat.VCard:
			{
				// Verify whether save options are valid
				VCardSaveOptions vCardSaveOptions = TypeHelper.castOrNull(saveOptions, VCardSaveOptions.class);
				if (vCardSaveOptions == null)
				{
					throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
				}
				if (!com.aspose.email.system.Enum.isDefined(TypeHelper.typeOf(VCardVersion.class),
						TypeHelper.box(vCardSaveOptions.getVersion())))
				{
					throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
				}
				VCardReader.write(stream, new ContactConverter(this).toVCardEntries(), vCardSaveOptions);
			}
			break;
			case ContactSaveFormat.WebDav:
			{
				byte[] buffer = ((MemoryStream) new ContactConverter(this).toWebDav()).toArray();
				stream.write(buffer, 0, buffer.length);
			}
			break;
			case ContactSaveFormat.Msg:
			{
				ContactConverter contactConverter = new ContactConverter(this);
				MapiContact mapiContact = contactConverter.toMapiContact();
				MapiMessage mapiMsg = mapiContact.toMapiMessage();
				mapiMsg.writeMsgStream(stream);
			}
			break;
			default:
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	/** 
	 Loads a contact from a file.
	 The file must contain a vCard contact.
	 @param fileName Represent the path and filename where contact is saved.
	*/
	public static Contact load(String fileName)
	{
		FileStream inputStream = new FileStream(fileName, 3, 1);
		try
		{
			Contact returnContact = loadFrom(inputStream);

			Metered.reportStreamUsage(inputStream);

			return returnContact;
		}
		finally
		{
			if (inputStream != null)
			{
				inputStream.dispose();
			}
		}
	}

	/** 
	 Loads a contact from a file.
	 The file must contain a contact of the specified format.
	 @param fileName Represent the path and filename where contact is saved.
	 @param loadFormat Format of the source file.
	*/
	public static Contact load(String fileName, int loadFormat)
	{
		FileStream inputStream = new FileStream(fileName, 3, 1);
		try
		{
			Contact returnContact = loadFrom(inputStream, loadFormat);

			Metered.reportStreamUsage(inputStream);

			return returnContact;
		}
		finally
		{
			if (inputStream != null)
			{
				inputStream.dispose();
			}
		}
	}

	/** 
	 Loads a contact from a stream.
	 The stream must contain a vCard contact.
	 @param stream Represent the stream from where contact is loaded.
	*/
	public static Contact load(InputStream stream)
	{
		return loadFrom(Stream.fromJava(stream));
	}

	/** 
	 Loads a contact from a stream.
	 The stream must contain a vCard contact.
	 @param stream Represent the stream from where contact is loaded.
	*/
	static Contact loadFrom(Stream stream)
	{
		return loadFrom(stream, ContactLoadFormat.VCard);
	}

	/** 
	 Loads a contact from a stream.
	 The stream must contain a contact of the specified format.
	 @param stream Represent the stream from where contact is loaded.
	 @param loadFormat Format of the source stream.
	*/
	public static Contact load(InputStream stream, int loadFormat)
	{
		return loadFrom(Stream.fromJava(stream), loadFormat);
	}

	/** 
	 Loads a contact from a stream.
	 The stream must contain a contact of the specified format.
	 @param stream Represent the stream from where contact is loaded.
	 @param loadFormat Format of the source stream.
	*/
	static Contact loadFrom(Stream stream, int loadFormat)
	{
		switch (loadFormat)
		{
			case ContactLoadFormat.VCard:
			{
				ContactConverter contactConverter = new ContactConverter(stream);
				return contactConverter.toContact();
			}
			case ContactLoadFormat.WebDav:
			{
				ContactConverter contactConverter = new ContactConverter(stream);
				return contactConverter.toContact();
			}
			case ContactLoadFormat.Msg:
			{
				MapiMessage mapiMsg = MapiMessage.loadFromStream(stream);
				MapiContact mapiContact = new MapiContact(mapiMsg);
				ContactConverter converter = new ContactConverter(mapiContact);
				return converter.toContact();
			}
			default:
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	/** 
	 Returns a String that represents the current Object.
	*/
	@Override
	public String toString()
	{
		return this.getDisplayName();
	}
}
