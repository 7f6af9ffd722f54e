/*
 * Registers three integer codes, None 0, Until 1 and Count 2, as a simple rather than flagged
 * enum, so a value is meant to hold exactly one of them, not a bitwise combination.
 */
package com.aspose.email;

public final class EndType extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(EndType.class, Integer.class)
        {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
        }});
    }

    private EndType()
    {
    }

    public static final int None = 0;
    public static final int Until = 1;
    public static final int Count = 2;
}
