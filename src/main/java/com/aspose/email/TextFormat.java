/*
 * Integer constants for plain text and HTML, registered with the enum base so each value has a
 * name.
 */
package com.aspose.email;

/**
 * Provides possible text formats.
 *
 * */
public final class TextFormat extends com.aspose.email.system.Enum {
    private TextFormat() {
    }

    /**
     * Plain text.
     */
    public static final int Text = 0;
    /**
     * HTML format.
     */
    public static final int Html = 1;

    static {
        // The registered values 0 and 1 match Text and Html.
        register(new SimpleEnum(TextFormat.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
            }
        });
    }
}
