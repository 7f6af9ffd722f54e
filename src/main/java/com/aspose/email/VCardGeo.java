/*
 * Stores a latitude and longitude as floats and converts them to and from a ContactEntry whose
 * value is two semicolon-separated numbers. Both parsing and formatting use the invariant culture,
 * so the decimal separator does not depend on the machine's locale.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.NumberHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 vCard geographical information.
*/
public final class VCardGeo
{
	/** 
	 Latitude.
	*/
	private float privateLatitude;
	public final float getLatitude()
	{
		return privateLatitude;
	}
	public final void setLatitude(float value)
	{
		privateLatitude = value;
	}
	/** 
	 Longitude.
	*/
	private float privateLongitude;
	public final float getLongitude()
	{
		return privateLongitude;
	}
	public final void setLongitude(float value)
	{
		privateLongitude = value;
	}
	/** 
	 Initializes a new instance of the VCardGeo class.
	*/
	public VCardGeo()
	{
	}
	
	/** 
	 Initializes object from properties.
	 
	 @param geoProperty Geo property.
	*/
	VCardGeo(ContactEntry geoProperty)
	{
		if (geoProperty == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// A missing part leaves its coordinate at the field default of 0, and parts after the
		// second are ignored.
		String[] parts = ContactEntry.splitSemicolonValues(geoProperty.getDecodedValue());
		if (parts.length > 0)
		{
			// 167: floating point number style
			float[] value=new float[]{this.privateLatitude};
			// The one-element array is the out parameter for the parse, seeded with the current
			// latitude; the boolean result is not checked. For example, "37.5;-122.25" gives
			// latitude 37.5 and longitude -122.25.
			NumberHelper.parse(parts[0], 167, com.aspose.email.internal.globalization.CultureHelper.getInvariantCulture(), value);
			this.privateLatitude = value[0];
			if (parts.length > 1)
			{
				// The longitude is parsed only when a second part exists.
				float[] value2=new float[]{this.privateLongitude};
				NumberHelper.parse(parts[1], 167, com.aspose.email.internal.globalization.CultureHelper.getInvariantCulture(), value2);
				this.privateLongitude = value2[0];
			}
		}
	}
	
	/** 
	 Exports object to ContactEntry instance.
	 
	 @return Exported property.
	*/
	final ContactEntry toProperty()
	{
		// Both coordinates are written on every export, including values never set, in the same
		// order the constructor reads them.
		String[] parts = new String[]{NumberHelper.toString(this.privateLatitude, com.aspose.email.internal.globalization.CultureHelper.getInvariantCulture()), NumberHelper.toString(this.privateLongitude, com.aspose.email.internal.globalization.CultureHelper.getInvariantCulture())};
		ContactEntry result = new ContactEntry();
		result.setName(ResourceStringDecoder.decode(new byte[]{}));
		result.setEncodedValue(ContactEntry.joinValues(parts));
		return result;
	}
}
