/*
 * Holds one vCard e-mail address with a bit set of VCardEmailType flags, and converts it to and
 * from a ContactEntry property. The package-private constructor takes the entry's decoded value as
 * the address. It flattens the entry's parameters, splitting a prefixed parameter's comma list
 * into separate values. It looks each value up in the static typeNames table and ORs the matching
 * flag into emailType. toProperty goes the other way: it writes the address as the encoded value
 * and, for some flag values, one parameter built from the flag names.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 vCard E-mail address information.
*/
public final class VCardEmail
{
	/** 
	 Email address.
	*/
	private String privateEmailAddress;
	public final String getEmailAddress()
	{
		return privateEmailAddress;
	}
	public final void setEmailAddress(String value)
	{
		privateEmailAddress = value;
	}
	/** 
	 Email address type.
	*/
	private int emailType;
	/**
	 * The value is a bit set of VCardEmailType constants combined with OR, for example INTERNET |
	 * PREF gives 0x0003; zero means no type.
	 */
	public final int getEmailType()
	{
		return emailType;
	}
	public final void setEmailType(int value)
	{
		emailType = value;
	}

	/** 
	 Keeps matching type names.
	*/
	private static final com.aspose.email.internal.util.CharsetMap typeNames = new com.aspose.email.internal.util.CharsetMap(
		ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}),"");
	
	/** 
	 Initializes a new instance of the VCardEmail class.
	*/
	public VCardEmail()
	{
	}
	
	/** 
	 Replace null to empty array.
	*/
	private String[] nullToEmpty(String[] values)
	{
		// Turning a null array into an empty one lets the for-each in the constructor run zero
		// times instead of throwing NullPointerException.
		if (values == null)
			return new String[0];
		return values;
	}
	
	/** 
	 Initializes class instance from e-mail property.
	 
	 @param emailProperty Email property.
	*/
	VCardEmail(ContactEntry emailProperty)
	{
		if (emailProperty == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// Type bits start at zero from the field default and are only ever added below, never
		// cleared.
		this.setEmailAddress(emailProperty.getDecodedValue());
		
		// Collects individual parameter values so that a comma list and a single parameter reach
		// the type lookup in the same shape.
		com.aspose.email.system.collections.generic.List<String> parameters = new com.aspose.email.system.collections.generic.List<String>();
		for (String rawParameter : nullToEmpty(emailProperty.getParameters()))
		{
			if (StringHelper.isNullOrEmpty(rawParameter))
			{
				continue;
			}
			// Everything after the first '=' is split on commas, so "K=A,B" yields "A" and "B";
			// with no '=', indexOf gives -1, the substring starts at 0 and the whole parameter is
			// split.
			if (StringHelper.startsWith(rawParameter,ResourceStringDecoder.decode(new byte[]{}),(short)5))
			{
				// parameter holding several comma-separated values
				parameters.addRange(Array.toGenericList(StringHelper.split(StringHelper.substring(rawParameter,StringHelper.indexOf(rawParameter,"=") + 1),',')));
			}
			else
			{
				// A parameter without the prefix is kept whole; parameterValue in the lookup loop
				// extracts its value.
				parameters.addItem(rawParameter);
			}
		}
		
		for(String item:parameters)
		{
		    // The position of the matched name in typeNames selects the flag; an index with no
		    // case below adds nothing, so unknown types are dropped silently.
		    int index = this.typeNames.lookup(StringHelper.parameterValue(item));
			switch (index)
			{
				case 0:
					this.emailType |= VCardEmailType.INTERNET;
                    break;
				case 1:
					this.emailType |= VCardEmailType.PREF;
					break;
				case 2:
					this.emailType |= VCardEmailType.AOL;
					break;
				case 3:
					this.emailType |= VCardEmailType.APPLELINK;
					break;
				case 4:
					this.emailType |= VCardEmailType.ATTMAIL;
					break;
				case 5:
					this.emailType |= VCardEmailType.CIS;
					break;
				case 6:
					this.emailType |= VCardEmailType.EWORLD;
					break;
				case 7:
					this.emailType |= VCardEmailType.IBMMAIL;
					break;
				case 8:
					this.emailType |= VCardEmailType.MCIMAIL;
					break;
				case 9:
					this.emailType |= VCardEmailType.POWERSHARE;
					break;
				case 10:
					this.emailType |= VCardEmailType.PRODIGY;
					break;
				case 11:
				// Table entries 11 and 12 both set TLX, so two spellings map to one flag.
				case 12:
					this.emailType |= VCardEmailType.TLX;
					break;
				case 13:
					this.emailType |= VCardEmailType.X400;
					break;
				case 14:
					this.emailType |= VCardEmailType.IM;
					break;
			}        
		}

	}
	
	/** 
	 Exports current class data to ContactEntry instance.
	 
	 @return Exported property.
	*/
	final ContactEntry toProperty()
	{
		ContactEntry emailProperty = new ContactEntry();
		emailProperty.setName(ResourceStringDecoder.decode(new byte[]{}));
		emailProperty.setEncodedValue(this.getEmailAddress());
		// The value must be positive and no larger than APPLELINK (0x2000): 0x0003 gets a
		// parameter, while 0 or 0x2001 (INTERNET | APPLELINK) export with no parameters at all.
		if (emailType > 0 && emailType <= VCardEmailType.APPLELINK)
		{
			// The flag names come from the registered enum text, with any spaces replaced by
			// StringHelper.separator, and are then inserted into the format string to give the
			// single parameter.
			emailProperty.setParameters(new String[]{StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.replace(EnumExtensions.toString(VCardEmailType.class, emailType), " ", StringHelper.separator)})});
		}
		return emailProperty;
	}
}
