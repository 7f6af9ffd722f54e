/*
 * Registers an enum type with the shared Enum registry, made of 21 named constants whose values
 * run from 0 to 19 and then jump to 31.
 */
package com.aspose.email;

final class ItemKind extends com.aspose.email.system.Enum {
    static {
        // The static initializer runs once when the class is first initialized, so the constants
        // are in the registry before any lookup; the anonymous SimpleEnum subclass adds them in
        // its instance initializer.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ItemKind.class, Integer.class) {
            {
                // Names come from decoded resource strings; values rise by one from 0 up to 19.
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(0L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(1L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(2L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(3L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(4L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(5L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(6L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(7L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(8L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(9L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(10L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(11L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(12L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(13L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(14L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(15L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(16L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(17L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(18L));
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(19L));
                // The last constant skips 20 through 30 and takes 31, the largest value that fits
                // in five bits.
                addConstant(ResourceStringDecoder.decode(new byte[]{}),
                        Long.valueOf(31L));
            }
        });
    }

    /**
     * Private constructor keeps the class from being instantiated; it is used only through its
     * static registration.
     */
    private ItemKind() {
    }
}
