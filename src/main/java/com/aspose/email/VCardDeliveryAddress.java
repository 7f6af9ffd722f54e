package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 *         Represents individual address in the <b>VCardDeliveryAddressCollection</b>
 *         collection.
 * 
 *         <b>VCardDeliveryAddress</b> may belong to some specific groups of the postal
 *         addresses related to some kind of locations.
 * 
 */
public final class VCardDeliveryAddress {
	public VCardDeliveryAddress() {
	}

	VCardDeliveryAddress(ContactEntry adrProperty) {
		if (adrProperty == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		String[] ss = ContactEntry.splitValues(adrProperty.getValue());
		if (ss.length > 0) {
			this.setPoBox(ss[0]);
			if (ss.length > 1) {
				this.setExtendedAddress(ss[1]);
				if (ss.length > 2) {
					this.setStreet(ss[2]);
					if (ss.length > 3) {
						this.setLocality(ss[3]);
						if (ss.length > 4) {
							this.setRegion(ss[4]);
							if (ss.length > 5) {
								this.setPostalCode(ss[5]);
								if (ss.length > 6) {
									this.setCountryName(ss[6]);
								}
							}
						}
					}
				}
			}
		}
		if (adrProperty.getParameters() != null) {
			for (String val : adrProperty.getParameters()) {
				if (!StringHelper.isNullOrEmpty(val)) {
					// a "name=value" parameter holds a comma separated list of types
					String[] paramValues = StringHelper.startsWith(val,
					ResourceStringDecoder.decode(new byte[] {}), (short) 5) 
					? StringHelper.split(StringHelper.substring(val, StringHelper.indexOf(val, "=") + 1), ',')
					: new String[] { val };
					for (String v : paramValues) {
						switch (typeLookup.getIndex(StringHelper.trim(v))) {
						case 0:
							addressType |= VCardDeliveryAddressType.PREF;
							break;
						case 1:
							addressType |= VCardDeliveryAddressType.WORK;
							break;
						case 2:
							addressType |= VCardDeliveryAddressType.HOME;
							break;
						case 3:
							addressType |= VCardDeliveryAddressType.POSTAL;
							break;
						case 4:
							addressType |= VCardDeliveryAddressType.DOM;
							break;
						case 5:
							addressType |= VCardDeliveryAddressType.INTL;
							break;
						case 6:
							addressType |= VCardDeliveryAddressType.PARCEL;
							break;
						}
					}
				}
			}
		}
	}

	private String poBox;
	private String extendedAddress;
	private String street;
	private String locality;
	private String region;
	private String postalCode;
	private String countryName;
	private int addressType;

	/**
	 * Returns The post office box components of the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getPoBox() {
		return poBox;
	}

	/**
	 * Returns Sets the post office box components of the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setPoBox(String value) {
		poBox = value;
	}

	/**
	 * Returns Gets the extended delivery address components of
	 * the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getExtendedAddress() {
		return extendedAddress;
	}

	/**
	 * Returns Sets the extended delivery address components of
	 * the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setExtendedAddress(String value) {
		extendedAddress = value;
	}

	/**
	 * Returns Gets the street components of the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getStreet() {
		return street;
	}

	/**
	 * Returns Sets the street components of the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setStreet(String value) {
		street = value;
	}

	/**
	 * Returns Gets the locality (e.g., city) components of the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getLocality() {
		return locality;
	}

	/**
	 * Returns Sets the locality (e.g., city) components of the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setLocality(String value) {
		locality = value;
	}

	/**
	 * Returns Gets the region components of the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getRegion() {
		return region;
	}

	/**
	 * returns Sets the region components of the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setRegion(String value) {
		region = value;
	}

	/**
	 * Returns Gets the postal code components of the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getPostalCode() {
		return postalCode;
	}

	/**
	 * Returns Sets the postal code components of the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setPostalCode(String value) {
		postalCode = value;
	}

	/**
	 * Returns Gets the country name components of the delivery address.
	 * 
	 * @return String value.
	 * */
	public final String getCountryName() {
		return countryName;
	}

	/**
	 * Returns Sets the country name components of the delivery address.
	 * 
	 * @param value String value.
	 * */
	public final void setCountryName(String value) {
		countryName = value;
	}

	/**
	 * Returns Gets the <b>AddressType</b> of the delivery address.
	 * 
	 * @return <b>VCardDeliveryAddressType</b>
	 * */
	public final int getAddressType() {
		return addressType;
	}

	/**
	 * Returns Sets the <b>AddressType</b> of the delivery address.
	 * 
	 * @param value <b>VCardDeliveryAddressType</b>
	 * */
	public final void setAddressType(int value) {
		addressType = value;
	}

	final ContactEntry toProperty(boolean anyType) {
		ContactEntry entry = new ContactEntry();
		if (anyType) {
			entry.setName(ResourceStringDecoder.decode(new byte[] {}));
			entry.setValueType(0);
		} else {
			entry.setName(ResourceStringDecoder.decode(new byte[] {}));
		}
		entry.setValue(ContactEntry.joinValues(new String[] { this.getPoBox(), this.getExtendedAddress(), this.getStreet(),
		this.getLocality(), this.getRegion(), this.getPostalCode(), this.getCountryName() }));
		if (addressType > 0 && addressType <= 64) {
			// type names are written without spaces
			entry.setParameters(new String[] { StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
			new Object[] { StringHelper.replace(EnumExtensions.toString(VCardDeliveryAddressType.class, addressType), " ",
			StringHelper.EMPTY) }) });
		}
		return entry;
	}

	private static final CharsetMap typeLookup = new CharsetMap(																										
	ResourceStringDecoder.decode(new byte[] {}), 
	ResourceStringDecoder.decode(new byte[] {}),
	ResourceStringDecoder.decode(new byte[] {}),
	ResourceStringDecoder.decode(new byte[] {}), 
	ResourceStringDecoder.decode(new byte[] {}),
	ResourceStringDecoder.decode(new byte[] {}), 
	ResourceStringDecoder.decode(new byte[] {}));
}
