package com.aspose.email;

/**
 * Notifies about the possible flag status values of the current conversation.
 */
@SuppressWarnings("ALL")
public final class ExchangeConversationFlagStatus  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeConversationFlagStatus.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private ExchangeConversationFlagStatus() {}

	/**
         The conversation is not specified/defined.
        
	 */
	public static final int Undefined = -1;
	/**
         The conversation is not flagged.
        
	 */
	public static final int NotFlagged = 0;
	/**
         The conversation is marked, but still not completed.
        
	 */
	public static final int Flagged = 1;
	/**
         The conversation is marked and completed.
        
	 */
	public static final int Complete = 2;
}
