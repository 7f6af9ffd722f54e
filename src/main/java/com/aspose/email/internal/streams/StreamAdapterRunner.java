package com.aspose.email.internal.streams;

/**
 * Runs a stream action; see StreamOperations.
 */
public class StreamAdapterRunner extends com.aspose.email.internal.streams.StreamOperations {

    protected StreamAdapterRunner() {
    }
}
