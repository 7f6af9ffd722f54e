/*
 * Defines combinable folder-restore options as single-bit int flags registered with the flag-enum
 * machinery. Each registered value matches a field below, and values can be OR'ed, for example
 * Recursive | RemoveNonexistentItems = 5.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class RestoreOptions extends Enum
{
    static
    {
        // The values are registered in ascending bit order, under decoded names.
        Enum.register(new FlaggedEnum(RestoreOptions.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000001);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000002);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000004);
            }
        });
    }

    //region Fields

    public static final int None                    = 0x00000000;
    public static final int Recursive               = 0x00000001;
    public static final int RemoveNonexistentFolders = 0x00000002;
    public static final int RemoveNonexistentItems  = 0x00000004;

    //endregion

    //region Constructors

    private RestoreOptions()
    {
    }

    //endregion
}
