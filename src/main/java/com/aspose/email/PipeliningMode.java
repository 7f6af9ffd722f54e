package com.aspose.email;

/**
*
*  Determines if the client, the server or both should support an advanced way of talking to
*  the server, by sending multiple commands at once.
*
*/
public final class PipeliningMode extends com.aspose.email.system.Enum
{
    private PipeliningMode()
    {
    }
    
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PipeliningMode.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Auto);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Enabled);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Disabled);
            }
        
        });
    }
    
    /**
    * The client will send requests in normal fashion, but will parse the pipelining support before
    * sending commands
    * 
    */
    public static final int Auto = 0;
    
    /**
    * Enables pipelining and makes the client should use it.
    * 
    */
    public static final int Enabled = 1;
    
    /**
    * Disables pipelining and makes the client will not send requests using pipelining. The server may
    * or not support pipelining.
    * 
    */
    public static final int Disabled = 2;
    
}
