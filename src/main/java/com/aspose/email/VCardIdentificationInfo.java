/*
 * Holds a vCard's identification fields: structured name, display name, nickname, birthday and
 * photo. The package-private constructor reads each known entry from the collection and removes
 * it, so the caller's collection is changed. toProperties writes back, through setByName, only the
 * fields that carry a value. The birthday is kept as an internal DateTime and copied in place on
 * every update.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 vCard identification information.
*/
public final class VCardIdentificationInfo
{
	/** 
	 Date of birth.
	*/
	private com.aspose.email.system.DateTime birthday = new DateTime();
	
	
	/**
	 * Converts the internal DateTime to a new java.util.Date on each call.
	 */
	public final java.util.Date getBirthday()
	{
		return DateTime.toJava(birthdayDateTime());
	}
	
	DateTime birthdayDateTime()
	{
		return this.birthday;
	}
	
	public final void setBirthday(java.util.Date value)
	{
		setBirthdayDateTime(DateTime.fromJava(value));
	}
	
	void setBirthdayDateTime(DateTime value)
	{
		 // Copies into the existing birthday object; a null argument throws NullPointerException.
		 value.CloneTo(birthday);
	}
	
	/** 
	 Object name.
	*/
	private VCardFullName fullName;
	
	public final VCardFullName getFullName()
	{
		return fullName;
	}
	/**
	 * The setter accepts null; toProperties checks for null before exporting the name.
	 */
	public final void setFullName(VCardFullName value)
	{
		fullName = value;
	}
	/** 
	 Display name.
	*/
	private String privateDisplayName;
	public final String getDisplayName()
	{
		return privateDisplayName;
	}
	public final void setDisplayName(String value)
	{
		privateDisplayName = value;
	}
	/** 
	 Object nickname.
	*/
	private String privateNickname;
	public final String getNickname()
	{
		return privateNickname;
	}
	public final void setNickname(String value)
	{
		privateNickname = value;
	}
	/** 
	 Photo.
	*/
	private VCardPhoto privatePhoto;
	public final VCardPhoto getPhoto()
	{
		return privatePhoto;
	}
	public final void setPhoto(VCardPhoto value)
	{
		privatePhoto = value;
	}
	/** 
	 Initializes a new instance of the VCardIdentificationInfo class.
	*/
	public VCardIdentificationInfo()
	{
		// Creating an empty name here means getFullName on a new instance returns an object, not
		// null.
		this.fullName = new VCardFullName();
	}
	
	/** 
	 Initializes object from properties.
	 
	 @param properties Collection of vCard properties.
	*/
	VCardIdentificationInfo(ContactEntryCollection properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// When the name entry exists it is parsed into its parts; otherwise an empty VCardFullName
		// is used, so fullName is non-null after this constructor.
		if (properties.contains("")) {
			this.fullName = new VCardFullName(properties.getByName(""));
			properties.removeByName("");
		}
		else
			this.fullName = new VCardFullName();
		if (properties.contains(""))
		{
			// The display name and nickname use getValue rather than the decoded value used for
			// the name.
			this.privateDisplayName = properties.getByName("").getValue();
			properties.removeByName("");
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			this.privateNickname = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			// The one-element array is an out parameter seeded with the current birthday; the
			// parse result is not checked before it is copied back.
			DateTime[] parsedDate = {this.birthday};
			properties.getByName(ResourceStringDecoder.decode(new byte[]{})).tryParseDate(parsedDate);
			parsedDate[0].CloneTo(this.birthday);
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			// The photo entry is handed whole to VCardPhoto and then removed from the collection.
			this.privatePhoto = new VCardPhoto(properties.getByName(ResourceStringDecoder.decode(new byte[]{})));
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
	}
	
	/** 
	 Exports object properties to ContactEntryCollection instance.
	 
	 @param properties Collection of properties.
	*/
	final void toProperties(com.aspose.email.ContactEntryCollection properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// The name is exported only when at least one of its five parts is non-empty, because
		// isEmpty checks every part.
		if (this.fullName != null && this.fullName.isEmpty() == false)
			properties.setByName("", this.fullName.toProperty());
		if (!StringHelper.isNullOrEmpty(this.privateDisplayName)) {
			ContactEntry property = new ContactEntry();
			property.setName("");
			property.setEncodedValue(this.privateDisplayName);
			properties.setByName("", property);
		}
		// The birthday is written only when it differs from DateTime.MinValue, formatted with the
		// decoded format string.
		if (DateTime.op_Inequality(this.birthday, DateTime.MinValue)) {
			ContactEntry property = new ContactEntry();
			property.setName(ResourceStringDecoder.decode(new byte[]{}));
			property.setEncodedValue(this.birthday.toString(ResourceStringDecoder.decode(new byte[]{})));
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), property);
		}
		// The photo is exported through its own toProperty, which receives the decoded name.
		if (this.privatePhoto != null)
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), this.privatePhoto.toProperty(ResourceStringDecoder.decode(new byte[]{})));
	}

}
