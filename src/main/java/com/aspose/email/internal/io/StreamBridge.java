package com.aspose.email.internal.io;

/**
 * Runs a stream action; see StreamOperations.
 */
public class StreamBridge extends com.aspose.email.internal.streams.StreamOperations {

    /**
     * Protected: the class is not created directly, only extended.
     */
    protected StreamBridge() {
    }
}
