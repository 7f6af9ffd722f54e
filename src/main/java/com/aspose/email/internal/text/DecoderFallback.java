package com.aspose.email.internal.text;

/**
 * What a decoder writes for bytes its encoding cannot read (the .NET DecoderFallback); the replacement
 * fallback writes "?".
 */
public class DecoderFallback {

    /**
     * getReplacementFallback returns this one shared object on every call.
     */
    private static final DecoderFallback REPLACEMENT = new DecoderFallback("?");

    private final String replacement;

    /**
     * Protected, so other replacement strings come only from subclasses or this package.
     */
    protected DecoderFallback(String replacement) {
        this.replacement = replacement;
    }

    public static DecoderFallback getReplacementFallback() {
        return REPLACEMENT;
    }

    public String getDefaultString() {
        return replacement;
    }
}
