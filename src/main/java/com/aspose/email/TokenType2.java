/*
 * Registers thirty named integer constants, valued 0 through 29, with the shared Enum registry
 * when the class loads. Its constructor is private, so the class is never instantiated and serves
 * only as the key under which those names and values are looked up.
 */
package com.aspose.email;

final class TokenType2 extends com.aspose.email.system.Enum
{
    static 
    {
        // An anonymous SimpleEnum subclass whose instance initializer adds each constant; the
        // registry records Integer as the underlying value type.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TokenType2.class, Integer.class) { {
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
            // Value 2 is registered under a literal empty name, while every other name comes from
            // ResourceStringDecoder.
            addConstant("", 2L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 9L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 10L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 11L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 12L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 13L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 14L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 15L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 16L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 17L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 18L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 19L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 20L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 21L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 22L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 23L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 24L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 25L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 26L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 27L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 28L);
            addConstant(ResourceStringDecoder.decode(new byte[] {}), 29L);            
        } });
    }

    /**
     * Private so that no instances exist beyond the registered constants.
     */
    private TokenType2() {}
}
