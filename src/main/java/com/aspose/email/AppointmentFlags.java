package com.aspose.email;

/**
 * An enumeration which defines additional properties of the appointment.
 */
public final class AppointmentFlags extends com.aspose.email.system.Enum {
    /**
     * The appointment has no additional aspects.
     */
    public static final int None = 0;

    /**
     * The appointment is an all-day event.
     */
    public static final int AllDayEvent = 1;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(AppointmentFlags.class,
                Integer.class) {
            /* Added constants */
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), None);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), AllDayEvent);
            }
        });
    }

    private AppointmentFlags() {
    }
}
