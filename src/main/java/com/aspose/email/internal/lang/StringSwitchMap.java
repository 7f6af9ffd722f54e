package com.aspose.email.internal.lang;

/**
 * A keyword table for string switches; see CharsetMap.
 */
public class StringSwitchMap extends com.aspose.email.internal.util.CharsetMap {

    public StringSwitchMap(String... keys) {
        super(keys);
    }

    /** Convert.ToInt32(string): the integer of the text. */
    public static int convertToInt32(String s) {
        // Parsing, and what happens on text that is not a number, are left to IntegerHelper.parse.
        return IntegerHelper.parse(s);
    }
}
