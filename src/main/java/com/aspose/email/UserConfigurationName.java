package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * Represents the unique name and folder identifer of a user configuration.
*/
public final class UserConfigurationName
{
	/// <summary>
	/// The configuration name
	/// </summary>
	private String name;
	/// <summary>
	/// The folder identifer
	/// </summary>
	private String folderId;

	/// <summary>
	/// Initializes a new instance of UserConfigurationName with the specified
	/// name and folder identifier.
	/// </summary>
	/// <param name="name">The name of the user configuration.</param>
	/// <param name="folderId">The folder identifier.</param>
	public UserConfigurationName(String name, String folderId)
	{
		this.setName(name);
		this.setFolderId(folderId);
	}

	/// <summary>
	/// Gets or sets the name of the user configuration.
	/// </summary>
	public final String getName()
	{
		return this.name;
	}

	public final void setName(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.name = value;
	}

	/// <summary>
	/// Gets or sets the folder identifier of the user configuration.
	/// </summary>
	public final String getFolderId()
	{
		return this.folderId;
	}

	public final void setFolderId(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.folderId = value;
	}
}
