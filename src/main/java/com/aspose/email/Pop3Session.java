/*
 * POP3 connection that uses a Pop3Pipeline as its command queue and keeps a UidlTable behind its
 * own lock. It answers dispatch by running a Pop3Connector, either fresh on this session or within
 * the caller's context.
 */
package com.aspose.email;

class Pop3Session extends ConnectionBase
{
    private UidlTable currentSession;
    private final Object sessionLock;

    Pop3Session(MailSettings config, AuthenticationSource[] authMechanisms, Logger logger, int connectionId,
            int subConnectionId)
    {
        super(config, authMechanisms, logger, connectionId, subConnectionId);
        this.sessionLock = new Object();
        this.queue = new Pop3Pipeline(this);
    }

    @Override
    protected String getProtocol()
    {
        return ResourceStringDecoder.decode(new byte[] {});
    }

    /**
     * Called by Pop3Connector before each connection attempt so no UidlTable outlives its
     * connection.
     */
    final void clearSession()
    {
        this.setSession(null);
    }

    final UidlTable getCurrentSession()
    {
        synchronized (this.sessionLock)
        {
            return this.currentSession;
        }
    }

    final void setSession(UidlTable session)
    {
        synchronized (this.sessionLock)
        {
            this.currentSession = session;
        }
    }

    @Override
    public void dispatch(AsyncOperationContext context)
    {
        // A null context builds a connector attached to this session itself.
        Pop3Connector connector = context == null ? new Pop3Connector(this) : new Pop3Connector(context);
        connector.execute();
    }
}
