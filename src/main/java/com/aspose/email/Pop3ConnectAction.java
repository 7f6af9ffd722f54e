/*
 * Reconnects a POP3 session: sends NOOP on the current connection, disposes its stream, then runs
 * Pop3Connector in this same context to connect and authenticate again.
 */
package com.aspose.email;

class Pop3ConnectAction extends AsyncOperationContext
{
    public Pop3ConnectAction(IConnection connection)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
    }

    public Pop3ConnectAction(EmailClient client)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
    }

    public Pop3ConnectAction(AsyncOperationContext context)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
    }

    @Override
    void start()
    {
        Pop3Session session = (Pop3Session)getConnection();
        new NoopCommand(this).execute();

        try
        {
            // Errors from disposing the old stream are ignored so the reconnect still runs.
            getConnection().getStream().dispose();
        }
        catch (RuntimeException ex)
        {
        }

        new Pop3Connector(this).execute();
    }
}
