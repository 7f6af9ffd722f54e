package com.aspose.email.internal.streams;

import java.io.OutputStream;

/**
 * Work that writes to an output stream; see StreamAction.
 */
public abstract class OutputStreamCallback extends StreamAction {

    protected OutputStreamCallback(OutputStream output) {
        super(output);
    }
}
