package com.aspose.email;

/** 
 <p>Determines the Outlook data file format type</p>
 
*/
public final class FileFormat extends com.aspose.email.system.Enum
{
    /** 
     <p>Personal Storage Table</p>
 
    */
    public static final int Pst = 0;

    /** 
     <p>Offline Storage Table</p>
 
    */
    public static final int Ost = 1;

    static
    {
        register(new SimpleEnum(FileFormat.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
            }
        });

    }

    private FileFormat()
    {
    }
}
