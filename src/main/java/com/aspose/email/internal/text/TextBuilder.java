package com.aspose.email.internal.text;

/**
 * A growable string buffer; see StringAccumulator.
 */
public class TextBuilder extends StringAccumulator {

    public TextBuilder() {
    }

    public TextBuilder(int capacity) {
        super(capacity);
    }

    public TextBuilder appendObject(Object value) {
        append(value);
        return this;
    }
}
