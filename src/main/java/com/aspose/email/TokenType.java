/*
 * Integer constants that distinguish an OAuth access token from a refresh token, registered with
 * the enum base so each value has a name.
 */
package com.aspose.email;

/**
 * Enumerates OAuth token types.
 */
 
public final class TokenType extends com.aspose.email.system.Enum {
    /**
     * Access token.
     */
    public static final int AccessToken = 0;
    /**
     * Refresh token.
     */
    public static final int RefreshToken = 1;

    private TokenType() {
    }

    static {
        // Registration binds AccessToken (0) and RefreshToken (1) to names.
        register(new SimpleEnum(TokenType.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), AccessToken);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), RefreshToken);
            }
        });
    }
}
