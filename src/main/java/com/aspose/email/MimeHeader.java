package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents the structure of an internet message header.
*/
public class MimeHeader
{
	private final String rawContent;
	private final String name;

	/** 
	 Initializes a new instance of the MimeHeader class.
	 
	 @param name The name of the header.
	 @param value The value of the header.
	*/
	public MimeHeader(String name, String value)
	{
		if (name == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		
		this.name = name;
		rawContent = value;
	}

	/** 
	 Gets the name of the header.
	 This is a read-only property.
	*/
	public final String getName()
	{
		return name;
	}

	/** 
	 Gets the raw content of the header.
	 This is a read-only property.
	*/
	public final String getRawContent()
	{
		return rawContent;
	}

	/** 
	 Returns a deep copy of the header object.
	 
	 @return A copy of the current header.
	*/
	public final MimeHeader deepClone()
	{
		return new MimeHeader(name, rawContent);
	}

	/** 
	 Converts the header to string.
	 
	 @return The string representation of the header.
	*/
	@Override
	public String toString()
	{
		return StringHelper.concat(new String[]{name, ": ", rawContent});
	}
}
