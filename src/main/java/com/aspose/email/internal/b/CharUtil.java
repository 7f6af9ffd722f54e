package com.aspose.email.internal.b;

/**
 * Character classes; see CharHelper.
 */
public class CharUtil extends com.aspose.email.internal.lang.CharHelper {

    /**
     * No members of its own; everything comes from CharHelper.
     */
    protected CharUtil() {
    }
}
