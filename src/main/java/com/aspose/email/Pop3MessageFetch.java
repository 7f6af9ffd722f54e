/*
 * Fetches one POP3 message as a parsed MailMessage. A non-blank unique id is first resolved to a
 * message number by a UID lookup command. The raw message is then written into a memory buffer,
 * rewound and parsed, and the parsed message becomes the operation's result.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.io.MemoryStream;

class Pop3MessageFetch extends AsyncOperationContext
{
    private int messageNumber;
    private String uniqueId;

    public Pop3MessageFetch(IConnection connection, int messageNo)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        messageNumber = messageNo;
    }

    public Pop3MessageFetch(EmailClient client, int messageNo)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        messageNumber = messageNo;
    }

    public Pop3MessageFetch(IConnection connection, String uniqueId)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        this.uniqueId = uniqueId;
    }

    public Pop3MessageFetch(EmailClient client, String uniqueId)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        this.uniqueId = uniqueId;
    }

    @Override
    void start()
    {
        // A null id counts as empty. A blank or missing id keeps messageNumber, which is 0 when
        // one of the id constructors was used.
        String uid = this.uniqueId == null ? "" : this.uniqueId;
        if (!"".equals(StringHelper.trim(uid)))
        {
            Pop3UidLookupRequest uidLookupCmd = new Pop3UidLookupRequest(this, this.uniqueId);
            uidLookupCmd.execute();
            messageNumber = IntegerFormatter.castTo(uidLookupCmd.getResult(), int.class).intValue();
        }

        MemoryStream buffer = new MemoryStream();
        new StreamWriteTask(this, messageNumber, buffer).execute();
        // Writing left the position at the end, so the buffer is rewound; parsing from the end
        // would find no data.
        buffer.seek(0L, 0);
        setResult(MailMessage.parseStream(buffer));
    }
}
