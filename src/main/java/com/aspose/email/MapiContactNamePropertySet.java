package com.aspose.email;

import com.aspose.email.internal.encoding.TextEncoder;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.BitConverter;

/** 
 Specifies a set of properties that describe the name of a contact.
 
*/
public final class MapiContactNamePropertySet
{
	
	private long fileUnderId;
	private String nickname;
	private String generation;
	private String displayNamePrefix;
	private String surname;
	private String middleName;
	private String givenName;
	private String initials;
	private String displayName;
	private String fileUnder;
	
	/** 
	 Initializes a new instance of the MapiContactNamePropertySet class.
	 
	*/
	public MapiContactNamePropertySet()
	{
		
	}
	
	/** 
	 Initializes a new instance of the MapiContactNamePropertySet class with specified contact's first, middle, and last name.
	 
	 @param givenName Contact's First Name.
	 @param middleName Contact's Middle Name.
	 @param surname Contact's Surname.
	*/
	public MapiContactNamePropertySet(String givenName, String middleName, String surname)
	{
		
		this.givenName = givenName;
		this.middleName = middleName;
		this.surname = surname;
		setFileUnder(StringExtensions.format(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}), new Object[] {surname, StringExtensions.isNullOrEmpty(givenName) ? StringExtensions.Empty : StringExtensions.format(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}), new Object[] {givenName}), StringExtensions.isNullOrEmpty(middleName) ? StringExtensions.Empty : StringExtensions.format(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}), new Object[] {middleName})}));
		setDisplayName(StringExtensions.format(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}), new Object[] {StringExtensions.isNullOrEmpty(givenName) ? StringExtensions.Empty : givenName, StringExtensions.isNullOrEmpty(middleName) ? StringExtensions.Empty : StringExtensions.format(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}), new Object[] {middleName}), StringExtensions.isNullOrEmpty(surname) ? StringExtensions.Empty : StringExtensions.format(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}), new Object[] {surname})}));
		
	}
	
	/** 
	 Reads the name properties from a message.
	 @param msg 
	*/
	MapiContactNamePropertySet(MapiMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
		
		// Synchronize the properties.
		this.nickname = msg.tryGetPropertyString(978255902L /* nickname */);
		generation = msg.tryGetPropertyString(973406238L /* generation */);
		displayNamePrefix = msg.tryGetPropertyString(977600542L /* display name prefix */);
		surname = msg.tryGetPropertyString(974192670L);
		middleName = msg.tryGetPropertyString(977535006L);
		givenName = msg.tryGetPropertyString(973471774L);
		initials = msg.tryGetPropertyString(973733918L);
		displayName = msg.tryGetPropertyString(805371934L /* display name */);
		
		// Store the file under display name and its ID.
		fileUnder = msg.tryGetPropertyString(msg.getNamedPropertyTag(32773));
		
		long propTag = msg.getNamedPropertyTag(32774);
		if (msg.getProperties().containsKey(propTag))
			fileUnderId = msg.getProperties().get_Item(propTag).getInt32();
		else
			fileUnderId = 4294967293L;
	
	}
	
	/** 
	 MapiPropertyCollection ctor.
	 @param properties
	*/
	MapiContactNamePropertySet(MapiPropertyCollection properties)
	{
		// Populate properties from the collection.
		if (properties.containsKey(978255902L /* nickname */) == true)
			nickname = properties.get_Item(978255902L /* nickname */).getString();
		if (properties.containsKey(973406238L /* generation */) == true)
			generation = properties.get_Item(973406238L /* generation */).getString();
		if (properties.containsKey(977600542L /* display name prefix */) == true)
			displayNamePrefix = properties.get_Item(977600542L /* display name prefix */).getString();
		if (properties.containsKey(974192670L) == true)
			surname = properties.get_Item(974192670L).getString();
		if (properties.containsKey(977535006L) == true)
			middleName = properties.get_Item(977535006L).getString();
		if (properties.containsKey(973471774L) == true)
			givenName = properties.get_Item(973471774L).getString();
		if (properties.containsKey(973733918L) == true)
			initials = properties.get_Item(973733918L).getString();
		if (properties.containsKey(805371934L /* display name */))
			displayName = properties.get_Item(805371934L /* display name */).getString();
		if (properties.containsKey(2147811358L) == true)
			fileUnder = properties.get_Item(2147811358L).getString();
		if (properties.containsKey(2147876867L) == true)
			fileUnderId = (long)properties.get_Item(2147876867L).getInt32();
	}
	
	MapiContactNamePropertySet(com.aspose.email.ContactEntryCollection properties) {
		// name components
		if (properties.contains("")) {
			String[] names = ContactEntry.splitValues(properties.getByName("").getValue());
			if (names.length > 0)
				setSurname(names[0]);
			if (names.length > 1)
				setGivenName(names[1]);
			if (names.length > 2)
				setMiddleName(names[2]);
			if (names.length > 3)
				setDisplayNamePrefix(names[3]);
			if (names.length > 4)
				setGeneration(names[4]);
		}
		// display name
		if (properties.contains(""))
			setDisplayName(properties.getByName("").getValue());
		
		// nickname
		if (properties.contains(com.aspose.email.ResourceStringDecoder.decode(new byte[] {})))
			setNickname(properties.getByName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {})).getValue());
		
		// file under
		if (properties.contains(com.aspose.email.ResourceStringDecoder.decode(new byte[] {})))
			this.setFileUnder((properties.getByName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {})).getValue()));
		
		fileUnderId = 4294967293L;
	}

	
	/** 
	 Gets the name component, or part of a name, that is used as an alternate common name for the contact.
	 
	*/
	public final String getNickname()
	{
		return nickname;
	}
	/** 
	 Sets the name component, or part of a name, that is used as an alternate common name for the contact.
	 
	*/
	public final void setNickname(String value)
	{
		nickname = value;
	}
	
	/** 
	 Gets the name component that specifies a generational qualifier to a person's name. For example: "2nd", "3rd", or "Junior".
	 
	*/
	public final String getGeneration()
	{
		return generation;
	}
	/** 
	 Sets the name component that specifies a generational qualifier to a person's name. For example: "2nd", "3rd", or "Junior".
	 
	*/
	public final void setGeneration(String value)
	{
		generation = value;
	}
	
	/** 
	 Gets the name that appears in the DisplayNamePrefix field for the contact.
	 
	*/
	public final String getDisplayNamePrefix()
	{
		return displayNamePrefix;
	}
	/** 
	 Sets the name that appears in the DisplayNamePrefix field for the contact.
	 
	*/
	public final void setDisplayNamePrefix(String value)
	{
		displayNamePrefix = value;
	}
	
	/** 
	 Gets the name component, or part of a name, that is the contact's family name.
	 
	*/
	public final String getSurname()
	{
		return surname;
	}
	/** 
	 Sets the name component, or part of a name, that is the contact's family name.
	 
	*/
	public final void setSurname(String value)
	{
		surname = value;
	}
	
	/** 
	 Gets the name component, or part of a name, that is the contact's middle name.
	 
	*/
	public final String getMiddleName()
	{
		return middleName;
	}
	/** 
	 Sets the name component, or part of a name, that is the contact's middle name.
	 
	*/
	public final void setMiddleName(String value)
	{
		middleName = value;
	}
	
	/** 
	 Gets the name component, or part of a name, that is the contact's given name, or first name.
	 
	*/
	public final String getGivenName()
	{
		return givenName;
	}
	/** 
	 Sets the name component, or part of a name, that is the contact's given name, or first name.
	 
	*/
	public final void setGivenName(String value)
	{
		givenName = value;
	}
	
	/** 
	 Gets the initials for the contact.
	 
	*/
	public final String getInitials()
	{
		return initials;
	}
	/** 
	 Sets the initials for the contact.
	 
	*/
	public final void setInitials(String value)
	{
		initials = value;
	}
	
	/** 
	 Gets the name that appears as the display name for the contact.
	 
	*/
	public final String getDisplayName()
	{
		return displayName;
	}
	/** 
	 Sets the name that appears as the display name for the contact.
	 
	*/
	public final void setDisplayName(String value)
	{
		displayName = value;
	}
	
	/** 
	 Gets the name that appears in the File Under box for the contact.
	 
	*/
	public final String getFileUnder()
	{
		String retval = fileUnder;
		if (fileUnder == null)
		{
			retval = buildFileUnder();
			fileUnder = retval;
		}
		
		return retval;
	}
	/** 
	 Sets the name that appears in the File Under box for the contact.
	 
	*/
	public final void setFileUnder(String value)
	{
		fileUnder = value;
	}
	
	/** 
	 Gets the value of the File Under box for the contact.
	 
	*/
	public final long getFileUnderID()
	{
		return fileUnderId;
	}
	/** 
	 Sets the value of the File Under box for the contact.
	 
	*/
	public final void setFileUnderID(long value)
	{
		fileUnderId = value;
	}
	
	/** 
	 Writes name properties to contact entries. 
	 
	 @param props Contact entries.
	*/
	final void writeToProperties(com.aspose.email.ContactEntryCollection props)
	{
		ArgumentChecks.checkNotNull(props, com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
		
		//
		// Name components.
		//
		String[] names = new String[] {getSurname(), getGivenName(), getMiddleName(), getDisplayNamePrefix(), getGeneration()};
		com.aspose.email.ContactEntry name = new com.aspose.email.ContactEntry();
		name.setName("");
		name.setValue(com.aspose.email.ContactEntry.joinNames(names));
		props.setByName(name.getName(), name);
		if (StringExtensions.isNullOrEmpty(getDisplayName()) == false)
		{
			com.aspose.email.ContactEntry fname = new com.aspose.email.ContactEntry();
			fname.setName("");
			fname.setValue(getDisplayName());
			props.setByName(fname.getName(), fname);
		}
		fileUnderId = 4294967293L;
		
		//
		// Nickname.
		//
		if (StringExtensions.isNullOrEmpty(getNickname()) == false)
		{
			com.aspose.email.ContactEntry nicknameEntry = new com.aspose.email.ContactEntry();
			nicknameEntry.setName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
			nicknameEntry.setValue(getNickname());
			props.addItem(nicknameEntry);
		}
	}
	
	/** 
	 Writes name properties to a message. 
	 
	 @param msg Contact message.
	*/
	final void writeToMessage(MapiMessage msg)
	{
		com.aspose.email.internal.text.Encoding formatter = msg.getEncoding();
		
		// Detect, which property type should be used to correctly write string values: 1 turns a string tag into its Unicode form.
		int offset = (msg.isStoreUnicodeOk() == true) ? 1 : 0;
	
		MapiPropertyWriter.setStringProperty(978255902L /* nickname */ + offset, nickname, msg);
		MapiPropertyWriter.setStringProperty(973406238L /* generation */ + offset, generation, msg);
		MapiPropertyWriter.setStringProperty(977600542L /* display name prefix */ + offset, displayNamePrefix, msg);
		MapiPropertyWriter.setStringProperty(974192670L + offset, surname, msg);
		MapiPropertyWriter.setStringProperty(977535006L + offset, middleName, msg);
		MapiPropertyWriter.setStringProperty(973471774L + offset, givenName, msg);
		MapiPropertyWriter.setStringProperty(973733918L + offset, initials, msg);
		MapiPropertyWriter.setStringProperty(805371934L /* display name */ + offset, displayName, msg);
		// Write file under and its ID.
		if (StringExtensions.isNullOrEmpty(fileUnder)==false)
		{
			msg.addPropertyById(offset == 1 ? 31 : 30,formatter.encode(fileUnder),32773L,MapiDefaults.addressPropertySet.getGuid());
			msg.addPropertyById(3, BitConverter.getBytesInt64(4294967293L),32774L, MapiDefaults.addressPropertySet.getGuid());

		}
	}
	
	private String buildFileUnder()
	{
		// <Surname>, <FirstName> <Middle> format
		String newFileUnder = StringExtensions.trimChars(StringExtensions.concat(new String[] {getSurname(), ", ", getGivenName(), " ", getMiddleName()}), new char[] {' ', ','});
		
		// form this component from the display name
		if (StringExtensions.isNullOrEmpty(newFileUnder) && StringExtensions.isNullOrEmpty(getDisplayName()) == false)
		{
			if (StringExtensions.indexOf(getDisplayName(), ',') >= 0)
				return getDisplayName();
			else
			{
				String[] nameParts = StringExtensions.split(getDisplayName(), new char[] {}, (short) 1);
				int onmeMoreIndex = nameParts.length - 1;
				newFileUnder = StringExtensions.trim(nameParts[onmeMoreIndex]);
				if (onmeMoreIndex > 0)
				{
					newFileUnder = StringExtensions.concat(new String[] {newFileUnder, ","});
					for (int i = 0; i < onmeMoreIndex; i++)
						newFileUnder = StringExtensions.concat(new String[] {newFileUnder, " ", nameParts[i]});
				}
			}
		}
		
		return newFileUnder;
	}
}
