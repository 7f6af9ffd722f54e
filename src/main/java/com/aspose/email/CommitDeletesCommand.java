package com.aspose.email;

/**
 * Ends the POP3 session (QUIT), which makes the server remove the messages marked as deleted; the
 * connection is closed and the next operation opens a new one.
 */
class CommitDeletesCommand extends AsyncOperationContext
{
    public CommitDeletesCommand(EmailClient client)
    {
        super("QUIT", client);
    }

    public CommitDeletesCommand(IConnection connection)
    {
        super("QUIT", connection);
    }

    @Override
    void start()
    {
        Pop3Session session = (Pop3Session) getSession();
        new Pop3Command("QUIT", this).execute();
        session.dispose();
    }
}
