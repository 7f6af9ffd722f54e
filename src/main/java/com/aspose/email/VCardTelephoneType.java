/*
 * Defines telephone type flags as int constants: None is 0 and every other type is a distinct
 * power of two from 1 to 8192. A number can therefore carry several types ORed together, for
 * example WORK | FAX = 20. Registration as a FlaggedEnum lets EnumExtensions.toString turn a
 * combined value into flag names, which VCardTelephoneNumber.toProperty uses for its type
 * parameter.
 */
package com.aspose.email;

/**
 * <p>Enumerates possible telephone types</p>
 */
public final class VCardTelephoneType extends com.aspose.email.system.Enum {

	static {
		// Constants are added in ascending value order, ending with MSG = 8192; this differs from
		// the order of telephoneTypeMap in VCardTelephoneNumber, where MSG sits at index 5.
		register(new FlaggedEnum(VCardTelephoneType.class, Integer.class) {
			{
                // None is registered too, so the value 0 has a name of its own.
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.None);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.VOICE);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.PREF);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.WORK);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.HOME);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.FAX);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.CELL);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.PAGER);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.BBS);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.MODEM);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.CAR);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.ISDN);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.VIDEO);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.PCS);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardTelephoneType.MSG);
            }
		});
	}

	/**
	 * <p>None</p>
	 */
	public static final int None = 0;
	/**
	 * <p>VOICE</p>
	 */
	public static final int VOICE = 1;
	/**
	 * <p>PREF</p>
	 */
	public static final int PREF = 2;
	/**
	 * <p>WORK</p>
	 */
	public static final int WORK = 4;
	/**
	 * <p>HOME</p>
	 */
	public static final int HOME = 8;
	/**
	 * <p>FAX</p>
	 */
	public static final int FAX = 16;
	/**
	 * <p>CELL</p>
	 */
	public static final int CELL = 32;
	/**
	 * <p>PAGER</p>
	 */
	public static final int PAGER = 64;
	/**
	 * <p>BBS</p>
	 */
	public static final int BBS = 128;
	/**
	 * <p>MODEM</p>
	 */
	public static final int MODEM = 256;
	/**
	 * <p>CAR</p>
	 */
	public static final int CAR = 512;
	/**
	 * <p>ISDN</p>
	 */
	public static final int ISDN = 1024;
	/**
	 * <p>VIDEO</p>
	 */
	public static final int VIDEO = 2048;
	/**
	 * <p>PCS</p>
	 */
	public static final int PCS = 4096;
	/**
	 * <p>MSG</p>
	 */
	public static final int MSG = 8192;
}
