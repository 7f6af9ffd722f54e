package com.aspose.email;

/** 
 Represents an appropriate combination of access permissions predefined for common Exchange Calendar roles.
 
 "None" predefined role does not allow the user to access your Exchange Calendar at all.
*/
public final class ExchangeCalendarPermissionLevel extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeCalendarPermissionLevel.class, Integer.class)
        {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 983l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 215l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 87l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 175l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 47l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 15l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 3l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 5l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1024l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2048l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1073741824l);
        }});
    }

    private ExchangeCalendarPermissionLevel()
    {
    }

    /** 
 No access
*/
    public static final int None = 0;
    /** 
 Full permissions, including folder ownership and contact permissions.
*/
    public static final int Owner = 0x3d7;
    /** 
 The same permissions as the Editor role, with the ability to create sub-folders.
*/
    public static final int PublishingEditor = 0xd7;
    /** 
 Can create, read, modify and delete all items in that folder.
*/
    public static final int Editor = 0x57;
    /** 
 User can read and create items and sub-folders in that folder.
 In addition, the user can modify and delete only the items that the user creates.
*/
    public static final int PublishingAuthor = 0xaf;
    /** 
 Similar to Reviewer role, but user also can create items in that folder.
 In addition, the user can modify and delete only the items that the user creates.
*/
    public static final int Author = 0x2f;
    /** 
 User can read and create items.
 In addition, the user can delete only the items that the user creates.
*/
    public static final int NoneditingAuthor = 0x0f;
    /** 
 User can read items but has no other permissions.
*/
    public static final int Reviewer = 0x03;
    /** 
 User can create items but not read or modify them.
*/
    public static final int Contributor = 0x05;
    /** 
 User can see items as Free (for free) or Busy at the specified times; no further details but the time period.
*/
    public static final int FreeBusyTimeOnly = 0x400;
    /** 
 User can see items as Free or Busy at the specified times together with the subject and location.
*/
    public static final int FreeBusyTimeAndSubjectAndLocation = 0x800;
    /** 
 Custom role, which does not match any of the predefined roles.
 Please do not use Custom role value as the input parameter.
*/
    public static final int Custom = 0x40000000;
}
