package com.aspose.email.internal.streams;

import java.io.OutputStream;

/**
 * Work that writes to an output stream; see StreamAction.
 */
public abstract class JavaOutputStreamAction extends StreamAction {

    protected JavaOutputStreamAction(OutputStream output) {
        super(output);
    }
}
