package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * Provides header formatting utility functions.
 */
class HeaderFormatter {
    public static final String LINE_ENDING = ResourceStringDecoder.decode(new byte[] {});

    /**
     * Formats the supplied object.
     *
     * @param value The object to format.
     * @return A simple string representation of the object.
     */
    public static String formatObject(Object value) {
        return (value != null) ? StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{value})
                : ResourceStringDecoder.decode(new byte[] {});
    }

    /**
     * Removes quote characters from the supplied string.
     *
     * @param value The string to remove embedded message double-quotes.
     * @return The formatted string.
     */
    public static String unquote(String value) {
        if (value != null && value.length() >= 2 &&
                value.charAt(0) == 0x22 &&
                value.charAt(value.length() - 1) == 0x22) {
            return StringHelper.substring(value, 1, (value.length() - 1) - 1);
        }
        return value;
    }

    /**
     * Parses a parameter value: the text without its enclosing quotes.
     *
     * @param value The raw parameter value.
     * @return The parsed value.
     */
    public static String parseValue(String value) {
        return unquote(value);
    }

    /**
     * Escapes supplied header with reserved characters.
     *
     * @param value The string to escape.
     * @return The escaped string.
     */
    public static String escape(String value) {
        if (value == null)
            return null;

        String quoteReplacement = ResourceStringDecoder.decode(new byte[] {});

        value = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(value,
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})), ";",
                ResourceStringDecoder.decode(new byte[] {})), ",", ResourceStringDecoder.decode(new byte[] {})),
                "\n", ResourceStringDecoder.decode(new byte[] {})), "\"", quoteReplacement);

        return value;
    }

    /**
     * Unescapes a previously escaped string.
     *
     * @param value The string to unescape.
     * @return The unescaped string.
     * @see #escape(String)
     */
    public static String unescape(String value) {
        if (value == null)
            return null;

        value = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(value,
                ResourceStringDecoder.decode(new byte[] {}), "\""),
                ResourceStringDecoder.decode(new byte[] {}), "\n"),
                ResourceStringDecoder.decode(new byte[] {}), "\n"),
                ResourceStringDecoder.decode(new byte[] {}), ","),
                ResourceStringDecoder.decode(new byte[] {}), ";"),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));

        return value;
    }

    public static String toSafeString(Object object) {
        return object != null ? object.toString() : "";
    }
}
