/*
 * Declares the transfer-encoding kinds as int constants and registers each one with the shared
 * Enum registry when the class initializes. The numbers do not follow declaration order: Unknown
 * is -1, QuotedPrintable 0 and Base64 1.
 */
package com.aspose.email;

/**
 * <p>Specifies the type of transfer encoding.</p>
 */
public final class TransferEncoding extends com.aspose.email.system.Enum
{
    /**
     * Value not set.
     */
    public static final int Unknown = -1;
    /**
     * 7-bit data
     */
    public static final int SevenBit = 2;
    /**
     * 8-bit
     */
    public static final int EightBit = 3;
    /**
     * binary.
     */
    public static final int Binary = 4;
    /**
     * Quoted-Printable encoding
     */
    public static final int QuotedPrintable = 0;
    /**
     * Base64 encoding.
     */
    public static final int Base64 = 1;
    /**
     * UU encoding.
     */
    public static final int UUEncode = 5;
    /**
     * BinHex encoding.
     */
    public static final int BinHex = 6;

	/**
	 * Reading one of the constants above does not run this block, because the compiler inlines
	 * static final int values into the caller.
	 */
	static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TransferEncoding.class, Integer.class) {
            {
                // These entries follow the field order, Unknown through BinHex, so each long here
                // must match its field; changing a field's value needs the same change on its
                // line.
                addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
            }
        });
	}

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private TransferEncoding() {}
}
