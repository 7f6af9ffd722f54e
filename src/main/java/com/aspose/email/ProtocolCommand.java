package com.aspose.email;

import com.aspose.email.system.threading.ManualResetEvent;

/// A command of a line-based mail protocol (IMAP, POP3, SMTP) that the connection's
/// CommandQueue writes to the server and whose response lines the queue's reader hands back.
/// The writer calls prepare, checkState, beginSend, send, endSend (until isSent); the reader
/// calls setResponses, verify, checkState and complete. A command written in several steps
/// overrides isDone and prepare, and waits on completionEvent for the intermediate responses.
abstract class ProtocolCommand extends ClientCommand
{
    /// Line terminator of the protocols.
    protected static final String CRLF = "\r\n";

    private final String arguments;
    private volatile Object[] responses;
    private volatile boolean sent;
    /**
     * Zero means beginSend has not run yet; getWaitTimeout then reports the whole timeout.
     */
    private volatile long sendStarted;
    private final Object responseLock = new Object();

    /// Set when a response arrives for a command that has more steps to write.
    protected final ManualResetEvent completionEvent = new ManualResetEvent(false);

    /// Initializes new instance of the ProtocolCommand class.
    /// Command name.
    /// The context of asynchronous operation.
    protected ProtocolCommand(String commandName, AsyncOperationContext owner)
    {
        this(commandName, owner, null);
    }

    /// Initializes new instance of the ProtocolCommand class.
    /// Command name.
    /// The context of asynchronous operation.
    /// Command arguments.
    protected ProtocolCommand(String commandName, AsyncOperationContext owner, String arguments)
    {
        super(commandName, owner);
        this.arguments = arguments;
    }

    /// Initializes new instance of the ProtocolCommand class that runs on a given connection.
    /// Command name.
    /// The connection.
    /// Command arguments.
    protected ProtocolCommand(String commandName, IConnection connection, String arguments)
    {
        super(commandName, connection);
        this.arguments = arguments;
    }

    /// Command arguments written after the command name.
    public String getArguments()
    {
        return this.arguments;
    }

    /// Response lines the reader received for the command.
    public final Object[] getRawResponses()
    {
        return this.responses;
    }

    /// Stores the response lines the reader received for the command.
    public final void setResponses(Object[] value)
    {
        this.responses = value;
    }

    /// Whether the command has been written completely.
    public final boolean isSent()
    {
        // Goes through isDone, so a command written in several steps counts as sent only after its
        // last step.
        return isDone();
    }

    /// Whether all steps of the command have been written; commands written in several steps
    /// override it.
    public boolean isDone()
    {
        return this.sent;
    }

    public final void setSent(boolean value)
    {
        this.sent = value;
    }

    /// Gets ready for writing the command: forgets the responses and the sent state of a previous
    /// round (a command submitted again, for the next step of an exchange, is written again).
    public void prepare()
    {
        // Clearing both values lets a command that is submitted again be written again and wait
        // for fresh responses.
        this.responses = null;
        this.sent = false;
    }

    /// Called before the command is written: starts the wait for its response.
    public void beginSend()
    {
        this.sendStarted = System.currentTimeMillis();
    }

    /// Called after the command was written.
    public void endSend()
    {
        this.sent = true;
    }

    /// Writes the command to the connection.
    public abstract void send();

    /// Runs the command: writes it.
    void start()
    {
        send();
    }

    /// Checks the response lines the reader stored.
    public void verify()
    {
        // A null array and an empty array both count as no response.
        if (this.responses == null || this.responses.length == 0)
        {
            throw new AsposeException("Empty response was received");
        }
    }

    /// Milliseconds left of the command's timeout since it was written.
    public final int getWaitTimeout()
    {
        int timeout = getTimeout();
        // A timeout of zero or less means no limit and is returned unchanged.
        if (timeout <= 0 || this.sendStarted == 0)
        {
            return timeout;
        }
        // For example, with a timeout of 30000 and a write 12000 ms ago, 18000 is left; past the
        // deadline the result is clamped to 0.
        long left = timeout - (System.currentTimeMillis() - this.sendStarted);
        return left < 0 ? 0 : (int) left;
    }

    /// Waits until the reader completed the command, at most its timeout.
    public void waitForResponse()
    {
        synchronized (this.responseLock)
        {
            // The loop re-checks completion, error and cancel after every wake-up, so a spurious
            // wake-up does not end the wait.
            while (!isCompleted() && getErrorInfo() == null && !isCanceled())
            {
                int left = getWaitTimeout();
                // Only a positive timeout can expire; with no limit, the wait lasts until
                // complete() notifies.
                if (left <= 0 && getTimeout() > 0)
                {
                    setError(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
                            getCommandName(), Integer.valueOf(getTimeout())));
                    return;
                }
                try
                {
                    // Object.wait(0) waits without limit; with a timeout, left is positive at this
                    // point.
                    this.responseLock.wait(getTimeout() > 0 ? left : 0);
                }
                catch (InterruptedException e)
                {
                    // Restores the interrupt flag for the caller; the command stays neither
                    // completed nor failed.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @Override
    public void complete()
    {
        // A response that arrives before all steps are written, with no error or cancel, does not
        // finish the command.
        if (!isDone() && getErrorInfo() == null && !isCanceled())
        {
            // an intermediate response (continuation): let the writer go on with the next step
            this.completionEvent.set();
            return;
        }
        // The finally block wakes the waiters even if super.complete() throws.
        try
        {
            super.complete();
        }
        finally
        {
            // a writer still waiting for the next step sees that the command is done
            this.completionEvent.set();
            // Wakes waitForResponse, which waits on this same lock.
            synchronized (this.responseLock)
            {
                this.responseLock.notifyAll();
            }
        }
    }
}
