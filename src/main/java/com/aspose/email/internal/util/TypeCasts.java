/*
 * Offers IntegerFormatter's static cast helpers under another class name.
 */
package com.aspose.email.internal.util;

/**
 * Casts; see IntegerFormatter.
 */
public class TypeCasts extends IntegerFormatter {

    protected TypeCasts() {
    }
}
