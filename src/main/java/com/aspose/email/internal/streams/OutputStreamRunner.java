package com.aspose.email.internal.streams;

/**
 * Runs a stream action; see StreamOperations.
 */
public class OutputStreamRunner extends com.aspose.email.internal.streams.StreamOperations {

    protected OutputStreamRunner() {
    }
}
