/*
 * Works like VCardPhoto but for an audio clip: inline bytes or a URI plus a VCardSoundType code,
 * read from and written to one ContactEntry. The constructor picks bytes or URI by location, then
 * maps the first type parameter through soundTypeMap. Unlike VCardPhoto, toProperty always writes
 * under one fixed entry name instead of a name supplied by the caller.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.TypeResolver;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 <p>Represents vCard sound</p>
*/
public final class VCardSound
{
	/** 
     <p>Gets the sound type</p>
    */
    /** 
     <p>Sets the sound type</p>
    */
	private int privateSoundType;
	public final int getSoundType()
	{
		return privateSoundType;
	}
	public final void setSoundType(int value)
	{
		privateSoundType = value;
	}

	/** 
     <p>Gets the sound data</p>
    */
    /** 
     <p>Sets the sound data</p>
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
     <p>Gets sound URI</p>
    */
    /** 
     <p>Sets sound URI</p>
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
     <p>Gets the value location</p>
    */
    /** 
     <p>Sets the value location</p>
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

	/**
	 * Raw text of the first type parameter, kept so a format that soundTypeMap does not know can
	 * still be written back unchanged by toProperty.
	 */
	private String typeValue;

	/** 
     <p>Initializes a new instance of the vCard sound class</p>
    */
	public VCardSound()
	{
		// -1 lies outside VCardSoundType's range of 0 to 7, so it means no known format.
		setSoundType(-1);
	}

	VCardSound(ContactEntry sound)
	{
		if (sound == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		setSoundType(-1);
		setValueLocation(sound.getLocation());
		if (sound.getLocation() == 0)
		{
			setData(sound.getEncodedBytes());
		}
		else
		{
			setUri(sound.getValue());
		}

		if (sound.getParameters()== null) return;
		// The first parameter that has the type prefix and an '=' wins; its text after the first
		// '=' becomes the type.
		for (String content : sound.getParameters())
		{
			int sepIndex = -1;
			if (StringHelper.startsWith(content, ResourceStringDecoder.decode(new byte[] {}), (short)5) && (sepIndex = StringHelper.indexOfChar(content, '=')) >= 0)
			{
				typeValue = StringHelper.substring(content, sepIndex + 1);
				break;
			}
		}

		if (StringHelper.isNullOrEmpty(typeValue)) return;

		// The map order is not the constant order here: index 1 gives WMA = 7 and index 3 gives
		// PCM = 2, for example. Any index outside 0 to 7 leaves the type at -1.
		switch (soundTypeMap.getIndex(StringHelper.toUpper(typeValue)))
		{
		case 0: setSoundType(VCardSoundType.BASIC); break;
		case 1: setSoundType(VCardSoundType.WMA); break;
		case 2: setSoundType(VCardSoundType.WAVE); break;
		case 3: setSoundType(VCardSoundType.PCM); break;
		case 4: setSoundType(VCardSoundType.OGG); break;
		case 5: setSoundType(VCardSoundType.MPEG); break;
		case 6: setSoundType(VCardSoundType.MP4); break;
		case 7: setSoundType(VCardSoundType.AIFF); break;
		}
	}

	final ContactEntry toProperty()
	{
		ContactEntry sound = new ContactEntry();
		sound.setName(ResourceStringDecoder.decode(new byte[] {}));

		// write params
		String type = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { (com.aspose.email.system.Enum.isDefined(TypeResolver.resolve(VCardSoundType.class), getSoundType()) ? EnumExtensions.toString(VCardSoundType.class, getSoundType()) : typeValue) });
		// A defined sound type is written by its enum name, otherwise typeValue is used; an empty
		// result adds no parameter.
		if (!StringHelper.isNullOrEmpty(type)) sound.setParameters(new String[] {type});

		// write value
		sound.setLocation(getValueLocation());
		// Location 0 writes bytes with value type 1; any other location writes the URI as text.
		if (getValueLocation() == 0)
		{
			sound.setValueType(1);
			sound.setBytes(getData());
		}
		else
		{
			sound.setValue(getUri());
		}

		return sound;
	}

	/**
	 * Entry order must match the constructor's switch cases, not the VCardSoundType values.
	 */
	private static final com.aspose.email.internal.util.CharsetMap soundTypeMap = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})
	);
}
