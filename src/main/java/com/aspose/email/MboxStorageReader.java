package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 Base class for reading mbox storage file.

*/
public abstract class MboxStorageReader implements IDisposable {
    private boolean disposed;
    private final boolean leaveOpen;
    private final Stream stream;
    private long currentDataSize;


    /**
     Initializes a new instance of the MboxStorageReader class.
     @param stream Stream for loading
     @param leaveOpen a value indicating whether stream should be closed on object dispose
     */
    protected MboxStorageReader(InputStream stream, boolean leaveOpen) {
        this(Stream.fromJava(stream), leaveOpen);
    }

    MboxStorageReader(Stream stream, boolean leaveOpen) {
        if (stream == null) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        this.leaveOpen = leaveOpen;
        this.stream = stream;
    }

    protected MboxStorageReader(String fileName, boolean leaveOpen) {
        FileStream fileStream = null;
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        try {
            fileStream = new FileStream(fileName, 3, 1);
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

    Stream getStream() {
        return stream;
    }

    /**
     Gets current data size.
     */
    public final long getCurrentDataSize() {
        return currentDataSize;
    }

    protected final void setCurrentDataSize(long value) {
        this.currentDataSize = value;
    }

    /**
     Loads next instance of the MailMessage class from a reader.
     @return MailMessage instance that represent mbox message or null.
     */
    public abstract MailMessage readNextMessage();

    /**
     Loads next instance of the MailMessage class from a reader.
     @param headers Headers to include in output
     @return MailMessage instance that represent mbox message or null.
     */
    public abstract MailMessage readNextMessage(String[] headers);

    /**
     Releases the resources used by this {@link MboxStorageReader} instance.
     */
    @Override
    public final void dispose() {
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


}
