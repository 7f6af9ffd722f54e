package com.aspose.email;

/**
 * Specifies possible levels of the predefined folder permissions.
 */
@SuppressWarnings("ALL")
public final class ExchangeDelegateFolderPermissionLevel  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeDelegateFolderPermissionLevel.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
            }
        });
    }

    private ExchangeDelegateFolderPermissionLevel() {}

	/**
         No predefined permission levels are applied to the given folder for the current delegate.
        
	 */
	public static final int NotSpecified = -1;
	/**
         None permission level is applied to the given folder for the current delegate.
        
	 */
	public static final int None = 0;
	/**
         Reviewer (Read) permission level is applied to the given folder for the current delegate.
        
	 */
	public static final int Reviewer = 1;
	/**
         Author (Create) permission level is applied to the given folder for the current delegate.
        
	 */
	public static final int Author = 2;
	/**
         Editor (Owned) permission level is applied to the given folder for the current delegate.
        
	 */
	public static final int Editor = 3;
	/**
         Custom permission level is applied to the given folder for the current delegate.
        
	 */
	public static final int Custom = 4;
}
