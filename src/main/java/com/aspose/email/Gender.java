/*
 * Defines the contact gender values 0, 1 and 2 as int constants and registers them with the shared
 * Enum support.
 */
package com.aspose.email;

/** 
 Defines gender for contact.
 
*/
public final class Gender extends com.aspose.email.system.Enum
{
	/** 
	 Not specified.

	*/
	public static final int Unspecified = 0;

	/** 
	 Female.

	*/
	public static final int Female = 1;

	/** 
	 Male.

	*/
	public static final int Male = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Gender.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
			}
		});
	}
	
	/**
	 * The private constructor prevents instances; only the static values are used.
	 */
	private Gender () {}
}
