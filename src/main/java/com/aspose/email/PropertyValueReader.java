/*
 * Static helpers for MAPI property values. Each get and parse method advances an XML reader one
 * node and reads the content in the wanted type only when that node is text (node type 3);
 * otherwise it returns a default. It also builds address entry bytes from an electronic address
 * and sets or clears bits in a flag word.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.DateTime;

class PropertyValueReader {

	public static byte[] toAddressBytes(MapiElectronicAddress mapiElectronicAddress) {

		// Passes the email address, display name and address type to MapiPropertyWriter in that
		// order.
		return MapiPropertyWriter.createAddressEntry(mapiElectronicAddress.getEmailAddress(),
				mapiElectronicAddress.getDisplayName(), mapiElectronicAddress
						.getAddressType());
	}

	public static boolean parseBooleanValue(
			com.aspose.email.internal.xml.XmlReader mapiProperties) {

		if (mapiProperties.read()
				&& mapiProperties.getNodeType() == 3) {

			String propertyStringValue = mapiProperties
					.readContentAsString();
			// Indexes 0 and 2 map to true and 1 and 3 to false, so "1" is true and "0" is false;
			// an unlisted string or a non-text node gives false.
			switch (booleanStrings.indexOf(propertyStringValue)) {
			case 0:
				return true;
			case 1:
				return false;
			case 2:
				return true;
			case 3:
				return false;
			default:
				break;
			}
		}
		return false;
	}

	public static boolean getBooleanValue(
			com.aspose.email.internal.xml.XmlReader mapiProperties) {
		boolean result = false;
		if (mapiProperties.read()
				&& mapiProperties.getNodeType() == 3) {
			result = mapiProperties.readContentAsBoolean();
		}
		return result;
	}

	public static byte[] getBinaryValue(
			com.aspose.email.internal.xml.XmlReader mapiProperties) {
		// Null when the node is not text or its text is null or empty; otherwise
		// NumberUtil.decodeBytes converts the text.
		byte[] result = null;
		if (mapiProperties.read()
				&& mapiProperties.getNodeType() == 3) {
			String propertyStringValue = mapiProperties
					.readContentAsString();
			if (!StringHelper
					.isNullOrEmpty(propertyStringValue)) {
				result = NumberUtil.decodeBytes(propertyStringValue);
			}
		}
		return result;

	}

	public static DateTime getDateTimeValue(
			com.aspose.email.internal.xml.XmlReader mapiProperties) {
		// A non-text node leaves the default-constructed DateTime; otherwise the parsed value is
		// copied into it.
		DateTime result = new DateTime();
		if (mapiProperties.read()
				&& mapiProperties.getNodeType() == 3) {
			mapiProperties.readContentAsDateTime().CloneTo(result);
		}
		return result;
	}

	public static String getStringValue(
			com.aspose.email.internal.xml.XmlReader mapiProperties) {
		String result = null;
		if (mapiProperties.read()
				&& mapiProperties.getNodeType() == 3) {
			result = mapiProperties.readContentAsString();
		}
		return result;
	}

	public static int getIntValue(
			com.aspose.email.internal.xml.XmlReader mapiProperties) {
		// A non-text node returns 0, the same as an explicit 0 value.
		int result = 0;
		if (mapiProperties.read()
				&& mapiProperties.getNodeType() == 3) {
			result = mapiProperties.readContentAsInt();
		}
		return result;

	}

	static long applyFlagBit(boolean bitValue, long bitValueMask,
			long initialFlags) {

		// Sets the mask bits when bitValue is true and not all are set, and clears them by XOR
		// when false and all are set; e.g. flags 0b0101, mask 0b0100 and false give 0b0001, while
		// a partly set multi-bit mask with false is returned unchanged.
		if (bitValue && (initialFlags & bitValueMask) != bitValueMask) {
			return initialFlags | bitValueMask;
		} else if (!bitValue && (initialFlags & bitValueMask) == bitValueMask) {
			return initialFlags ^ bitValueMask;
		}

		return initialFlags;
	}

	/**
	 * The order is what parseBooleanValue relies on: positions 0 and 2 are read as true, 1 and 3
	 * as false.
	 */
	private static final CharsetMap booleanStrings = new CharsetMap(
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}), "1", "0");
}
