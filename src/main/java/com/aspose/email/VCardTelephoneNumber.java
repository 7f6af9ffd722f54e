/*
 * Holds one telephone number and its type flags and converts it to and from a ContactEntry. The
 * package-private constructor takes the number from the entry value and collects type words from
 * the parameters. It reads them both from comma-separated lists after a type prefix and from bare
 * parameters, then ORs in the VCardTelephoneType flag for each word it recognises. toProperty
 * writes the number and, for type values in a limited range, one parameter that names the flags.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * <p>Represents vCard telephone number</p>
 */
public final class VCardTelephoneNumber {
	/**
	 * <p>Gets vCard telephone number</p>
	 */
	/**
	 * <p>Sets vCard telephone number</p>
	 */
	private String privateTelephoneNumber;

	public final String getTelephoneNumber() {
		return privateTelephoneNumber;
	}

	public final void setTelephoneNumber(String value) {
		privateTelephoneNumber = value;
	}

	/**
	 * <p>Gets vCard telephone type</p>
	 */
	/**
	 * <p>Sets vCard telephone type</p>
	 */
	private int privateTelephoneType;

	public final int getTelephoneType() {
		return privateTelephoneType;
	}

	public final void setTelephoneType(int value) {
		// Stores any int; the constructor and toProperty treat it as a bit set of
		// VCardTelephoneType flags.
		privateTelephoneType = value;
	}

	/**
	 * <p>Initializes a new instance of the vCard telephone number class</p>
	 */
	public VCardTelephoneNumber() {
	}
	
	/**
	 * Lets the constructor loop over parameters without a separate null check; a null array gives
	 * zero iterations.
	 */
	private String[] emptyIfNull(String[] arr) {
		return arr == null ? new String[0] : arr;
	}

	VCardTelephoneNumber(ContactEntry telProperty) {
		if (telProperty == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		setTelephoneNumber(telProperty.getValue());

		// read the parameters and get the type
		List<String> typeValues = new List<String>();
		// Null or empty parameters are skipped. A prefixed parameter adds each comma-separated
		// item after its first '=', so one ending in "=a,b" gives a and b; with no '=', indexOf
		// returns -1 and the whole text is split. Any other parameter counts as a single type word
		// as written.
		for (String content : emptyIfNull(telProperty.getParameters())) {
			if (StringHelper.isNullOrEmpty(content)) {
				continue;
			}

			if (StringHelper.startsWith(content, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
				typeValues.addRange(Array.toGenericList(StringHelper.split(
						StringHelper.substring(content,
								(StringHelper.indexOf(content, "=") + 1)), ',')));
			} else {
				typeValues.addItem(content);
			}
		}

		// Flags accumulate onto privateTelephoneType instead of replacing it: map indices 2 and 0
		// give WORK | VOICE = 5, a repeated word changes nothing, and an unknown word matches no
		// case. Map order differs from flag order; index 5 is MSG = 8192 while index 6 is CELL =
		// 32.
		for (String type : typeValues) {
			switch (telephoneTypeMap.getIndex(StringHelper.toUpper(type))) {
			case 0:
				privateTelephoneType |= VCardTelephoneType.VOICE;
				break;
			case 1:
				privateTelephoneType |= VCardTelephoneType.PREF;
				break;
			case 2:
				privateTelephoneType |= VCardTelephoneType.WORK;
				break;
			case 3:
				privateTelephoneType |= VCardTelephoneType.HOME;
				break;
			case 4:
				privateTelephoneType |= VCardTelephoneType.FAX;
				break;
			case 5:
				privateTelephoneType |= VCardTelephoneType.MSG;
				break;
			case 6:
				privateTelephoneType |= VCardTelephoneType.CELL;
				break;
			case 7:
				privateTelephoneType |= VCardTelephoneType.PAGER;
				break;
			case 8:
				privateTelephoneType |= VCardTelephoneType.BBS;
				break;
			case 9:
				privateTelephoneType |= VCardTelephoneType.MODEM;
				break;
			case 10:
				privateTelephoneType |= VCardTelephoneType.CAR;
				break;
			case 11:
				privateTelephoneType |= VCardTelephoneType.ISDN;
				break;
			case 12:
				privateTelephoneType |= VCardTelephoneType.VIDEO;
				break;
			case 13:
				privateTelephoneType |= VCardTelephoneType.PCS;
				break;
			}
		}
	}

	final ContactEntry toProperty() {
		ContactEntry property = new ContactEntry();
		// write the property name
		property.setName(ResourceStringDecoder.decode(new byte[]{}));

		// write the telephone number
		property.setValue(getTelephoneNumber());

		// write the telephone type, with the spaces removed from the flag names
		if (getTelephoneType() > VCardTelephoneType.None
				&& getTelephoneType() <= VCardTelephoneType.MSG) {
			// The parameter is written only for a type from 1 to 8192 (MSG) inclusive: WORK | HOME
			// = 12 is written, while None = 0 or MSG | VOICE = 8193 yields an entry holding only
			// the number.
			property.setParameters(new String[]{StringHelper.format(
					ResourceStringDecoder.decode(new byte[]{}),
					new Object[]{StringHelper.replace(EnumExtensions.toString(VCardTelephoneType.class,
							getTelephoneType()), " ", StringHelper.EMPTY)})});
		}

		return property;
	}

	/**
	 * A word's position in this map is what the constructor's switch turns into a flag, so
	 * reordering entries changes which flag each word sets.
	 */
	private static final com.aspose.email.internal.util.CharsetMap telephoneTypeMap = new com.aspose.email.internal.util.CharsetMap(
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}));
}
