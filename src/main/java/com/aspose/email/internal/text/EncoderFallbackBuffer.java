package com.aspose.email.internal.text;

/**
 * The replacement characters of one unencodable character (the .NET EncoderFallbackBuffer).
 */
public abstract class EncoderFallbackBuffer {

    public abstract boolean fallback(char charUnknown, int index);

    public abstract boolean fallback(char charUnknownHigh, char charUnknownLow, int index);

    public abstract char getNextChar();

    public abstract boolean movePrevious();

    public abstract int getRemaining();

    public void reset() {
        // A subclass must return '\0' once its characters run out; until then this loop keeps
        // reading.
        while (getNextChar() != '\0') {
            // drain the remaining replacement characters
        }
    }
}
