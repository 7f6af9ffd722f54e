/*
 * An abstract character sink in the manner of .NET TextWriter. Every write and writeLine overload
 * ends in write(char[], int, int), the one method a subclass must supply, and the formatted
 * overloads go through CompositeFormat first. close calls dispose and dispose calls flush, whose
 * base form does nothing, so a subclass needing cleanup overrides flush or dispose.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.lang.CompositeFormat;
import com.aspose.email.system.IDisposable;

/**
 * A writer of characters (the .NET TextWriter); subclasses say where the characters go.
 */
public abstract class TextWriter implements IDisposable {

    public abstract void write(char[] buffer, int index, int count);

    public void write(String value) {
        // A null string writes nothing.
        if (value != null) {
            write(value.toCharArray(), 0, value.length());
        }
    }

    public void write(Object value) {
        // Formatted with no format string, so a Boolean prints as True or False and a Byte as its
        // unsigned value.
        if (value != null) {
            write(CompositeFormat.formatValue(value, null, null));
        }
    }

    public void write(String format, Object... args) {
        write(CompositeFormat.format(null, format, args));
    }

    public void writeLine() {
        // The line end is the platform's line separator, not a fixed CR LF.
        write(System.lineSeparator());
    }

    public void writeLine(String value) {
        write(value);
        writeLine();
    }

    public void writeLine(String format, Object... args) {
        writeLine(CompositeFormat.format(null, format, args));
    }

    public void flush() {
    }

    public void close() {
        dispose();
    }

    /**
     * Disposing only flushes here; subclasses that hold resources add their own release.
     */
    public void dispose() {
        flush();
    }
}
