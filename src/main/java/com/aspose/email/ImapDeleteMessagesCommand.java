/*
 * Sends POP3 DELE commands: for one message named by unique id, for one message named by sequence
 * number, or for every message the STAT count reports. The public constructors only choose the
 * owner (client or connection) and which of the two target fields is set. start picks the case and
 * issues each DELE through delete.
 */
package com.aspose.email;

/**
 * Marks POP3 messages as deleted (DELE): one message by sequence number or unique id, or all the
 * messages of the mailbox. The server removes them when the session ends.
 */
class ImapDeleteMessagesCommand extends AsyncOperationContext
{
    /**
     * Zero, or any value below one, together with a null uniqueId, makes start delete every
     * message.
     */
    private final int sequenceNumber;
    /**
     * When not null, it takes precedence over sequenceNumber.
     */
    private final String uniqueId;

    public ImapDeleteMessagesCommand(EmailClient client)
    {
        this(client, 0, null);
    }

    public ImapDeleteMessagesCommand(IConnection connection)
    {
        this(connection, 0, null);
    }

    public ImapDeleteMessagesCommand(EmailClient client, int sequenceNumber)
    {
        this(client, sequenceNumber, null);
    }

    public ImapDeleteMessagesCommand(IConnection connection, int sequenceNumber)
    {
        this(connection, sequenceNumber, null);
    }

    public ImapDeleteMessagesCommand(EmailClient client, String uniqueId)
    {
        this(client, 0, uniqueId);
    }

    public ImapDeleteMessagesCommand(IConnection connection, String uniqueId)
    {
        this(connection, 0, uniqueId);
    }

    /**
     * Both private constructors take the two target fields together; the public ones pass 0 or
     * null for whichever field they do not use.
     */
    private ImapDeleteMessagesCommand(EmailClient client, int sequenceNumber, String uniqueId)
    {
        super("DELE", client);
        this.sequenceNumber = sequenceNumber;
        this.uniqueId = uniqueId;
    }

    private ImapDeleteMessagesCommand(IConnection connection, int sequenceNumber, String uniqueId)
    {
        super("DELE", connection);
        this.sequenceNumber = sequenceNumber;
        this.uniqueId = uniqueId;
    }

    @Override
    void start()
    {
        // The unique id is first turned into a sequence number, because DELE is sent with a
        // message number.
        if (uniqueId != null)
        {
            Pop3UidLookupRequest lookup = new Pop3UidLookupRequest(this, uniqueId);
            lookup.execute();
            int number = ((Integer) lookup.getResult()).intValue();
            // A result of zero or below is reported as a Pop3Exception naming the id, and nothing
            // is deleted.
            if (number <= 0)
            {
                throw new Pop3Exception("The message '{0}' was not found.", uniqueId);
            }
            delete(number);
        }
        else if (sequenceNumber > 0)
        {
            delete(sequenceNumber);
        }
        else
        {
            Pop3StatCommand stat = new Pop3StatCommand(this);
            stat.execute();
            // Numbers run from 1 to the STAT count inclusive; for example, a count of 3 sends DELE
            // 1, DELE 2 and DELE 3, and a count of 0 sends none.
            for (int i = 1; i <= stat.getMessageCount(); i++)
            {
                delete(i);
            }
        }
    }

    private void delete(int number)
    {
        // Sends one DELE per call, with the number as its decimal text argument.
        new Pop3Command("DELE", true, this, Integer.toString(number)).execute();
    }
}
