package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Options to control the sending or saving of a meeting.
 * 
 */
public final class CalendarItemCreateOrDeleteOperation extends Enum
{
    /**
     * Not specified.
     * <p/>
     */
    public static final int NotSpecified = 0;
    /**
     * Do not send any meeting notifications.
     * <p/>
     */
    public static final int SendToNone = 1;
    /**
     * Send meeting notifications without saving a copy.
     * <p/>
     */
    public static final int SendOnlyToAll = 2;
    /**
     * Send meeting notifications and save a copy.
     * <p/>
     */
    public static final int SendToAllAndSaveCopy = 3;

    static
    {
        Enum.register(new Enum.SimpleEnum(CalendarItemCreateOrDeleteOperation.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
            }
        });
    }

    private CalendarItemCreateOrDeleteOperation()
    {}
}
