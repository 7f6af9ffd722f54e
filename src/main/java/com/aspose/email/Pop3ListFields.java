/*
 * Defines bit-flag constants that select which message fields a POP3 listing retrieves, and
 * registers their names with the flagged-enum support. The four single-bit values are 0x1, 0x2,
 * 0x4 and 0x8, and Main equals UniqueId | SequenceNumber | Size, that is 0x1 | 0x2 | 0x4 = 0x7.
 */
package com.aspose.email;

/**
*
*
*Determines which fields of messages are involved in retrieving.
*
*/
public final class Pop3ListFields extends com.aspose.email.system.Enum
{
    /**
     * The class only holds int constants, so no instance is ever created.
     */
    private Pop3ListFields()
    {
    }
    
    static
    {
        // FlaggedEnum registration lets the combined values be handled as sets of bits instead of
        // single choices.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(Pop3ListFields.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), UniqueId);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), SequenceNumber);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Size);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Header);
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), Main);
                // All is 0x10, a bit of its own rather than the union 0xF of the other four.
                addConstant(ResourceStringDecoder.decode(new byte[]
                {
                }
                ), All);
            }
        
        });
    }
    
    // !!! obsoleted now
    /**
    * 
    * 
    *  Retrieve unique id.
    * 
    */
    @Deprecated
    public static final int UniqueId = 0x1;
    
    /**
    * 
    * 
    *  Retrieve sequence number.
    * 
    */
    @Deprecated
    public static final int SequenceNumber = 0x2;
    
    /**
    * 
    * 
    *  Retrieve message size.
    * 
    */
    @Deprecated
    public static final int Size = 0x4;
    
    /**
    * 
    * 
    *  Retrieve message header.
    * 
    */
    @Deprecated
    public static final int Header = 0x8;
    
    /**
    * Retrieve all main message list properties.
    * 
    */
    public static final int Main = 0x7;
    
    /**
    * Retrieve all message list properties.
    * 
    */
    public static final int All = 0x10;
    
}
