/*
 * Reuses IntegerFormatter's static members under this name and adds none.
 */
package com.aspose.email.internal.casting;

/**
 * Casts; see IntegerFormatter.
 */
public class DowncastHelper extends com.aspose.email.internal.util.IntegerFormatter {

    protected DowncastHelper() {
    }
}
