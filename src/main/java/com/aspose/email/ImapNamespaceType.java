package com.aspose.email;

/** 
 The types of IMAP name spaces
*/
public final class ImapNamespaceType extends com.aspose.email.system.Enum
{
	/** 
     The namespace reserved for the current user
     
    */
    public static final int Personal = 0;

    /** 
     The namespace reserved for other users
     
    */
    public static final int OtherUsers = 1;

    /** 
     Namespace that is reserved for shared folders
     
    */
    public static final int Shared = 2;

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapNamespaceType.class, Integer.class)
                {
                    {
                        addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                        addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                        addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                    }
                });
    }

    private ImapNamespaceType()
    {
    }
}
