package com.aspose.email.internal.lang;

/**
 * Character classes; see CharHelper.
 */
public class CharClassifier extends com.aspose.email.internal.lang.CharHelper {

    /**
     * Protected: the class is not created directly, only extended.
     */
    protected CharClassifier() {
    }
}
