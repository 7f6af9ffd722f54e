package com.aspose.email.internal.text;

/**
 * Decides what an encoder writes for a character its encoding cannot represent (the .NET EncoderFallback).
 */
public abstract class EncoderFallback {

    public abstract EncoderFallbackBuffer createFallbackBuffer();

    /**
     * The most characters one fallback writes for one unencodable character.
     */
    public abstract int getMaxCharCount();
}
