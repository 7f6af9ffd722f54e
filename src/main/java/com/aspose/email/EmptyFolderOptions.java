package com.aspose.email;

/** 
 An bitwise combination of the enumeration values that specify the actions to take when emptying the folder.
*/
public final class EmptyFolderOptions extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EmptyFolderOptions.class, Integer.class)
        {{
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
        }});
    }

    private EmptyFolderOptions()
    {
    }

    /** 
 Specifies that the folder should be empty, but its subfolders should not be deleted.
*/
    public static final int None = 0;
    /** 
 Specifies that a folder is empty when both the folder and all of its subfolders are deleted.
*/
    public static final int DeleteSubfolders = 1;
    /** 
 Specifies that a folder is deleted permanently with no retrieval mechanism.
*/
    public static final int DeletePermanently = 2;
}
