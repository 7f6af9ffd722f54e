package com.aspose.email;

/**
 * Represents possible options for task updating, i.e. how it will be performed.
 */
public final class UpdateTaskOptions extends com.aspose.email.system.Enum
{		
    /**
     * Rely on the task implementation to perform the update as it sees fit.
     */
    public static final int None = 0;
    /**
     * Try to completely rewrite the task even if it's possible to update it instead.
     */
    public static final int ForceRewrite = 1;

	static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(UpdateTaskOptions.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
            }
        });
	}

	private UpdateTaskOptions() {}
}
