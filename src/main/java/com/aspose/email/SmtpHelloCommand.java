package com.aspose.email;

/**
 * Reads the greeting the SMTP server sends when the connection opens; nothing is written.
 */
class SmtpHelloCommand extends SmtpCommand
{
    SmtpHelloCommand(AsyncOperationContext context)
    {
        super("", context);
    }

    @Override
    public void send()
    {
        // Marked sent without writing, so the pipeline moves it straight to the read side to wait
        // for the greeting.
        setSent(true);
    }

    @Override
    public void verify()
    {
        super.verify();
        // Only 220 is a valid greeting; codes from 400 are already refused by the base check,
        // other codes are refused here.
        if (getResponseCode() != 220)
        {
            throw new SmtpException(getResponseCode(), getResponseText(), true);
        }
    }
}
