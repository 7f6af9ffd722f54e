package com.aspose.email.internal.io;

/**
 * Parts of file paths; see PathHelper.
 */
public class PathUtil extends PathHelper {

    /**
     * Protected: the class is not created directly, only extended.
     */
    protected PathUtil() {
    }
}
