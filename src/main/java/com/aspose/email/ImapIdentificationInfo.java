package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

/** 
General ID client information sent in the ID command.
*/
public class ImapIdentificationInfo
{
	static final String nameKey = ResourceStringDecoder.decode(new byte[]{});
	static final String versionKey = ResourceStringDecoder.decode(new byte[]{});

	static final String osVersionKey = ResourceStringDecoder.decode(new byte[]{});
	static final String vendorKey = ResourceStringDecoder.decode(new byte[]{});
	static final String supportUrlKey = ResourceStringDecoder.decode(new byte[]{});
	static final String addressKey = ResourceStringDecoder.decode(new byte[]{});
	static final String dateKey = ResourceStringDecoder.decode(new byte[]{});
	static final String commandKey = ResourceStringDecoder.decode(new byte[]{});
	static final String argumentsKey = ResourceStringDecoder.decode(new byte[]{});
	static final String environmentKey = ResourceStringDecoder.decode(new byte[]{});
	private final Dictionary<String, String> values = new Dictionary<String, String>();

	/** 
	 Gets or sets NAME of server implementation,
	 as per [IMAP4] specification.
	*/
	public final String getName()
	{
		return values.containsKey(nameKey) ? values.get_Item(nameKey) : null;
	}
	/**
	 Gets or sets NAME of server implementation,
	 as per [IMAP4] specification.
	 
	 @param value The name.
	*/
	public final void setName(String value)
	{
		if (values.containsKey(nameKey))
		{
			values.removeItemByKey(nameKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(nameKey, value);
		}
	}

	/** 
	 Gets or sets version of server implementation,
	 as per [IMAP4] specification.
	*/
	public final String getVersion()
	{
		return values.containsKey(versionKey) ? values.get_Item(versionKey) : null;
	}
	/**
	 Gets or sets version of server implementation,
	 as per [IMAP4] specification.
	 
	 @param value The version.
	*/
	public final void setVersion(String value)
	{
		if (values.containsKey(versionKey))
		{
			values.removeItemByKey(versionKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(versionKey, value);
		}
	}

	/** 
	 Gets or sets name of operating system, as per [IMAP4] specification.
	*/
	public final String getOs()
	{
		return values.containsKey("") ? values.get_Item("") : null;
	}
	/**
	 Gets or sets name of operating system, as per [IMAP4] specification.
	 
	 @param value The name of the os.
	*/
	public final void setOs(String value)
	{
		if (values.containsKey(""))
		{
			values.removeItemByKey("");
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem("", value);
		}
	}

	/** 
	 Gets or sets version of operating
	 system, as per [IMAP4] specification.
	*/
	public final String getOsVersion()
	{
		return values.containsKey(osVersionKey) ? values.get_Item(osVersionKey) : null;
	}
	/**
	 Gets or sets version of operating
	 system, as per [IMAP4] specification.
	 
	 @param value The OS version.
	*/
	public final void setOsVersion(String value)
	{
		if (values.containsKey(osVersionKey))
		{
			values.removeItemByKey(osVersionKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(osVersionKey, value);
		}
	}

	/** 
	 Gets or sets vendor of client, as per [IMAP4] specification.
	*/
	public final String getVendor()
	{
		return values.containsKey(vendorKey) ? values.get_Item(vendorKey) : null;
	}
	/**
	 Gets or sets vendor of client, as per [IMAP4] specification.
	 
	 @param value The vendor.
	*/
	public final void setVendor(String value)
	{
		if (values.containsKey(vendorKey))
		{
			values.removeItemByKey(vendorKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(vendorKey, value);
		}
	}

	/** 
	 Gets or sets URL to contact for support, as per [IMAP4] specification.
	*/
	public final String getSupportUrl()
	{
		return values.containsKey(supportUrlKey) ? values.get_Item(supportUrlKey) : null;
	}
	/**
	 Gets or sets URL to contact for support, as per [IMAP4] specification.
	 
	 @param value The support URL.
	*/
	public final void setSupportUrl(String value)
	{
		if (values.containsKey(supportUrlKey))
		{
			values.removeItemByKey(supportUrlKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(supportUrlKey, value);
		}
	}

	/** 
	 Gets or sets email address for support, as per [IMAP4] specification.
	*/
	public final String getAddress()
	{
		return values.containsKey(addressKey) ? values.get_Item(addressKey) : null;
	}
	/**
	 Gets or sets email address for support, as per [IMAP4] specification.
	 
	 @param value The address.
	*/
	public final void setAddress(String value)
	{
		if (values.containsKey(addressKey))
		{
			values.removeItemByKey(addressKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(addressKey, value);
		}
	}

	/** 
	 Gets or sets date of server configuration, as per [IMAP4] specification.
	*/
	public final String getDate()
	{
		return values.containsKey(dateKey) ? values.get_Item(dateKey) : null;
	}
	/**
	 Gets or sets date of server configuration, as per [IMAP4] specification.
	 
	 @param value The date.
	*/
	public final void setDate(String value)
	{
		if (values.containsKey(dateKey))
		{
			values.removeItemByKey(dateKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(dateKey, value);
		}
	}

	/** 
	 Gets or sets the Command from IMAP4 Identification request, as per [IMAP4] specification.
	*/
	public final String getCommand()
	{
		return values.containsKey(commandKey) ? values.get_Item(commandKey) : null;
	}
	/**
	 Gets or sets the Command from IMAP4 Identification request, as per [IMAP4] specification.
	 
	 @param value The command.
	*/
	public final void setCommand(String value)
	{
		if (values.containsKey(commandKey))
		{
			values.removeItemByKey(commandKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(commandKey, value);
		}
	}

	/** 
	 Gets or sets the Arguments for Command run, as per [IMAP4] specification.
	*/
	public final String getArguments()
	{
		return values.containsKey(argumentsKey) ? values.get_Item(argumentsKey) : null;
	}
	/**
	 Gets or sets the Arguments for Command run, as per [IMAP4] specification.
	 
	 @param value The arguments.
	*/
	public final void setArguments(String value)
	{
		if (values.containsKey(argumentsKey))
		{
			values.removeItemByKey(argumentsKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(argumentsKey, value);
		}
	}

	/** 
	 Gets or sets the environment of application, as per [IMAP4] specification.
	*/
	public final String getEnvironment()
	{
		return values.containsKey(environmentKey) ? values.get_Item(environmentKey) : null;
	}
	/**
	 Gets or sets the environment of application, as per [IMAP4] specification.
	 
	 @param value The environment.
	*/
	public final void setEnvironment(String value)
	{
		if (values.containsKey(environmentKey))
		{
			values.removeItemByKey(environmentKey);
		}
		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(environmentKey, value);
		}
	}

	final Dictionary<String, String> getValues()
	{
		return values;
	}

	public static ImapIdentificationInfo getDefaultValue()
	{
		ImapIdentificationInfo identificationInfo = new ImapIdentificationInfo();
		identificationInfo.setName(ProtocolConstants.PRODUCT_NAME);
		identificationInfo.setVersion("19.3");
		identificationInfo.setOs(EnumExtensions.toString(com.aspose.email.internal.core.PlatformId.class, com.aspose.email.internal.b.TimeStamps.getOsVersion().getPlatform()));
		identificationInfo.setOsVersion(com.aspose.email.internal.b.TimeStamps.getOsVersion().getVersionString());
		identificationInfo.setVendor(ProtocolConstants.VENDOR);
		identificationInfo.setSupportUrl(ProtocolConstants.SUPPORT_URL);
		identificationInfo.setDate(ProtocolConstants.RELEASE_DATE);
		return identificationInfo;
	}

	/** 
	 Converts object to string.
	 
	 @return String representation. 
	*/
	@Override
	public String toString()
	{
		int index = 0;
		//Defines string builder instance
		com.aspose.email.internal.text.StringAccumulator setBuilder = new com.aspose.email.internal.text.StringAccumulator();

		// Appends each key/value pair using the formatter; the first pair uses a different format.
		java.util.Iterator<KeyValuePair<String, String>> iterator = getValues().iterator();
		while (iterator.hasNext())
		{
			KeyValuePair<String, String> item = iterator.next();
			setBuilder.appendFormat(index++ > 0 ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), new Object[]{item.getKey(), item.getValue()});
		}

		return setBuilder.toString();
	}
}
