package com.aspose.email.internal.types;

/**
 * typeof and the factories of value types; see IntegerFormatter.
 */
public class TypeRegistry extends com.aspose.email.internal.util.IntegerFormatter {

    /**
     * Protected, so the class is only a base. Callers use the inherited static members.
     */
    protected TypeRegistry() {
    }
}
