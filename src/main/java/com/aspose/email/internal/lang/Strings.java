package com.aspose.email.internal.lang;

/**
 * String operations; see StringHelper.
 */
public class Strings extends StringHelper {

    /**
     * Protected, so outside this package only subclasses can create instances.
     */
    protected Strings() {
    }
}
