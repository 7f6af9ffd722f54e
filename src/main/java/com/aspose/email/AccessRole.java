package com.aspose.email;

/**
 * Represents the role of the rule.
 */
public final class AccessRole extends com.aspose.email.system.Enum {
    /**
     * The application does not have the access to the related calendar.
     */
    public static final int none = 0;

    /**
     * The application can read the event availability.
     */
    public static final int freeBusyReader = 1;

    /**
     * The application can read events on the related calendar.
     */
    public static final int reader = 2;

    /**
     * The application can write / create events on the related calendar.
     */
    public static final int writer = 3;

    /**
     * The application has full control over the related calendar.
     */
    public static final int owner = 4;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AccessRole.class,
                Integer.class) {
            /* Added constants */
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), none);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), freeBusyReader);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), reader);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), writer);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), owner);
            }
        });
    }

    private AccessRole() {
    }
}
