package com.aspose.email;

/**
 * Body content type.
 */
public final class BodyContentType extends com.aspose.email.system.Enum {

    /**
     * Instructs message object Body property is plain text.
     */
    public static final int PlainText = 0;
    /**
     * Instructs message object Body property is html text.
     */
    public static final int Html = 1;
    /**
     * Instructs message object Body property is rtf text.
     */
    public static final int Rtf = 2;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(BodyContentType.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private BodyContentType() {
    }
}
