/*
 * Registers an integer-backed enumeration through register when the class is first loaded. It has
 * 21 constants with the values 0 through 20 in order, and ResourceStringDecoder produces each
 * name. The class has no instances, so its names and values are reached only through that
 * registration.
 */
package com.aspose.email;

final class ResultCode extends com.aspose.email.system.Enum
{
    static
    {
        // The anonymous subclass adds its constants in an instance initializer, so every constant
        // exists before register receives the object.
        register(new SimpleEnum(ResultCode.class, Integer.class)
        {
            {
                // The values are consecutive from 0, one per line up to 20, with no gaps or
                // repeats.
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 9L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 10L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 11L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 12L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 13L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 14L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 15L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 16L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 17L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 18L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 19L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 20L);
            }
        }
        );
    }

    /**
     * The constructor is private so that no instance is made; the class exists only to carry the
     * registered constants.
     */
    private ResultCode()
    {
    }

}
