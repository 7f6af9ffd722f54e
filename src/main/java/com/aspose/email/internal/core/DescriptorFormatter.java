package com.aspose.email.internal.core;

/**
 * The text of a value; see ObjectFormatter.
 */
public class DescriptorFormatter extends ObjectFormatter {

    /**
     * Protected because every member is static and inherited from ObjectFormatter.
     */
    protected DescriptorFormatter() {
    }
}
