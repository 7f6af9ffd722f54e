package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 Base class for saving mbox storage file.

*/
public abstract class MboxStorageWriter implements IDisposable {
    private boolean disposed;
    private final boolean leaveOpen;
    private final Stream stream;

    /**
     Initializes a new instance of the MboxStorageWriter class.
     @param stream Stream for writing
     @param leaveOpen a value indicating whether stream should be closed on object dispose
     */
    protected MboxStorageWriter(OutputStream stream, boolean leaveOpen) {
        this(new MemoryStream(), leaveOpen);
        _outputStream = stream;
    }

    MboxStorageWriter(Stream stream, boolean leaveOpen) {
        if (stream == null) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        this.leaveOpen = leaveOpen;
        this.stream = stream;
    }

    protected MboxStorageWriter(String fileName, boolean leaveOpen) {
        FileStream fileStream = null;
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        try {
            fileStream = new FileStream(fileName, 4, 3);
            this.leaveOpen = leaveOpen;
            this.stream = fileStream;
        } catch (RuntimeException e) {
            if (fileStream != null) {
                fileStream.close();
            }

            throw e;
        }
    }

    /**
     Always returns null.
     @deprecated This member is not intended to be called directly in your code.
     */
    @Deprecated
    public InputStream getBaseStream() {
        return null;
    }

    private OutputStream _outputStream;

    Stream getStream() {
        return stream;
    }

    /**
     Writes specific message into mbox file.
     @param message MailMessage to write into stream
     */
    public abstract void writeMessage(MailMessage message);

    /**
     Writes specific message into mbox file.
     @param message MailMessage to write into stream
     @param headers Headers to include in output
     */
    public abstract void writeMessage(MailMessage message, String[] headers);

    /**
     Releases the resources used by this {@link MboxStorageWriter} instance.
     */
    @Override
    public final void dispose() {
        flush();
        dispose(true);
        com.aspose.email.internal.common.FinalizerHelper.suppressFinalize(this);
    }

    protected void dispose(boolean disposing) {
        if ((!disposed) && disposing) {
            if (!leaveOpen) {
                stream.dispose();
            }

        }

        disposed = true;
    }

    long lastPosition = 0;

    public void flush() {
        // Check if output stream is specified
        if (_outputStream != null) {
            // Write memory stream contents into output stream
            com.aspose.email.internal.streams.StreamHelper.copyToOutput(stream, _outputStream, lastPosition);
            lastPosition = stream.getPosition();
        } else stream.flush();
    }
}
