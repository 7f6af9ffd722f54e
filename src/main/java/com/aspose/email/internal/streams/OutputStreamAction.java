package com.aspose.email.internal.streams;

import java.io.OutputStream;

/**
 * Work that writes to an output stream; see StreamAction.
 */
public abstract class OutputStreamAction extends StreamAction {

    protected OutputStreamAction(OutputStream output) {
        super(output);
    }
}
