package com.aspose.email;

/** 
 Specifies the read access for the target folder or sub-folders.
*/
public final class ExchangeCalendarPermissionReadAccess extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeCalendarPermissionReadAccess.class, Integer.class)
        {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 4l);
        }});
    }

    private ExchangeCalendarPermissionReadAccess()
    {
    }

    /** 
 Indicates the absence of read permissions.
 User is unable to view the free busy key at all.
*/
    public static final int None = 0;
    /** 
 User can view full details of each appointment in that folder.
*/
    public static final int FullDetails = 1;
    /** 
 User can see items as Free (for free) or Busy at the specified times; no further details but the time period.
*/
    public static final int TimeOnly = 2;
    /** 
 User can see items as Free (for free) or Busy at the specified times also with the subject and location.
*/
    public static final int TimeAndSubjectAndLocation = 4;
}
