/*
 * Adds nothing to IntegerFormatter; the protected constructor allows only subclasses.
 */
package com.aspose.email.internal.reflection;

/**
 * typeof; see IntegerFormatter.
 */
public class TypeUtil extends com.aspose.email.internal.util.IntegerFormatter {

    protected TypeUtil() {
    }
}
