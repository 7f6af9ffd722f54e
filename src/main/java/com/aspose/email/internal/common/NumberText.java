package com.aspose.email.internal.common;

/**
 * Text forms of 16-bit integers; see ShortHelper.
 */
public class NumberText extends com.aspose.email.internal.core.ShortHelper {

    /**
     * No members of its own; everything comes from ShortHelper.
     */
    protected NumberText() {
    }
}
