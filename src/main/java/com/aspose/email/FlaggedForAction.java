package com.aspose.email;

/**
 * Actions to be taken on the flagged item.
 */
public final class FlaggedForAction extends com.aspose.email.system.Enum
{
    /**
     * There is no flag for action - value is undefined.
     */
    public static final int Undefined = -1;

    /**
     * The flag is for any action
     */
    public static final int Any = 0;

    /**
     * Call back this person.
     */
    public static final int Call = 1;

    /**
     * Do not forward this to anybody else
     */
    public static final int DoNotForward = 2;

    /**
     * This requires some kind of follow-up.
     */
    public static final int FollowUp = 3;

    /**
     * This is for your information.
     */
    public static final int FYI = 4;

    /**
     * Forward this to somebody else.
     */
    public static final int Forward = 5;

    /**
     * Nobody needs to respond to this.
     */
    public static final int NoResponseNecessary = 6;

    /**
     * Read the thing. Then go do it.
     */
    public static final int Read = 7;

    /**
     * Reply to this email.
     */
    public static final int Reply = 8;

    /**
     * Reply to everybody.
     */
    public static final int ReplyToAll = 9;

    /**
     * Review this message.
     */
    public static final int Review = 10;

    private FlaggedForAction()
    {
    }

    static
    {
        register(new SimpleEnum(FlaggedForAction.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), -1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 9L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 10L);
            }

        });
    }
}
