/*
 * Registers a simple enumeration of three named constants, valued 0, 1 and 2, with Enum when the
 * class loads; it has no instances.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ProtocolModeEnum extends Enum {
    static {
        Enum.register(new Enum.SimpleEnum(ProtocolModeEnum.class, Integer.class) { {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            } });
    }

    private ProtocolModeEnum() {
    }
}
