/*
 * Holds the state of one IMAP connection: a numeric state, the selected folder and an
 * authenticated flag, each behind its own lock. The constructor makes an ImapTransport the
 * underlying sub-connection and an ImapCommandPipeline the command queue. The typed getters cast
 * the base class's session, queue and connection back to these types. Setting the selected folder
 * also passes its name to the transport. dispatch wraps any operation, or none, in a
 * ReconnectAction and runs it.
 */
package com.aspose.email;

class ImapClientContext extends ConnectionBase
{
    public ImapConnection getConfig()
    {
        return (ImapConnection) this.getSession();
    }

    public final ImapCommandPipeline getCommandHandler()
    {
        return (ImapCommandPipeline) this.getQueue();
    }

    /**
     * Each field has its own lock, so reading the state never waits on a folder or authentication
     * update.
     */
    private final Object stateLock2 = new Object();

    public final int getState()
    {
        synchronized (this.stateLock2)
        {
            return this.state;
        }
    }

    final void setState(int value)
    {
        synchronized (this.stateLock2)
        {
            this.state = value;
        }
    }

    private final Object folderLock = new Object();
    private ImapFolderInfo selectedFolder;

    public final ImapFolderInfo getSelectedFolder()
    {
        synchronized (this.folderLock)
        {
            return this.selectedFolder;
        }
    }

    public final void setSelectedFolder(ImapFolderInfo value)
    {
        synchronized (this.folderLock)
        {
            this.selectedFolder = value;
        }
        // This runs outside folderLock and after the field is set; a null folder clears the
        // transport's name, and a disposed transport throws.
        this.getTransport().setSelectedFolderName(value != null ? value.getName() : null);
    }

    private final Object authLock = new Object();
    private boolean authenticated;

    public final boolean isAuthenticated()
    {
        synchronized (this.authLock)
        {
            return this.authenticated;
        }
    }

    final void setAuthenticated(boolean value)
    {
        synchronized (this.authLock)
        {
            this.authenticated = value;
        }
    }


    ImapClientContext(MailSettings mailSettings, AuthenticationSource[] sslAuthentications,
                      Logger logger, int connectionId, int subConnectionId)
    {
        super(new ImapTransport(mailSettings, connectionId, subConnectionId), mailSettings,
                sslAuthentications, logger, connectionId, subConnectionId);
        // The pipeline is built after super returns, because its constructor reads the session's
        // instance id and this context's connection id.
        this.queue = new ImapCommandPipeline(this);
    }

    public final ImapTransport getTransport()
    {
        return (ImapTransport) this.connection;
    }

    @Override
    protected String getProtocol()
    {
        return ResourceStringDecoder.decode(new byte[]{});
    }


    /**
     * Starts at 0; connecting resets it to 0, and the response reader sets 3 when it sees a
     * certain untagged line.
     */
    private int state = 0;


    @Override
    public SubConnection getConnection()
    {
        return this.getTransport();
    }

    @Override
    public void dispatch(AsyncOperationContext task)
    {
        // With no operation the reconnect attaches directly to this context; otherwise it runs as
        // a child of the given operation and reaches the context through it.
        if (task == null)
        {
            task = new ReconnectAction(this);
        }
        else
        {
            task = new ReconnectAction(task);
        }
        task.execute();
    }

}
