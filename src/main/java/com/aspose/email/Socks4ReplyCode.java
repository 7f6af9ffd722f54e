/*
 * Registers a byte-backed enumeration for SOCKS4 reply codes with five constants, -1 and 90
 * through 93, each named by a decoded resource string; registration runs once when the class
 * initializes.
 */
package com.aspose.email;

final class Socks4ReplyCode extends com.aspose.email.system.Enum {
    private Socks4ReplyCode() {
    }

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Socks4ReplyCode.class, Byte.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), -1);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 90);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 91);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 92);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 93);
            }
        });
    }
}
