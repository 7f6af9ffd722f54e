package com.aspose.email;

/**
 * A connection of the SMTP client to its server.
 */
class SmtpConnection extends ConnectionBase
{
    /**
     * Guards only the two flags below; every get and set takes it, as they are read and written
     * from different threads.
     */
    private final Object stateLock2 = new Object();
    private boolean extensionAdvertised;
    private boolean authenticated;

    SmtpConnection(MailSettings settings, AuthenticationSource[] authenticators, Logger logger, int connectionId,
            int subConnectionId)
    {
        super(settings, authenticators, logger, connectionId, subConnectionId);
        // The pipeline is made after the base constructor, as it needs this connection.
        this.queue = new SmtpPipeline(this);
    }

    @Override
    protected String getProtocol()
    {
        return "SMTP";
    }

    /**
     * Gets or sets whether the server announced the DSN extension (RFC 3461).
     */
    public final boolean isExtensionAdvertised()
    {
        synchronized (stateLock2)
        {
            return extensionAdvertised;
        }
    }

    public final void setExtensionAdvertised(boolean value)
    {
        synchronized (stateLock2)
        {
            extensionAdvertised = value;
        }
    }

    /**
     * Gets or sets whether the connection has logged in.
     */
    public final boolean isAuthenticated()
    {
        synchronized (stateLock2)
        {
            return authenticated;
        }
    }

    public final void setAuthenticated(boolean value)
    {
        synchronized (stateLock2)
        {
            authenticated = value;
        }
    }

    /**
     * Forgets what a failed connection attempt left, the announced extensions and the login too.
     */
    @Override
    public void resetConnection()
    {
        // The flags are cleared after the base reset, so a new session must announce DSN and log
        // in again.
        super.resetConnection();
        setExtensionAdvertised(false);
        setAuthenticated(false);
    }

    /**
     * Connects: opens the stream, reads the greeting, says EHLO, secures and logs in.
     */
    @Override
    public void dispatch(AsyncOperationContext context)
    {
        // Without a context the session runs on its own for this connection; otherwise it runs
        // within the caller's operation.
        SmtpSession session = context == null ? new SmtpSession(this) : new SmtpSession(context);
        session.execute();
    }
}
