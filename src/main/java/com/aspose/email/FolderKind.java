package com.aspose.email;

/**
 * Used to determine what type of folder something is
 */
public final class FolderKind extends com.aspose.email.system.Enum
{
    /**
     * Normal Folder
     */
    public static final int Normal = 0x1;

    /**
     * Search Folder
     */
    public static final int Search = 0x2;

    private FolderKind()
    {
    }

    static
    {
        register(new FlaggedEnum(FolderKind.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);

                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
            }

        });
    }
}
