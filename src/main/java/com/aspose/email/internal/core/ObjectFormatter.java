package com.aspose.email.internal.core;

/**
 * The text of any value, as .NET's Object.ToString (booleans as "True"/"False").
 */
public class ObjectFormatter {

    protected ObjectFormatter() {
    }

    /**
     * Passes no format string and Locale.ROOT, so the text does not follow the machine's default
     * locale.
     */
    public static String format(Object value) {
        return com.aspose.email.internal.lang.CompositeFormat.formatValue(value, null, java.util.Locale.ROOT);
    }
}
