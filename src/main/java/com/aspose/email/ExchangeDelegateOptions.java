package com.aspose.email;

/**
 * Specifies the possible options avaible to the delegate.
 */
@SuppressWarnings("ALL")
public final class ExchangeDelegateOptions  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new FlaggedEnum(ExchangeDelegateOptions.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private ExchangeDelegateOptions() {}

	/**
         No options
        
	 */
	public static final int None = 0;
	/**
         The delegate can receive copies of meeting-related messages that are sent to the mailbox owner (the principal).
        
	 */
	public static final int ReceiveCopiesOfMeetingMessages = 1;
	/**
         The delegate can view private items in the principal's mailbox.
        
	 */
	public static final int ViewPrivateItems = 2;
}
