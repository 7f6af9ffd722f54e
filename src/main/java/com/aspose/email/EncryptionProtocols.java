/*
 * Registers the encryption protocol codes as a flagged enum, so callers can combine several with
 * bitwise OR. Each protocol owns its own two-bit field, so no two codes overlap, and None, at
 * zero, is the empty set.
 */
package com.aspose.email;

/** 
 Specifies the encryption protocol to use for POP3, IMAP, SMTP or HTTP client. 
*/
public final class EncryptionProtocols extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EncryptionProtocols.class, Integer.class)
        {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
            // The registered numbers must match the hex constants below: 12 is 0xC, 48 is 0x30,
            // and so on up to 12288 as 0x3000. For example, Tls11 | Tls12 gives 0x300 | 0xC00 =
            // 0xF00.
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 12l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 48l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 192l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 768l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 3072l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 12288l);
        }});
    }

    private EncryptionProtocols()
    {
    }

    /** 
 No encryption.
*/
    public static final int None = 0;
    /** 
 Ssl2
*/
    public static final int Ssl2 = 0xC;
    /** 
 Ssl3
*/
    public static final int Ssl3 = 0x30;
    /** 
 Tls
*/
    public static final int Tls = 0xC0;
    /** 
 Tls11
*/
    public static final int Tls11 = 0x300;
    /** 
 Tls1.2
*/
    public static final int Tls12 = 0xC00;
    /** 
 Tls 1.3
*/
    public static final int Tls13 = 0x3000;
}
