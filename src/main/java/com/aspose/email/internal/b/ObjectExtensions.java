package com.aspose.email.internal.b;

/**
 * Object equality; see ObjectHelper.
 */
public class ObjectExtensions extends com.aspose.email.internal.core.ObjectHelper {

    /**
     * No members of its own; everything comes from ObjectHelper.
     */
    protected ObjectExtensions() {
    }
}
