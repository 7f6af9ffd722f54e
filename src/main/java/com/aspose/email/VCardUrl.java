/*
 * Holds a vCard URL and its type, converting to and from a ContactEntry. Parsing records a known
 * HOME or WORK type, or else keeps custom type text in rawValue. toProperty writes back whichever
 * is set.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents the URL for the vCard object.
 * 
*/

public final class VCardUrl
{
	/** 
	 Initializes a new instance of the VCardUrl class.
	*/
	public VCardUrl()
	{
	}
	
	/**
	 * Parameters are scanned in order; the first one matching a known type wins and discards any
	 * raw text read earlier.
	 */
	VCardUrl(ContactEntry prop)
	{
		if (prop == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		url = prop.getValue();
		if (prop.getParameters() == null)
			return;
		for (String part : prop.getParameters())
		{
			if (part != null)
			{
				String s = StringHelper.EMPTY;
				// For a prefixed parameter only the text after its first '=' is checked; with no
				// '=' the string stays empty and rawValue keeps its earlier value.
				if (StringHelper.startsWith(part, ResourceStringDecoder.decode(new byte[] {}), (short) 5))
				{
					int eq = StringHelper.indexOf(part, '=');
					if (eq >= 0)
					{
						rawValue = StringHelper.substring(part, eq + 1);
						s = rawValue;
					}
				}
				else
					s = part;
				switch (typeLookup.lookup(StringHelper.toUpperInvariant(s)))
				{
					case 0:
						this.urlType = VCardUrlType.HOME;
						rawValue = null;
						return;
					case 1:
						this.urlType = VCardUrlType.WORK;
						rawValue = null;
						return;
				}
			}
		}
		// The type becomes None only when no type matched and no raw text was kept; with raw text
		// it stays -1.
		if (StringHelper.isNullOrEmpty(rawValue))
			urlType = VCardUrlType.None;
	}
	
	private static final CharsetMap typeLookup = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
	
	/**
	 * -1 means unset and is not a defined VCardUrlType, so toProperty emits no type parameter
	 * unless rawValue holds text.
	 */
	private int urlType = -1;
	
	/**
	 Gets or sets the type of the web URL.
	 @return The type of the URL.
	*/
	public final int getUrlType()
	{
		return urlType;
	}
	
	public final void setUrlType(int value)
	{
		urlType = value;
	}
	
	private String url;
	
	/**
	 Gets or sets the URL value.
	 @return The URL value.
	*/
	public final String getUrl()
	{
		return url;
	}
	
	public final void setUrl(String value)
	{
		url = value;
	}
	
	private String rawValue;
	
	final ContactEntry toProperty()
	{
		ContactEntry p = new ContactEntry();
		p.setName(ResourceStringDecoder.decode(new byte[] {}));
		if ((com.aspose.email.system.Enum.isDefined(TypeHelper.getType(VCardUrlType.class), urlType) && urlType != VCardUrlType.None) || !StringHelper.isNullOrEmpty(rawValue))
		{
			// A defined type other than None takes precedence over rawValue.
			String s = com.aspose.email.system.Enum.isDefined(TypeHelper.getType(VCardUrlType.class), urlType) && urlType != VCardUrlType.None ? EnumExtensions.toString(VCardUrlType.class, urlType) : rawValue;
			p.setParameters(new String[] { StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {s})});
		}
		p.setValue(getUrl());
		return p;
	}
}
