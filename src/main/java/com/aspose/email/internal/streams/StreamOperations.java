package com.aspose.email.internal.streams;

/**
 * Runs a StreamAction: the action writes to the library's Stream over a java.io.OutputStream.
 */
public class StreamOperations {

    protected StreamOperations() {
    }

    /**
     * run, execute and withStream are the same: each calls perform once.
     */
    public static void run(StreamAction action) {
        action.perform();
    }

    public static void execute(StreamAction action) {
        action.perform();
    }

    public static void withStream(StreamAction action) {
        action.perform();
    }
}
