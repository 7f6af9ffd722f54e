package com.aspose.email.internal.streams;

/**
 * Runs a stream action; see StreamOperations.
 */
public class StreamWriteRunner extends com.aspose.email.internal.streams.StreamOperations {

    protected StreamWriteRunner() {
    }
}
