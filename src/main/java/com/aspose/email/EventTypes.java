package com.aspose.email;

/** 
 Types of events.
*/
public final class EventTypes extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EventTypes.class, Integer.class)
        {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 4l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 8l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 16l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 32l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 64l);
        }});
    }

    private EventTypes()
    {
    }

    /** 
 No events.
*/
    public static final int None = 0;
    /** 
 The item or folder has been copied.
*/
    public static final int Copied = 1;
    /** 
 The item or folder has been added.
*/
    public static final int Created = 2;
    /** 
 The item or folder has been deleted. 
*/
    public static final int Deleted = 4;
    /** 
 Free or busy status has been changed. 
*/
    public static final int FreeBusyChanged = 8;
    /** 
 The item or folder has been modified. 
*/
    public static final int Modified = 16;
    /** 
 The item or folder has been moved.
*/
    public static final int Moved = 32;
    /** 
 A new item has been added to the folder.
*/
    public static final int NewMail = 64;
}
