package com.aspose.email;

/**
 * Unmarks the messages marked as deleted in the current POP3 session (RSET).
 */
class UndeleteMessagesCommand extends AsyncOperationContext
{
    public UndeleteMessagesCommand(EmailClient client)
    {
        super("RSET", client);
    }

    public UndeleteMessagesCommand(IConnection connection)
    {
        super("RSET", connection);
    }

    @Override
    void start()
    {
        // RSET is sent when the operation starts, not when it is constructed.
        new Pop3Command("RSET", this).execute();
    }
}
