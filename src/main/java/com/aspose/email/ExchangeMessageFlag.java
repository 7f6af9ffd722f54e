package com.aspose.email;

/**
 * Defines the notifications about the flags of the messages.
 */
@SuppressWarnings("ALL")
public final class ExchangeMessageFlag  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new FlaggedEnum(ExchangeMessageFlag.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
            }
        });
    }

    private ExchangeMessageFlag() {}

	/**
         Indicates the messages marked as "read".
        
	 */
	public static final int IsRead = 1;
	/**
         Indicates the messages marked "has attachment".
        
	 */
	public static final int HasAttachment = 2;
	/**
         Indicates the messages marked "is submitted".
        
	 */
	public static final int IsSubmitted = 4;
}
