/*
 * A TextWriter whose characters all go into one StringAccumulator, either a new one or one the
 * caller passes in; toString returns everything written so far.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.text.StringAccumulator;

/**
 * A TextWriter that appends to a string buffer.
 */
public class StringWriter extends TextWriter {

    private final StringAccumulator buffer;

    public StringWriter() {
        this(new StringAccumulator());
    }

    public StringWriter(StringAccumulator buffer) {
        this.buffer = buffer;
    }

    public void write(char[] chars, int index, int count) {
        buffer.append(chars, index, count);
    }

    public String toString() {
        return buffer.toString();
    }
}
