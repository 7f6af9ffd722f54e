package com.aspose.email;

/**
 * Declares constants for user access to the Microsoft Exchange folder. 
 */
@SuppressWarnings("ALL")
public final class ExchangeFolderUserType  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeFolderUserType.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private ExchangeFolderUserType() {}

	/**
         Folder with default types access
        
	 */
	public static final int Default = 0;
	/**
         Folder with anonymous access.
        
	 */
	public static final int Anonymous = 1;
	/**
         Folder with undistinguished access.
        
	 */
	public static final int Undistinguished = 2;
}
