package com.aspose.email;

/**
 * Specifies file format version. Currently supports Unicode and ANSI formats.
 */
public final class FileFormatVersion extends com.aspose.email.system.Enum
{
	/**
	 * Unicode file format.
	 */
	public static final int Unicode = 0;

	/**
	 * Ansi file format.
	 */
	public static final int ANSI = 1;

	private FileFormatVersion()
	{
	}

	static
	{
		register(new SimpleEnum(FileFormatVersion.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
			}
		});
	}
}
