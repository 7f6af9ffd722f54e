package com.aspose.email.internal.objects;

/**
 * Casts and the factories of value types; see IntegerFormatter.
 */
public class StructRegistry extends com.aspose.email.internal.util.IntegerFormatter {

    /**
     * Protected, so only subclasses make instances; the members are inherited.
     */
    protected StructRegistry() {
    }
}
