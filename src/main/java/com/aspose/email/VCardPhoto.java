/*
 * Holds an image attached to a contact, either as inline bytes or as a URI, together with a format
 * code, and converts it to and from one ContactEntry. The package-private constructor chooses
 * bytes or URI from the entry's location. It then takes the first type parameter and maps its
 * upper-cased text through photoTypeMap to a VCardPhotoType constant. toProperty rebuilds an entry
 * under the name its caller gives, writing the format by constant name when defined and as the raw
 * type text otherwise.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.TypeResolver;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 <p>Represents vCard photo</p>
*/
public final class VCardPhoto
{
	/** 
     <p>Gets the vCard photo type</p>
    */
    /** 
     <p>Sets the vCard photo type</p>
    */
	private int privatePhotoType;
	public final int getPhotoType()
	{
		return privatePhotoType;
	}
	public final void setPhotoType(int value)
	{
		privatePhotoType = value;
	}

	/** 
     <p>Gets the vCard photo data</p>
    */
    /** 
     <p>Sets the vCard photo data</p>
    */
	private byte[] privateData;
	public final byte[] getData()
	{
		return privateData;
	}
	public final void setData(byte[] value)
	{
		privateData = value;
	}

	/** 
     <p>Gets the vCard photo URI</p>
    */
    /** 
     <p>Sets the vCard photo URI</p>
    */
	private String privateUri;
	public final String getUri()
	{
		return privateUri;
	}
	public final void setUri(String value)
	{
		privateUri = value;
	}

	/** 
     <p>Gets the vCard photo value location</p>
    */
    /** 
     <p>Sets the vCard photo value location</p>
    */
	private int privateValueLocation;
	public final int getValueLocation()
	{
		return privateValueLocation;
	}
	public final void setValueLocation(int value)
	{
		privateValueLocation = value;
	}

	// the type value 
	private String typeValue;

	/** 
     <p>Initializes a new instance of the vCard photo class</p>
    */
	public VCardPhoto()
	{
		// -1 is not a VCardPhotoType constant, so it marks "no known format" and makes toProperty
		// fall back to typeValue.
		setPhotoType(-1);
	}

	VCardPhoto(ContactEntry photo)
	{
		if (photo == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		setPhotoType(-1);
		// Location 0 takes the encoded bytes as data; any other location keeps the entry's text
		// value as the URI and leaves data null.
		setValueLocation(photo.getLocation());
		if (photo.getLocation() == 0)
		{
			setData(photo.getEncodedBytes());
		}
		else
		{
			setUri(photo.getValue());
		}

		// read parameters
		if (photo.getParameters() == null) return;
		// Only the first parameter that starts with the type prefix and contains '=' counts; its
		// text after the first '=' becomes typeValue and later parameters are ignored. A prefixed
		// parameter without '=' is skipped.
		for (String content : photo.getParameters())
		{
			int sepIndex = -1;
			if (StringHelper.startsWith(content, ResourceStringDecoder.decode(new byte[] {}), (short)5) && (sepIndex = StringHelper.indexOfChar(content, '=')) >= 0)
			{
				typeValue = StringHelper.substring(content, sepIndex + 1);
				break;
			}
		}

		// No parameters, or an empty type text, leaves the type at -1.
		if (StringHelper.isNullOrEmpty(typeValue))
			return;

		// The map index equals the constant value (index 0 gives GIF = 0, index 15 gives QTIME =
		// 15). An index outside 0 to 15 matches no case, so the type stays -1 while typeValue
		// keeps the raw text.
		switch (photoTypeMap.getIndex(StringHelper.toUpper(typeValue)))
		{
		case 0: setPhotoType(VCardPhotoType.GIF); break;
		case 1: setPhotoType(VCardPhotoType.CGM); break;
		case 2: setPhotoType(VCardPhotoType.WMF); break;
		case 3: setPhotoType(VCardPhotoType.BMP); break;
		case 4: setPhotoType(VCardPhotoType.MET); break;
		case 5: setPhotoType(VCardPhotoType.PMB); break;
		case 6: setPhotoType(VCardPhotoType.DIB); break;
		case 7: setPhotoType(VCardPhotoType.PICT); break;
		case 8: setPhotoType(VCardPhotoType.TIFF); break;
		case 9: setPhotoType(VCardPhotoType.PS); break;
		case 10: setPhotoType(VCardPhotoType.PDF); break;
		case 11: setPhotoType(VCardPhotoType.JPEG); break;
		case 12: setPhotoType(VCardPhotoType.MPEG); break;
		case 13: setPhotoType(VCardPhotoType.MPEG2); break;
		case 14: setPhotoType(VCardPhotoType.AVI); break;
		case 15: setPhotoType(VCardPhotoType.QTIME); break;
		}
	}

	final ContactEntry toProperty(String photoProperty)
	{
		ContactEntry photo = new ContactEntry();

		// write property name
		photo.setName(photoProperty);

		// write params
		String type = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { (com.aspose.email.system.Enum.isDefined(TypeResolver.resolve(VCardPhotoType.class), getPhotoType()) ? EnumExtensions.toString(VCardPhotoType.class, getPhotoType()) : typeValue) });
		// The text comes from the enum name when getPhotoType() is a defined constant, and from
		// typeValue as read otherwise; an empty result adds no parameter.
		if (!StringHelper.isNullOrEmpty(type)) photo.setParameters(new String[] {type});

		// write value
		photo.setLocation(getValueLocation());
		// Mirrors the constructor: location 0 writes data as bytes with value type 1, and any
		// other location writes the URI as the text value.
		if (getValueLocation() == 0)
		{
			photo.setValueType(1);
			photo.setBytes(getData());
		}
		else
		{
			photo.setValue(getUri());
		}

		return photo;
	}

	/**
	 * Entry order here must match the constructor's switch cases, since the switch turns a
	 * position in this map into a constant.
	 */
	private static final com.aspose.email.internal.util.CharsetMap photoTypeMap = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		"", ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {})
	);
}
