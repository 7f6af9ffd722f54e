/*
 * Holds eight string constants, each produced by passing a byte array to
 * ResourceStringDecoder.decode.
 */
package com.aspose.email;

class ContextualKeys
{
	/**
	 * Because these are static final, each decode call runs once when the class initializes, and
	 * every reader then shares that one string.
	 */
	public static final String KEY_1 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_2 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_3 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_4 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_5 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_6 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_7 = ResourceStringDecoder.decode(new byte[]{});

	public static final String KEY_8 = ResourceStringDecoder.decode(new byte[]{});
}
