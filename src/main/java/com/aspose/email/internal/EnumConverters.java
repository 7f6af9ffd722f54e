package com.aspose.email.internal;

/**
 * Casts and boxing (see util.IntegerFormatter), also reachable as EnumConverters.IntegerFormatter.
 */
public class EnumConverters extends com.aspose.email.internal.util.IntegerFormatter {

    /**
     * Protected, so only subclasses such as the nested IntegerFormatter, or this package, can
     * create one.
     */
    protected EnumConverters() {
    }

    /** Casts and boxing; see com.aspose.email.internal.util.IntegerFormatter. */
    public static class IntegerFormatter extends com.aspose.email.internal.util.IntegerFormatter {

        protected IntegerFormatter() {
        }
    }
}
