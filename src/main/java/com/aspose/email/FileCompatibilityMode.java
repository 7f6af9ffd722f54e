package com.aspose.email;

/** 
 <p>Specifies compatibility mode</p>
 
*/
public final class FileCompatibilityMode extends com.aspose.email.system.Enum
{
    /** 
     <p>Default compatibility mode</p>
    */
    public static final int None = 0;

    /** 
     <p>Will try use <b>\r</b> character as <b>\r\n</b>.</p>
 
    */
    public static final int AllowCROnly = 1;

    /** 
     <p>Will try write TNEF attachments within msg file as attachment
 data.</p>
 
    */
    public static final int PreserveTnefAttachments = 2;

    static
    {
        register(new FlaggedEnum(FileCompatibilityMode.class,
            Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
            }
        });
    }

    private FileCompatibilityMode()
    {
    }
}
