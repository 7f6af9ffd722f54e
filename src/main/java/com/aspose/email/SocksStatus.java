/*
 * Registers SocksStatus as an enumeration backed by Byte, with ten constants whose values run from
 * -1 through 8. Each constant's name comes from ResourceStringDecoder. Registration happens in the
 * static initializer, so it runs once, when the class is first initialized. The private
 * constructor keeps the class from being instantiated.
 */
package com.aspose.email;

/// <summary>
/// SOCKS status.
/// </summary>
final class SocksStatus extends com.aspose.email.system.Enum {
    static {
        {
            // Values are added as longs, though the declared underlying type is Byte; every value
            // from -1 to 8 fits in a signed byte.
            com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SocksStatus.class, Byte.class) {
                {
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
                }
            });
        }
    }

    private SocksStatus() {
    }
}
