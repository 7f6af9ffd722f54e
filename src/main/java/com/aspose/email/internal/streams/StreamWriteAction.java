package com.aspose.email.internal.streams;

import java.io.OutputStream;

/**
 * Work that writes to an output stream; see StreamAction.
 */
public abstract class StreamWriteAction extends StreamAction {

    protected StreamWriteAction(OutputStream output) {
        super(output);
    }
}
