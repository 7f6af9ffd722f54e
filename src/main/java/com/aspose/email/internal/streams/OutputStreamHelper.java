package com.aspose.email.internal.streams;

/**
 * Runs a stream action; see StreamOperations.
 */
public class OutputStreamHelper extends com.aspose.email.internal.streams.StreamOperations {

    protected OutputStreamHelper() {
    }
}
