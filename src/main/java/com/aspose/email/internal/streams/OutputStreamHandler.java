package com.aspose.email.internal.streams;

import java.io.OutputStream;

/**
 * Work that writes to an output stream; see StreamAction.
 */
public abstract class OutputStreamHandler extends StreamAction {

    protected OutputStreamHandler(OutputStream output) {
        super(output);
    }
}
