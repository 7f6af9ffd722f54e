/*
 * Defines the three importance levels as int constants and registers them with the library Enum,
 * so enum checks accept 0, 1 and 2.
 */
package com.aspose.email;

/**
 Specifies the importance of the MAPI message
*/
public final class MapiImportance extends com.aspose.email.system.Enum
{
    /**
     Low importance    
    */
    public final static int Low = (int)0;
    /**
     Normal importance    
    */
    public final static int Normal = (int)1;
    /**
     High importance    
    */
    public final static int High = (int)2;

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiImportance.class, Integer.class) {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
        }});
    }

    /**
     * Private constructor; the class only holds constants and is never instantiated.
     */
    private MapiImportance()
    {
    }
}
