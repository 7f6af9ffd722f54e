package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/** 
 vCard name info.
*/
public final class VCardFullName
{
	/** 
	 Family name.
	*/
	private String privateFamilyName;
	public final String getFamilyName()
	{
		return privateFamilyName;
	}
	public final void setFamilyName(String value)
	{
		privateFamilyName = value;
	}
	/** 
	 Given name.
	*/
	private String privateGivenName;
	public final String getGivenName()
	{
		return privateGivenName;
	}
	public final void setGivenName(String value)
	{
		privateGivenName = value;
	}
	/** 
	 Middle name.
	*/
	private String privateMiddleName;
	public final String getMiddleName()
	{
		return privateMiddleName;
	}
	public final void setMiddleName(String value)
	{
		privateMiddleName = value;
	}
	/** 
	 Honorific prefixes.
	*/
	private String privateHonorificPrefixes;
	public final String getHonorificPrefixes()
	{
		return privateHonorificPrefixes;
	}
	public final void setHonorificPrefixes(String value)
	{
		privateHonorificPrefixes = value;
	}
	/** 
	 Honorific postfixes.
	*/
	private String privateHonorificPostfixes;
	public final String getHonorificPostfixes()
	{
		return privateHonorificPostfixes;
	}
	public final void setHonorificPostfixes(String value)
	{
		privateHonorificPostfixes = value;
	}
	/** 
	 Initializes a new instance of the VCardFullName class.
	*/
	public VCardFullName()
	{
	}
	
	/** 
	 Initializes object from properties.
	 
	 @param nameProperty Name property.
	*/
	VCardFullName(ContactEntry nameProperty)
	{
		if (nameProperty == null)
		{
			return;
		}
		// Family name;Given name;Middle name;Prefixes;Postfixes
		String[] parts = ContactEntry.splitSemicolonValues(nameProperty.getDecodedValue());
		if (parts.length > 0)
		{
			this.setFamilyName(parts[0]);
			if (parts.length > 1)
			{
				this.setGivenName(parts[1]);
				if (parts.length > 2)
				{
					this.setMiddleName(parts[2]);
					if (parts.length > 3)
					{
						this.setHonorificPrefixes(parts[3]);
						if (parts.length > 4)
						{
							this.setHonorificPostfixes(parts[4]);
						}
					}
				}
			}
		}
	}
	
	/** 
	 Indicates whether object contains any properties.
	 
	 @return True if object is empty.
	*/
	final boolean isEmpty()
	{
		return StringHelper.isNullOrEmpty(this.privateFamilyName) && StringHelper.isNullOrEmpty(this.privateGivenName) && StringHelper.isNullOrEmpty(this.privateMiddleName) && StringHelper.isNullOrEmpty(this.privateHonorificPrefixes) && StringHelper.isNullOrEmpty(this.privateHonorificPostfixes);
	}
	
	/** 
	 Exports object to ContactEntry class.
	 
	 @return Exported property.
	*/
	final ContactEntry toProperty()
	{
		ContactEntry property = new ContactEntry();
		property.setName("");
		property.setEncodedValue(ContactEntry.joinValues(new String[]{this.getFamilyName(), this.getGivenName(), this.getMiddleName(), this.getHonorificPrefixes(), this.getHonorificPostfixes()}));
		return property;
	}

}
