/*
 * Holds the shared state of one protocol connection and carries its bytes and client operations.
 * Outgoing bytes go through writeAndLog or writeRangeTagged under writeLock into the stream given
 * to setStream. Reads go through readBytes under readLock. Both paths log through the optional
 * Logger and dispose the whole connection on a RuntimeException. Operations are routed by type:
 * protocol commands go to the CommandQueue in queue and async contexts go to the WorkQueue
 * dispatcher, and sendWithError completes them along the same two routes. dispose tears down the
 * dispatcher, queue and stream once, guarded by the disposed flag under stateLock.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntConverter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.Stream;

abstract class ConnectionBase implements IDisposable {
    /**
     * Guards reads of cachedTimeout in getTimeout.
     */
    private final Object idLock = new Object();
    /**
     * When non-null, overrides the session timeout; null makes getTimeout fall back to the session
     * value.
     */
    private java.lang.Integer cachedTimeout;
    /**
     * Never assigned in this class, yet send and sendWithError dereference it for every
     * ProtocolCommand.
     */
    protected volatile CommandQueue queue;
    private final int connectionId;
    private final Object stateLock = new Object();
    /**
     * Keyed by each handler's getName(), filled once in the constructor.
     */
    private final Dictionary<String, AuthenticationSource> handlersByName;
    private final Logger logger;
    private final WorkQueue dispatcher;
    private final MailSettings session;

    protected volatile SubConnection connection;
    private final int subConnectionId;
    /**
     * Null until setStream is called; the read, write and flush methods dereference it without a
     * null check, so it must be set first.
     */
    private volatile BufferedReadStream stream;

    /**
     * Reads and writeRaw share readLock while writes and flushes share writeLock, so one reader
     * and one writer can proceed at the same time.
     */
    protected final Object readLock = new Object();
    protected final Object writeLock = new Object();

    private volatile boolean disposed;
    /**
     * Starts empty and goes back to empty in resetConnection.
     */
    private volatile String[] tags = new String[0];


    /**
     * Passes a null connection so the main constructor builds a fresh SubConnection from the same
     * ids.
     */
    protected ConnectionBase(MailSettings session, AuthenticationSource[] handlers, Logger logger, int connectionId, int subConnectionId) {
        this(null, session, handlers, logger, connectionId, subConnectionId);
    }

    /**
     * A null handlers array is allowed and leaves the map empty, but a null element fails at
     * getName().
     */
    protected ConnectionBase(SubConnection connection, MailSettings session, AuthenticationSource[] handlers, Logger logger, int connectionId, int subConnectionId) {
        this.handlersByName = new Dictionary<String, AuthenticationSource>();
        this.dispatcher = new WorkQueue(this);

        this.session = session;
        if (handlers != null) {
            for (AuthenticationSource handler : handlers) {
                this.handlersByName.addItem(handler.getName(), handler);
            }
        }

        this.logger = logger;
        this.connectionId = connectionId;
        this.subConnectionId = subConnectionId;
        // Without a supplied SubConnection, one is built from the same session and ids, so both
        // objects report the same connection and sub-connection ids.
        final SubConnection sub = connection;
        this.connection = sub == null ? new SubConnection(session, connectionId,
                subConnectionId) : sub;
    }

    public SubConnection getConnection() {
        return this.connection;
    }

    public int getTimeout() {
        synchronized (idLock) {
            return this.cachedTimeout != null ? this.cachedTimeout : this.getSession().getTimeout();
        }
    }

    public final BufferedReadStream getStream() {
        return stream;
    }

    public final void setStream(BufferedReadStream value) {
        stream = value;
    }

    public int getSubConnectionId() {
        return this.subConnectionId;
    }

    public MailSettings getSession() {
        return this.session;
    }

    public WorkQueue getDispatcher() {
        return this.dispatcher;
    }

    public final CommandQueue getQueue() {
        return this.queue;
    }

    public String[] getCapabilities() {
        return tags;
    }

    public void setCapabilities(String[] value) {
        tags = value;
    }

    public Dictionary<String, AuthenticationSource> getAuthenticators() {
        return this.handlersByName;
    }

    public final int getConnectionId() {
        return this.connectionId;
    }

    public boolean isDisposed() {
        synchronized (stateLock) {
            return disposed;
        }
    }

    public void setDisposed(boolean value) {
        synchronized (stateLock) {
            disposed = value;
        }
    }

    /**
     * The disposed check runs before the null check, so a disposed connection reports disposal
     * even for a null operation.
     */
    public void send(ClientOperation operation) {
        if (this.isDisposed())
            throw new AsposeException("Object has been disposed.");
        if (operation == null)
            throw new AsposeException("Parameter can not be null");

        // A non-null cast result means a protocol command. Otherwise the operation must be an
        // AsyncOperationContext, and any other type is rejected.
        ProtocolCommand command = IntegerFormatter.safeCast(operation, ProtocolCommand.class);
        if (command != null)
            getQueue().submitCommand(command);
        else if (IntegerFormatter.isInstance(operation, AsyncOperationContext.class))
            getDispatcher().enqueue((AsyncOperationContext) operation);
        else
            throw new AsposeException("Parameter type is not supported");
    }

    public void sendSafely(ClientOperation operation) {
        this.sendWithError(operation, null);
    }

    /**
     * Unlike send, there is no disposed check, so operations can still be completed during or
     * after teardown. sendSafely passes a null error.
     */
    public void sendWithError(ClientOperation operation, RuntimeException error) {
        if (operation == null)
            throw new AsposeException("Parameter can not be null");

        ProtocolCommand command = IntegerFormatter.safeCast(operation, ProtocolCommand.class);
        if (command != null)
            getQueue().completeCommand(command, error);
        else if (IntegerFormatter.isInstance(operation, AsyncOperationContext.class))
            getDispatcher().complete((AsyncOperationContext) operation, error);
        else
            throw new AsposeException("Parameter type is not supported");
    }

    /**
     * Builds a stream with an unbounded timeout and starts it with this connection as the callback
     * target, but does not store it; the caller must pass it to setStream. On any failure the
     * half-built stream is disposed, and checked throwables are wrapped in RuntimeException.
     */
    public BufferedReadStream createStream(StreamOwner streamOwner) {
        BufferedReadStream stream = null;
        try {
            stream = new BufferedReadStream(streamOwner, TimeSpan.MaxValue.Clone(), false);
            stream.beginAsync(this, null);
            return stream;
        } catch (Throwable e) {
            if (stream != null) stream.dispose();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RuntimeException(e);
        }
    }


    /**
     * Takes readLock, the lock readBytes holds, so buffered data is never added in the middle of a
     * read.
     */
    public final void writeRaw(byte[] buffer, int offset, int count) {
        synchronized (this.readLock) {
            getStream().bufferData(buffer, offset, count);
        }
    }

    public final boolean isEndOfStream() {
        synchronized (this.readLock) {
            return getStream().hasBuffered();
        }
    }

    public int read(byte[] data) {
        return this.readBytes(data, 0, data.length);
    }

    /**
     * Whether data was already buffered is captured before the read. Only bytes that were not
     * buffered beforehand are logged as received.
     */
    public int readBytes(byte[] bytes, int offset, int count) {
        synchronized (readLock) {
            try {
                final boolean buffered = this.getStream().hasBuffered();
                final int result = this.getStream().read(bytes, offset, count);
                if (!buffered)
                    logRange(true, bytes, offset, result);
                return result;
            } catch (RuntimeException e) {
                this.dispose();
                throw e;
            }
        }
    }

    public void send(byte[] data) {
        this.writeAndLog(data, 0, data.length);
    }

    public void send(byte[] data, String privateMessage) {
        this.writeRangeTagged(data, 0, data.length, privateMessage);
    }

    /**
     * Logging happens before the write, so the log shows the data even when the write then fails.
     */
    public void writeAndLog(final byte[] data, final int startIndex, final int count) {
        synchronized (writeLock) {
            try {
                logRange(false, data, startIndex, count);
                getStream().write(data, startIndex, count);
            } catch (RuntimeException e) {
                this.dispose();
                throw e;
            }
        }
    }

    /**
     * The written bytes are not logged; only privateMsg reaches the log.
     */
    public void writeRangeTagged(byte[] data, int offset, int count, String privateMsg) {
        synchronized (writeLock) {
            try {
                // the given text is logged in place of the written bytes
                logText(false, privateMsg);
                getStream().write(data, offset, count);
            } catch (RuntimeException e) {
                dispose();
                throw e;
            }
        }
    }

    /**
     * Copies in 32768-byte chunks until the source returns zero or less. Each chunk takes
     * writeLock separately and is logged as its own entry. The source is neither closed nor
     * flushed.
     */
    public void writeStream(Stream stream) {
        int bytesRead;
        byte[] buffer = new byte[0x8000];
        while ((bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
            this.writeAndLog(buffer, 0, bytesRead);
        }
    }

    public final void log(String message) {
        logText(false, message);
    }

    /**
     * Copies only the slice before logging; for example, offset 2 and count 3 copy bytes[2],
     * bytes[3] and bytes[4]. The copy is skipped entirely when there is no logger.
     */
    protected final void logRange(boolean read, byte[] bytes, int offset, int count) {
        if (logger == null) return;
        byte[] buffer = new byte[count];
        Array.copy(Array.boxing(bytes), offset, Array.boxing(buffer), 0, count);
        logBytes(read, buffer);
    }

    /**
     * Each entry carries the connection id, the protocol name, a direction label chosen by the
     * read flag, and the current time.
     */
    protected final void logBytes(boolean read, byte[] bytes) {
        if (logger == null) return;
        Dictionary details = new Dictionary();
        details.addItem(LogEntryFormatter.FIRST_KEY, IntConverter.toString(this.getConnectionId()));
        details.addItem(LogEntryFormatter.SECOND_KEY, this.getProtocol());
        details.addItem(LogEntryFormatter.THIRD_KEY, read
                ? ResourceStringDecoder.decode(new byte[]{})
                : ResourceStringDecoder.decode(new byte[]{}));
        details.addItem(LogEntryFormatter.FOURTH_KEY, DateTime.getNow().toString());
        LogEntry entry = new LogEntry(bytes, details);
        logger.writeLine(entry);
    }

    /**
     * Same details as logBytes, but the entry carries text instead of bytes.
     */
    protected final void logText(boolean read, String text) {
        if (logger == null) return;
        Dictionary details = new Dictionary();
        details.addItem(LogEntryFormatter.FIRST_KEY, IntConverter.toString(this.getConnectionId()));
        details.addItem(LogEntryFormatter.SECOND_KEY, this.getProtocol());
        details.addItem(LogEntryFormatter.THIRD_KEY, read
                ? ResourceStringDecoder.decode(new byte[]{})
                : ResourceStringDecoder.decode(new byte[]{}));
        details.addItem(LogEntryFormatter.FOURTH_KEY, DateTime.getNow().toString());
        LogEntry entry = new LogEntry(text, details);
        logger.writeLine(entry);
    }

    protected abstract String getProtocol();

    public final void flushStream() {
        synchronized (writeLock) {
            getStream().flush();
        }
    }

    public abstract void dispatch(AsyncOperationContext result);

    /**
     * Disposal runs at most once. The flag is set first, so a concurrent send is rejected. The
     * SubConnection is only flagged through setDisposed, which avoids its dispose, because that
     * would release the session connection or throw for the main connection. Each teardown step
     * swallows its own errors so the later steps still run.
     */
    @Override
    public void dispose() {
        try {
            if (!isDisposed()) {
                setDisposed(true);
                getConnection().setDisposed(true);
                try {
                    this.dispatcher.dispose();
                } catch (Throwable ex) {
                }
                try {
                    this.queue.dispose();
                } catch (Throwable ex) {
                }
                this.releaseStream();
            }
            setDisposed(true);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Forgets what a failed connection attempt left: the stream and the capabilities.
     */
    public void resetConnection() {
        this.releaseStream();
        // An empty array rather than null keeps getCapabilities callers able to iterate.
        this.setCapabilities(new String[0]);
    }

    /**
     * Errors from the stream's dispose are ignored so that the field is still cleared.
     */
    protected void releaseStream() {
        if (this.getStream() != null) {
            try {
                this.getStream().dispose();
            } catch (Throwable e) {
            }
            this.setStream(null);
        }
    }

    @Override
    public String toString() {
        // A sub-connection id of -1 selects the one-argument format with only the connection id;
        // any other value formats both ids.
        return this.getSubConnectionId() == -1
                ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(this.getConnectionId())})
                : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{Integer.valueOf(this.getConnectionId()), Integer.valueOf(this.getSubConnectionId())});
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }


    @Override
    public boolean equals(Object obj) {
        // Only connection ids are compared, so instances with different sub-connection ids but the
        // same connection id are equal.
        ConnectionBase base = IntegerFormatter.safeCast(obj, ConnectionBase.class);
        if (base == null) return false;
        return base.getConnectionId() == this.getConnectionId();
    }

}
