package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;

/**
 * IMAP command with arguments
 */
class ImapCommandWithArgs extends AsyncTaskBase
{
    private final String name;

    private final String value;

    /**
     * Creates the IMAP command with a name and a value.
     *
     * @param context The operation context.
     * @param name    The name.
     * @param value   The value.
     */
    public ImapCommandWithArgs(AsyncOperationContext context, String name, String value)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.name = name;
        this.value = value;
    }

    /**
     * Sends the command and handles exceptions.
     */
    @Override
    public void send()
    {
        try
        {
            BufferWriter bw = new BufferWriter();
            bw.write(getMailboxName()).write(' ')
                    .write(getCommandName()).write(' ')
                    .write(name).write(' ')
                    .write(value)
                    .write(CRLF);
            StringAccumulator sa = new StringAccumulator();
            sa.append(getMailboxName()).append(' ')
                    .append(getCommandName()).append(' ')
                    .append(name).append(' ')
                    .append(Formatter.summerSampleDate)
                    .append(ResourceStringDecoder.decode(new byte[]{}));
            getConnection().send(bw.toByteArray(), sa.toString());
        }
        catch (RuntimeException x)
        {
            throw new ImapException("An error has arisen while command is sent.", x);
        }
        finally
        {
            setSent(true);
        }
    }

    /**
     * Gets the user-friendly command description.
     *
     * @return user-friendly command description.
     */
    @Override
    public String getArguments()
    {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, value});
    }

    /**
     * Checks the IMAP session response code is acceptable else if throws corresponding exception.
     */
    @Override
    public void verify()
    {
        super.verify();
        if (getTaggedResponse() != null && getTaggedResponse().getLength() == 0)
        {
            ((ImapClientContext) getConnection()).setState(1);
        }
    }
}
