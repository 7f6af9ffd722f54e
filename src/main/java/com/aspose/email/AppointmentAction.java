package com.aspose.email;

/**
 * An enumeration of the available actions which can be performed with an
 * {@link Appointment}.
 */
public final class AppointmentAction extends com.aspose.email.system.Enum {
    /**
     * The appointment is being created.
     */
    public static final int Create = 0;

    /**
     * An existing appointment is being updated.
     */
    public static final int Update = 1;

    /**
     * An existing appointment is being cancelled.
     */
    public static final int Cancel = 2;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentAction.class,
                Integer.class) {
            /* Added constants */
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Create);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Update);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Cancel);
            }
        });
    }
}
