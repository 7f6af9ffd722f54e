package com.aspose.email;

/**
 * Sends NOOP to the POP3 server, once or the given number of times (keeps the connection alive).
 */
class NoopCommand extends AsyncOperationContext
{
    private int sequence = 1;

    public NoopCommand(EmailClient client)
    {
        super("NOOP", client);
    }

    public NoopCommand(IConnection connection)
    {
        super("NOOP", connection);
    }

    public NoopCommand(AsyncOperationContext context)
    {
        super("NOOP", context);
    }

    public NoopCommand(ConnectionBase connection)
    {
        super("NOOP", connection.getConnection());
    }

    /**
     * Sets how many NOOP commands are sent.
     */
    final void setSequence(int value)
    {
        sequence = value;
    }

    @Override
    void start()
    {
        for (int i = 0; i < Math.max(1, sequence); i++)
        {
            new Pop3Command("NOOP", this).execute();
        }
    }
}
