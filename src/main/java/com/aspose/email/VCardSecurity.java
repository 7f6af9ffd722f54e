package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 <p>Represents vCard security</p>
*/
public final class VCardSecurity
{
	/** 
     <p>Gets the vCard security key</p>
    */
    /** 
     <p>Sets the vCard security key</p>
    */
	private String privateKey;
	public final String getKey()
	{
		return privateKey;
	}
	public final void setKey(String value)
	{
		privateKey = value;
	}

	/** 
     <p>Gets the vCard security access class</p>
    */
    /** 
     <p>Sets the vCard security access class</p>
    */
	private String privateAccessClass;
	public final String getAccessClass()
	{
		return privateAccessClass;
	}
	public final void setAccessClass(String value)
	{
		privateAccessClass = value;
	}

	/** 
     <p>Initializes a new instance of the vCard security class</p>
    */
	public VCardSecurity()
	{
	}

	VCardSecurity(ContactEntryCollection properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// key and class
		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))){ setKey(properties.getByName(ResourceStringDecoder.decode(new byte[] {}))
			.getValue()); properties.removeByName(ResourceStringDecoder.decode(new byte[] {}));};

		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))){ setAccessClass(properties.getByName(ResourceStringDecoder.decode(new byte[] {}))
			.getValue()); properties.removeByName(ResourceStringDecoder.decode(new byte[] {}));};
	}

	final void writeTo(ContactEntryCollection collection)
	{
		if (collection == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// write key only
		if (!StringHelper.isNullOrEmpty(getKey()))
		{
			ContactEntry keyProperty = new ContactEntry();
			keyProperty.setName(ResourceStringDecoder.decode(new byte[] {}));

			// write value type
			keyProperty.setValueType(1);

			keyProperty.setValue(getKey());
				collection.add(ResourceStringDecoder.decode(new byte[] {}),keyProperty);
		}
	}
}
