package com.aspose.email.internal.io;

/**
 * Something that is flushed and closed when done with.
 */
public interface FlushableResource extends CloseableResource {

    void flush();
}
