package com.aspose.email.internal.io;

/**
 * Something that is closed when done with.
 */
public interface CloseableResource {

    /**
     * FlushableResource adds flush to this one operation.
     */
    void close();
}
