package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 * Work that writes to a java.io.OutputStream through the library's Stream: the runners (StreamOperations
 * and the like) wrap the output stream, hand it to the action and flush it. A subclass overrides the
 * one method that does the work; the others hand on to it (accept, apply, execute, handle, invoke,
 * process, run, write, in that order).
 */
public abstract class StreamAction {

    private final OutputStream output;

    /**
     * A null stream fails at construction rather than when perform runs.
     */
    protected StreamAction(OutputStream output) {
        if (output == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("stream");
        }
        this.output = output;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    /** Runs the action on the wrapped output stream and flushes it (the stream stays open). */
    public void perform() {
        Stream stream = Stream.fromJava(output);
        // accept heads the chain accept, apply, execute, handle, invoke, process, run, write;
        // overriding an earlier link skips the later ones.
        accept(stream);
        // The wrapper and the underlying stream are both flushed so bytes buffered in either reach
        // the output; neither is closed.
        stream.flush();
        try {
            output.flush();
        } catch (java.io.IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }

    public void accept(Stream stream) {
        apply(stream);
    }

    public void apply(Stream stream) {
        execute(stream);
    }

    public void execute(Stream stream) {
        handle(stream);
    }

    public void handle(Stream stream) {
        invoke(stream);
    }

    public void invoke(Stream stream) {
        process(stream);
    }

    public void process(Stream stream) {
        run(stream);
    }

    public void run(Stream stream) {
        write(stream);
    }

    /**
     * End of the chain: a subclass that overrides no link fails here when performed.
     */
    public void write(Stream stream) {
        throw new com.aspose.email.system.exceptions.NotImplementedException(getClass().getName() + " does no work");
    }
}
