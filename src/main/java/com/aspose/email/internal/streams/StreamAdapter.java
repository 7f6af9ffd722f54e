package com.aspose.email.internal.streams;

import java.io.OutputStream;

/**
 * Work that writes to an output stream; see StreamAction.
 */
public abstract class StreamAdapter extends StreamAction {

    protected StreamAdapter(OutputStream output) {
        super(output);
    }

    /** Runs an action; see StreamOperations. */
    public static void run(StreamAction action) {
        action.perform();
    }
}
