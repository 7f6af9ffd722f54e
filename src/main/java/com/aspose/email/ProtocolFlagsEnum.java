/*
 * Registers a flags enumeration of six named constants, valued 0, 1, 2, 4, 8 and 128, with Enum
 * when the class loads; the private constructor prevents instances.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ProtocolFlagsEnum extends Enum {
    static {
        Enum.register(new Enum.FlaggedEnum(ProtocolFlagsEnum.class, Integer.class) { {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 128L);
            } });
    }

    private ProtocolFlagsEnum() {
    }
}
