package com.aspose.email.internal.io;

/**
 * Folders by path; see InternalDirectory.
 */
public class DirectoryUtil extends InternalDirectory {

    /**
     * Only subclasses and classes in this package can create one.
     */
    protected DirectoryUtil() {
    }
}
