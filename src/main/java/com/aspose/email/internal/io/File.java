package com.aspose.email.internal.io;

/**
 * Files by path; see FileHelper.
 */
public class File extends FileHelper {

    /**
     * Only subclasses and classes in this package can create one.
     */
    protected File() {
    }
}
