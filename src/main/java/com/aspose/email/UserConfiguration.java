package com.aspose.email;

import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Map;

/**
 * Represents information about a specific user configuration for a
 * user.
*/
public final class UserConfiguration
{
	/** 
	 * The name and folder identifer of the user configuration.
	*/
	private UserConfigurationName userConfigurationName;
	/**
	 * The key/value settings contained in the user configuration.
	*/
	private final Hashtable dictionary = new Hashtable();
	/** 
	 * The identifier of the user configuration.
	*/
	private String id;
	/** 
	 * The XML content of the user configuration.
	*/
	private byte[] xmlData;
	private byte[] binaryData;

	/** 
	 * Initializes a new instance of the UserConfiguration class with the
	 * specified name and folder identifier.
	*/
	public UserConfiguration(UserConfigurationName userConfigurationName)
	{
		this.setUserConfigurationName(userConfigurationName);
	}

	/** 
	 * Gets or sets the name and folder identifer of the user configuration.
	 * Thrown if parameter is null.
	*/
	public final UserConfigurationName getUserConfigurationName()
	{
		return this.userConfigurationName;
	}

	public final void setUserConfigurationName(UserConfigurationName value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.userConfigurationName = value;
	}

	/** 
	 * Gets the identifier of the user configuration.
	*/
	public final String getId()
	{
		return this.id;
	}

	public final void setId(String value)
	{
		this.id = value;
	}

	/** 
	 * Gets the dictionary of key/value pairs that represent the settings
	 * contained in this configuration object.
	*/
	public final Map getDictionary()
	{
		return Hashtable.toJava(this.getDictionaryTable());
	}

	Hashtable getDictionaryTable()
	{
		return dictionary;
	}

	/** 
	 * Gets or sets a byte representation of the XML content of the user configuration.
	*/
	public final byte[] getXmlData()
	{
		return this.xmlData;
	}

	public final void setXmlData(byte[] value)
	{
		this.xmlData = value;
	}

	/** 
	 * Gets or sets a byte array that represents the binary stream of the user configuration.
	*/
	public final byte[] getBinaryData()
	{
		return this.binaryData;
	}

	public final void setBinaryData(byte[] value)
	{
		this.binaryData = value;
	}
}
