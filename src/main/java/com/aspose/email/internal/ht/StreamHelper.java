package com.aspose.email.internal.ht;

/**
 * Runs a stream action; see StreamOperations.
 */
public class StreamHelper extends com.aspose.email.internal.streams.StreamOperations {

    /**
     * Only subclasses and classes in this package can create one.
     */
    protected StreamHelper() {
    }
}
