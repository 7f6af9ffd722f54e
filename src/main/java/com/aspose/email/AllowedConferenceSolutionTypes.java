package com.aspose.email;

/**
 * Defines the allowed conference solution types for a calendar.
 */
public final class AllowedConferenceSolutionTypes extends com.aspose.email.system.Enum {
    /**
     * The conference solution type is not defined.
     */
    public static final int NotDefined = 0;

    /**
     * Hangout
     */
    public static final int eventHangout = 1;

    /**
     * Hangout
     */
    public static final int eventNamedHangout = 2;

    /**
     * Hangouts Meet.
     */
    public static final int hangoutsMeet = 3;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(
                AllowedConferenceSolutionTypes.class, Integer.class) {
            /* Added constants */
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), NotDefined);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), eventHangout);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), eventNamedHangout);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), hangoutsMeet);
            }
        });
    }

    private AllowedConferenceSolutionTypes() {
    }
}
