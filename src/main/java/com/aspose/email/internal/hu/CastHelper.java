/*
 * Adds no members to IntegerFormatter; its constructor is protected and empty.
 */
package com.aspose.email.internal.hu;

/**
 * Casts; see IntegerFormatter.
 */
public class CastHelper extends com.aspose.email.internal.util.IntegerFormatter {

    protected CastHelper() {
    }
}
