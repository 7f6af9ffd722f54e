/*
 * Defines fourteen shared constants of a HeaderKeys subtype, each built from a decoded string. The
 * constructor passes literalV to the superclass and keeps the unquoted form of its text. getValue
 * returns that text in place of whatever the superclass would supply.
 */
package com.aspose.email;

class FeatureFlags extends HeaderKeys
{
    public static final FeatureFlags kind01 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind02 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind03 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind04 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind05 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind06 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));
    
    public static final FeatureFlags kind07 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind08 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind09 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind10 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind11 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    public static final FeatureFlags kind12 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    
    public static final FeatureFlags kind13 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    
    public static final FeatureFlags kind14 = new FeatureFlags(ResourceStringDecoder.decode(new byte[]{}));

    private final String token;

    public FeatureFlags(String text)
    {
        super(literalV);
        // The text is unquoted once, at construction, and the result is stored.
        token = HeaderFormatter.unquote(text);
    }

    @Override
    protected String getValue()
    {
        return token;
    }
}
