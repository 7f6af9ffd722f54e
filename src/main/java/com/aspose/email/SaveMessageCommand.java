/*
 * Saves one POP3 message to a caller's stream, chosen either by sequence number or by unique
 * identifier. The constructors record one of the two and leave the other empty (0 or null).
 * start() picks the path by whether uniqueId is null. An identifier is first turned into a
 * sequence number by a lookup request, and then StreamWriteTask writes that message to the stream.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * Retrieves a POP3 message (RETR) and writes it, as the server sent it, to a stream.
 */
class SaveMessageCommand extends AsyncOperationContext
{
    private final int sequenceNumber;
    private final String uniqueId;
    private final Stream stream;

    public SaveMessageCommand(EmailClient client, int sequenceNumber, Stream stream, boolean byUniqueId)
    {
        super("RETR", client);
        this.sequenceNumber = sequenceNumber;
        this.uniqueId = null;
        this.stream = stream;
    }

    public SaveMessageCommand(IConnection connection, int sequenceNumber, Stream stream, boolean byUniqueId)
    {
        super("RETR", connection);
        this.sequenceNumber = sequenceNumber;
        this.uniqueId = null;
        this.stream = stream;
    }

    public SaveMessageCommand(EmailClient client, String uniqueId, Stream stream, boolean byUniqueId)
    {
        super("RETR", client);
        this.sequenceNumber = 0;
        this.uniqueId = uniqueId;
        this.stream = stream;
    }

    public SaveMessageCommand(IConnection connection, String uniqueId, Stream stream, boolean byUniqueId)
    {
        super("RETR", connection);
        this.sequenceNumber = 0;
        this.uniqueId = uniqueId;
        this.stream = stream;
    }

    @Override
    void start()
    {
        int number = sequenceNumber;
        if (uniqueId != null)
        {
            Pop3UidLookupRequest lookup = new Pop3UidLookupRequest(this, uniqueId);
            lookup.execute();
            number = ((Integer) lookup.getResult()).intValue();
            // A lookup result of zero or below counts as no such message, so the write task never
            // runs for it.
            if (number <= 0)
            {
                throw new Pop3Exception("The message '{0}' was not found.", uniqueId);
            }
        }
        new StreamWriteTask(this, number, stream).execute();
    }
}
