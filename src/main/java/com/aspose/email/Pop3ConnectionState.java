package com.aspose.email;

/**
*
*
*  Specifies connection states.
*
*/
@Deprecated
public final class Pop3ConnectionState extends com.aspose.email.system.Enum
{
    private Pop3ConnectionState()
    {
    }
    
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Pop3ConnectionState.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Authentication);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Transaction);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Update);
            }
        
        });
    }
    
    // !!! obsoleted now
    /**
    * Nothing worked for POP3 server yet.
    * 
    */
    public static final int Authentication = 0;
    
    /**
    * Authentication done for POP3 server.
    * 
    */
    public static final int Transaction = 1;
    
    /**
    * QUIT command issued for POP3 server.
    * 
    */
    public static final int Update = 2;
    
}
