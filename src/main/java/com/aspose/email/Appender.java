package com.aspose.email;

import com.aspose.email.internal.helpers.GcHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents an abstract appender that can be used as a base class for formatter appenders.
 */
public abstract class Appender implements IAppender, IDisposable {
    private boolean initialized;
    private boolean closed;
    private IFormatter formatter;
    private boolean disposed;

    /**
     * Initializes a new instance of the {@link Appender} class. This constructor
     * is protected because the class is abstract.
     */
    protected Appender() {
        closed = false;
        initialized = false;
        formatter = new SimpleFormatter();
    }

    /**
     * Initializes a new instance of the {@link Appender} class. This constructor
     * is protected because the class is abstract.
     * 
     * @param formatter The formatter to be used with the appender.
     */
    protected Appender(IFormatter formatter) {
        if (null == formatter) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        closed = false;
        initialized = false;
        this.formatter = formatter;
    }

    /**
     * Appends header information to the log.
     */
    @Override
    public void appendHeader() {
        /*Do nothing*/
    }

    /**
     * Appends a log entry.
     * 
     * @param entry The log entry to be appended to the log.
     */
    @Override
    public abstract void append(LogEntry entry);

    /**
     * Closes the appender.
     */
    public void close() {
        closeResources();
        closed = true;
    }

    /**
     * Gets a value that indicates whether the appender is initialized.
     */
    protected final boolean getInitialized() {
        return initialized;
    }

    /**
     * Initializes the appender.
     */
    public void initialize() {
        initializeResources();
        initialized = true;
    }

    /**
     * Gets a value that indicates whether the appender is closed.
     */
    protected final boolean getClosed() {
        return closed;
    }

    void closeResources() {

    }

    void initializeResources() {

    }

    /**
     * Gets or sets the formatter to be used with the appender.
     */
    @Override
    public final IFormatter getFormatter() {
        return formatter;
    }

    @Override
    public final void setFormatter(IFormatter value) {
        formatter = value;
    }

    /**
     * Releases all resources used by the appender.
     */
    @Override
    public final void dispose() {
        dispose(true);
        GcHelper.suppressFinalize(this);
    }

    /**
     * Releases all resources used by the appender.
     * 
     * @param disposing
     */
    protected void dispose(boolean disposing) {
        if (!disposed) {
            close();
            disposed = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        dispose(false);
        super.finalize();
    }
}
