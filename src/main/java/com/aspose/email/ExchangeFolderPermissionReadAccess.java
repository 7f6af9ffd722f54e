package com.aspose.email;

/**
 * Declares the folder permission constants that define read access rights on a mailbox for the calendar folder.
 */
@SuppressWarnings("ALL")
public final class ExchangeFolderPermissionReadAccess  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeFolderPermissionReadAccess.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
            }
        });
    }

    private ExchangeFolderPermissionReadAccess() {}

	/**
         The delegate has no access to user's free/busy, subject, and location data.
        
	 */
	public static final int None = 0;
	/**
         The delegate has access to user's free/busy, subject, and location data.
        
	 */
	public static final int FullDetails = 1;
}
