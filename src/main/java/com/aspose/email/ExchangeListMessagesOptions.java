package com.aspose.email;

/**
 * Specifies options for getting the list of the messages from Outlook or Exchange server.
 */
@SuppressWarnings("ALL")
public final class ExchangeListMessagesOptions  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new FlaggedEnum(ExchangeListMessagesOptions.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private ExchangeListMessagesOptions() {}

	/**
         None of the options is specified.
        
	 */
	public static final int None = 0;
	/**
         The option is true if the list of messages is returned from all folders.
        
	 */
	public static final int ListRecursive = 1;
	/**
         The items are retrieved with attachments info.
        
	 */
	public static final int FetchAttachmentInformation = 2;
}
