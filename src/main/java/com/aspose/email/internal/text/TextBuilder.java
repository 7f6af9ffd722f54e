package com.aspose.email.internal.text;

/**
 * A growable string buffer; see StringAccumulator.
 */
public class TextBuilder extends StringAccumulator {

    /**
     * Starts empty.
     */
    public TextBuilder() {
    }

    public TextBuilder(int capacity) {
        super(capacity);
    }

    /** Makes the buffer ready for use: empty. */
    public void initialize() {
        // Keeps the allocated capacity, so a reused builder need not grow again.
        setLength(0);
    }

    public void reset() {
        // Same effect as initialize.
        setLength(0);
    }

    /** .NET Append(string, startIndex, count). */
    public TextBuilder appendString(String value, int start, int count) {
        append(value, start, count);
        return this;
    }

    public TextBuilder appendChars(char[] value, int start, int count) {
        // count is a length, not an end index.
        append(value, start, count);
        return this;
    }

    /** The number of characters held (the flags select no other measure for plain text). */
    public int measure(boolean trimmed, boolean lines) {
        return getLength();
    }

    public TextBuilder appendObject(Object value) {
        append(value);
        return this;
    }
}
