package com.aspose.email;

/**
 * Defines the backup options.
 */
public final class BackupOptions extends com.aspose.email.system.Enum {

    /**
     * Backup operation is performed to the folder recursively.
     */
    public static final int Recursive = 1;
    /**
     * Backup operation is performed to the folder.
     */
    public static final int None = 0;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(BackupOptions.class, Integer.class) {
                            {
                                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                            }
                        });
    }

    private BackupOptions() {
    }
}
