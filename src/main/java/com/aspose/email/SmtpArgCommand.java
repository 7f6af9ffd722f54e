package com.aspose.email;

/**
 * Represents the SMTP command having an argument.
 */
class SmtpArgCommand extends SmtpCommand
{

    /**
     * Initializes a new instance of the {@link SmtpArgCommand} class with the specified {@code context} and {@code word}.
     *
     * @param context The asynchronous operation context.
     * @param word    The SMTP command argument.
     */
    public SmtpArgCommand(AsyncOperationContext context, String word)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), context, word);
    }

    /**
     * Sends the {@link SmtpArgCommand} object.
     */
    @Override
    public void send()
    {
        BufferWriter bw = new BufferWriter();
        bw.write(getCommandName());
        bw.write(ResourceStringDecoder.decode(new byte[]{}));
        bw.write(getArguments());
        bw.write(CRLF);
        getConnection().send(bw.toByteArray());
        setSent(true);
    }

    /**
     * Checks the SMTP response.
     */
    @Override
    public void verify()
    {
        super.verify();
        switch (getResponseCode())
        {
            case 250:
                return;
            default:
                if (getResponseCode() < 400)
                {
                    throw new SmtpException("The server committed a protocol violation.", getResponseText());
                }
                else
                {
                    throw new SmtpException(getResponseCode(), getResponseText(), true);
                }
        }
    }
}
