/*
 * Defines the Autodiscover error codes as int constants from 0 to 10. It registers a name for each
 * value with Enum, so that Enum.parse can turn an error code name read from a response into one of
 * these values.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Holds constants only, and the private constructor prevents instances.
 */
public final class AutodiscoverErrorCode extends Enum
{
    public static final int NoError = 0; // 0x00000000
    public static final int RedirectAddress = 1; // 0x00000001
    public static final int RedirectUrl = 2; // 0x00000002
    public static final int InvalidUser = 3; // 0x00000003
    public static final int InvalidRequest = 4; // 0x00000004
    public static final int InvalidSetting = 5; // 0x00000005
    public static final int SettingIsNotAvailable = 6; // 0x00000006
    public static final int ServerBusy = 7; // 0x00000007
    public static final int InvalidDomain = 8; // 0x00000008
    public static final int NotFederated = 9; // 0x00000009

    public static final int InternalServerError = 10; // 0x0000000a

    static
    {
        // Registers the values 0 through 10 in the same order as the constants above. Each
        // addConstant call pairs one name with one value.
        Enum.register(new Enum.SimpleEnum(AutodiscoverErrorCode.class, Integer.class)
            {
                
                {
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)1);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)2);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)3);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)4);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)5);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)6);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)7);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)8);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)9);
                    addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)10);
                }
            });
    }

    private AutodiscoverErrorCode()
    {
    }
}
