package com.aspose.email.internal.lang;

/**
 * New unique ids (GUIDs); see PropertySetId.
 */
public class UniqueId extends com.aspose.email.internal.core.PropertySetId {

    /**
     * Protected, so outside this package only subclasses can create instances.
     */
    protected UniqueId() {
    }
}
