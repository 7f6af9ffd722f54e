package com.aspose.email;

/**
 * Declares folder permission constants that allow or restrict the delegate's read access to the items.
 */
@SuppressWarnings("ALL")
public final class ExchangeFolderPermissionAction  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeFolderPermissionAction.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private ExchangeFolderPermissionAction() {}

	/**
         The delegate has no permissions to view the items in the mailbox folders (deny all).
        
	 */
	public static final int None = 0;
	/**
         The delegate can view the items only if he or she is their owner (deny all except his items).
        
	 */
	public static final int Owned = 1;
	/**
         The delegate can view all items in the mailbox folders (allow all).
        
	 */
	public static final int All = 2;
}
