package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <b>AddressType</b> enumeration specifies the most frequently used by vCard subtypes of the
 * extended address information of <b>VCardDeliveryAddress</b> collection in the <b>VCardContact</b>
 *         class.
 */
public final class VCardDeliveryAddressType extends Enum {
	/**
	 * Specifies no <b>VCardDeliveryAddressType</b> . 
	 */
	public static final int None = 0x0;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=POSTAL</b>.
	 */
	public static final int POSTAL = 0x1;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=PREF</b>.
	 */
	public static final int PREF = 0x2;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=DOM</b>.
	 */
	public static final int DOM = 0x4;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=PARCEL</b>.
	 */
	public static final int PARCEL = 0x8;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=HOME</b>.
	 */
	public static final int HOME = 0x10;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=WORK</b>.
	 */
	public static final int WORK = 0x20;
	/**
	 * Specifies <b>VCardDeliveryAddressType</b> with parameter <b>TYPE=INTL</b>.
	 */
	public static final int INTL = 0x40;

	static {
		Enum.register(new Enum.FlaggedEnum(VCardDeliveryAddressType.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 16L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 32L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 64L);
			}
		});
	}
}
