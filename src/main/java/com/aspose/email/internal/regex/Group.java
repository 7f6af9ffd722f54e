/*
 * Holds one capture's success flag, text and start position in immutable fields, and several
 * accessors return the same values under different names. A null text is stored as an empty
 * string, so reads of the text and its length never see null.
 */
package com.aspose.email.internal.regex;

/**
 * One captured group of a regular expression match (the .NET Group).
 */
public class Group {

    private final boolean success;
    private final String value;
    private final int index;

    Group(boolean success, String value, int index) {
        this.success = success;
        this.value = value == null ? "" : value;
        this.index = index;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean success() {
        return success;
    }

    public String getValue() {
        return value;
    }

    public String toText() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Derived from the stored text, so an unsuccessful group has length 0.
     */
    public int getLength() {
        return value.length();
    }

    public String toString() {
        return value;
    }
}
