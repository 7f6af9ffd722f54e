package com.aspose.email;

/**
 * Specifies options for getting the list of the contacts from the Outlook or Exchange server.
 */
@SuppressWarnings("ALL")
public final class ExchangeListContactsOptions  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new FlaggedEnum(ExchangeListContactsOptions.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private ExchangeListContactsOptions() {}

	/**
         No options defined
        
	 */
	public static final int None = 0;
	/**
         Only contact's photo (FileAttachedPhoto) is fetched
        
	 */
	public static final int FetchPhoto = 1;
	/**
         Contact's photo (FileAttachedPhoto) and custom Attached Files are fetched, embedded photos are ignored
        
	 */
	public static final int FetchPhotoAndAttachments = 2;
}
