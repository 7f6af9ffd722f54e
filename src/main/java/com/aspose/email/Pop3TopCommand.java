/*
 * Builds the POP3 TOP command, which asks for a message's headers and a given number of body
 * lines. The constructors format the command text from the message number and line count, or
 * accept ready text. Either way they pass it with an async context or a connection to Pop3Command.
 * After the responses arrive, verify checks them and parses every response after the first into a
 * MailMessage, which getMessage then returns.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class Pop3TopCommand extends Pop3Command
{
    public Pop3TopCommand(AsyncOperationContext context, int messageNumber, int numberOfLines)
    {
        this(context, StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
            new Object[] { Integer.valueOf(messageNumber), Integer.valueOf(numberOfLines) }));
    }

    public Pop3TopCommand(AsyncOperationContext context, String text)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), false, context, text);
    }

    public Pop3TopCommand(IConnection connection, int messageNumber, int numberOfLines)
    {
        this(connection, StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
            new Object[] { Integer.valueOf(messageNumber), Integer.valueOf(numberOfLines) }));
    }

    public Pop3TopCommand(IConnection connection, String text)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), false, connection, text);
    }

    /**
     * Volatile so a message set by verify on one thread is seen by others; it stays null until
     * verify parses a reply.
     */
    private volatile MailMessage message;

    public MailMessage getMessage()
    {
        return message;
    }

    @Override
    public void verify()
    {
        if (getResponses() == null || getResponses().length == 0)
        {
            throw new Pop3Exception("The server returned an invalid response to the TOP command.");
        }

        // At least two responses are needed and the first must have status 1; otherwise the
        // exception text includes the first response.
        if (getResponses().length > 1 && getResponses()[0].getStatus() == 1)
        {
            try
            {
                StringAccumulator sb = new StringAccumulator();
                for (int i = 1; i < getResponses().length; i++)
                {
                    sb.append(getResponses()[i].getText());
                }

                // Response texts are joined with no separator added before parsing.
                this.message = MailMessage.parseStream(new ReadOnlyMemoryStream(sb));
            }

            catch (RuntimeException exc)
            {
                // Parse failures are rethrown as protocol errors, keeping the original as the
                // cause.
                throw new Pop3Exception("The server returned an invalid response to the TOP command.", exc);
            }
        }
        else
        {
            throw new Pop3Exception(StringHelper.concat(new String[] {
                "The server returned an invalid response to the TOP command.",
                getResponses()[0].toString()
            }));
        }
    }
}
