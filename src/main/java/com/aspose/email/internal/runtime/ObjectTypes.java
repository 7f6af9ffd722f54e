package com.aspose.email.internal.runtime;

/**
 * The runtime type of an object; see ObjectHelper.
 */
public class ObjectTypes extends com.aspose.email.internal.core.ObjectHelper {

    /**
     * Protected: only subclasses or this package can create an instance.
     */
    protected ObjectTypes() {
    }
}
