package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents photo associated with contact.
*/
public class ContactPhoto
{
	/** 
	 Represents photo associated with contact.
	*/
	ContactPhoto()
	{
		this.photoImageFormat = -1;
	}

	/** 
	 Represents photo associated with contact.
	 @param data Image data.
	 @param photoImageFormat Image format.
	*/
	public ContactPhoto(byte[] data, int photoImageFormat)
	{
		this.photoImageFormat = -1;
		if (data == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), "Parameter can not be null");
		}
		this.data = data;
		this.photoImageFormat = photoImageFormat;
	}

	/** 
	 Gets the ID of a ContactPhoto object.
	*/
	public final ObjectIdentifier getId()
	{
		return objectId;
	}

	private final ObjectIdentifier objectId = new ObjectIdentifier();

	/** 
	 Gets the image format.
	*/
	public final int getPhotoImageFormat()
	{
		return photoImageFormat;
	}

	final void setPhotoImageFormat(int value)
	{
		photoImageFormat = value;
	}

	/** 
	 Image format.
	*/
	int photoImageFormat = -1;

	/** 
	 Gets the photo data.
	*/
	public final byte[] getData()
	{
		return data;
	}

	final void setData(byte[] value)
	{
		data = value;
	}

	/** 
	 Image data.
	*/
	byte[] data;
}
