package com.aspose.email;

/**
 * Specifies possible levels of the predefined folder permissions.
 */
@SuppressWarnings("ALL")
public final class ExchangeFolderPermissionLevel  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeFolderPermissionLevel.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 983L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 215L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 87L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 175L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 47L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 15L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1073741824L);
            }
        });
    }

    private ExchangeFolderPermissionLevel() {}

	/**
         None permission level is applied to the given folder for the current user.
        
	 */
	public static final int None = 0;
	/**
         Owner permission level is applied to the given folder for the current user.
        
	 */
	public static final int Owner = 983;
	/**
         Publishing Editor permission level is applied to the given folder for the current user.
        
	 */
	public static final int PublishingEditor = 215;
	/**
         Editor permission level is applied to the given folder for the current user.
        
	 */
	public static final int Editor = 87;
	/**
         Publishing Author permission level is applied to the given folder for the current user.
        
	 */
	public static final int PublishingAuthor = 175;
	/**
         Author permission level is applied to the given folder for the current user.
        
	 */
	public static final int Author = 47;
	/**
         Nonediting Author permission level is applied to the given folder for the current user.
        
	 */
	public static final int NoneditingAuthor = 15;
	/**
         Reviewer permission level is applied to the given folder for the current user.
        
	 */
	public static final int Reviewer = 3;
	/**
         Contributor permission level is applied to the given folder for the current user.
        
	 */
	public static final int Contributor = 5;
	/**
         Custom permission level is applied to the given folder for the current user.
        
	 */
	public static final int Custom = 1073741824;
}
