/*
 * Registers an enum type with the Enum registry when the class loads. It has six integer
 * constants, 1, 0, 2, 3, 4 and -1, whose names are decoded resource strings.
 */
package com.aspose.email;

final class TransferEncoding2 extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TransferEncoding2.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
            }
        });
    }

    /**
     * Instances hold no state; the constants live only in the registered SimpleEnum.
     */
    public TransferEncoding2()
    {
    }
}
