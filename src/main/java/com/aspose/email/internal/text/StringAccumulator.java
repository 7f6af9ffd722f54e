/*
 * Wraps a StringBuilder and exposes .NET-style members over it: appends return this for chaining,
 * and index-and-count arguments are turned into the start-and-end form StringBuilder takes. Null
 * strings, objects and arrays are skipped rather than written as "null", and booleans are written
 * as True or False. Many members are aliases that route to one shared append or appendLine, and
 * CharSequence is implemented over the same buffer.
 */
package com.aspose.email.internal.text;

import com.aspose.email.internal.lang.CompositeFormat;

/**
 * A growable string buffer with the .NET StringBuilder members the library calls.
 */
public class StringAccumulator implements CharSequence {

    /**
     * Platform line separator, so appendLine writes "\r\n" on Windows and "\n" on Unix-like
     * systems.
     */
    private static final String NEW_LINE = System.lineSeparator();

    private final StringBuilder buffer;

    public StringAccumulator() {
        buffer = new StringBuilder();
    }

    public StringAccumulator(int capacity) {
        buffer = new StringBuilder(capacity);
    }

    public StringAccumulator(String value) {
        buffer = new StringBuilder(value == null ? "" : value);
    }

    public StringAccumulator(String value, int capacity) {
        // Capacity is raised to the value's length when smaller, e.g. ("abcdef", 4) starts with
        // room for 6 characters.
        buffer = new StringBuilder(Math.max(capacity, value == null ? 0 : value.length()));
        if (value != null) {
            buffer.append(value);
        }
    }

    /**
     * A null value is skipped, whereas StringBuilder.append(Object) would add the text "null".
     */
    public StringAccumulator append(Object value) {
        if (value != null) {
            buffer.append(value);
        }
        return this;
    }

    public StringAccumulator append(String value) {
        if (value != null) {
            buffer.append(value);
        }
        return this;
    }

    public StringAccumulator append(String first, String second) {
        return append(first).append(second);
    }

    /** .NET Append(string, startIndex, count). */
    public StringAccumulator append(String value, int start, int count) {
        // StringBuilder takes an end index, so count becomes start + count: ("hello", 1, 3)
        // appends "ell".
        buffer.append(value, start, start + count);
        return this;
    }

    public StringAccumulator append(char value) {
        buffer.append(value);
        return this;
    }

    public StringAccumulator append(char[] value) {
        if (value != null) {
            buffer.append(value);
        }
        return this;
    }

    public StringAccumulator append(char[] value, int start, int count) {
        // Unlike the String overload, StringBuilder's char[] form already takes a length, so count
        // passes through unchanged.
        buffer.append(value, start, count);
        return this;
    }

    public StringAccumulator append(int value) {
        buffer.append(value);
        return this;
    }

    public StringAccumulator append(long value) {
        buffer.append(value);
        return this;
    }

    public StringAccumulator append(boolean value) {
        // Capitalised as .NET prints booleans; Java's own form would be "true" or "false".
        buffer.append(value ? "True" : "False");
        return this;
    }

    /**
     * Java resolves a call with exactly two String arguments to append(String, String), which
     * concatenates; only other argument lists reach this formatting overload.
     */
    public StringAccumulator append(String format, Object... args) {
        return appendFormat(format, args);
    }

    public StringAccumulator appendLong(long value) {
        return append(value);
    }

    public StringAccumulator appendValue(String value) {
        return append(value);
    }

    /** .NET Remove(startIndex, length). */
    public StringAccumulator remove(int start, int length) {
        // Length becomes an end index: remove(2, 3) on "abcdefg" deletes "cde" and leaves "abfg".
        buffer.delete(start, start + length);
        return this;
    }

    public StringAccumulator replace(String oldValue, String newValue) {
        // Rebuilds the whole buffer from a String copy; a null replacement removes every
        // occurrence of oldValue.
        String s = buffer.toString().replace(oldValue, newValue == null ? "" : newValue);
        buffer.setLength(0);
        buffer.append(s);
        return this;
    }

    public void setCharAt(int index, char c) {
        buffer.setCharAt(index, c);
    }

    public String substring(int start, int end) {
        return buffer.substring(start, end);
    }

    /** .NET ToString(startIndex, length). */
    public String toString(int start, int length) {
        // Takes a length, unlike substring(start, end): toString(1, 3) on "hello" is "ell", while
        // substring(1, 3) is "el".
        return buffer.substring(start, start + length);
    }

    public StringAccumulator appendChar(char value) {
        return append(value);
    }

    public StringAccumulator appendInt(int value) {
        return append(value);
    }

    public StringAccumulator appendNumber(int value) {
        return append(value);
    }

    public StringAccumulator appendFormat(String format, Object... args) {
        buffer.append(CompositeFormat.format(null, format, args));
        return this;
    }

    public StringAccumulator appendLine() {
        buffer.append(NEW_LINE);
        return this;
    }

    public StringAccumulator appendLine(String value) {
        return append(value).appendLine();
    }

    public StringAccumulator appendNewLine() {
        return appendLine();
    }

    public StringAccumulator newLine() {
        return appendLine();
    }

    public StringAccumulator insert(int index, String value) {
        buffer.insert(index, value);
        return this;
    }

    public int getLength() {
        return buffer.length();
    }

    public void setLength(int length) {
        // Growing the length pads with '\0' characters; shrinking truncates.
        buffer.setLength(length);
    }

    public int length() {
        return buffer.length();
    }

    public char charAt(int index) {
        return buffer.charAt(index);
    }

    public CharSequence subSequence(int start, int end) {
        return buffer.subSequence(start, end);
    }

    public String toString() {
        return buffer.toString();
    }
}
