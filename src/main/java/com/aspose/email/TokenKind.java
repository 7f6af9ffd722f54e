/*
 * Defines five predefined token kinds, each built from a decoded string. Every instance passes
 * tokenName to HeaderKeys and keeps its own unquoted value, which getValue returns.
 */
package com.aspose.email;

class TokenKind extends HeaderKeys {

    public static final TokenKind TEXT = new TokenKind(ResourceStringDecoder.decode(new byte[]{}));

    public static final TokenKind HTML = new TokenKind(ResourceStringDecoder.decode(new byte[]{}));

    public static final TokenKind TIME = new TokenKind(ResourceStringDecoder.decode(new byte[]{}));

    public static final TokenKind ENCODED = new TokenKind(ResourceStringDecoder.decode(new byte[]{}));

    public static final TokenKind BINARY = new TokenKind(ResourceStringDecoder.decode(new byte[]{}));

    private final String value;

    public TokenKind(String value) {
        super(tokenName);
        // Unquoting happens once here, so getValue returns the stored form without further
        // processing.
        this.value = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue() {
        return this.value;
    }
}
